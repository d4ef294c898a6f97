/*
 * Inflates the item_hotel_product_list_sort layout and binds its FrameLayout root and title text.
 * It needs only one child lookup, because the sortItem field is the root itself rather than a
 * searched child.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemHotelProductListSortBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout sortItem;

    @NonNull
    public final TextView title;

    private ItemHotelProductListSortBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout sortItem, @NonNull TextView title) {
        this.rootView = rootView;
        this.sortItem = sortItem;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotelProductListSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotelProductListSortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so layout params can be derived. When attachToParent is true it
        // must not be null, since addView is then called on it.
        View root = inflater.inflate(R.layout.item_hotel_product_list_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotelProductListSortBinding bind(@NonNull View rootView) {
        // The root view itself is the sort item.
        FrameLayout sortItem = (FrameLayout) rootView;

        // Only title is searched for; findChildViewById never matches rootView itself, only its
        // descendants.
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            // A missing title is reported at once, with no labeled block, because there is a
            // single lookup.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // sortItem and rootView are the same object, so both fields point at one view. The cast
        // throws ClassCastException if the root is not a FrameLayout.
        return new ItemHotelProductListSortBinding((FrameLayout) rootView, sortItem, title);
    }
}
