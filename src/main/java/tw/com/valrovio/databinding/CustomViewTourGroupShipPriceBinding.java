/*
 * Binds the ship price row layout, a LinearLayout root with a price TextView and a title TextView,
 * and exposes both children as final fields. inflate builds the view tree and hands it to bind.
 * bind looks up price and then title, and throws a NullPointerException naming the first id it
 * cannot find.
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

public final class CustomViewTourGroupShipPriceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView title;

    private CustomViewTourGroupShipPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView price,
                                                @NonNull TextView title) {
        this.rootView = rootView;
        this.price = price;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomViewTourGroupShipPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomViewTourGroupShipPriceBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params. Attaching happens below, and it needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.custom_view_tour_group_ship_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomViewTourGroupShipPriceBinding bind(@NonNull View rootView) {
        int id;
        // Price is checked first. If both views are absent, the message names price, and title is
        // never looked up.
        missingId:
        {
            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // If the root is not a LinearLayout, this cast throws ClassCastException.
            return new CustomViewTourGroupShipPriceBinding((LinearLayout) rootView, price, title);
        }
        // getResourceName turns the numeric id into its package:id/entry name, so the message
        // names the missing view instead of giving a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
