/*
 * Binds the activity_trip_domestic_order_select_transport layout, a ConstraintLayout holding
 * confirm, contentLayout, errorView, progressBar and toolBar. inflate builds the layout without
 * letting the inflater attach it and passes the root to bind. bind checks the five ids in that
 * order and creates an instance only when all exist; otherwise it throws with the first missing
 * id's resource name.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;

public final class ActivityTripDomesticOrderSelectTransportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ErrorView errorView;

  /**
   * Typed as RelativeLayout, the type the view under R.id.progressBar is assigned to in bind.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final ColaBar toolBar;

  /**
   * Private; only bind calls it, with five verified non-null views.
   */
  private ActivityTripDomesticOrderSelectTransportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirm, @NonNull LinearLayout contentLayout, @NonNull ErrorView errorView,
      @NonNull RelativeLayout progressBar, @NonNull ColaBar toolBar) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.contentLayout = contentLayout;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripDomesticOrderSelectTransportBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripDomesticOrderSelectTransportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the ConstraintLayout itself is returned; attachment follows by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_trip_domestic_order_select_transport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Callers may bind an already inflated view, which must be a ConstraintLayout containing all
   * five ids.
   */
  @NonNull
  public static ActivityTripDomesticOrderSelectTransportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // confirm is checked first, so a layout missing both confirm and toolBar reports confirm.
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ColaBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityTripDomesticOrderSelectTransportBinding((ConstraintLayout) rootView,
          confirm, contentLayout, errorView, progressBar, toolBar);
    }
    // Turns the id recorded before the break into a readable name, for example
    // tw.com.valrovio:id/errorView, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
