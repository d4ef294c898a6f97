/*
 * Binds the item_schedule_detail_manual layout, whose LinearLayout root holds three required
 * children: content, titleLayout and titleWord. inflate builds the view tree and passes it to
 * bind. bind finds each child by id and either builds the binding or throws, naming the first id
 * it could not find.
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

public final class ItemScheduleDetailManualBinding implements ViewBinding {
    /**
     * The root LinearLayout, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final TextView titleWord;

    private ItemScheduleDetailManualBinding(@NonNull LinearLayout rootView,
            @NonNull TextView content, @NonNull LinearLayout titleLayout,
            @NonNull TextView titleWord) {
        this.rootView = rootView;
        this.content = content;
        this.titleLayout = titleLayout;
        this.titleWord = titleWord;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScheduleDetailManualBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScheduleDetailManualBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so this returns the inflated root rather than parent, and parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.item_schedule_detail_manual, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScheduleDetailManualBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which the error message reports.
        int id;
        missingId: {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.titleWord;
            TextView titleWord = ViewBindings.findChildViewById(rootView, id);
            if (titleWord == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new ItemScheduleDetailManualBinding((LinearLayout) rootView, content, titleLayout,
                    titleWord);
        }
        // getResourceName turns the int id back into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
