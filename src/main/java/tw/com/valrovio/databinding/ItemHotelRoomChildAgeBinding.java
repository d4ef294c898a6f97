/*
 * Inflates the item_hotel_room_child_age layout and binds its count text, its separationLine view
 * and a Spinner. Both inflate overloads end in bind. bind finds the three children in turn and
 * either wraps them with the ConstraintLayout root or throws NullPointerException naming the first
 * one missing.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemHotelRoomChildAgeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView childCount;

    @NonNull
    public final View separationLine;

    @NonNull
    public final Spinner spinner;

    private ItemHotelRoomChildAgeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView childCount, @NonNull View separationLine,
            @NonNull Spinner spinner) {
        this.rootView = rootView;
        this.childCount = childCount;
        this.separationLine = separationLine;
        this.spinner = spinner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotelRoomChildAgeBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root is left detached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotelRoomChildAgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_hotel_room_child_age, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent then throws
            // NullPointerException here, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotelRoomChildAgeBinding bind(@NonNull View rootView) {
        int id;
        // Order matters for the error: with childCount present but separationLine absent, id is
        // R.id.separationLine at the break, and the Spinner lookup is skipped.
        missingId: {
            id = R.id.childCount;
            TextView childCount = ViewBindings.findChildViewById(rootView, id);
            if (childCount == null) {
                break missingId;
            }

            id = R.id.separationLine;
            View separationLine = ViewBindings.findChildViewById(rootView, id);
            if (separationLine == null) {
                break missingId;
            }

            id = R.id.spinner;
            // The found view must be a Spinner; otherwise the assignment throws ClassCastException
            // rather than reaching the null check.
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            return new ItemHotelRoomChildAgeBinding((ConstraintLayout) rootView, childCount,
                    separationLine, spinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
