/*
 * Binds the custom_view_hotel_product_list_sort layout, whose root is a ConstraintLayout with one
 * required child, sortLinearLayout. inflate builds the tree and passes it to bind. bind checks
 * that child and then builds the holder. The root is stored twice, privately for getRoot and
 * publicly as rootView, and both hold the same object.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewHotelProductListSortBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout sortLinearLayout;

    private CustomViewHotelProductListSortBinding(@NonNull ConstraintLayout rootView_,
        @NonNull ConstraintLayout rootView, @NonNull LinearLayout sortLinearLayout) {
        this.rootView_ = rootView_;
        this.rootView = rootView;
        this.sortLinearLayout = sortLinearLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static CustomViewHotelProductListSortBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomViewHotelProductListSortBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_view_hotel_product_list_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomViewHotelProductListSortBinding bind(
        @NonNull View rootView) {
        // Cast up front, so a root that is not a ConstraintLayout throws ClassCastException before
        // any lookup.
        ConstraintLayout rootView_ = (ConstraintLayout) rootView;

        int id;
        missingId: {
            id = R.id.sortLinearLayout;
            LinearLayout sortLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (sortLinearLayout == null) {
                break missingId;
            }

            // The first argument is a second cast of the same root, so rootView_ and rootView end
            // up as one object.
            return new CustomViewHotelProductListSortBinding((ConstraintLayout) rootView, rootView_,
                sortLinearLayout);
        }
        // Reached only when sortLinearLayout is missing, since that is the only lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
