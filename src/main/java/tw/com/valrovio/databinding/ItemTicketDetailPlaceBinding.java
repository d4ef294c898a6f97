/*
 * Binds item_ticket_detail_place, a LinearLayout root with a Google Maps MapView and two
 * TextViews. inflate builds the tree and calls bind. bind finds map, mapAddress and moreMapTitle
 * in that order and throws a NullPointerException naming the first one that is absent.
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

import com.google.android.gms.maps.MapView;

import tw.com.valrovio.R;

public final class ItemTicketDetailPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The map view is only found and stored here; this class makes no MapView lifecycle call and no
   * getMapAsync call, and MapView needs its owner to forward lifecycle events before it renders.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final TextView mapAddress;

  @NonNull
  public final TextView moreMapTitle;

  private ItemTicketDetailPlaceBinding(@NonNull LinearLayout rootView, @NonNull MapView map,
      @NonNull TextView mapAddress, @NonNull TextView moreMapTitle) {
    this.rootView = rootView;
    this.map = map;
    this.mapAddress = mapAddress;
    this.moreMapTitle = moreMapTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketDetailPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketDetailPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ticket_detail_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketDetailPlaceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The map is checked first, so it is named if it is missing alongside the text views.
      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapAddress;
      TextView mapAddress = ViewBindings.findChildViewById(rootView, id);
      if (mapAddress == null) {
        break missingId;
      }

      id = R.id.moreMapTitle;
      TextView moreMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreMapTitle == null) {
        break missingId;
      }

      // The root cast runs last, after all three children are found.
      return new ItemTicketDetailPlaceBinding((LinearLayout) rootView, map, mapAddress,
          moreMapTitle);
    }
    // Converts the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
