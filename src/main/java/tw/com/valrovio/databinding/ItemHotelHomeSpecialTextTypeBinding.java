/*
 * Gives typed access to the four child views of the text-type item layout, whose root is a
 * ConstraintLayout. Each inflate method inflates that layout and passes its root to bind, and bind
 * can also take a view inflated elsewhere. It looks up arrow, contentLayout, infoImageView and
 * title in that order. It then either builds the binding or throws a NullPointerException with the
 * name of the first missing id.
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

/** @noinspection NullableProblems*/
public final class ItemHotelHomeSpecialTextTypeBinding implements ViewBinding {
    /**
     * The root ConstraintLayout; it is private and read through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView infoImageView;

    @NonNull
    public final TextView title;

    /**
     * Private: bind is the only caller, so no argument here is null.
     */
    private ItemHotelHomeSpecialTextTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView infoImageView, @NonNull TextView title) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.contentLayout = contentLayout;
        this.infoImageView = infoImageView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotelHomeSpecialTextTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotelHomeSpecialTextTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in this call, so bind gets the item root rather than parent.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_hotel_home_special_text_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotelHomeSpecialTextTypeBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with id naming it.
        int id;
        missingId: {
            // id is set before each lookup so that it names the view that failed. For example, a
            // missing title leaves id as R.id.title after three successful lookups.
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.infoImageView;
            ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
            if (infoImageView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
            return new ItemHotelHomeSpecialTextTypeBinding((ConstraintLayout) rootView, arrow, contentLayout,
                    infoImageView, title);
        }
        // Converts the remaining id to its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
