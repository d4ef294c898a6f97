/*
 * Inflates the item_tour_group_price_field layout, or wraps an already inflated copy, and holds
 * typed references to seven named child views under a ConstraintLayout root. Both inflate
 * overloads pass the inflated root to bind, which finds each child by id and builds the instance
 * through the private constructor. This makes bind the one place where a missing view is detected.
 * Instances hold nothing beyond these final view references.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemTourGroupPriceFieldBinding implements ViewBinding {
  /**
   * The root passed to bind, kept as a ConstraintLayout and returned by getRoot; the child fields
   * below are all views found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cnbRemark;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout listPriceLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView title;

  private ItemTourGroupPriceFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cnbRemark, @NonNull TextView firstText,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout listPriceLayout,
      @NonNull LinearLayout priceLayout, @NonNull TextView secondText, @NonNull TextView title) {
    this.rootView = rootView;
    this.cnbRemark = cnbRemark;
    this.firstText = firstText;
    this.linearLayout = linearLayout;
    this.listPriceLayout = listPriceLayout;
    this.priceLayout = priceLayout;
    this.secondText = secondText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, the root gets no LayoutParams
   * from one and is left unattached, so the caller must add it somewhere itself.
   */
  @NonNull
  public static ItemTourGroupPriceFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourGroupPriceFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent and the parent only supplies LayoutParams. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_tour_group_price_field, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourGroupPriceFieldBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cnbRemark;
      TextView cnbRemark = ViewBindings.findChildViewById(rootView, id);
      if (cnbRemark == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.listPriceLayout;
      LinearLayout listPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (listPriceLayout == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ItemTourGroupPriceFieldBinding((ConstraintLayout) rootView, cnbRemark, firstText,
          linearLayout, listPriceLayout, priceLayout, secondText, title);
    }
    // id still holds the first lookup that failed, in the order above, so only that view is named.
    // For example, if title is missing, the message ends with "tw.com.valrovio:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    // This exception also leaves inflate, so a layout that lacks any of the seven ids fails as
    // soon as it is inflated rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
