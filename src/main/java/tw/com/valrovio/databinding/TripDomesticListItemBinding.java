/*
 * Binds the trip_domestic_list_item layout: a LinearLayout root whose eleven named children
 * include TextViews, a Material ShapeableImageView, an ImageView stored as traceButton, nested
 * LinearLayout and ConstraintLayout containers and the app's own PriceView. The inflate overloads
 * build the tree and send its root to bind. bind walks the children in field order and constructs
 * the binding only when all eleven are found. The first missing id ends the walk with an exception
 * naming it.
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

import com.google.android.material.imageview.ShapeableImageView;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.PriceView;

public final class TripDomesticListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView departureDate;

  @NonNull
  public final TextView departurePlace;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ConstraintLayout itemClickableLayout;

  @NonNull
  public final TextView personUnit;

  /**
   * This field is typed as the app's PriceView, so the view under the priceView id has to be of
   * that class.
   */
  @NonNull
  public final PriceView priceView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tour;

  @NonNull
  public final ImageView traceButton;

  @NonNull
  public final TextView transportation;

  private TripDomesticListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView departureDate, @NonNull TextView departurePlace,
      @NonNull LinearLayout detailLayout, @NonNull ShapeableImageView image,
      @NonNull ConstraintLayout itemClickableLayout, @NonNull TextView personUnit,
      @NonNull PriceView priceView, @NonNull TextView title, @NonNull TextView tour,
      @NonNull ImageView traceButton, @NonNull TextView transportation) {
    this.rootView = rootView;
    this.departureDate = departureDate;
    this.departurePlace = departurePlace;
    this.detailLayout = detailLayout;
    this.image = image;
    this.itemClickableLayout = itemClickableLayout;
    this.personUnit = personUnit;
    this.priceView = priceView;
    this.title = title;
    this.tour = tour;
    this.traceButton = traceButton;
    this.transportation = transportation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripDomesticListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripDomesticListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the LinearLayout as the returned view; the parent, if given, only shapes layout
    // params until addView attaches the root.
    View root = inflater.inflate(R.layout.trip_domestic_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripDomesticListItemBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in field order; if the first five succeed and personUnit is absent, id
    // stays R.id.personUnit, the remaining five lookups are skipped and the error path reports
    // that name.
    missingId: {
      id = R.id.departureDate;
      TextView departureDate = ViewBindings.findChildViewById(rootView, id);
      if (departureDate == null) {
        break missingId;
      }

      id = R.id.departurePlace;
      TextView departurePlace = ViewBindings.findChildViewById(rootView, id);
      if (departurePlace == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.image;
      // The found view is cast to ShapeableImageView, so a plain ImageView under the image id
      // fails with ClassCastException rather than a null.
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.itemClickableLayout;
      ConstraintLayout itemClickableLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemClickableLayout == null) {
        break missingId;
      }

      id = R.id.personUnit;
      TextView personUnit = ViewBindings.findChildViewById(rootView, id);
      if (personUnit == null) {
        break missingId;
      }

      id = R.id.priceView;
      // Same rule for PriceView: only a view of that class under the priceView id passes; null
      // sends control to the error path.
      PriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tour;
      TextView tour = ViewBindings.findChildViewById(rootView, id);
      if (tour == null) {
        break missingId;
      }

      id = R.id.traceButton;
      ImageView traceButton = ViewBindings.findChildViewById(rootView, id);
      if (traceButton == null) {
        break missingId;
      }

      id = R.id.transportation;
      TextView transportation = ViewBindings.findChildViewById(rootView, id);
      if (transportation == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; casting the root to LinearLayout throws if
      // the layout's root is another class.
      return new TripDomesticListItemBinding((LinearLayout) rootView, departureDate, departurePlace,
          detailLayout, image, itemClickableLayout, personUnit, priceView, title, tour, traceButton,
          transportation);
    }
    // id still holds the entry that came back null, so the message gives its full resource name,
    // for example one ending in id/traceButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
