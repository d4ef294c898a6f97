/*
 * Binds the promo radio button layout, a ConstraintLayout root holding a clickable inner layout, a
 * view named line, the promo name and discount texts and a selection image, to typed fields.
 * inflate builds the tree and hands it to bind, which checks for each child by id before calling
 * the private constructor, so a returned binding never holds a null view.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewTourGroupOrderPromoRadioButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clickableLayout;

  @NonNull
  public final View line;

  @NonNull
  public final TextView promoDiscount;

  @NonNull
  public final TextView promoName;

  @NonNull
  public final ImageView selectImage;

  /**
   * Only reachable through bind, which has made sure every argument is non-null before this runs.
   */
  private CustomViewTourGroupOrderPromoRadioButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clickableLayout, @NonNull View line,
      @NonNull TextView promoDiscount, @NonNull TextView promoName, @NonNull ImageView selectImage) {
    this.rootView = rootView;
    this.clickableLayout = clickableLayout;
    this.line = line;
    this.promoDiscount = promoDiscount;
    this.promoName = promoName;
    this.selectImage = selectImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTourGroupOrderPromoRadioButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTourGroupOrderPromoRadioButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; parent only supplies layout parameters, and
    // any attach happens in addView below, so the returned view is the layout's root.
    View root = inflater.inflate(R.layout.custom_view_tour_group_order_promo_radio_button, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTourGroupOrderPromoRadioButtonBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.clickableLayout;
      ConstraintLayout clickableLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickableLayout == null) {
        break missingId;
      }

      id = R.id.line;
      // line is typed as a plain View, so a view of any class under this id passes, unlike the
      // typed lookups around it.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.promoDiscount;
      TextView promoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (promoDiscount == null) {
        break missingId;
      }

      id = R.id.promoName;
      TextView promoName = ViewBindings.findChildViewById(rootView, id);
      if (promoName == null) {
        break missingId;
      }

      id = R.id.selectImage;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CustomViewTourGroupOrderPromoRadioButtonBinding((ConstraintLayout) rootView,
          clickableLayout, line, promoDiscount, promoName, selectImage);
    }
    // If promoName and selectImage are both absent, id was last set to promoName before the break,
    // so only promoName is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
