/*
 * Binds the special-price item layout, a ConstraintLayout root containing a title row, a
 * description, an arrow image, a show-more row with its mode text, a Guideline, and two
 * LinearLayouts for the less and more item lists. Callers use inflate to create and bind a new
 * view, or bind on an existing one. bind looks the children up in field order and throws naming
 * the first missing id, so every returned field is non-null. The root field and getRoot both
 * return the inflated root view.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemHotelDetailPriceSpecialPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final LinearLayout lessItemLayout;

  @NonNull
  public final LinearLayout moreItemLayout;

  /**
   * This public field is the root view itself, not a child named root, because bind casts rootView
   * to fill it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView showModeTextView;

  @NonNull
  public final ConstraintLayout showMore;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Parameters of the same type, such as the three ConstraintLayouts or the two LinearLayouts, are
   * matched only by position, so bind must pass them in this exact order.
   */
  private ItemHotelDetailPriceSpecialPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull TextView description, @NonNull Guideline guideLine,
      @NonNull LinearLayout lessItemLayout, @NonNull LinearLayout moreItemLayout,
      @NonNull ConstraintLayout root, @NonNull TextView showModeTextView,
      @NonNull ConstraintLayout showMore, @NonNull TextView title,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.description = description;
    this.guideLine = guideLine;
    this.lessItemLayout = lessItemLayout;
    this.moreItemLayout = moreItemLayout;
    this.root = root;
    this.showModeTextView = showModeTextView;
    this.showMore = showMore;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotelDetailPriceSpecialPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelDetailPriceSpecialPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attachment happens through addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_hotel_detail_price_special_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelDetailPriceSpecialPriceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Setting id before each lookup means a break leaves id naming the first missing view; for
    // example, if arrow and description are found but guideLine is not, the exception names
    // guideLine.
    missingId: {
      id = R.id.arrow;
      // The result is cast to the variable's type, so a view with this id that is not an ImageView
      // throws ClassCastException instead of returning null.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.lessItemLayout;
      LinearLayout lessItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (lessItemLayout == null) {
        break missingId;
      }

      id = R.id.moreItemLayout;
      LinearLayout moreItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreItemLayout == null) {
        break missingId;
      }

      // Cast in field order between moreItemLayout and showModeTextView, so a non-ConstraintLayout
      // root throws ClassCastException only after the earlier lookups have passed.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.showModeTextView;
      TextView showModeTextView = ViewBindings.findChildViewById(rootView, id);
      if (showModeTextView == null) {
        break missingId;
      }

      id = R.id.showMore;
      // showMore and titleLayout are nested ConstraintLayouts inside the root, distinct from the
      // root field.
      ConstraintLayout showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ItemHotelDetailPriceSpecialPriceBinding((ConstraintLayout) rootView, arrow,
          description, guideLine, lessItemLayout, moreItemLayout, root, showModeTextView, showMore,
          title, titleLayout);
    }
    // Reached only through a break; the resource name in package:type/entry form identifies which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
