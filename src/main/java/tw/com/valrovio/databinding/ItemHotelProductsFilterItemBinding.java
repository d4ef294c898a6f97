/*
 * Inflates the item_hotel_products_filter_item layout and binds six of its views: the expand
 * arrow, a name container, a RowLimitWrapLayoutCustomView, a WrapLayout, the title text and a
 * plain View with its own ID. inflate leads to bind, which searches for each by ID in the order
 * the fields are declared. It stops at the first absent view and throws NullPointerException
 * naming it. A returned binding therefore holds all six fields non-null, and getRoot returns the
 * ConstraintLayout top view.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.hotel.list.filter.RowLimitWrapLayoutCustomView;
import tw.com.valrovio.ui.hotel.list.filter.WrapLayout;

public final class ItemHotelProductsFilterItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView expandArrow;

    @NonNull
    public final ConstraintLayout hotelNameLayout;

    @NonNull
    public final RowLimitWrapLayoutCustomView rowLimitWrapLayoutCustomView;

    @NonNull
    public final TextView title;

    /**
     * Typed as View, so any widget class under that ID satisfies the lookup.
     */
    @NonNull
    public final View titleBackground;

    @NonNull
    public final WrapLayout wrapLayout;

    private ItemHotelProductsFilterItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView expandArrow, @NonNull ConstraintLayout hotelNameLayout,
            @NonNull RowLimitWrapLayoutCustomView rowLimitWrapLayoutCustomView,
            @NonNull TextView title, @NonNull View titleBackground,
            @NonNull WrapLayout wrapLayout) {
        this.rootView = rootView;
        this.expandArrow = expandArrow;
        this.hotelNameLayout = hotelNameLayout;
        this.rowLimitWrapLayoutCustomView = rowLimitWrapLayoutCustomView;
        this.title = title;
        this.titleBackground = titleBackground;
        this.wrapLayout = wrapLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotelProductsFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotelProductsFilterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here even when attachToParent is true; the add happens below through
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_hotel_products_filter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotelProductsFilterItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID before searching. If the fourth lookup, title, fails, id still
        // equals R.id.title when the block is left, and the two later views are never looked up.
        missingId: {
            id = R.id.expandArrow;
            ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
            if (expandArrow == null) {
                break missingId;
            }

            id = R.id.hotelNameLayout;
            ConstraintLayout hotelNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (hotelNameLayout == null) {
                break missingId;
            }

            id = R.id.rowLimitWrapLayoutCustomView;
            // The result is assigned to the custom view type, so a view of another class under
            // this ID throws ClassCastException here instead of reaching the null check.
            RowLimitWrapLayoutCustomView rowLimitWrapLayoutCustomView = ViewBindings.findChildViewById(rootView, id);
            if (rowLimitWrapLayoutCustomView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titleBackground;
            View titleBackground = ViewBindings.findChildViewById(rootView, id);
            if (titleBackground == null) {
                break missingId;
            }

            id = R.id.wrapLayout;
            WrapLayout wrapLayout = ViewBindings.findChildViewById(rootView, id);
            if (wrapLayout == null) {
                break missingId;
            }

            return new ItemHotelProductsFilterItemBinding((ConstraintLayout) rootView, expandArrow,
                    hotelNameLayout, rowLimitWrapLayoutCustomView, title, titleBackground,
                    wrapLayout);
        }
        // Reached only through a break, so id holds the missing view's ID, and getResourceName
        // turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
