/*
 * Inflates the item_hsr_order_detail_field layout and binds a description text, a title text and
 * an inner LinearLayout under a LinearLayout root. inflate ends in bind, which finds the three
 * children in order and throws NullPointerException naming the first one missing.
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

public final class ItemHsrOrderDetailFieldBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView description;

    /**
     * Found by R.id.layout among the root's descendants, so it is a separate view from the root,
     * though both are LinearLayouts.
     */
    @NonNull
    public final LinearLayout layout_2;

    @NonNull
    public final TextView title;

    private ItemHsrOrderDetailFieldBinding(@NonNull LinearLayout rootView,
            @NonNull TextView description, @NonNull LinearLayout layout_2,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.layout_2 = layout_2;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHsrOrderDetailFieldBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHsrOrderDetailFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by the addView below, which throws NullPointerException if
        // parent is null.
        View root = inflater.inflate(R.layout.item_hsr_order_detail_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHsrOrderDetailFieldBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            // The field layout_2 is filled from R.id.layout, so if that view is missing, the error
            // message names layout rather than layout_2.
            id = R.id.layout;
            LinearLayout layout_2 = ViewBindings.findChildViewById(rootView, id);
            if (layout_2 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Casting rootView to LinearLayout throws ClassCastException if the layout's top view
            // is of another type.
            return new ItemHsrOrderDetailFieldBinding((LinearLayout) rootView, description,
                    layout_2, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
