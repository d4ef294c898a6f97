/*
 * Inflates the item_hotel_order_success_room layout and exposes typed references to its customer
 * container and three text views. Both inflate overloads end in bind, which checks four child IDs
 * in a fixed order. It then either builds the binding or throws, naming the first missing view.
 * The root must be a LinearLayout, and getRoot returns it as that type.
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

public final class ItemHotelOrderSuccessRoomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout customerLayout;

    @NonNull
    public final TextView leadName;

    @NonNull
    public final TextView leadNameText;

    @NonNull
    public final TextView roomTitle;

    private ItemHotelOrderSuccessRoomBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout customerLayout, @NonNull TextView leadName,
            @NonNull TextView leadNameText, @NonNull TextView roomTitle) {
        this.rootView = rootView;
        this.customerLayout = customerLayout;
        this.leadName = leadName;
        this.leadNameText = leadNameText;
        this.roomTitle = roomTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotelOrderSuccessRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container, and the caller
        // must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotelOrderSuccessRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is carried out by the explicit addView below, not by the inflater, so a
        // null parent with attachToParent set to true fails there with NullPointerException.
        View root = inflater.inflate(R.layout.item_hotel_order_success_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotelOrderSuccessRoomBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run customerLayout, leadName, leadNameText, roomTitle. Each assigns id first, so
        // a break leaves id on the failing view, and the later views are never searched.
        missingId: {
            id = R.id.customerLayout;
            LinearLayout customerLayout = ViewBindings.findChildViewById(rootView, id);
            if (customerLayout == null) {
                break missingId;
            }

            id = R.id.leadName;
            TextView leadName = ViewBindings.findChildViewById(rootView, id);
            if (leadName == null) {
                break missingId;
            }

            id = R.id.leadNameText;
            TextView leadNameText = ViewBindings.findChildViewById(rootView, id);
            if (leadNameText == null) {
                break missingId;
            }

            id = R.id.roomTitle;
            TextView roomTitle = ViewBindings.findChildViewById(rootView, id);
            if (roomTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
            return new ItemHotelOrderSuccessRoomBinding((LinearLayout) rootView, customerLayout,
                    leadName, leadNameText, roomTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
