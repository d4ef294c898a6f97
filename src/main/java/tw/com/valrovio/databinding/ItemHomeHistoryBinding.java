/*
 * Wraps the history item layout, a LinearLayout root with six bound child views, in one object
 * whose final fields point at those views. Both inflate methods end in bind, which finds each
 * child by id in a fixed order and builds the binding through the private constructor. A missing
 * child stops it with a NullPointerException naming that id.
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

/** @noinspection NullableProblems*/
public final class ItemHomeHistoryBinding implements ViewBinding {
    /**
     * The root LinearLayout handed to bind, and what getRoot returns.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView price;

    @NonNull
    public final ConstraintLayout priceLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView up;

    /**
     * Reachable only from bind, so every argument has already been found non-null.
     */
    private ItemHomeHistoryBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
            @NonNull ImageView image, @NonNull TextView price, @NonNull ConstraintLayout priceLayout,
            @NonNull TextView title, @NonNull TextView up) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.image = image;
        this.price = price;
        this.priceLayout = priceLayout;
        this.title = title;
        this.up = up;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the root gets no layout params until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent for its layout params but never attaches there, so bind sees the
        // item's own root. When attaching is asked for, parent must be non-null.
        View root = inflater.inflate(R.layout.item_home_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeHistoryBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with id naming it.
        int id;
        missingId: {
            // The order of lookups decides which id is reported when several are missing. If both
            // price and up are absent, price is reached first, so the message names price.
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.priceLayout;
            ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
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

            // Casting rootView requires the layout's root to be a LinearLayout; any other type
            // throws ClassCastException.
            return new ItemHomeHistoryBinding((LinearLayout) rootView, cardView, image, price, priceLayout, title, up);
        }
        // getResourceName gives the full name of the failing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
