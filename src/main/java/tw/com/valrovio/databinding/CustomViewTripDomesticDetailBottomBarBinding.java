/*
 * Binds the custom_view_trip_domestic_detail_bottom_bar layout, a ConstraintLayout holding a
 * submit Button and three included sub-layouts. bind finds each child by ID. Each sub-layout's
 * root is handed to ItemTripDomesticDetailBottomBarIconTextButtonBinding.bind, and the resulting
 * nested bindings are exposed instead of raw views. Both inflate overloads end in bind, so the
 * same checks run however the view is created.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewTripDomesticDetailBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; its own fields reach the views inside this sub-layout,
   * and its getRoot returns the view found by R.id.serviceButton.
   */
  @NonNull
  public final ItemTripDomesticDetailBottomBarIconTextButtonBinding serviceButton;

  @NonNull
  public final ItemTripDomesticDetailBottomBarIconTextButtonBinding shareButton;

  @NonNull
  public final Button submit;

  @NonNull
  public final ItemTripDomesticDetailBottomBarIconTextButtonBinding traceButton;

  private CustomViewTripDomesticDetailBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemTripDomesticDetailBottomBarIconTextButtonBinding serviceButton,
      @NonNull ItemTripDomesticDetailBottomBarIconTextButtonBinding shareButton,
      @NonNull Button submit,
      @NonNull ItemTripDomesticDetailBottomBarIconTextButtonBinding traceButton) {
    this.rootView = rootView;
    this.serviceButton = serviceButton;
    this.shareButton = shareButton;
    this.submit = submit;
    this.traceButton = traceButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticDetailBottomBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticDetailBottomBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens through addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_detail_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticDetailBottomBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.serviceButton;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View serviceButton = ViewBindings.findChildViewById(rootView, id);
      if (serviceButton == null) {
        break missingId;
      }
      // The nested bind runs right after each lookup, so a view missing inside the service
      // sub-layout throws from there before shareButton, submit or traceButton are checked.
      ItemTripDomesticDetailBottomBarIconTextButtonBinding binding_serviceButton = ItemTripDomesticDetailBottomBarIconTextButtonBinding.bind(serviceButton);

      id = R.id.shareButton;
      View shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }
      ItemTripDomesticDetailBottomBarIconTextButtonBinding binding_shareButton = ItemTripDomesticDetailBottomBarIconTextButtonBinding.bind(shareButton);

      id = R.id.submit;
      // submit is the only child kept as a direct view reference.
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.traceButton;
      View traceButton = ViewBindings.findChildViewById(rootView, id);
      if (traceButton == null) {
        break missingId;
      }
      ItemTripDomesticDetailBottomBarIconTextButtonBinding binding_traceButton = ItemTripDomesticDetailBottomBarIconTextButtonBinding.bind(traceButton);

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CustomViewTripDomesticDetailBottomBarBinding((ConstraintLayout) rootView,
          binding_serviceButton, binding_shareButton, submit, binding_traceButton);
    }
    // id holds the first ID in lookup order that was not found; for example, if shareButton and
    // traceButton are both absent, the message names shareButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
