/*
 * Binds the tour group order passenger screen, whose ConstraintLayout root holds a title bar, a
 * scroll view, a confirm row, an error view and a progress container. Callers either inflate the
 * layout or pass an existing root to bind. bind resolves the eight children by ID in a fixed order
 * and returns the binding only if all are found. Otherwise it throws with the resource name of the
 * first absent one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;

/**
 * Fields are final and public so callers reach views directly; only bind can construct an
 * instance.
 */
public final class ActivtiyTourGroupOrderPassengerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final ErrorView errorView;

  /**
   * linearLayout and confirmLayout are distinct LinearLayouts found under different IDs.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView noHotelRemark;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final ScrollView scrollView;

  private ActivtiyTourGroupOrderPassengerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull TextView confirm, @NonNull LinearLayout confirmLayout,
      @NonNull ErrorView errorView, @NonNull LinearLayout linearLayout,
      @NonNull TextView noHotelRemark, @NonNull RelativeLayout progressBar,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.bar = bar;
    this.confirm = confirm;
    this.confirmLayout = confirmLayout;
    this.errorView = errorView;
    this.linearLayout = linearLayout;
    this.noHotelRemark = noHotelRemark;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtiyTourGroupOrderPassengerBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtiyTourGroupOrderPassengerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the layout root, not the parent, is returned.
    View root = inflater.inflate(R.layout.activtiy_tour_group_order_passenger, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtiyTourGroupOrderPassengerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return, leaving id on the view that was not found.
    missingId: {
      id = R.id.bar;
      // Searches only the descendants of rootView; a match on rootView itself is not returned.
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

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.noHotelRemark;
      TextView noHotelRemark = ViewBindings.findChildViewById(rootView, id);
      if (noHotelRemark == null) {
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

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivtiyTourGroupOrderPassengerBinding((ConstraintLayout) rootView, bar, confirm,
          confirmLayout, errorView, linearLayout, noHotelRemark, progressBar, scrollView);
    }
    // Gives names like "tw.com.valrovio:id/scrollView" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
