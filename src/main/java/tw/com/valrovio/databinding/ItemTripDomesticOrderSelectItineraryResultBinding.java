/*
 * Gives typed access to the item_trip_domestic_order_select_itinerary_result layout: a
 * LinearLayout root with an itemTypeText TextView and a nested contentList LinearLayout. Both
 * inflate overloads hand the inflated root to bind. bind finds the two children by id and either
 * returns a complete binding or throws on the first missing one.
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

public final class ItemTripDomesticOrderSelectItineraryResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTypeText;

  /**
   * Only the container is held; views added to it later are not tracked by this binding.
   */
  @NonNull
  public final LinearLayout contentList;

  private ItemTripDomesticOrderSelectItineraryResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTypeText, @NonNull LinearLayout contentList) {
    this.rootView = rootView;
    this.itemTypeText = itemTypeText;
    this.contentList = contentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripDomesticOrderSelectItineraryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripDomesticOrderSelectItineraryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root matching layout params while leaving
    // attaching to addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_trip_domestic_order_select_itinerary_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripDomesticOrderSelectItineraryResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // itemTypeText is checked first, so when both views are missing, the exception names
    // itemTypeText.
    missingId: {
      id = R.id.itemTypeText;
      TextView itemTypeText = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeText == null) {
        break missingId;
      }

      id = R.id.contentList;
      LinearLayout contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ItemTripDomesticOrderSelectItineraryResultBinding((LinearLayout) rootView,
          itemTypeText, contentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
