/*
 * Holds typed references to the ten required children of the item_ticket_order_travelers layout
 * under its LinearLayout root. These include a TicketOrderTraveler view and two LinearLayout
 * containers. The inflate overloads create the tree and pass its root to bind. bind fetches the
 * children in a fixed order and fails on the first absent one, naming it in a
 * NullPointerException. A successful bind yields an object whose fields never change, so it always
 * refers to the one tree it was built from.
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
import tw.com.valrovio.ui.ticket.order.TicketOrderTraveler;

public final class ItemTicketOrderTravelersBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot, typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final LinearLayout descriptionLayout;

    @NonNull
    public final TextView note;

    @NonNull
    public final TicketOrderTraveler orderTravelerView;

    @NonNull
    public final TextView session;

    @NonNull
    public final LinearLayout sessionSelector;

    @NonNull
    public final TextView showTime;

    @NonNull
    public final TextView ticketName;

    @NonNull
    public final TextView ticketTitle;

    @NonNull
    public final TextView useDate;

    /**
     * Parameters follow the same alphabetical order as the fields and as the lookups in bind,
     * which is the only caller.
     */
    private ItemTicketOrderTravelersBinding(@NonNull LinearLayout rootView,
            @NonNull TextView description, @NonNull LinearLayout descriptionLayout,
            @NonNull TextView note, @NonNull TicketOrderTraveler orderTravelerView,
            @NonNull TextView session, @NonNull LinearLayout sessionSelector,
            @NonNull TextView showTime, @NonNull TextView ticketName,
            @NonNull TextView ticketTitle, @NonNull TextView useDate) {
        this.rootView = rootView;
        this.description = description;
        this.descriptionLayout = descriptionLayout;
        this.note = note;
        this.orderTravelerView = orderTravelerView;
        this.session = session;
        this.sessionSelector = sessionSelector;
        this.showTime = showTime;
        this.ticketName = ticketName;
        this.ticketTitle = ticketTitle;
        this.useDate = useDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTicketOrderTravelersBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout params written on the root element are not applied by the
        // inflater, and the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTicketOrderTravelersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params at this step. The actual attach is done by addView
        // below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_ticket_order_travelers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTicketOrderTravelersBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every lookup writes its id before searching, so on a break id still identifies the
        // failed lookup. If note and session are both missing, the loop stops at note, so id holds
        // R.id.note and only note is named in the message.
        missingId: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.descriptionLayout;
            LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (descriptionLayout == null) {
                break missingId;
            }

            id = R.id.note;
            TextView note = ViewBindings.findChildViewById(rootView, id);
            if (note == null) {
                break missingId;
            }

            id = R.id.orderTravelerView;
            // The lookup's generic return is assigned to TicketOrderTraveler. A view with this id
            // but of another class would fail with ClassCastException on this assignment.
            TicketOrderTraveler orderTravelerView = ViewBindings.findChildViewById(rootView, id);
            if (orderTravelerView == null) {
                break missingId;
            }

            id = R.id.session;
            TextView session = ViewBindings.findChildViewById(rootView, id);
            if (session == null) {
                break missingId;
            }

            id = R.id.sessionSelector;
            LinearLayout sessionSelector = ViewBindings.findChildViewById(rootView, id);
            if (sessionSelector == null) {
                break missingId;
            }

            id = R.id.showTime;
            TextView showTime = ViewBindings.findChildViewById(rootView, id);
            if (showTime == null) {
                break missingId;
            }

            id = R.id.ticketName;
            TextView ticketName = ViewBindings.findChildViewById(rootView, id);
            if (ticketName == null) {
                break missingId;
            }

            id = R.id.ticketTitle;
            TextView ticketTitle = ViewBindings.findChildViewById(rootView, id);
            if (ticketTitle == null) {
                break missingId;
            }

            id = R.id.useDate;
            TextView useDate = ViewBindings.findChildViewById(rootView, id);
            if (useDate == null) {
                break missingId;
            }

            // All ten lookups succeeded. Casting the root to LinearLayout requires the layout file
            // to keep a LinearLayout as its top element.
            return new ItemTicketOrderTravelersBinding((LinearLayout) rootView, description,
                    descriptionLayout, note, orderTravelerView, session, sessionSelector, showTime,
                    ticketName, ticketTitle, useDate);
        }
        // Only reached via break. The resource name turns the raw integer id into a readable
        // identifier for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
