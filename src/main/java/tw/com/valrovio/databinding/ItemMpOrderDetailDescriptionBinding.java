/*
 * Binds a description item whose LinearLayout root holds one TextView. inflate builds the tree and
 * passes the root to bind, which returns a binding when description is found and otherwise throws
 * naming that id.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemMpOrderDetailDescriptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView description;

    private ItemMpOrderDetailDescriptionBinding(@NonNull LinearLayout rootView,
            @NonNull TextView description) {
        this.rootView = rootView;
        this.description = description;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMpOrderDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout params from XML are not applied, and the view
        // stays detached until a caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMpOrderDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mp_order_detail_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMpOrderDetailDescriptionBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id so it can be reported.
        int id;
        missingId: {
            id = R.id.description;
            // With a single required id the thrown message can only name description; a child of
            // another type throws ClassCastException here instead.
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            // rootView must be a LinearLayout for this cast, matching the type getRoot returns.
            return new ItemMpOrderDetailDescriptionBinding((LinearLayout) rootView, description);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
