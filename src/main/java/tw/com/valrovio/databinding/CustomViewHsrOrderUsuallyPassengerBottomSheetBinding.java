/*
 * Wraps a custom_view_hsr_order_usually_passenger_bottom_sheet tree, giving its nested
 * LinearLayout and TextView as final fields next to the LinearLayout root. The inflate overloads
 * build the tree and hand it to bind. bind finds both ids in order or throws NullPointerException
 * naming the first absent one.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

/**
 * Binds custom_view_hsr_order_usually_passenger_bottom_sheet: the sheet title and the list of frequent travellers.
 */
public final class CustomViewHsrOrderUsuallyPassengerBottomSheetBinding implements ViewBinding {
  /**
   * getRoot hands back this view, the one bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView title;

  private CustomViewHsrOrderUsuallyPassengerBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewHsrOrderUsuallyPassengerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHsrOrderUsuallyPassengerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the caller asked for; the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.custom_view_hsr_order_usually_passenger_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewHsrOrderUsuallyPassengerBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With listLayout present and title absent, the second check breaks out and id is R.id.title
      // when the message is built.
      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CustomViewHsrOrderUsuallyPassengerBottomSheetBinding((LinearLayout) rootView, listLayout, title);
    }
    // getResourceName maps the stored integer id back to a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
