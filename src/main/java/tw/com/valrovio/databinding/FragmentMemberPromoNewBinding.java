/*
 * Holds typed references to the views of the fragment_member_promo_new layout, so callers reach
 * them as fields instead of by id lookups. inflate builds the layout and passes the new root to
 * bind, and bind can also be called on a view inflated elsewhere. bind looks up 21 views by id and
 * fills the remaining slot with the root itself. It then builds the instance through the private
 * constructor or throws, naming the first id it could not find. Every field is final, so the
 * binding stays tied to the view tree it was built from.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.member.promo.promo.PromoCategoryCustomView;
import tw.com.valrovio.ui.member.promo.promo.PromoDropDownCustomView;
import tw.com.valrovio.ui.member.promo.promo.PromoStatusCustomView;

public final class FragmentMemberPromoNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as promoListLayout, since bind uses the root view
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addPromo;

  @NonNull
  public final PromoCategoryCustomView categoryGroup;

  @NonNull
  public final ImageView discountMoreImg;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast. The same holds
   * for usingStateShadow.
   */
  @NonNull
  public final View inputBackgroundShadow;

  @NonNull
  public final ConstraintLayout inputConstraintLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PromoDropDownCustomView promoDropDown;

  @NonNull
  public final Button promoEmptyButton;

  @NonNull
  public final ImageView promoEmptyImage;

  @NonNull
  public final ConstraintLayout promoEmptyLayout;

  @NonNull
  public final TextView promoEmptyText;

  @NonNull
  public final EditText promoInput;

  @NonNull
  public final LinearLayout promoItemNumber;

  /**
   * Filled from the root view rather than by lookup, so this field and getRoot() always return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout promoListLayout;

  @NonNull
  public final LinearLayout promoProductButton;

  @NonNull
  public final TextView promoStatusNumber;

  @NonNull
  public final PromoStatusCustomView promoStatusTitle;

  @NonNull
  public final ConstraintLayout promoUsingState;

  @NonNull
  public final LinearLayout receiveMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View usingStateShadow;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private FragmentMemberPromoNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addPromo, @NonNull PromoCategoryCustomView categoryGroup,
      @NonNull ImageView discountMoreImg, @NonNull View inputBackgroundShadow,
      @NonNull ConstraintLayout inputConstraintLayout, @NonNull ProgressBar progressBar,
      @NonNull PromoDropDownCustomView promoDropDown, @NonNull Button promoEmptyButton,
      @NonNull ImageView promoEmptyImage, @NonNull ConstraintLayout promoEmptyLayout,
      @NonNull TextView promoEmptyText, @NonNull EditText promoInput,
      @NonNull LinearLayout promoItemNumber, @NonNull ConstraintLayout promoListLayout,
      @NonNull LinearLayout promoProductButton, @NonNull TextView promoStatusNumber,
      @NonNull PromoStatusCustomView promoStatusTitle, @NonNull ConstraintLayout promoUsingState,
      @NonNull LinearLayout receiveMore, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull View usingStateShadow) {
    this.rootView = rootView;
    this.addPromo = addPromo;
    this.categoryGroup = categoryGroup;
    this.discountMoreImg = discountMoreImg;
    this.inputBackgroundShadow = inputBackgroundShadow;
    this.inputConstraintLayout = inputConstraintLayout;
    this.progressBar = progressBar;
    this.promoDropDown = promoDropDown;
    this.promoEmptyButton = promoEmptyButton;
    this.promoEmptyImage = promoEmptyImage;
    this.promoEmptyLayout = promoEmptyLayout;
    this.promoEmptyText = promoEmptyText;
    this.promoInput = promoInput;
    this.promoItemNumber = promoItemNumber;
    this.promoListLayout = promoListLayout;
    this.promoProductButton = promoProductButton;
    this.promoStatusNumber = promoStatusNumber;
    this.promoStatusTitle = promoStatusTitle;
    this.promoUsingState = promoUsingState;
    this.receiveMore = receiveMore;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.usingStateShadow = usingStateShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentMemberPromoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberPromoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root instead of the parent, which bind
    // needs. A given parent still supplies layout params for the root before addView below.
    View root = inflater.inflate(R.layout.fragment_member_promo_new, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field-name order, and the first null ends the search. If both promoInput and
   * receiveMore were absent, the error would name promoInput. rootView must be a ConstraintLayout,
   * or the casts throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static FragmentMemberPromoNewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still names the view that was
      // not found.
      id = R.id.addPromo;
      Button addPromo = ViewBindings.findChildViewById(rootView, id);
      if (addPromo == null) {
        break missingId;
      }

      id = R.id.categoryGroup;
      PromoCategoryCustomView categoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (categoryGroup == null) {
        break missingId;
      }

      id = R.id.discountMoreImg;
      ImageView discountMoreImg = ViewBindings.findChildViewById(rootView, id);
      if (discountMoreImg == null) {
        break missingId;
      }

      id = R.id.inputBackgroundShadow;
      View inputBackgroundShadow = ViewBindings.findChildViewById(rootView, id);
      if (inputBackgroundShadow == null) {
        break missingId;
      }

      id = R.id.inputConstraintLayout;
      ConstraintLayout inputConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputConstraintLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promoDropDown;
      PromoDropDownCustomView promoDropDown = ViewBindings.findChildViewById(rootView, id);
      if (promoDropDown == null) {
        break missingId;
      }

      id = R.id.promoEmptyButton;
      Button promoEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (promoEmptyButton == null) {
        break missingId;
      }

      id = R.id.promoEmptyImage;
      ImageView promoEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (promoEmptyImage == null) {
        break missingId;
      }

      id = R.id.promoEmptyLayout;
      ConstraintLayout promoEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoEmptyLayout == null) {
        break missingId;
      }

      id = R.id.promoEmptyText;
      TextView promoEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (promoEmptyText == null) {
        break missingId;
      }

      id = R.id.promoInput;
      EditText promoInput = ViewBindings.findChildViewById(rootView, id);
      if (promoInput == null) {
        break missingId;
      }

      id = R.id.promoItemNumber;
      LinearLayout promoItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (promoItemNumber == null) {
        break missingId;
      }

      // The root fills this slot without a lookup, so id keeps the value from the promoItemNumber
      // step. A root of the wrong type fails here as ClassCastException rather than through the
      // message below.
      ConstraintLayout promoListLayout = (ConstraintLayout) rootView;

      id = R.id.promoProductButton;
      LinearLayout promoProductButton = ViewBindings.findChildViewById(rootView, id);
      if (promoProductButton == null) {
        break missingId;
      }

      id = R.id.promoStatusNumber;
      TextView promoStatusNumber = ViewBindings.findChildViewById(rootView, id);
      if (promoStatusNumber == null) {
        break missingId;
      }

      id = R.id.promoStatusTitle;
      PromoStatusCustomView promoStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoStatusTitle == null) {
        break missingId;
      }

      id = R.id.promoUsingState;
      ConstraintLayout promoUsingState = ViewBindings.findChildViewById(rootView, id);
      if (promoUsingState == null) {
        break missingId;
      }

      id = R.id.receiveMore;
      LinearLayout receiveMore = ViewBindings.findChildViewById(rootView, id);
      if (receiveMore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.usingStateShadow;
      View usingStateShadow = ViewBindings.findChildViewById(rootView, id);
      if (usingStateShadow == null) {
        break missingId;
      }

      // Reached only when all 21 lookups found their views. The argument order matches the
      // constructor parameters one for one.
      return new FragmentMemberPromoNewBinding((ConstraintLayout) rootView, addPromo, categoryGroup,
          discountMoreImg, inputBackgroundShadow, inputConstraintLayout, progressBar, promoDropDown,
          promoEmptyButton, promoEmptyImage, promoEmptyLayout, promoEmptyText, promoInput,
          promoItemNumber, promoListLayout, promoProductButton, promoStatusNumber, promoStatusTitle,
          promoUsingState, receiveMore, recyclerView, scrollView, usingStateShadow);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. A missing
    // addPromo view gives a message ending in id/addPromo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
