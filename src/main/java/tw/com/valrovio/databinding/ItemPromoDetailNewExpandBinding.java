/*
 * Binds the expanded promo-detail item: a LinearLayout root and twenty child views held as final
 * fields, including buttons, text views, two ConstraintLayouts, a Guideline and AppCompat widgets.
 * The inflate overloads produce the view and pass it to bind, which looks up the twenty ids one by
 * one in the order the fields are declared. Finding all of them is the condition for construction;
 * the first absent id ends the search and is reported by name in a NullPointerException. Lookup
 * order, field order and constructor parameter order match, so adding a view means inserting it in
 * all three places plus the final constructor call.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemPromoDetailNewExpandBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind searches for the twenty children under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addPromo;

  @NonNull
  public final TextView appSpecify;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final TextView discountContent;

  /**
   * The id bound to this field is R.id.horizontal_0_75, so searching for the field name alone
   * won't turn up the layout id.
   */
  @NonNull
  public final Guideline horizontal075;

  @NonNull
  public final TextView isReusableText;

  @NonNull
  public final ConstraintLayout promoBottomConstraintLayout;

  @NonNull
  public final TextView promoDetail;

  @NonNull
  public final TextView promoName;

  @NonNull
  public final TextView promoNumber;

  @NonNull
  public final TextView promoRemark;

  /**
   * AppCompat classes are bound here as they stand, and the view under each id must be assignable
   * to these types or the lookup line throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat promoRepeat;

  @NonNull
  public final AppCompatImageView promoRepeatImage;

  @NonNull
  public final AppCompatTextView promoRepeatTitle;

  @NonNull
  public final LinearLayout promoRight;

  @NonNull
  public final ImageView promoRuleImage;

  @NonNull
  public final ConstraintLayout promoTopConstraintLayout;

  @NonNull
  public final Button promoUse;

  @NonNull
  public final LinearLayout usageLayout;

  @NonNull
  public final TextView useDateRemark;

  /**
   * Only bind calls this, so every argument has been checked as non-null before it arrives.
   */
  private ItemPromoDetailNewExpandBinding(@NonNull LinearLayout rootView, @NonNull Button addPromo,
      @NonNull TextView appSpecify, @NonNull TextView discountAmount,
      @NonNull TextView discountContent, @NonNull Guideline horizontal075,
      @NonNull TextView isReusableText, @NonNull ConstraintLayout promoBottomConstraintLayout,
      @NonNull TextView promoDetail, @NonNull TextView promoName, @NonNull TextView promoNumber,
      @NonNull TextView promoRemark, @NonNull LinearLayoutCompat promoRepeat,
      @NonNull AppCompatImageView promoRepeatImage, @NonNull AppCompatTextView promoRepeatTitle,
      @NonNull LinearLayout promoRight, @NonNull ImageView promoRuleImage,
      @NonNull ConstraintLayout promoTopConstraintLayout, @NonNull Button promoUse,
      @NonNull LinearLayout usageLayout, @NonNull TextView useDateRemark) {
    this.rootView = rootView;
    this.addPromo = addPromo;
    this.appSpecify = appSpecify;
    this.discountAmount = discountAmount;
    this.discountContent = discountContent;
    this.horizontal075 = horizontal075;
    this.isReusableText = isReusableText;
    this.promoBottomConstraintLayout = promoBottomConstraintLayout;
    this.promoDetail = promoDetail;
    this.promoName = promoName;
    this.promoNumber = promoNumber;
    this.promoRemark = promoRemark;
    this.promoRepeat = promoRepeat;
    this.promoRepeatImage = promoRepeatImage;
    this.promoRepeatTitle = promoRepeatTitle;
    this.promoRight = promoRight;
    this.promoRuleImage = promoRuleImage;
    this.promoTopConstraintLayout = promoTopConstraintLayout;
    this.promoUse = promoUse;
    this.usageLayout = usageLayout;
    this.useDateRemark = useDateRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoDetailNewExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated detached and then added manually; a true attachToParent with a
   * null parent fails at addView.
   */
  @NonNull
  public static ItemPromoDetailNewExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promo_detail_new_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first id in lookup order that has no view under rootView,
   * and ClassCastException if the root is not a LinearLayout.
   */
  @NonNull
  public static ItemPromoDetailNewExpandBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break it names the failing view: with promoName
    // absent, id is R.id.promoName when the block exits, and later ids are never looked up.
    missingId: {
      id = R.id.addPromo;
      Button addPromo = ViewBindings.findChildViewById(rootView, id);
      if (addPromo == null) {
        break missingId;
      }

      id = R.id.appSpecify;
      TextView appSpecify = ViewBindings.findChildViewById(rootView, id);
      if (appSpecify == null) {
        break missingId;
      }

      id = R.id.discountAmount;
      TextView discountAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      id = R.id.discountContent;
      TextView discountContent = ViewBindings.findChildViewById(rootView, id);
      if (discountContent == null) {
        break missingId;
      }

      // The only lookup whose id differs from its field name.
      id = R.id.horizontal_0_75;
      Guideline horizontal075 = ViewBindings.findChildViewById(rootView, id);
      if (horizontal075 == null) {
        break missingId;
      }

      id = R.id.isReusableText;
      TextView isReusableText = ViewBindings.findChildViewById(rootView, id);
      if (isReusableText == null) {
        break missingId;
      }

      id = R.id.promoBottomConstraintLayout;
      // promoBottomConstraintLayout and promoTopConstraintLayout are separate ids, each with its
      // own lookup and its own failure message.
      ConstraintLayout promoBottomConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoBottomConstraintLayout == null) {
        break missingId;
      }

      id = R.id.promoDetail;
      TextView promoDetail = ViewBindings.findChildViewById(rootView, id);
      if (promoDetail == null) {
        break missingId;
      }

      id = R.id.promoName;
      TextView promoName = ViewBindings.findChildViewById(rootView, id);
      if (promoName == null) {
        break missingId;
      }

      id = R.id.promoNumber;
      TextView promoNumber = ViewBindings.findChildViewById(rootView, id);
      if (promoNumber == null) {
        break missingId;
      }

      id = R.id.promoRemark;
      TextView promoRemark = ViewBindings.findChildViewById(rootView, id);
      if (promoRemark == null) {
        break missingId;
      }

      id = R.id.promoRepeat;
      LinearLayoutCompat promoRepeat = ViewBindings.findChildViewById(rootView, id);
      if (promoRepeat == null) {
        break missingId;
      }

      id = R.id.promoRepeatImage;
      AppCompatImageView promoRepeatImage = ViewBindings.findChildViewById(rootView, id);
      if (promoRepeatImage == null) {
        break missingId;
      }

      id = R.id.promoRepeatTitle;
      AppCompatTextView promoRepeatTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoRepeatTitle == null) {
        break missingId;
      }

      // Type checks here are strict: an ImageView or TextView placed under R.id.promoRight would
      // throw at this assignment rather than break out of the block.
      id = R.id.promoRight;
      LinearLayout promoRight = ViewBindings.findChildViewById(rootView, id);
      if (promoRight == null) {
        break missingId;
      }

      id = R.id.promoRuleImage;
      ImageView promoRuleImage = ViewBindings.findChildViewById(rootView, id);
      if (promoRuleImage == null) {
        break missingId;
      }

      id = R.id.promoTopConstraintLayout;
      ConstraintLayout promoTopConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoTopConstraintLayout == null) {
        break missingId;
      }

      id = R.id.promoUse;
      Button promoUse = ViewBindings.findChildViewById(rootView, id);
      if (promoUse == null) {
        break missingId;
      }

      id = R.id.usageLayout;
      LinearLayout usageLayout = ViewBindings.findChildViewById(rootView, id);
      if (usageLayout == null) {
        break missingId;
      }

      // The last of the twenty lookups, so reaching the return proves that every child exists.
      id = R.id.useDateRemark;
      TextView useDateRemark = ViewBindings.findChildViewById(rootView, id);
      if (useDateRemark == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order, since several adjacent ones
      // share the TextView type and a swap would still compile.
      return new ItemPromoDetailNewExpandBinding((LinearLayout) rootView, addPromo, appSpecify,
          discountAmount, discountContent, horizontal075, isReusableText,
          promoBottomConstraintLayout, promoDetail, promoName, promoNumber, promoRemark, promoRepeat,
          promoRepeatImage, promoRepeatTitle, promoRight, promoRuleImage, promoTopConstraintLayout,
          promoUse, usageLayout, useDateRemark);
    }
    // Resolved only on failure, so successful binds skip the resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
