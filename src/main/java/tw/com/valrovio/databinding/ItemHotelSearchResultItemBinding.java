/*
 * Inflates the item_hotel_search_result_item layout and binds two text views and a location
 * ImageView to fields of a holder with a ConstraintLayout root. Each inflate overload finishes in
 * bind, which can also be called on a view inflated elsewhere. bind looks up itemContent,
 * itemTitle and location in that order and throws NullPointerException naming the first one it
 * cannot find.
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

public final class ItemHotelSearchResultItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemContent;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final ImageView location;

    private ItemHotelSearchResultItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView itemContent, @NonNull TextView itemTitle,
            @NonNull ImageView location) {
        this.rootView = rootView;
        this.itemContent = itemContent;
        this.itemTitle = itemTitle;
        this.location = location;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotelSearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null and false yields a detached root without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotelSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_hotel_search_result_item, parent, false);
        // If attachToParent is true and parent is null, this throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotelSearchResultItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup share one error path: a break skips the
        // return and leaves id on the failing view, for example R.id.location when only the image
        // is absent.
        missingId: {
            id = R.id.itemContent;
            TextView itemContent = ViewBindings.findChildViewById(rootView, id);
            if (itemContent == null) {
                break missingId;
            }

            id = R.id.itemTitle;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.location;
            ImageView location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }

            return new ItemHotelSearchResultItemBinding((ConstraintLayout) rootView, itemContent,
                    itemTitle, location);
        }
        // getResourceName resolves the integer ID to its resource name, so the message is readable
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
