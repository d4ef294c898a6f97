/*
 * Binds the item_hotel_detail_photo_memo layout, a LinearLayout containing one memo text, to a
 * typed field. inflate builds the tree and passes it to bind. bind finds memo or throws a
 * NullPointerException naming that id.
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

public final class ItemHotelDetailPhotoMemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView memo;

  private ItemHotelDetailPhotoMemoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView memo) {
    this.rootView = rootView;
    this.memo = memo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotelDetailPhotoMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelDetailPhotoMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater so that the addView below is the only place the root
    // joins the parent.
    View root = inflater.inflate(R.layout.item_hotel_detail_photo_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelDetailPhotoMemoBinding bind(@NonNull View rootView) {
    // memo is the only required child, so it is checked directly and a missing memo throws
    // immediately.
    int id = R.id.memo;
    TextView memo = ViewBindings.findChildViewById(rootView, id);
    if (memo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ItemHotelDetailPhotoMemoBinding((LinearLayout) rootView, memo);
  }
}
