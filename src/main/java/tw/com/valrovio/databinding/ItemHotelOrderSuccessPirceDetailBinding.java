/*
 * Inflates the item_hotel_order_success_pirce_detail layout and gives callers typed references to
 * its date and price text views. Both inflate overloads lead to bind. bind looks up each required
 * child by ID and throws if one is absent, so a binding it returns holds every field non-null.
 * getRoot returns the ConstraintLayout that the layout must have as its top view.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemHotelOrderSuccessPirceDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView price;

    private ItemHotelOrderSuccessPirceDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView date, @NonNull TextView price) {
        this.rootView = rootView;
        this.date = date;
        this.price = price;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotelOrderSuccessPirceDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotelOrderSuccessPirceDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from the
        // parent without adding the view; the add happens below only when asked for. If
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_hotel_order_success_pirce_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotelOrderSuccessPirceDetailBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so after a break it still names the first missing view:
        // with date present and price absent, the message names price.
        missingId: {
            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            return new ItemHotelOrderSuccessPirceDetailBinding((ConstraintLayout) rootView, date,
                    price);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
