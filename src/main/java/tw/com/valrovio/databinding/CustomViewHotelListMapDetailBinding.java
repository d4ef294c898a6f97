/*
 * Binds the custom_view_hotel_list_map_detail layout to typed view references, so callers can
 * reach each child without their own findViewById calls. inflate builds the view tree from the
 * layout resource, may add it to a parent, and then passes the root to bind. bind looks up
 * twenty-two children by id in a fixed order and throws as soon as one is absent; otherwise it
 * passes the root and all the children to the private constructor. Every public field is therefore
 * non-null once an instance exists, and the root must be a LinearLayout.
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

/**
 * Immutable holder: every field is final and set once by the constructor, and bind is the only
 * caller of that constructor.
 */
public final class CustomViewHotelListMapDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, while the child views are public fields.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout addOnItems;

    @NonNull
    public final LinearLayout addOnLayout;

    @NonNull
    public final ImageView bolt;

    @NonNull
    public final LinearLayout clickLayout;

    @NonNull
    public final ConstraintLayout hotLayout;

    @NonNull
    public final ImageView hotelImage;

    @NonNull
    public final TextView hotelName;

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

    @NonNull
    public final View separateLine;

    /**
     * The five star images are separate fields, star1 to star5, and bind requires all five, so a
     * layout with fewer of these ids fails to bind.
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
    public final LinearLayout starLayout;

    @NonNull
    public final TextView up;

    /**
     * Private so that every instance comes from bind, which has already checked that each argument
     * was found.
     */
    private CustomViewHotelListMapDetailBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout addOnItems, @NonNull LinearLayout addOnLayout,
        @NonNull ImageView bolt, @NonNull LinearLayout clickLayout,
        @NonNull ConstraintLayout hotLayout, @NonNull ImageView hotelImage,
        @NonNull TextView hotelName, @NonNull TextView prefix, @NonNull TextView price,
        @NonNull TextView promo, @NonNull ConstraintLayout promoLayout,
        @NonNull LinearLayout ratingLayout, @NonNull TextView recommendation,
        @NonNull TextView score, @NonNull View separateLine, @NonNull ImageView star1,
        @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4,
        @NonNull ImageView star5, @NonNull LinearLayout starLayout, @NonNull TextView up) {
        this.rootView = rootView;
        this.addOnItems = addOnItems;
        this.addOnLayout = addOnLayout;
        this.bolt = bolt;
        this.clickLayout = clickLayout;
        this.hotLayout = hotLayout;
        this.hotelImage = hotelImage;
        this.hotelName = hotelName;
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
        this.starLayout = starLayout;
        this.up = up;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that was passed to bind, so adding it to a container adds
        // the whole bound tree.
        return rootView;
    }

    @NonNull
    public static CustomViewHotelListMapDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container; the caller
        // must supply them when adding it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomViewHotelListMapDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater build layout params from the parent
        // while still returning the inflated root; with true it would return the parent, and bind
        // would search the wrong view.
        View root = inflater.inflate(R.layout.custom_view_hotel_list_map_detail, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing child still throws even though the root was
        // already added to the parent.
        return bind(root);
    }

    @NonNull
    public static CustomViewHotelListMapDetailBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a failed lookup it still holds the id of the view that
        // was missing.
        int id;
        // The labeled block lets any failed lookup skip the return and jump straight to the error
        // path with a single break.
        missingId: {
            id = R.id.addOnItems;
            // findChildViewById searches below the root and returns null when no view has the id;
            // the result is cast by the assignment, so a view of the wrong class throws
            // ClassCastException rather than reaching the null check.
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

            id = R.id.clickLayout;
            LinearLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
            if (clickLayout == null) {
                break missingId;
            }

            id = R.id.hotLayout;
            ConstraintLayout hotLayout = ViewBindings.findChildViewById(rootView, id);
            if (hotLayout == null) {
                break missingId;
            }

            id = R.id.hotelImage;
            ImageView hotelImage = ViewBindings.findChildViewById(rootView, id);
            if (hotelImage == null) {
                break missingId;
            }

            id = R.id.hotelName;
            TextView hotelName = ViewBindings.findChildViewById(rootView, id);
            if (hotelName == null) {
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
            // Typed as plain View, so a view of any class with this id is accepted.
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

            id = R.id.starLayout;
            LinearLayout starLayout = ViewBindings.findChildViewById(rootView, id);
            if (starLayout == null) {
                break missingId;
            }

            id = R.id.up;
            TextView up = ViewBindings.findChildViewById(rootView, id);
            if (up == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after every child was found; a root of
            // another class throws ClassCastException at this point.
            return new CustomViewHotelListMapDetailBinding((LinearLayout) rootView, addOnItems,
                addOnLayout, bolt, clickLayout, hotLayout, hotelImage, hotelName, prefix, price,
                promo, promoLayout, ratingLayout, recommendation, score, separateLine, star1, star2,
                star3, star4, star5, starLayout, up);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message; if price was the first view not found, the message names R.id.price.
        String missingId = rootView.getResources().getResourceName(id);
        // Lookups after the failing one are never tried, so only the first absent id is reported,
        // even when several are missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
