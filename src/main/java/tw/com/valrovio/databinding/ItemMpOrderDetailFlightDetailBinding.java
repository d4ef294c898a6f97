/*
 * Binds a flight-detail item layout, giving typed access to seventeen children under a
 * LinearLayout root. These are departure and destination text views, flight code, airline, order
 * status, cabin, stop city and transition location, the last three each paired with a
 * LinearLayout. inflate creates the tree and forwards its root to bind. bind looks up every child
 * once, in alphabetical id order, and either returns a binding with all fields non-null or throws
 * naming the first id it could not find. Because the constructor is private and bind checks every
 * field, no instance holds a null view.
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

public final class ItemMpOrderDetailFlightDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cabin;

    /**
     * cabin, stopCity and transitionLocation each have a companion LinearLayout field; the pairs
     * are separate lookups, so either member of a pair can be the one reported missing.
     */
    @NonNull
    public final LinearLayout cabinLayout;

    @NonNull
    public final TextView departureAirport;

    @NonNull
    public final TextView departureDate;

    @NonNull
    public final TextView departureTerminal;

    @NonNull
    public final TextView departureTime;

    @NonNull
    public final TextView destinationAirport;

    @NonNull
    public final TextView destinationDate;

    @NonNull
    public final TextView destinationTerminal;

    @NonNull
    public final TextView destinationTime;

    @NonNull
    public final TextView flightCode;

    @NonNull
    public final TextView operateAirline;

    @NonNull
    public final TextView orderStatus;

    @NonNull
    public final TextView stopCity;

    @NonNull
    public final LinearLayout stopCityLayout;

    @NonNull
    public final TextView transitionLocation;

    @NonNull
    public final LinearLayout transitionLocationLayout;

    /**
     * Arguments are positional and many share the TextView type, so a swapped pair such as
     * departureDate and destinationDate would compile and bind the wrong views; bind passes them
     * in field order.
     */
    private ItemMpOrderDetailFlightDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cabin, @NonNull LinearLayout cabinLayout,
            @NonNull TextView departureAirport, @NonNull TextView departureDate,
            @NonNull TextView departureTerminal, @NonNull TextView departureTime,
            @NonNull TextView destinationAirport, @NonNull TextView destinationDate,
            @NonNull TextView destinationTerminal, @NonNull TextView destinationTime,
            @NonNull TextView flightCode, @NonNull TextView operateAirline,
            @NonNull TextView orderStatus, @NonNull TextView stopCity,
            @NonNull LinearLayout stopCityLayout, @NonNull TextView transitionLocation,
            @NonNull LinearLayout transitionLocationLayout) {
        this.rootView = rootView;
        this.cabin = cabin;
        this.cabinLayout = cabinLayout;
        this.departureAirport = departureAirport;
        this.departureDate = departureDate;
        this.departureTerminal = departureTerminal;
        this.departureTime = departureTime;
        this.destinationAirport = destinationAirport;
        this.destinationDate = destinationDate;
        this.destinationTerminal = destinationTerminal;
        this.destinationTime = destinationTime;
        this.flightCode = flightCode;
        this.operateAirline = operateAirline;
        this.orderStatus = orderStatus;
        this.stopCity = stopCity;
        this.stopCityLayout = stopCityLayout;
        this.transitionLocation = transitionLocation;
        this.transitionLocationLayout = transitionLocationLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root view that bind received, typed as LinearLayout.
        return rootView;
    }

    @NonNull
    public static ItemMpOrderDetailFlightDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root's XML layout params are ignored and the view is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMpOrderDetailFlightDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the item root that bind expects, while parent
        // still supplies layout params; with attachToParent true the manual addView needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_mp_order_detail_flight_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMpOrderDetailFlightDetailBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id so it can be reported.
        int id;
        // id is overwritten before each lookup, so when a break leaves the block it still holds
        // the id that failed. For example, if departureTime is absent, the five earlier lookups
        // succeed, id becomes R.id.departureTime, and the null check breaks out. The message then
        // names departureTime even if later views are missing too.
        missingId: {
            id = R.id.cabin;
            // Each lookup's type comes from the assignment, so a view with this id whose type is
            // not TextView throws ClassCastException here rather than taking the missing-id path.
            TextView cabin = ViewBindings.findChildViewById(rootView, id);
            if (cabin == null) {
                break missingId;
            }

            id = R.id.cabinLayout;
            LinearLayout cabinLayout = ViewBindings.findChildViewById(rootView, id);
            if (cabinLayout == null) {
                break missingId;
            }

            id = R.id.departureAirport;
            TextView departureAirport = ViewBindings.findChildViewById(rootView, id);
            if (departureAirport == null) {
                break missingId;
            }

            id = R.id.departureDate;
            TextView departureDate = ViewBindings.findChildViewById(rootView, id);
            if (departureDate == null) {
                break missingId;
            }

            id = R.id.departureTerminal;
            TextView departureTerminal = ViewBindings.findChildViewById(rootView, id);
            if (departureTerminal == null) {
                break missingId;
            }

            id = R.id.departureTime;
            TextView departureTime = ViewBindings.findChildViewById(rootView, id);
            if (departureTime == null) {
                break missingId;
            }

            id = R.id.destinationAirport;
            TextView destinationAirport = ViewBindings.findChildViewById(rootView, id);
            if (destinationAirport == null) {
                break missingId;
            }

            id = R.id.destinationDate;
            TextView destinationDate = ViewBindings.findChildViewById(rootView, id);
            if (destinationDate == null) {
                break missingId;
            }

            id = R.id.destinationTerminal;
            TextView destinationTerminal = ViewBindings.findChildViewById(rootView, id);
            if (destinationTerminal == null) {
                break missingId;
            }

            id = R.id.destinationTime;
            TextView destinationTime = ViewBindings.findChildViewById(rootView, id);
            if (destinationTime == null) {
                break missingId;
            }

            id = R.id.flightCode;
            TextView flightCode = ViewBindings.findChildViewById(rootView, id);
            if (flightCode == null) {
                break missingId;
            }

            id = R.id.operateAirline;
            TextView operateAirline = ViewBindings.findChildViewById(rootView, id);
            if (operateAirline == null) {
                break missingId;
            }

            id = R.id.orderStatus;
            TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
            if (orderStatus == null) {
                break missingId;
            }

            id = R.id.stopCity;
            TextView stopCity = ViewBindings.findChildViewById(rootView, id);
            if (stopCity == null) {
                break missingId;
            }

            // stopCityLayout is checked after stopCity, so if both are absent only stopCity is
            // reported.
            id = R.id.stopCityLayout;
            LinearLayout stopCityLayout = ViewBindings.findChildViewById(rootView, id);
            if (stopCityLayout == null) {
                break missingId;
            }

            id = R.id.transitionLocation;
            TextView transitionLocation = ViewBindings.findChildViewById(rootView, id);
            if (transitionLocation == null) {
                break missingId;
            }

            // This is the last lookup; reaching the constructor means all seventeen children were
            // present.
            id = R.id.transitionLocationLayout;
            LinearLayout transitionLocationLayout = ViewBindings.findChildViewById(rootView, id);
            if (transitionLocationLayout == null) {
                break missingId;
            }

            // The root cast comes after all seventeen lookups, so a root that is not a
            // LinearLayout is detected, as ClassCastException, only once every child was found.
            return new ItemMpOrderDetailFlightDetailBinding((LinearLayout) rootView, cabin,
                    cabinLayout, departureAirport, departureDate, departureTerminal, departureTime,
                    destinationAirport, destinationDate, destinationTerminal, destinationTime,
                    flightCode, operateAirline, orderStatus, stopCity, stopCityLayout,
                    transitionLocation, transitionLocationLayout);
        }
        // getResourceName returns the package:type/entry form. For example, a missing cabin is
        // reported as tw.com.valrovio:id/cabin. An id absent from the resources throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException carrying the resource name, so a caller that catches it
        // can read which view was absent from getMessage.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
