/*
 * Binds a passenger section layout rooted at a LinearLayout to three typed children: a
 * LinearLayout named dynamicFillField and two TextViews, title and usuallyPassenger. inflate
 * builds the view tree and delegates to bind, which constructs the binding only once all three
 * children are found.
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

public final class CustomViewTourGroupOrderFillDetailPassengerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dynamicFillField;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView usuallyPassenger;

  private CustomViewTourGroupOrderFillDetailPassengerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dynamicFillField, @NonNull TextView title,
      @NonNull TextView usuallyPassenger) {
    this.rootView = rootView;
    this.dynamicFillField = dynamicFillField;
    this.title = title;
    this.usuallyPassenger = usuallyPassenger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTourGroupOrderFillDetailPassengerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTourGroupOrderFillDetailPassengerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next step so the returned view is the layout root, which is
    // what bind searches.
    View root = inflater.inflate(R.layout.custom_view_tour_group_order_fill_detail_passenger, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTourGroupOrderFillDetailPassengerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // id is updated before each lookup, so after a break it names the child that was not found.
    missingId: {
      id = R.id.dynamicFillField;
      LinearLayout dynamicFillField = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFillField == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Checked last: if title is also missing, the message names title and this lookup never
      // runs.
      id = R.id.usuallyPassenger;
      TextView usuallyPassenger = ViewBindings.findChildViewById(rootView, id);
      if (usuallyPassenger == null) {
        break missingId;
      }

      return new CustomViewTourGroupOrderFillDetailPassengerBinding((LinearLayout) rootView,
          dynamicFillField, title, usuallyPassenger);
    }
    // getResourceName gives the ID's package:type/entry name, for example one ending in
    // id/usuallyPassenger when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
