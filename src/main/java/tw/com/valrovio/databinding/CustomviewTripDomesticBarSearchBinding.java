/*
 * Gives typed access to the customview_trip_domestic_bar_search layout, whose root is a CardView
 * holding two ImageViews and three TextViews. Both inflate overloads end in bind, which resolves
 * every child by ID and builds the binding only once all five are found, so a caller never
 * receives a binding with a missing field.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomviewTripDomesticBarSearchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView departure;

  @NonNull
  public final TextView destination;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView type;

  private CustomviewTripDomesticBarSearchBinding(@NonNull CardView rootView,
      @NonNull ImageView arrowRight, @NonNull TextView departure, @NonNull TextView destination,
      @NonNull ImageView searchIcon, @NonNull TextView type) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.departure = departure;
    this.destination = destination;
    this.searchIcon = searchIcon;
    this.type = type;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewTripDomesticBarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewTripDomesticBarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customview_trip_domestic_bar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewTripDomesticBarSearchBinding bind(@NonNull View rootView) {
    // id holds the ID of the last lookup attempted, so after a break it names exactly the view
    // that was not found; with arrowRight and type both absent, the message reports arrowRight
    // because the checks run in declaration order.
    int id;
    missingId: {
      id = R.id.arrowRight;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.departure;
      TextView departure = ViewBindings.findChildViewById(rootView, id);
      if (departure == null) {
        break missingId;
      }

      id = R.id.destination;
      TextView destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast requires the given root to be a CardView; any other view type fails here with a
      // ClassCastException even if all children were found.
      return new CustomviewTripDomesticBarSearchBinding((CardView) rootView, arrowRight, departure,
          destination, searchIcon, type);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the
    // NullPointerException message ends with something like id/departure rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
