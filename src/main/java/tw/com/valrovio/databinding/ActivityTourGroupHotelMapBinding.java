/*
 * Gives typed access to the views of the tour-group hotel map layout: bar images and title, a
 * TourGroupMap view, several nested ConstraintLayout and LinearLayout containers, and text views
 * for the hotel details. inflate creates the tree and passes it to bind. bind resolves nineteen
 * children in field order, takes the root itself for mapConstraint, and then builds the binding. A
 * missing child aborts the whole bind with an exception that names its id, so no partial binding
 * is ever returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.tour_group.list.date.detail.hotel.map.TourGroupMap;

/**
 * Twenty public view fields plus the private root, all final and set once by the constructor.
 */
public final class ActivityTourGroupHotelMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView barButton;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final ConstraintLayout beDragView;

  @NonNull
  public final ConstraintLayout dragLine;

  @NonNull
  public final ImageView dragLittleLine;

  @NonNull
  public final ConstraintLayout hotelBar;

  @NonNull
  public final TextView hotelGrade;

  @NonNull
  public final LinearLayout hotelLayout;

  @NonNull
  public final TextView hotelName;

  @NonNull
  public final TextView hotelRemark;

  @NonNull
  public final LinearLayout hotelView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout locationLayout;

  /**
   * Holds the same object as rootView, so layout changes made through this field or through
   * getRoot affect the one root.
   */
  @NonNull
  public final ConstraintLayout mapConstraint;

  /**
   * bind checks only that a view with this id exists. A view of another class at this id would
   * fail with ClassCastException on assignment, not with the missing-view message.
   */
  @NonNull
  public final TourGroupMap mapView;

  @NonNull
  public final LinearLayout roomLayout;

  private ActivityTourGroupHotelMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull ImageView arrow, @NonNull ImageView back,
      @NonNull ImageView barButton, @NonNull TextView barTitle,
      @NonNull ConstraintLayout beDragView, @NonNull ConstraintLayout dragLine,
      @NonNull ImageView dragLittleLine, @NonNull ConstraintLayout hotelBar,
      @NonNull TextView hotelGrade, @NonNull LinearLayout hotelLayout, @NonNull TextView hotelName,
      @NonNull TextView hotelRemark, @NonNull LinearLayout hotelView,
      @NonNull LinearLayout listLayout, @NonNull TextView location,
      @NonNull LinearLayout locationLayout, @NonNull ConstraintLayout mapConstraint,
      @NonNull TourGroupMap mapView, @NonNull LinearLayout roomLayout) {
    this.rootView = rootView;
    this.address = address;
    this.arrow = arrow;
    this.back = back;
    this.barButton = barButton;
    this.barTitle = barTitle;
    this.beDragView = beDragView;
    this.dragLine = dragLine;
    this.dragLittleLine = dragLittleLine;
    this.hotelBar = hotelBar;
    this.hotelGrade = hotelGrade;
    this.hotelLayout = hotelLayout;
    this.hotelName = hotelName;
    this.hotelRemark = hotelRemark;
    this.hotelView = hotelView;
    this.listLayout = listLayout;
    this.location = location;
    this.locationLayout = locationLayout;
    this.mapConstraint = mapConstraint;
    this.mapView = mapView;
    this.roomLayout = roomLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourGroupHotelMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourGroupHotelMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflater never attaches the root. The parent only
    // supplies layout parameters, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_tour_group_hotel_map, parent, false);
    // A null parent is acceptable only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourGroupHotelMapBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // Each failed lookup leaves id set to its own resource id before the break. If hotelName were
    // absent, bind would stop there and never look for hotelRemark or anything after it.
    missingId: {
      id = R.id.address;
      // findChildViewById walks the views below rootView and returns null when none carries the
      // id. The root's own id is never matched.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.barButton;
      ImageView barButton = ViewBindings.findChildViewById(rootView, id);
      if (barButton == null) {
        break missingId;
      }

      id = R.id.barTitle;
      TextView barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.beDragView;
      ConstraintLayout beDragView = ViewBindings.findChildViewById(rootView, id);
      if (beDragView == null) {
        break missingId;
      }

      id = R.id.dragLine;
      ConstraintLayout dragLine = ViewBindings.findChildViewById(rootView, id);
      if (dragLine == null) {
        break missingId;
      }

      id = R.id.dragLittleLine;
      ImageView dragLittleLine = ViewBindings.findChildViewById(rootView, id);
      if (dragLittleLine == null) {
        break missingId;
      }

      id = R.id.hotelBar;
      ConstraintLayout hotelBar = ViewBindings.findChildViewById(rootView, id);
      if (hotelBar == null) {
        break missingId;
      }

      id = R.id.hotelGrade;
      TextView hotelGrade = ViewBindings.findChildViewById(rootView, id);
      if (hotelGrade == null) {
        break missingId;
      }

      id = R.id.hotelLayout;
      LinearLayout hotelLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotelLayout == null) {
        break missingId;
      }

      id = R.id.hotelName;
      TextView hotelName = ViewBindings.findChildViewById(rootView, id);
      if (hotelName == null) {
        break missingId;
      }

      id = R.id.hotelRemark;
      TextView hotelRemark = ViewBindings.findChildViewById(rootView, id);
      if (hotelRemark == null) {
        break missingId;
      }

      id = R.id.hotelView;
      LinearLayout hotelView = ViewBindings.findChildViewById(rootView, id);
      if (hotelView == null) {
        break missingId;
      }

      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      // The root is not searched for, because findChildViewById only looks below it. It is cast
      // directly, without a null check and without changing id. A root that is not a
      // ConstraintLayout throws ClassCastException here, after locationLayout was found but before
      // mapView is looked up.
      ConstraintLayout mapConstraint = (ConstraintLayout) rootView;

      id = R.id.mapView;
      TourGroupMap mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.roomLayout;
      LinearLayout roomLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomLayout == null) {
        break missingId;
      }

      // Reached only once all nineteen lookups succeed. The first argument and mapConstraint are
      // the same object.
      return new ActivityTourGroupHotelMapBinding((ConstraintLayout) rootView, address, arrow, back,
          barButton, barTitle, beDragView, dragLine, dragLittleLine, hotelBar, hotelGrade,
          hotelLayout, hotelName, hotelRemark, hotelView, listLayout, location, locationLayout,
          mapConstraint, mapView, roomLayout);
    }
    // The name includes package and type, e.g. "tw.com.valrovio:id/mapView".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break, so id is the first child in field order whose lookup returned
    // null. The exception is unchecked and leaves through inflate too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
