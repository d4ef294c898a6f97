/*
 * Holds typed references to the views of the hotel list item layout so callers reach them without
 * repeated ID lookups. Both inflate methods create that layout and hand its root to bind, and a
 * caller holding an already inflated view can call bind directly; every path ends in bind, which
 * looks up all twenty-eight child views by ID and only then calls the private constructor. An
 * instance keeps these references and the ConstraintLayout root for its lifetime and exposes the
 * root through getRoot. When any child is absent, bind throws and no instance is created.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemHotelListBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast, so it is always the layout's ConstraintLayout
   * root and is the value getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor from a successful lookup
   * in bind, so none is null while an instance exists; a view later swapped out of the hierarchy
   * stays referenced here.
   */
  @NonNull
  public final LinearLayout addOnItems;

  @NonNull
  public final LinearLayout addOnLayout;

  @NonNull
  public final ImageView bolt;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ConstraintLayout hotLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final TextView memberLabel;

  @NonNull
  public final CardView memberLabelCardView;

  @NonNull
  public final TextView prefix;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView promo;

  @NonNull
  public final ConstraintLayout promoLayout;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final TextView recommendation;

  @NonNull
  public final TextView score;

  /**
   * Typed as plain View, so whatever view class carries this ID in the layout is accepted without
   * a cast.
   */
  @NonNull
  public final View separateLine;

  /**
   * The five star views are separate fields, each found by its own ID, not an array; code that
   * updates all of them has to name each one.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final LinearLayout starAndAddOnLayout;

  @NonNull
  public final LinearLayout starLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView up;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   * Parameters run in the alphabetical order of the IDs, and bind passes them in that order; since
   * many share a type, such as the ten TextViews, two swapped arguments would still compile.
   */
  private ItemHotelListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addOnItems, @NonNull LinearLayout addOnLayout, @NonNull ImageView bolt,
      @NonNull CardView cardView, @NonNull TextView distance,
      @NonNull ConstraintLayout hotLayout, @NonNull ImageView image, @NonNull TextView location,
      @NonNull ImageView locationImage, @NonNull TextView memberLabel,
      @NonNull CardView memberLabelCardView, @NonNull TextView prefix, @NonNull TextView price,
      @NonNull TextView promo, @NonNull ConstraintLayout promoLayout,
      @NonNull LinearLayout ratingLayout, @NonNull TextView recommendation, @NonNull TextView score,
      @NonNull View separateLine, @NonNull ImageView star1, @NonNull ImageView star2,
      @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5,
      @NonNull LinearLayout starAndAddOnLayout, @NonNull LinearLayout starLayout,
      @NonNull TextView title, @NonNull TextView up) {
    this.rootView = rootView;
    this.addOnItems = addOnItems;
    this.addOnLayout = addOnLayout;
    this.bolt = bolt;
    this.cardView = cardView;
    this.distance = distance;
    this.hotLayout = hotLayout;
    this.image = image;
    this.location = location;
    this.locationImage = locationImage;
    this.memberLabel = memberLabel;
    this.memberLabelCardView = memberLabelCardView;
    this.prefix = prefix;
    this.price = price;
    this.promo = promo;
    this.promoLayout = promoLayout;
    this.ratingLayout = ratingLayout;
    this.recommendation = recommendation;
    this.score = score;
    this.separateLine = separateLine;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.starAndAddOnLayout = starAndAddOnLayout;
    this.starLayout = starLayout;
    this.title = title;
    this.up = up;
  }

  /**
   * Returns the stored root typed as ConstraintLayout, narrowing the View return of the interface
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the new root gets no layout parameters from any container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ItemHotelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is then called on it directly.
   */
  @NonNull
  public static ItemHotelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted: the parent still supplies layout
    // parameters, but inflate then returns the item root rather than the parent, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.item_hotel_list, parent, false);
    if (attachToParent) {
      // The root joins the parent before bind runs, so when bind throws for a missing view it is
      // already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, including one inflated earlier, and inflates
   * nothing itself; a root that is not a ConstraintLayout makes the final cast throw
   * ClassCastException.
   */
  @NonNull
  public static ItemHotelListBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported after the block.
    int id;
    // A null lookup breaks out of this labeled block and skips every later lookup, so only the
    // first missing view in this order is reported. For example, if addOnItems and addOnLayout are
    // found but bolt is not, id still holds R.id.bolt when the throw below is reached.
    missingId: {
      id = R.id.addOnItems;
      // findChildViewById searches below rootView, so a matching child is found at any nesting
      // depth inside the layout.
      LinearLayout addOnItems = ViewBindings.findChildViewById(rootView, id);
      if (addOnItems == null) {
        break missingId;
      }

      id = R.id.addOnLayout;
      LinearLayout addOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (addOnLayout == null) {
        break missingId;
      }

      id = R.id.bolt;
      ImageView bolt = ViewBindings.findChildViewById(rootView, id);
      if (bolt == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.hotLayout;
      ConstraintLayout hotLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.locationImage;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.memberLabel;
      TextView memberLabel = ViewBindings.findChildViewById(rootView, id);
      if (memberLabel == null) {
        break missingId;
      }

      id = R.id.memberLabelCardView;
      CardView memberLabelCardView = ViewBindings.findChildViewById(rootView, id);
      if (memberLabelCardView == null) {
        break missingId;
      }

      id = R.id.prefix;
      TextView prefix = ViewBindings.findChildViewById(rootView, id);
      if (prefix == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.promo;
      TextView promo = ViewBindings.findChildViewById(rootView, id);
      if (promo == null) {
        break missingId;
      }

      id = R.id.promoLayout;
      ConstraintLayout promoLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.recommendation;
      TextView recommendation = ViewBindings.findChildViewById(rootView, id);
      if (recommendation == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.separateLine;
      View separateLine = ViewBindings.findChildViewById(rootView, id);
      if (separateLine == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.starAndAddOnLayout;
      LinearLayout starAndAddOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (starAndAddOnLayout == null) {
        break missingId;
      }

      id = R.id.starLayout;
      LinearLayout starLayout = ViewBindings.findChildViewById(rootView, id);
      if (starLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.up;
      TextView up = ViewBindings.findChildViewById(rootView, id);
      if (up == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups have succeeded, so the constructor never sees
      // a null.
      return new ItemHotelListBinding((ConstraintLayout) rootView, addOnItems, addOnLayout, bolt,
          cardView, distance, hotLayout, image, location, locationImage, memberLabel,
          memberLabelCardView, prefix, price, promo, promoLayout, ratingLayout, recommendation,
          score, separateLine, star1, star2, star3, star4, star5, starAndAddOnLayout, starLayout,
          title, up);
    }
    // getResourceName gives the ID's package:type/name form for the message, and throws
    // Resources.NotFoundException itself if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need not catch it; it means the layout file and the
    // fields of this class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
