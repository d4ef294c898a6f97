/*
 * Inflates item_tour_group_schedule_date_content, or wraps an existing copy, and exposes six child
 * views under a ConstraintLayout root: four TextViews, a LinearLayout named appSpecify and a
 * CardView named clickLayout. Both inflate overloads pass the inflated root to bind, which
 * resolves the children in the order listed there and only then calls the private constructor. The
 * instance keeps nothing but these final references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemTourGroupScheduleDateContentBinding implements ViewBinding {
  /**
   * getRoot returns this ConstraintLayout, which is the same object bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appProductText;

  @NonNull
  public final LinearLayout appSpecify;

  @NonNull
  public final TextView availableCount;

  @NonNull
  public final CardView clickLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView price;

  /**
   * Private, so every instance comes from bind, and each field has already been checked non-null
   * by the lookups there.
   */
  private ItemTourGroupScheduleDateContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appProductText, @NonNull LinearLayout appSpecify,
      @NonNull TextView availableCount, @NonNull CardView clickLayout, @NonNull TextView date,
      @NonNull TextView price) {
    this.rootView = rootView;
    this.appProductText = appProductText;
    this.appSpecify = appSpecify;
    this.availableCount = availableCount;
    this.clickLayout = clickLayout;
    this.date = date;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourGroupScheduleDateContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it directly.
   * With attachToParent false, parent may be null and only affects LayoutParams.
   */
  @NonNull
  public static ItemTourGroupScheduleDateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tour_group_schedule_date_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourGroupScheduleDateContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The six checks run in this order and stop at the first failure. For example, with both
      // date and price missing, the error names only date.
      id = R.id.appProductText;
      TextView appProductText = ViewBindings.findChildViewById(rootView, id);
      if (appProductText == null) {
        break missingId;
      }

      id = R.id.appSpecify;
      LinearLayout appSpecify = ViewBindings.findChildViewById(rootView, id);
      if (appSpecify == null) {
        break missingId;
      }

      id = R.id.availableCount;
      TextView availableCount = ViewBindings.findChildViewById(rootView, id);
      if (availableCount == null) {
        break missingId;
      }

      id = R.id.clickLayout;
      // The result must be a CardView; a view with this id of another class fails at this
      // assignment with ClassCastException rather than through the missing-id message.
      CardView clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new ItemTourGroupScheduleDateContentBinding((ConstraintLayout) rootView, appProductText,
          appSpecify, availableCount, clickLayout, date, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
