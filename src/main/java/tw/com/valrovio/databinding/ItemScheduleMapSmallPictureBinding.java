/*
 * Binds the item_schedule_map_small_picture layout, collecting six child views under a
 * LinearLayout root, among them a CardView and a RadiusImageView. Callers either use the inflate
 * overloads, which end in bind, or call bind on a root they already have. bind resolves the ids in
 * order and builds the binding only when every view was found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.RadiusImageView;

public final class ItemScheduleMapSmallPictureBinding implements ViewBinding {
    /**
     * The root LinearLayout, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView contentTitle;

    /**
     * The view under this id must be a RadiusImageView or a subclass of it. The lookup result is
     * cast to this type when it is assigned in bind, so any other type throws ClassCastException
     * there.
     */
    @NonNull
    public final RadiusImageView image;

    /**
     * A TextView here, while ItemScheduleCustomBinding types the same R.id.navigation as a
     * FrameLayout; each binding takes the type from its own layout.
     */
    @NonNull
    public final TextView navigation;

    @NonNull
    public final CardView smallPictureCard;

    @NonNull
    public final ImageView typeImage;

    /**
     * Private, so instances come only from bind once all six views are found.
     */
    private ItemScheduleMapSmallPictureBinding(@NonNull LinearLayout rootView,
            @NonNull TextView content, @NonNull TextView contentTitle,
            @NonNull RadiusImageView image, @NonNull TextView navigation,
            @NonNull CardView smallPictureCard, @NonNull ImageView typeImage) {
        this.rootView = rootView;
        this.content = content;
        this.contentTitle = contentTitle;
        this.image = image;
        this.navigation = navigation;
        this.smallPictureCard = smallPictureCard;
        this.typeImage = typeImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScheduleMapSmallPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScheduleMapSmallPictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root its layout params while returning
        // the inflated root itself for bind.
        View root = inflater.inflate(R.layout.item_schedule_map_small_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScheduleMapSmallPictureBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which the error message reports.
        int id;
        missingId: {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.contentTitle;
            TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
            if (contentTitle == null) {
                break missingId;
            }

            id = R.id.image;
            RadiusImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.navigation;
            TextView navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            id = R.id.smallPictureCard;
            CardView smallPictureCard = ViewBindings.findChildViewById(rootView, id);
            if (smallPictureCard == null) {
                break missingId;
            }

            id = R.id.typeImage;
            ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
            if (typeImage == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ItemScheduleMapSmallPictureBinding((LinearLayout) rootView, content,
                    contentTitle, image, navigation, smallPictureCard, typeImage);
        }
        // The id becomes its resource name, e.g. "tw.com.valrovio:id/typeImage", before the throw.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
