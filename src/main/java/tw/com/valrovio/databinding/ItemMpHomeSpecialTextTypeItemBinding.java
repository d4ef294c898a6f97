/*
 * Binds a text-type list item with a ConstraintLayout root holding an arrow image, an info image
 * and a title. inflate creates the tree and forwards the root to bind. bind resolves arrow,
 * infoImageView and title in that order and throws naming the first one absent. rootLayout is not
 * looked up: it and rootView are the same root object, so both fields refer to one view.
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

public final class ItemMpHomeSpecialTextTypeItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final ImageView infoImageView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView title;

    private ItemMpHomeSpecialTextTypeItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView arrow, @NonNull ImageView infoImageView,
            @NonNull ConstraintLayout rootLayout, @NonNull TextView title) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.infoImageView = infoImageView;
        this.rootLayout = rootLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMpHomeSpecialTextTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMpHomeSpecialTextTypeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the item root for bind; the manual addView
        // then requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_mp_home_special_text_type_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMpHomeSpecialTextTypeItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id so it can be reported.
        int id;
        missingId: {
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.infoImageView;
            ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
            if (infoImageView == null) {
                break missingId;
            }

            // The cast sits between the image lookups and the title lookup, so a root of another
            // type throws ClassCastException before title is checked.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.title;
            // A title view that is not a TextView fails with ClassCastException at this
            // assignment, because the lookup's return type is inferred from it.
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView is cast a second time here, and both casts target the same object.
            return new ItemMpHomeSpecialTextTypeItemBinding((ConstraintLayout) rootView, arrow,
                    infoImageView, rootLayout, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
