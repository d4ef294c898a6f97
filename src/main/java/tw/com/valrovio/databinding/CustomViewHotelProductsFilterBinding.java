/*
 * Binds the custom_view_hotel_products_filter layout, including the app's ColaBar and
 * HotelListFilterPriceSliderView views, to typed fields. inflate builds the tree, may attach it to
 * a parent, and then calls bind. bind finds ten children by id, throws on the first missing one,
 * and otherwise passes them with the root to the constructor. The root ConstraintLayout is also
 * exposed as the public constraintLayout field.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.hotel.list.filter.HotelListFilterPriceSliderView;

public final class CustomViewHotelProductsFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the app's ColaBar, so the view with this id must be that class or a subclass.
     */
    @NonNull
    public final ColaBar bar;

    /**
     * Same object as the private root; bind takes it by cast rather than by lookup.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final Button filterBtn;

    @NonNull
    public final LinearLayout filterItemLayout;

    /**
     * grayBackground and grayBackground1 are distinct views with distinct ids; both are plain View
     * and both are required.
     */
    @NonNull
    public final View grayBackground;

    @NonNull
    public final View grayBackground1;

    @NonNull
    public final EditText hotelNameEditText;

    @NonNull
    public final ConstraintLayout hotelNameLayout;

    @NonNull
    public final ConstraintLayout hotelPriceLayout;

    /**
     * bind only checks that this view exists and has this class; it does not configure it.
     */
    @NonNull
    public final HotelListFilterPriceSliderView priceSlider;

    @NonNull
    public final View separationLine;

    /**
     * Private; bind is the only caller and has already checked each argument.
     */
    private CustomViewHotelProductsFilterBinding(@NonNull ConstraintLayout rootView,
        @NonNull ColaBar bar, @NonNull ConstraintLayout constraintLayout,
        @NonNull Button filterBtn, @NonNull LinearLayout filterItemLayout,
        @NonNull View grayBackground, @NonNull View grayBackground1,
        @NonNull EditText hotelNameEditText, @NonNull ConstraintLayout hotelNameLayout,
        @NonNull ConstraintLayout hotelPriceLayout,
        @NonNull HotelListFilterPriceSliderView priceSlider, @NonNull View separationLine) {
        this.rootView = rootView;
        this.bar = bar;
        this.constraintLayout = constraintLayout;
        this.filterBtn = filterBtn;
        this.filterItemLayout = filterItemLayout;
        this.grayBackground = grayBackground;
        this.grayBackground1 = grayBackground1;
        this.hotelNameEditText = hotelNameEditText;
        this.hotelNameLayout = hotelNameLayout;
        this.hotelPriceLayout = hotelPriceLayout;
        this.priceSlider = priceSlider;
        this.separationLine = separationLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomViewHotelProductsFilterBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomViewHotelProductsFilterBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred, so inflate returns the filter root and not the parent, while the
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.custom_view_hotel_products_filter, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomViewHotelProductsFilterBinding bind(
        @NonNull View rootView) {
        int id;
        // The label lets each failed lookup break to the error path with id still set to the
        // absent view.
        missingId: {
            id = R.id.bar;
            ColaBar bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }

            // The root is cast here, between the bar and filterBtn lookups, so a root of the wrong
            // class throws ClassCastException only after bar was found.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = R.id.filterBtn;
            Button filterBtn = ViewBindings.findChildViewById(rootView, id);
            if (filterBtn == null) {
                break missingId;
            }

            id = R.id.filterItemLayout;
            LinearLayout filterItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterItemLayout == null) {
                break missingId;
            }

            id = R.id.grayBackground;
            View grayBackground = ViewBindings.findChildViewById(rootView, id);
            if (grayBackground == null) {
                break missingId;
            }

            id = R.id.grayBackground1;
            View grayBackground1 = ViewBindings.findChildViewById(rootView, id);
            if (grayBackground1 == null) {
                break missingId;
            }

            id = R.id.hotelNameEditText;
            EditText hotelNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (hotelNameEditText == null) {
                break missingId;
            }

            id = R.id.hotelNameLayout;
            ConstraintLayout hotelNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (hotelNameLayout == null) {
                break missingId;
            }

            id = R.id.hotelPriceLayout;
            ConstraintLayout hotelPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (hotelPriceLayout == null) {
                break missingId;
            }

            id = R.id.priceSlider;
            // The assignment casts the found view to HotelListFilterPriceSliderView, so a view of
            // another class with this id throws ClassCastException instead of reaching the null
            // check.
            HotelListFilterPriceSliderView priceSlider = ViewBindings.findChildViewById(rootView, id);
            if (priceSlider == null) {
                break missingId;
            }

            id = R.id.separationLine;
            View separationLine = ViewBindings.findChildViewById(rootView, id);
            if (separationLine == null) {
                break missingId;
            }

            // The root is cast again for the private field; both casts yield the same object.
            return new CustomViewHotelProductsFilterBinding((ConstraintLayout) rootView, bar,
                constraintLayout, filterBtn, filterItemLayout, grayBackground, grayBackground1,
                hotelNameEditText, hotelNameLayout, hotelPriceLayout, priceSlider, separationLine);
        }
        // Builds the message from the id left by the failed lookup; if hotelNameEditText is
        // missing, the message names that id and the four later lookups are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
