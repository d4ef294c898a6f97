/*
 * Gives typed, non-null access to the four child views of the activity_member_action_success
 * layout, whose root is a ConstraintLayout. Both inflate overloads end in bind. bind looks up each
 * required child by ID and either builds the binding or throws, naming the first ID it could not
 * find. The public final fields are set once in the private constructor and never change.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;

public final class ActivityMemberActionSuccessBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final ColaBar bar;
    public final TextView content;
    public final LinearLayout introLayout;
    public final TextView title;

    private ActivityMemberActionSuccessBinding(
            ConstraintLayout rootView,
            ColaBar bar,
            TextView content,
            LinearLayout introLayout,
            TextView title) {
        this.rootView = rootView;
        this.bar = bar;
        this.content = content;
        this.introLayout = introLayout;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMemberActionSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMemberActionSuccessBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching happens separately below and calls addView on parent, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_member_action_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMemberActionSuccessBinding bind(View rootView) {
        int id;
        // Each lookup assigns id before searching, so a break leaves id holding the missing view's
        // ID. Checks run in field order and stop at the first miss: if both content and title are
        // absent, only content is reported.
        missingId: {
            id = R.id.bar;
            ColaBar bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.introLayout;
            LinearLayout introLayout = ViewBindings.findChildViewById(rootView, id);
            if (introLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed. The cast throws ClassCastException if
            // the inflated root is not a ConstraintLayout.
            return new ActivityMemberActionSuccessBinding(
                    (ConstraintLayout) rootView, bar, content, introLayout, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
