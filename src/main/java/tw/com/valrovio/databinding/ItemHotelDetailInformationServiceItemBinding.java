/*
 * Binds the item_hotel_detail_information_service_item layout to an icon image and a content text
 * inside a ConstraintLayout root. inflate builds the tree and calls bind, which finds imageView
 * and then itemContent. If either is missing, bind throws with that id's resource name; otherwise
 * it returns a holder with both. Callers use getRoot for the item view and the fields to set its
 * image and text.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemHotelDetailInformationServiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView itemContent;

  private ItemHotelDetailInformationServiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView itemContent) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.itemContent = itemContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotelDetailInformationServiceItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelDetailInformationServiceItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root the parent's layout
    // params and leaves adding to the explicit addView. That addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hotel_detail_information_service_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelDetailInformationServiceItemBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      // Lookups run in this order, so imageView is reported if both views are missing.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.itemContent;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      // The constructor is called only once both lookups are non-null, and the root must be a
      // ConstraintLayout for the cast.
      return new ItemHotelDetailInformationServiceItemBinding((ConstraintLayout) rootView,
          imageView, itemContent);
    }
    // id was last assigned by the failed lookup, which makes the message name that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
