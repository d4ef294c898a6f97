/*
 * Binds the order detail header layout: a LinearLayout root with a collapseIcon ImageView and a
 * header TextView. Both inflate overloads go through bind. bind looks up collapseIcon, then
 * header, and creates the binding only when both exist; otherwise it throws with the first absent
 * id.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewTripDomesticOrderDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so the lookup's cast fails with a ClassCastException if the layout puts
   * another view class under this id.
   */
  @NonNull
  public final ImageView collapseIcon;

  @NonNull
  public final TextView header;

  private CustomViewTripDomesticOrderDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView collapseIcon, @NonNull TextView header) {
    this.rootView = rootView;
    this.collapseIcon = collapseIcon;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticOrderDetailHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticOrderDetailHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation, so the view passed to bind is the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_order_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticOrderDetailHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.collapseIcon;
      ImageView collapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseIcon == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      return new CustomViewTripDomesticOrderDetailHeaderBinding((LinearLayout) rootView,
          collapseIcon, header);
    }
    // For example, if collapseIcon is found and header is missing, id was last set to R.id.header,
    // so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
