/*
 * Binds the custom_view_tour_group_app_promo_bottom_sheet layout: a root LinearLayout with eight
 * required children, seven TextViews and one CardView. Either inflate overload creates the tree
 * and passes it to bind. bind resolves each child by ID in a fixed order and gives up at the first
 * one absent; otherwise it calls the private constructor, so every field of a returned binding is
 * non-null. The class holds nothing but these final references.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewTourGroupAppPromoBottomSheetBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appSpecify;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as TextView, so if the layout gave this ID to another widget type the lookup throws
   * ClassCastException rather than returning null.
   */
  @NonNull
  public final TextView closeBottomBtn;

  @NonNull
  public final TextView discountContent;

  @NonNull
  public final TextView promoName;

  @NonNull
  public final TextView promoRemark;

  @NonNull
  public final TextView useDateRemark;

  private CustomViewTourGroupAppPromoBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appSpecify, @NonNull TextView barTitle, @NonNull CardView cardView,
      @NonNull TextView closeBottomBtn, @NonNull TextView discountContent,
      @NonNull TextView promoName, @NonNull TextView promoRemark, @NonNull TextView useDateRemark) {
    this.rootView = rootView;
    this.appSpecify = appSpecify;
    this.barTitle = barTitle;
    this.cardView = cardView;
    this.closeBottomBtn = closeBottomBtn;
    this.discountContent = discountContent;
    this.promoName = promoName;
    this.promoRemark = promoRemark;
    this.useDateRemark = useDateRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTourGroupAppPromoBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTourGroupAppPromoBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true: the inflater only borrows the
    // parent's layout parameters and the explicit addView does the attaching, which fails if
    // parent is null.
    View root = inflater.inflate(R.layout.custom_view_tour_group_app_promo_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTourGroupAppPromoBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its ID.
    int id;
    missingId: {
      // Lookups run in the order written here, which decides which child is reported when several
      // are absent.
      id = R.id.appSpecify;
      TextView appSpecify = ViewBindings.findChildViewById(rootView, id);
      if (appSpecify == null) {
        break missingId;
      }

      id = R.id.barTitle;
      TextView barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.closeBottomBtn;
      TextView closeBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBottomBtn == null) {
        break missingId;
      }

      id = R.id.discountContent;
      TextView discountContent = ViewBindings.findChildViewById(rootView, id);
      if (discountContent == null) {
        break missingId;
      }

      id = R.id.promoName;
      TextView promoName = ViewBindings.findChildViewById(rootView, id);
      if (promoName == null) {
        break missingId;
      }

      id = R.id.promoRemark;
      TextView promoRemark = ViewBindings.findChildViewById(rootView, id);
      if (promoRemark == null) {
        break missingId;
      }

      id = R.id.useDateRemark;
      TextView useDateRemark = ViewBindings.findChildViewById(rootView, id);
      if (useDateRemark == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root cast throws ClassCastException if
      // the top element is not a LinearLayout.
      return new CustomViewTourGroupAppPromoBottomSheetBinding((LinearLayout) rootView, appSpecify,
          barTitle, cardView, closeBottomBtn, discountContent, promoName, promoRemark, useDateRemark);
    }
    // id still holds the failed ID: with promoName absent, the break fires right after
    // discountContent is found, and getResourceName expands that ID into its full
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
