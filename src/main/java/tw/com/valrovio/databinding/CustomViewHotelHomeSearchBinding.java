/*
 * Binds the hotel home-search layout, a ConstraintLayout holding a ColaBar, a ProgressBar, three
 * HotelSearchInputItemView inputs and a TextView named searchRoom. The inflate overloads inflate
 * the layout and pass the root to bind. bind looks up the six children in a fixed order and either
 * builds the binding or throws, naming the first one missing. Callers then use the final fields to
 * reach these views without searching again.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.hotel.search_view.HotelSearchInputItemView;

public final class CustomViewHotelHomeSearchBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings nearby, this root is a ConstraintLayout, and getRoot
   * returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final HotelSearchInputItemView searchLocation;

  @NonNull
  public final TextView searchRoom;

  @NonNull
  public final HotelSearchInputItemView selectDate;

  @NonNull
  public final HotelSearchInputItemView selectRoomType;

  /**
   * Reached only from bind, so all six arguments have already been checked for null.
   */
  private CustomViewHotelHomeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull ProgressBar progressBar,
      @NonNull HotelSearchInputItemView searchLocation, @NonNull TextView searchRoom,
      @NonNull HotelSearchInputItemView selectDate, @NonNull HotelSearchInputItemView selectRoomType) {
    this.rootView = rootView;
    this.bar = bar;
    this.progressBar = progressBar;
    this.searchLocation = searchLocation;
    this.searchRoom = searchRoom;
    this.selectDate = selectDate;
    this.selectRoomType = selectRoomType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewHotelHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHotelHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but false stops the inflater from attaching the view, so bind
    // receives the new root rather than parent. Attaching happens on the next line and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_view_hotel_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewHotelHomeSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Order is bar, progressBar, searchLocation, searchRoom, selectDate, selectRoomType. If both
    // progressBar and selectDate are missing, the break at progressBar leaves id there and only
    // progressBar is reported.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchLocation;
      // searchLocation, selectDate and selectRoomType share the HotelSearchInputItemView type. A
      // view with one of these ids but another class fails the typed assignment with
      // ClassCastException rather than returning null.
      HotelSearchInputItemView searchLocation = ViewBindings.findChildViewById(rootView, id);
      if (searchLocation == null) {
        break missingId;
      }

      id = R.id.searchRoom;
      TextView searchRoom = ViewBindings.findChildViewById(rootView, id);
      if (searchRoom == null) {
        break missingId;
      }

      id = R.id.selectDate;
      HotelSearchInputItemView selectDate = ViewBindings.findChildViewById(rootView, id);
      if (selectDate == null) {
        break missingId;
      }

      id = R.id.selectRoomType;
      HotelSearchInputItemView selectRoomType = ViewBindings.findChildViewById(rootView, id);
      if (selectRoomType == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new CustomViewHotelHomeSearchBinding((ConstraintLayout) rootView, bar, progressBar,
          searchLocation, searchRoom, selectDate, selectRoomType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
