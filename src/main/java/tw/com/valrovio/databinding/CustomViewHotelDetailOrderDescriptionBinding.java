/*
 * Gives typed access to the custom_view_hotel_detail_order_description layout's two children: a
 * ColaBar from the app's ui.common package and a TextView, closeBtn. Both inflate overloads end in
 * bind, which looks up bar and then closeBtn by id. It returns a binding only if both are present,
 * and otherwise throws NullPointerException naming the first missing id.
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
import tw.com.valrovio.ui.common.ColaBar;

public final class CustomViewHotelDetailOrderDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final TextView closeBtn;

  private CustomViewHotelDetailOrderDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ColaBar bar, @NonNull TextView closeBtn) {
    this.rootView = rootView;
    this.bar = bar;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewHotelDetailOrderDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHotelDetailOrderDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the returned view, and parent still
    // supplies layout params; attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_hotel_detail_order_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewHotelDetailOrderDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failed lookup: with bar found and closeBtn absent, the message
    // names closeBtn.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CustomViewHotelDetailOrderDescriptionBinding((LinearLayout) rootView, bar,
          closeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
