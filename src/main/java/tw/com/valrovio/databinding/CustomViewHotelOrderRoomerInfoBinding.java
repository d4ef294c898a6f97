/*
 * Binds the custom_view_hotel_order_roomer_info layout to typed references for its check-box,
 * detail-toggle, note and divider views. inflate builds the tree, may attach it to a parent, and
 * calls bind. bind looks up fourteen children by id in a fixed order and throws a
 * NullPointerException naming the first one absent. The holder's fields are final and all
 * non-null, so code using it can touch any view without checks, and the root must be a
 * LinearLayout.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewHotelOrderRoomerInfoBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; the public children below all hold views inside it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout checkInDescription;

    @NonNull
    public final TextView checkInNote;

    /**
     * Typed as CheckBox, so the view with this id must be a CheckBox or a subclass, or bind fails
     * with ClassCastException.
     */
    @NonNull
    public final CheckBox dynamicCheckBox;

    @NonNull
    public final LinearLayout dynamicLayout;

    @NonNull
    public final TextView dynamicTitle;

    /**
     * hideDetail, showDetail and their two layouts are all required, so bind fails if any of the
     * four is absent.
     */
    @NonNull
    public final TextView hideDetail;

    @NonNull
    public final ConstraintLayout hideDetailLayout;

    @NonNull
    public final LinearLayout hotelCustomerLayout;

    @NonNull
    public final TextView passportNote;

    @NonNull
    public final TextView sample;

    @NonNull
    public final TextView showDetail;

    @NonNull
    public final ConstraintLayout showDetailLayout;

    /**
     * titleDivider and transparentView are plain View fields, so a view of any class with those
     * ids passes binding.
     */
    @NonNull
    public final View titleDivider;

    @NonNull
    public final View transparentView;

    /**
     * Only bind calls this, after checking every argument, so no field is ever null.
     */
    private CustomViewHotelOrderRoomerInfoBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout checkInDescription, @NonNull TextView checkInNote,
        @NonNull CheckBox dynamicCheckBox, @NonNull LinearLayout dynamicLayout,
        @NonNull TextView dynamicTitle, @NonNull TextView hideDetail,
        @NonNull ConstraintLayout hideDetailLayout, @NonNull LinearLayout hotelCustomerLayout,
        @NonNull TextView passportNote, @NonNull TextView sample, @NonNull TextView showDetail,
        @NonNull ConstraintLayout showDetailLayout, @NonNull View titleDivider,
        @NonNull View transparentView) {
        this.rootView = rootView;
        this.checkInDescription = checkInDescription;
        this.checkInNote = checkInNote;
        this.dynamicCheckBox = dynamicCheckBox;
        this.dynamicLayout = dynamicLayout;
        this.dynamicTitle = dynamicTitle;
        this.hideDetail = hideDetail;
        this.hideDetailLayout = hideDetailLayout;
        this.hotelCustomerLayout = hotelCustomerLayout;
        this.passportNote = passportNote;
        this.sample = sample;
        this.showDetail = showDetail;
        this.showDetailLayout = showDetailLayout;
        this.titleDivider = titleDivider;
        this.transparentView = transparentView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The same object that was given to bind, with no copy or wrapper.
        return rootView;
    }

    @NonNull
    public static CustomViewHotelOrderRoomerInfoBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Null parent and false: the root has no layout params from a container until the caller
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomViewHotelOrderRoomerInfoBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated root; with true the inflater would
        // return the parent instead.
        View root = inflater.inflate(R.layout.custom_view_hotel_order_roomer_info, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomViewHotelOrderRoomerInfoBinding bind(
        @NonNull View rootView) {
        // Each lookup sets id first and then breaks out of the labeled block if the view is
        // absent; if passportNote is missing, the eight earlier lookups succeed, id holds
        // R.id.passportNote, the message names it, and sample and the later views are never looked
        // up.
        int id;
        missingId: {
            id = R.id.checkInDescription;
            LinearLayout checkInDescription = ViewBindings.findChildViewById(rootView, id);
            if (checkInDescription == null) {
                break missingId;
            }

            id = R.id.checkInNote;
            TextView checkInNote = ViewBindings.findChildViewById(rootView, id);
            if (checkInNote == null) {
                break missingId;
            }

            id = R.id.dynamicCheckBox;
            CheckBox dynamicCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (dynamicCheckBox == null) {
                break missingId;
            }

            id = R.id.dynamicLayout;
            LinearLayout dynamicLayout = ViewBindings.findChildViewById(rootView, id);
            if (dynamicLayout == null) {
                break missingId;
            }

            id = R.id.dynamicTitle;
            TextView dynamicTitle = ViewBindings.findChildViewById(rootView, id);
            if (dynamicTitle == null) {
                break missingId;
            }

            id = R.id.hideDetail;
            TextView hideDetail = ViewBindings.findChildViewById(rootView, id);
            if (hideDetail == null) {
                break missingId;
            }

            id = R.id.hideDetailLayout;
            ConstraintLayout hideDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (hideDetailLayout == null) {
                break missingId;
            }

            id = R.id.hotelCustomerLayout;
            LinearLayout hotelCustomerLayout = ViewBindings.findChildViewById(rootView, id);
            if (hotelCustomerLayout == null) {
                break missingId;
            }

            id = R.id.passportNote;
            TextView passportNote = ViewBindings.findChildViewById(rootView, id);
            if (passportNote == null) {
                break missingId;
            }

            id = R.id.sample;
            TextView sample = ViewBindings.findChildViewById(rootView, id);
            if (sample == null) {
                break missingId;
            }

            id = R.id.showDetail;
            TextView showDetail = ViewBindings.findChildViewById(rootView, id);
            if (showDetail == null) {
                break missingId;
            }

            id = R.id.showDetailLayout;
            ConstraintLayout showDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (showDetailLayout == null) {
                break missingId;
            }

            id = R.id.titleDivider;
            View titleDivider = ViewBindings.findChildViewById(rootView, id);
            if (titleDivider == null) {
                break missingId;
            }

            id = R.id.transparentView;
            View transparentView = ViewBindings.findChildViewById(rootView, id);
            if (transparentView == null) {
                break missingId;
            }

            // The root cast comes last, so a missing child is reported before a wrong root class
            // would be.
            return new CustomViewHotelOrderRoomerInfoBinding((LinearLayout) rootView,
                checkInDescription, checkInNote, dynamicCheckBox, dynamicLayout, dynamicTitle,
                hideDetail, hideDetailLayout, hotelCustomerLayout, passportNote, sample, showDetail,
                showDetailLayout, titleDivider, transparentView);
        }
        // The id is mapped to its name through the resources of the root view itself.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
