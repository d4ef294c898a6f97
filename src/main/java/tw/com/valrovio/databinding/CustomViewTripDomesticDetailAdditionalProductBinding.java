/*
 * Binds the custom_view_trip_domestic_detail_additional_product layout: inflate builds the tree
 * from that layout and hands its root to bind. bind finds the productLayout container and the
 * title text view below a LinearLayout root and returns them as final fields, throwing if either
 * is absent.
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

public final class CustomViewTripDomesticDetailAdditionalProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final TextView title;

  private CustomViewTripDomesticDetailAdditionalProductBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout productLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.productLayout = productLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticDetailAdditionalProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticDetailAdditionalProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then calls addView itself, so parent only supplies
    // layout params; attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_detail_additional_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticDetailAdditionalProductBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id at the first missing view; productLayout is
    // checked before title.
    missingId: {
      id = R.id.productLayout;
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root element must be one.
      return new CustomViewTripDomesticDetailAdditionalProductBinding((LinearLayout) rootView,
          productLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
