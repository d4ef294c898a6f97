/*
 * Binds a single-image item whose root is a FrameLayout, exposing its one ImageView. inflate
 * builds the view tree and passes its root to bind. bind returns a binding when the image view is
 * present and otherwise throws naming its id.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemMpHomeSpecialImageTypeItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageView;

    private ItemMpHomeSpecialImageTypeItemBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMpHomeSpecialImageTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's XML layout params are dropped and nothing is attached; the
        // three-argument overload keeps them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMpHomeSpecialImageTypeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mp_home_special_image_type_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMpHomeSpecialImageTypeItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id so it can be reported.
        int id;
        missingId: {
            id = R.id.imageView;
            // Only one id is required here, so on failure the reported name is always that of
            // imageView.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // Throws ClassCastException here if the inflated root is not a FrameLayout, the type
            // getRoot returns.
            return new ItemMpHomeSpecialImageTypeItemBinding((FrameLayout) rootView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
