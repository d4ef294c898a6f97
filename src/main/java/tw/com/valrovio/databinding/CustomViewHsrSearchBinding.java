/*
 * Binds the layout custom_view_hsr_search to typed fields so callers can reach its child views
 * without repeated lookups. Either inflate overload builds the view tree from the layout and hands
 * its root to bind, and bind can also be called directly on a tree built elsewhere. bind looks up
 * every child id in a fixed order, stops at the first one it cannot find and throws, and builds
 * the binding only when all lookups succeed, so a returned binding never has a null view field.
 * The binding keeps no state besides these final view references.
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
import tw.com.valrovio.ui.common.ListItemSelect;
import tw.com.valrovio.ui.hsr.search.HsrCitySpinnerCustomView;

/**
 * Instances come only from bind, through the private constructor, so a caller gets either a fully
 * populated binding or an exception.
 */
public final class CustomViewHsrSearchBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; its static type is LinearLayout because bind casts
   * the root it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and assigned once in the constructor, so a binding stays tied
   * to the tree it was bound to; binding a new tree needs a new bind call.
   */
  @NonNull
  public final ListItemSelect carTypeItemView;

  @NonNull
  public final ConstraintLayout departureClickLayout;

  @NonNull
  public final LinearLayout departureLayout;

  /**
   * departureSpinner, destinationSpinner, secondDepartureSpinner and secondDestinationSpinner
   * share one type but are found by four separate ids, so swapping two of those ids in the layout
   * swaps the fields instead of failing.
   */
  @NonNull
  public final HsrCitySpinnerCustomView departureSpinner;

  @NonNull
  public final ConstraintLayout destinationClickLayout;

  @NonNull
  public final LinearLayout destinationLayout;

  @NonNull
  public final HsrCitySpinnerCustomView destinationSpinner;

  @NonNull
  public final LinearLayout differentLocationClickLayout;

  @NonNull
  public final ImageView differentLocationImage;

  @NonNull
  public final TextView differentLocationText;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout endTimeClickLayout;

  @NonNull
  public final TextView endTimeHint;

  @NonNull
  public final ImageView exchangeImage;

  @NonNull
  public final LinearLayout exchangeImageLayout;

  @NonNull
  public final LinearLayout fareLayout;

  @NonNull
  public final LinearLayout firstDriveImageLayout;

  @NonNull
  public final TextView oneWay;

  @NonNull
  public final TextView oneWayBackTrip;

  @NonNull
  public final TextView oneWayGoTrip;

  @NonNull
  public final ImageView oneWayImage;

  @NonNull
  public final LinearLayout oneWayTimeLayout;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView round;

  @NonNull
  public final TextView search;

  @NonNull
  public final HsrCitySpinnerCustomView secondDepartureSpinner;

  @NonNull
  public final HsrCitySpinnerCustomView secondDestinationSpinner;

  @NonNull
  public final LinearLayout secondDriveLayout;

  @NonNull
  public final TextView specialPrice;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final LinearLayout startTimeClickLayout;

  @NonNull
  public final TextView startTimeHint;

  @NonNull
  public final LinearLayout ticketClickLayout;

  @NonNull
  public final TextView ticketCount;

  private CustomViewHsrSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ListItemSelect carTypeItemView, @NonNull ConstraintLayout departureClickLayout,
      @NonNull LinearLayout departureLayout, @NonNull HsrCitySpinnerCustomView departureSpinner,
      @NonNull ConstraintLayout destinationClickLayout, @NonNull LinearLayout destinationLayout,
      @NonNull HsrCitySpinnerCustomView destinationSpinner,
      @NonNull LinearLayout differentLocationClickLayout,
      @NonNull ImageView differentLocationImage, @NonNull TextView differentLocationText,
      @NonNull TextView endTime, @NonNull LinearLayout endTimeClickLayout,
      @NonNull TextView endTimeHint, @NonNull ImageView exchangeImage,
      @NonNull LinearLayout exchangeImageLayout, @NonNull LinearLayout fareLayout,
      @NonNull LinearLayout firstDriveImageLayout, @NonNull TextView oneWay,
      @NonNull TextView oneWayBackTrip, @NonNull TextView oneWayGoTrip,
      @NonNull ImageView oneWayImage, @NonNull LinearLayout oneWayTimeLayout,
      @NonNull TextView originalPrice, @NonNull TextView round, @NonNull TextView search,
      @NonNull HsrCitySpinnerCustomView secondDepartureSpinner,
      @NonNull HsrCitySpinnerCustomView secondDestinationSpinner,
      @NonNull LinearLayout secondDriveLayout, @NonNull TextView specialPrice,
      @NonNull TextView startTime, @NonNull LinearLayout startTimeClickLayout,
      @NonNull TextView startTimeHint, @NonNull LinearLayout ticketClickLayout,
      @NonNull TextView ticketCount) {
    this.rootView = rootView;
    this.carTypeItemView = carTypeItemView;
    this.departureClickLayout = departureClickLayout;
    this.departureLayout = departureLayout;
    this.departureSpinner = departureSpinner;
    this.destinationClickLayout = destinationClickLayout;
    this.destinationLayout = destinationLayout;
    this.destinationSpinner = destinationSpinner;
    this.differentLocationClickLayout = differentLocationClickLayout;
    this.differentLocationImage = differentLocationImage;
    this.differentLocationText = differentLocationText;
    this.endTime = endTime;
    this.endTimeClickLayout = endTimeClickLayout;
    this.endTimeHint = endTimeHint;
    this.exchangeImage = exchangeImage;
    this.exchangeImageLayout = exchangeImageLayout;
    this.fareLayout = fareLayout;
    this.firstDriveImageLayout = firstDriveImageLayout;
    this.oneWay = oneWay;
    this.oneWayBackTrip = oneWayBackTrip;
    this.oneWayGoTrip = oneWayGoTrip;
    this.oneWayImage = oneWayImage;
    this.oneWayTimeLayout = oneWayTimeLayout;
    this.originalPrice = originalPrice;
    this.round = round;
    this.search = search;
    this.secondDepartureSpinner = secondDepartureSpinner;
    this.secondDestinationSpinner = secondDestinationSpinner;
    this.secondDriveLayout = secondDriveLayout;
    this.specialPrice = specialPrice;
    this.startTime = startTime;
    this.startTimeClickLayout = startTimeClickLayout;
    this.startTimeHint = startTimeHint;
    this.ticketClickLayout = ticketClickLayout;
    this.ticketCount = ticketCount;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers get the
   * root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes get no LayoutParams from a
   * parent; the caller must attach the returned root itself.
   */
  @NonNull
  public static CustomViewHsrSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent given, the inflater uses it to build the root's LayoutParams even though nothing
   * is attached yet; the root is added only when attachToParent is true.
   */
  @NonNull
  public static CustomViewHsrSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because passing true would make inflate return the parent
    // instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.custom_view_hsr_search, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so a
    // parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after attaching, so a missing view throws while the root is already a child of
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the ids below, for instance a root inflated
   * elsewhere; the root itself must be a LinearLayout, or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static CustomViewHsrSearchBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id kept for the error below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it, skipping
    // the constructor call; id always holds the id of the last lookup tried.
    missingId: {
      id = R.id.carTypeItemView;
      // findChildViewById searches the views under rootView and has a generic return type, so a
      // view with this id but of another class fails with ClassCastException at this assignment,
      // not with the missing-view message.
      ListItemSelect carTypeItemView = ViewBindings.findChildViewById(rootView, id);
      if (carTypeItemView == null) {
        break missingId;
      }

      id = R.id.departureClickLayout;
      ConstraintLayout departureClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (departureClickLayout == null) {
        break missingId;
      }

      id = R.id.departureLayout;
      LinearLayout departureLayout = ViewBindings.findChildViewById(rootView, id);
      if (departureLayout == null) {
        break missingId;
      }

      id = R.id.departureSpinner;
      // Checks stop at the first gap in this order: for example, if both departureSpinner and
      // ticketCount are absent, the exception names departureSpinner.
      HsrCitySpinnerCustomView departureSpinner = ViewBindings.findChildViewById(rootView, id);
      if (departureSpinner == null) {
        break missingId;
      }

      id = R.id.destinationClickLayout;
      ConstraintLayout destinationClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (destinationClickLayout == null) {
        break missingId;
      }

      id = R.id.destinationLayout;
      LinearLayout destinationLayout = ViewBindings.findChildViewById(rootView, id);
      if (destinationLayout == null) {
        break missingId;
      }

      id = R.id.destinationSpinner;
      HsrCitySpinnerCustomView destinationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (destinationSpinner == null) {
        break missingId;
      }

      id = R.id.differentLocationClickLayout;
      LinearLayout differentLocationClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (differentLocationClickLayout == null) {
        break missingId;
      }

      id = R.id.differentLocationImage;
      ImageView differentLocationImage = ViewBindings.findChildViewById(rootView, id);
      if (differentLocationImage == null) {
        break missingId;
      }

      id = R.id.differentLocationText;
      TextView differentLocationText = ViewBindings.findChildViewById(rootView, id);
      if (differentLocationText == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.endTimeClickLayout;
      LinearLayout endTimeClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTimeClickLayout == null) {
        break missingId;
      }

      id = R.id.endTimeHint;
      TextView endTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (endTimeHint == null) {
        break missingId;
      }

      id = R.id.exchangeImage;
      ImageView exchangeImage = ViewBindings.findChildViewById(rootView, id);
      if (exchangeImage == null) {
        break missingId;
      }

      id = R.id.exchangeImageLayout;
      LinearLayout exchangeImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchangeImageLayout == null) {
        break missingId;
      }

      id = R.id.fareLayout;
      LinearLayout fareLayout = ViewBindings.findChildViewById(rootView, id);
      if (fareLayout == null) {
        break missingId;
      }

      id = R.id.firstDriveImageLayout;
      LinearLayout firstDriveImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstDriveImageLayout == null) {
        break missingId;
      }

      id = R.id.oneWay;
      TextView oneWay = ViewBindings.findChildViewById(rootView, id);
      if (oneWay == null) {
        break missingId;
      }

      id = R.id.oneWayBackTrip;
      TextView oneWayBackTrip = ViewBindings.findChildViewById(rootView, id);
      if (oneWayBackTrip == null) {
        break missingId;
      }

      id = R.id.oneWayGoTrip;
      TextView oneWayGoTrip = ViewBindings.findChildViewById(rootView, id);
      if (oneWayGoTrip == null) {
        break missingId;
      }

      id = R.id.oneWayImage;
      ImageView oneWayImage = ViewBindings.findChildViewById(rootView, id);
      if (oneWayImage == null) {
        break missingId;
      }

      id = R.id.oneWayTimeLayout;
      LinearLayout oneWayTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneWayTimeLayout == null) {
        break missingId;
      }

      id = R.id.originalPrice;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.round;
      TextView round = ViewBindings.findChildViewById(rootView, id);
      if (round == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The second pair of spinners is required as well, so a layout without them cannot be bound
      // by this class even if every other view is present.
      id = R.id.secondDepartureSpinner;
      HsrCitySpinnerCustomView secondDepartureSpinner = ViewBindings.findChildViewById(rootView, id);
      if (secondDepartureSpinner == null) {
        break missingId;
      }

      id = R.id.secondDestinationSpinner;
      HsrCitySpinnerCustomView secondDestinationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (secondDestinationSpinner == null) {
        break missingId;
      }

      id = R.id.secondDriveLayout;
      LinearLayout secondDriveLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondDriveLayout == null) {
        break missingId;
      }

      id = R.id.specialPrice;
      TextView specialPrice = ViewBindings.findChildViewById(rootView, id);
      if (specialPrice == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.startTimeClickLayout;
      LinearLayout startTimeClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeClickLayout == null) {
        break missingId;
      }

      id = R.id.startTimeHint;
      TextView startTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (startTimeHint == null) {
        break missingId;
      }

      id = R.id.ticketClickLayout;
      LinearLayout ticketClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketClickLayout == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every check above passed.
      id = R.id.ticketCount;
      TextView ticketCount = ViewBindings.findChildViewById(rootView, id);
      if (ticketCount == null) {
        break missingId;
      }

      // The cast is checked only at runtime: a root of another ViewGroup class passes every lookup
      // but throws ClassCastException here.
      return new CustomViewHsrSearchBinding((LinearLayout) rootView, carTypeItemView,
          departureClickLayout, departureLayout, departureSpinner, destinationClickLayout,
          destinationLayout, destinationSpinner, differentLocationClickLayout,
          differentLocationImage, differentLocationText, endTime, endTimeClickLayout, endTimeHint,
          exchangeImage, exchangeImageLayout, fareLayout, firstDriveImageLayout, oneWay,
          oneWayBackTrip, oneWayGoTrip, oneWayImage, oneWayTimeLayout, originalPrice, round, search,
          secondDepartureSpinner, secondDestinationSpinner, secondDriveLayout, specialPrice,
          startTime, startTimeClickLayout, startTimeHint, ticketClickLayout, ticketCount);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, so a missing ticketCount yields a message ending in id/ticketCount.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a checked exception, so callers that want to
    // recover from a mismatched layout must catch that type explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
