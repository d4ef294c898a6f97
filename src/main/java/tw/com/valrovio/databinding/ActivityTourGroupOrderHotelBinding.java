/*
 * Inflates the activity_tour_group_order_hotel layout, or wraps a root that is already inflated,
 * and holds typed references to seven of its child views plus the ConstraintLayout root. Both
 * inflate overloads end in bind. bind looks up each required child by ID, stops at the first one
 * that is absent, and calls the private constructor only when all seven exist, so every public
 * field of a built instance is non-null. The instance keeps no other state: callers read its
 * fields and use getRoot as the view to display.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ColaBarIcon;

public final class ActivityTourGroupOrderHotelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final ColaBarIcon map;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separateLine2;

  /**
   * Private, so bind, which has already checked every view for null, is the only way to create an
   * instance.
   */
  private ActivityTourGroupOrderHotelBinding(@NonNull ConstraintLayout rootView, @NonNull ColaBar bar,
      @NonNull TextView confirm, @NonNull LinearLayout confirmLayout, @NonNull ColaBarIcon map,
      @NonNull RelativeLayout progressBar, @NonNull RecyclerView recyclerView,
      @NonNull View separateLine2) {
    this.rootView = rootView;
    this.bar = bar;
    this.confirm = confirm;
    this.confirmLayout = confirmLayout;
    this.map = map;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.separateLine2 = separateLine2;
  }

  /**
   * Returns the ConstraintLayout type rather than plain View, so callers get the root's exact
   * class without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourGroupOrderHotelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourGroupOrderHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent is still used to build the root's
    // layout params, and attaching on the next line means the returned View is the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_tour_group_order_hotel, parent, false);
    // attachToParent true with a null parent throws NullPointerException on addView, so that
    // combination needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourGroupOrderHotelBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below, with id
    // still holding the ID that was being searched for.
    missingId: {
      id = R.id.bar;
      // The lookup result is cast to the declared type, so a view under this ID of another class
      // fails with ClassCastException instead of being reported as missing.
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      LinearLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.map;
      ColaBarIcon map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.separateLine2;
      View separateLine2 = ViewBindings.findChildViewById(rootView, id);
      if (separateLine2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all seven children were found, and a root of
      // another class fails here with ClassCastException.
      return new ActivityTourGroupOrderHotelBinding((ConstraintLayout) rootView, bar, confirm,
          confirmLayout, map, progressBar, recyclerView, separateLine2);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, if bar
    // is present but confirm is not, id is R.id.confirm and the message ends in id/confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
