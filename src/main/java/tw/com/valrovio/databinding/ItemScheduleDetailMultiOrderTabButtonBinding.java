/*
 * Wraps a layout whose root is a single Button and has no children to look up, so the binding
 * holds just that root. inflate builds the view and passes it to bind, which rejects null and
 * casts it.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.valrovio.R;

public final class ItemScheduleDetailMultiOrderTabButtonBinding implements ViewBinding {
    @NonNull
    private final Button rootView;

    private ItemScheduleDetailMultiOrderTabButtonBinding(@NonNull Button rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Button getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScheduleDetailMultiOrderTabButtonBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScheduleDetailMultiOrderTabButtonBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_schedule_detail_multi_order_tab_button, parent, false);
        // parent must be non-null when attachToParent is true, because the root is added to it
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScheduleDetailMultiOrderTabButtonBinding bind(@NonNull View rootView) {
        // With no child ids to report, a null root is named by the parameter instead. Without this
        // check the cast below would let null through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root view is anything other than a Button.
        return new ItemScheduleDetailMultiOrderTabButtonBinding((Button) rootView);
    }
}
