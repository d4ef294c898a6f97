/*
 * Inflates the item_hotel_order_success_room_customer layout and binds its customer and name text
 * views into a holder whose fields are all non-null once built. inflate delegates to bind, which
 * either returns the holder or throws NullPointerException carrying the resource name of the first
 * absent view.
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

public final class ItemHotelOrderSuccessRoomCustomerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView customer;

    @NonNull
    public final TextView name;

    private ItemHotelOrderSuccessRoomCustomerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView customer, @NonNull TextView name) {
        this.rootView = rootView;
        this.customer = customer;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotelOrderSuccessRoomCustomerBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root carries no
        // container-derived layout params until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotelOrderSuccessRoomCustomerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_hotel_order_success_room_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotelOrderSuccessRoomCustomerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.customer;
            // findChildViewById searches only beneath rootView and returns null rather than
            // throwing when nothing matches; this null check turns that into the break.
            TextView customer = ViewBindings.findChildViewById(rootView, id);
            if (customer == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new ItemHotelOrderSuccessRoomCustomerBinding((ConstraintLayout) rootView,
                    customer, name);
        }
        // getResourceName gives the full package:type/name form of the failing ID, so when the
        // name view is the one absent, the message ends in id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
