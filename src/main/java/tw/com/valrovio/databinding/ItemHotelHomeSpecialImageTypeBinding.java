/*
 * Holds the two child views of the image-type item layout, an ImageView and a ShimmerFrameLayout,
 * under a LinearLayout root. Both inflate methods feed bind, which looks up both views by id and
 * fails with a NullPointerException naming the first one it cannot find.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tw.com.valrovio.R;

/** @noinspection NullableProblems*/
public final class ItemHotelHomeSpecialImageTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * Taken from the shimmer library and bound like the plain views, with no setup here.
     */
    @NonNull
    public final ShimmerFrameLayout specialShimmer;

    private ItemHotelHomeSpecialImageTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
            @NonNull ShimmerFrameLayout specialShimmer) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.specialShimmer = specialShimmer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotelHomeSpecialImageTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and attach false, so the root keeps no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotelHomeSpecialImageTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, so the returned view is this layout's root. parent,
        // if given, only shapes the layout params, and it must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_hotel_home_special_image_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotelHomeSpecialImageTypeBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with id naming it.
        int id;
        missingId: {
            // If imageView is missing, the second lookup never runs, and the message names
            // imageView even when specialShimmer is missing too.
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.specialShimmer;
            ShimmerFrameLayout specialShimmer = ViewBindings.findChildViewById(rootView, id);
            if (specialShimmer == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ItemHotelHomeSpecialImageTypeBinding((LinearLayout) rootView, imageView, specialShimmer);
        }
        // Builds the message from the full resource name of the id left in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
