/*
 * Gives typed access to seven required child views of the item_tour_group_hotel_intro_item layout:
 * five text views, a location row and a separator. inflate builds the tree from the layout and
 * defers to bind, which checks each id in turn and either builds the binding or throws naming the
 * first absent id. All fields are final and assigned only in the private constructor, so a binding
 * always points at one fixed view tree.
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

public final class ItemTourGroupHotelIntroItemBinding implements ViewBinding {
  /**
   * The inflated or supplied root; bind casts it to LinearLayout once all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is the descendant found under the id of the same name, and none can be null
   * once bind returns.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView hotelGrade;

  @NonNull
  public final TextView hotelInfo;

  @NonNull
  public final TextView hotelLocation;

  @NonNull
  public final TextView hotelTitle;

  @NonNull
  public final LinearLayout locationLayout;

  /**
   * Typed as plain View, so only View members such as visibility are available without a cast.
   */
  @NonNull
  public final View separateLine;

  /**
   * Reachable only through bind, which has already rejected any missing child.
   */
  private ItemTourGroupHotelIntroItemBinding(@NonNull LinearLayout rootView,
                                             @NonNull TextView address, @NonNull TextView hotelGrade,
                                             @NonNull TextView hotelInfo, @NonNull TextView hotelLocation,
                                             @NonNull TextView hotelTitle,
                                             @NonNull LinearLayout locationLayout,
                                             @NonNull View separateLine) {
    this.rootView = rootView;
    this.address = address;
    this.hotelGrade = hotelGrade;
    this.hotelInfo = hotelInfo;
    this.hotelLocation = hotelLocation;
    this.hotelTitle = hotelTitle;
    this.locationLayout = locationLayout;
    this.separateLine = separateLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourGroupHotelIntroItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into LayoutParams
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourGroupHotelIntroItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only determines the LayoutParams type; attachToRoot is false so the inflated root
    // comes back.
    View root = inflater.inflate(R.layout.item_tour_group_hotel_intro_item, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in field order and stops at the first miss; if hotelTitle were absent, the
   * first four lookups succeed, the error names hotelTitle, and locationLayout and separateLine
   * are never searched.
   */
  @NonNull
  public static ItemTourGroupHotelIntroItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.hotelGrade;
      TextView hotelGrade = ViewBindings.findChildViewById(rootView, id);
      if (hotelGrade == null) {
        break missingId;
      }

      id = R.id.hotelInfo;
      TextView hotelInfo = ViewBindings.findChildViewById(rootView, id);
      if (hotelInfo == null) {
        break missingId;
      }

      id = R.id.hotelLocation;
      TextView hotelLocation = ViewBindings.findChildViewById(rootView, id);
      if (hotelLocation == null) {
        break missingId;
      }

      id = R.id.hotelTitle;
      TextView hotelTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotelTitle == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.separateLine;
      View separateLine = ViewBindings.findChildViewById(rootView, id);
      if (separateLine == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed.
      return new ItemTourGroupHotelIntroItemBinding((LinearLayout) rootView, address, hotelGrade,
          hotelInfo, hotelLocation, hotelTitle, locationLayout, separateLine);
    }
    // Converts the remembered id to its package:type/entry name for the message, ending in id/ and
    // the missing view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
