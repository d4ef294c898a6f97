/*
 * Binds the activity_tour_group_order_require layout. inflate creates the view tree from that
 * layout, and bind collects six required children and the ConstraintLayout root into final fields.
 * Every lookup must succeed before the private constructor runs, so no field of a returned
 * instance is null, and a missing view ends construction with a NullPointerException naming its
 * resource. The class holds no mutable state and does no work after construction.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;

public final class ActivityTourGroupOrderRequireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Reached only from bind, once all six views are known to exist.
   */
  private ActivityTourGroupOrderRequireBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull TextView confirm, @NonNull LinearLayout confirmLayout,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout progressBar,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.bar = bar;
    this.confirm = confirm;
    this.confirmLayout = confirmLayout;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout attributes are not turned into layout params, and the
   * root is returned unattached.
   */
  @NonNull
  public static ActivityTourGroupOrderRequireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourGroupOrderRequireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so this method can bind the layout root itself;
    // letting the inflater attach would make it return parent instead.
    View root = inflater.inflate(R.layout.activity_tour_group_order_require, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourGroupOrderRequireBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Checks run in field order, so when several views are missing, the earliest one in this
    // sequence is the one named in the error.
    missingId: {
      id = R.id.bar;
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

      // confirmLayout and linearLayout share the LinearLayout type and are told apart only by
      // their IDs, so swapping those IDs in the layout would swap the fields without any error.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The children above are searched among rootView's children and their subtrees; rootView
      // itself must be a ConstraintLayout or this cast throws.
      return new ActivityTourGroupOrderRequireBinding((ConstraintLayout) rootView, bar, confirm,
          confirmLayout, linearLayout, progressBar, scrollView);
    }
    // Reached only through a break, so id is the first missing ID, for example R.id.scrollView
    // when the other five were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
