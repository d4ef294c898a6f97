/*
 * Wraps the activity_tour_group_ship_order_passenger layout, giving typed fields for its bar,
 * bottom bar, confirm button, price detail layout, hint, list and total price text, plus its
 * ConstraintLayout root. Both inflate overloads end in bind, and it is the only path to the
 * private constructor. bind checks seven ids in declaration order and throws on the first one it
 * cannot find, so a returned object always has every field non-null.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;

public final class ActivityTourGroupShipOrderPassengerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * Typed as Button in this layout, unlike the TextView confirm fields of the other bindings, so
   * the layout's view must actually be a Button.
   */
  @NonNull
  public final Button confirm;

  @NonNull
  public final LinearLayout detailPriceLayout;

  @NonNull
  public final TextView hint;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView totalPrice;

  private ActivityTourGroupShipOrderPassengerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull LinearLayout bottomBar, @NonNull Button confirm,
      @NonNull LinearLayout detailPriceLayout, @NonNull TextView hint,
      @NonNull RecyclerView recyclerView, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.bar = bar;
    this.bottomBar = bottomBar;
    this.confirm = confirm;
    this.detailPriceLayout = detailPriceLayout;
    this.hint = hint;
    this.recyclerView = recyclerView;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourGroupShipOrderPassengerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourGroupShipOrderPassengerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params without adding the view; it is
    // added explicitly afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tour_group_ship_order_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourGroupShipOrderPassengerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // id is set before each lookup so the code after the block can name the missing view; bar is
    // looked up first and totalPrice last.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.detailPriceLayout;
      LinearLayout detailPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailPriceLayout == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Every lookup succeeded; the ConstraintLayout cast fails with ClassCastException if the
      // passed view is not that type.
      return new ActivityTourGroupShipOrderPassengerBinding((ConstraintLayout) rootView, bar,
          bottomBar, confirm, detailPriceLayout, hint, recyclerView, totalPrice);
    }
    // Only reached by a break, so id names the first missing view in lookup order, turned into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
