/*
 * Binds the custom_view_hotel_order_other_requirement layout to typed references. inflate creates
 * the tree and passes it to bind. bind finds four children by id, throws on the first one missing,
 * and otherwise builds the holder. The root LinearLayout fills two fields: the private rootView
 * returned by getRoot, and the public otherRequestLayout.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewHotelOrderOtherRequirementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout otherRequestEditLayout;

    @NonNull
    public final EditText otherRequestEditText;

    /**
     * Refers to the same object as the private root, so a change made through either reference
     * affects the same view.
     */
    @NonNull
    public final LinearLayout otherRequestLayout;

    @NonNull
    public final LinearLayout otherRequirementLayout;

    @NonNull
    public final TextView requirementNote;

    private CustomViewHotelOrderOtherRequirementBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout otherRequestEditLayout,
        @NonNull EditText otherRequestEditText, @NonNull LinearLayout otherRequestLayout,
        @NonNull LinearLayout otherRequirementLayout, @NonNull TextView requirementNote) {
        this.rootView = rootView;
        this.otherRequestEditLayout = otherRequestEditLayout;
        this.otherRequestEditText = otherRequestEditText;
        this.otherRequestLayout = otherRequestLayout;
        this.otherRequirementLayout = otherRequirementLayout;
        this.requirementNote = requirementNote;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomViewHotelOrderOtherRequirementBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomViewHotelOrderOtherRequirementBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately below, so the inflater returns the new root rather than the
        // parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.custom_view_hotel_order_other_requirement, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomViewHotelOrderOtherRequirementBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so the error path can name the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.otherRequestEditLayout;
            LinearLayout otherRequestEditLayout = ViewBindings.findChildViewById(rootView, id);
            if (otherRequestEditLayout == null) {
                break missingId;
            }

            id = R.id.otherRequestEditText;
            EditText otherRequestEditText = ViewBindings.findChildViewById(rootView, id);
            if (otherRequestEditText == null) {
                break missingId;
            }

            // No lookup here: this field is the root itself, and findChildViewById searches only
            // below the root. A root that is not a LinearLayout throws ClassCastException at this
            // line, before the later lookups run.
            LinearLayout otherRequestLayout = (LinearLayout) rootView;

            id = R.id.otherRequirementLayout;
            LinearLayout otherRequirementLayout = ViewBindings.findChildViewById(rootView, id);
            if (otherRequirementLayout == null) {
                break missingId;
            }

            id = R.id.requirementNote;
            TextView requirementNote = ViewBindings.findChildViewById(rootView, id);
            if (requirementNote == null) {
                break missingId;
            }

            return new CustomViewHotelOrderOtherRequirementBinding((LinearLayout) rootView,
                otherRequestEditLayout, otherRequestEditText, otherRequestLayout,
                otherRequirementLayout, requirementNote);
        }
        // Reached only through a break, with id still set to the failed lookup's id; that id is
        // turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
