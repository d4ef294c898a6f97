/*
 * Wraps one inflated row layout with typed, non-null references to its text views and inner
 * layouts, so callers avoid repeated id lookups. A binding comes from either inflate overload,
 * which inflates the layout and hands the root to bind, or from calling bind directly on a view
 * inflated elsewhere. bind looks up each required child once, in a fixed order. It either returns
 * a fully populated binding or throws naming the first id it could not find. The constructor is
 * private, so bind is the only way an instance is made.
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

public final class ItemMpFlightListReturnTripGridBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dateVariationMark;

    @NonNull
    public final TextView durationTime;

    /**
     * Filled from the child whose id is R.id.layout, so the field name and the resource id differ.
     */
    @NonNull
    public final LinearLayout layout_2;

    @NonNull
    public final TextView price;

    /**
     * Refers to the same view object as rootView, obtained by casting the root rather than by a
     * lookup.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView transitNote;

    private ItemMpFlightListReturnTripGridBinding(@NonNull LinearLayout rootView,
            @NonNull TextView dateVariationMark, @NonNull TextView durationTime,
            @NonNull LinearLayout layout_2, @NonNull TextView price, @NonNull LinearLayout rootLayout,
            @NonNull TextView time, @NonNull TextView transitNote) {
        this.rootView = rootView;
        this.dateVariationMark = dateVariationMark;
        this.durationTime = durationTime;
        this.layout_2 = layout_2;
        this.price = price;
        this.rootLayout = rootLayout;
        this.time = time;
        this.transitNote = transitNote;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMpFlightListReturnTripGridBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no parent layout params from its XML and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMpFlightListReturnTripGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lends its layout params to the root, while attachToRoot false keeps the
        // returned view the inflated root that bind needs. Attaching is then done by hand, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_mp_flight_list_return_trip_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMpFlightListReturnTripGridBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id so it can be reported.
        int id;
        missingId: {
            id = R.id.dateVariationMark;
            TextView dateVariationMark = ViewBindings.findChildViewById(rootView, id);
            if (dateVariationMark == null) {
                break missingId;
            }

            id = R.id.durationTime;
            TextView durationTime = ViewBindings.findChildViewById(rootView, id);
            if (durationTime == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            // This cast runs before time and transitNote are looked up, so a root that is not a
            // LinearLayout throws ClassCastException here rather than reporting a missing id.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.transitNote;
            TextView transitNote = ViewBindings.findChildViewById(rootView, id);
            if (transitNote == null) {
                break missingId;
            }

            return new ItemMpFlightListReturnTripGridBinding((LinearLayout) rootView, dateVariationMark,
                    durationTime, layout2, price, rootLayout, time, transitNote);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
