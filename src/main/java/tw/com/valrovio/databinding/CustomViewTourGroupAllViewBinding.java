/*
 * Wraps an inflated custom_view_tour_group_all_view layout so callers reach its root LinearLayout
 * and four required children through typed final fields instead of repeated lookups. Both inflate
 * overloads build the view tree and then hand it to bind. bind is the single place that finds the
 * children, checks they exist and calls the private constructor. The dayTagLayout child is wrapped
 * in a further binding, so this bind also runs that binding's bind.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;

public final class CustomViewTourGroupAllViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final View blur;

  /**
   * Holds the binding built over the dayTagLayout child, not the child view itself.
   */
  @NonNull
  public final CustomViewHorizontalChipGroupBinding dayTagLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private CustomViewTourGroupAllViewBinding(@NonNull LinearLayout rootView, @NonNull ColaBar bar,
      @NonNull View blur, @NonNull CustomViewHorizontalChipGroupBinding dayTagLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bar = bar;
    this.blur = blur;
    this.dayTagLayout = dayTagLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTourGroupAllViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTourGroupAllViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout parameters and attaching is left to
    // the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_tour_group_all_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTourGroupAllViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.blur;
      View blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.dayTagLayout;
      View dayTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayTagLayout == null) {
        break missingId;
      }
      // Found as a plain View and then passed to the nested binding's bind, so that binding's own
      // children are resolved at this point.
      CustomViewHorizontalChipGroupBinding binding_dayTagLayout = CustomViewHorizontalChipGroupBinding.bind(dayTagLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CustomViewTourGroupAllViewBinding((LinearLayout) rootView, bar, blur,
          binding_dayTagLayout, recyclerView);
    }
    // Reached only by a break, so id holds the first ID that failed: with blur absent,
    // dayTagLayout and recyclerView are never checked and the message names blur's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
