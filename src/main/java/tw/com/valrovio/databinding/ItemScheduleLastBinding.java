/*
 * Binds the item_schedule_last layout: a LinearLayout root with one required TextView,
 * lastItemText. inflate creates the view tree and calls bind, which looks up that single id and
 * either returns the binding or throws.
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

public final class ItemScheduleLastBinding implements ViewBinding {
    /**
     * The root LinearLayout, exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView lastItemText;

    private ItemScheduleLastBinding(@NonNull LinearLayout rootView,
            @NonNull TextView lastItemText) {
        this.rootView = rootView;
        this.lastItemText = lastItemText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScheduleLastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScheduleLastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated root, not parent, comes back to be bound;
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.item_schedule_last, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScheduleLastBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which the error message reports.
        int id;
        missingId: {
            id = R.id.lastItemText;
            TextView lastItemText = ViewBindings.findChildViewById(rootView, id);
            if (lastItemText == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
            return new ItemScheduleLastBinding((LinearLayout) rootView, lastItemText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
