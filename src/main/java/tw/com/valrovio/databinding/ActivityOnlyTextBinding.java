/*
 * Binds the activity_only_text layout, a ConstraintLayout root holding a ColaToolBar and a
 * TextView, so callers get both children as non-null typed fields. inflate delegates to bind,
 * which looks up bar and then showText, and throws a NullPointerException naming whichever is
 * absent first.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaToolBar;

public final class ActivityOnlyTextBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final ColaToolBar bar;
    public final TextView showText;

    private ActivityOnlyTextBinding(ConstraintLayout rootView, ColaToolBar bar, TextView showText) {
        this.rootView = rootView;
        this.bar = bar;
        this.showText = showText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityOnlyTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityOnlyTextBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params. Attaching is done by addView below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_only_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityOnlyTextBinding bind(View rootView) {
        int id;
        // If both views are missing, only bar is reported, because id is set before each search
        // and the block exits at the first null.
        missingId: {
            id = R.id.bar;
            ColaToolBar bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.showText;
            TextView showText = ViewBindings.findChildViewById(rootView, id);
            if (showText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityOnlyTextBinding((ConstraintLayout) rootView, bar, showText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
