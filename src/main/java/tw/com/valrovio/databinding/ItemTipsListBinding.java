/*
 * Binds the item_tips_list layout: a ConstraintLayout root with two TextViews, baseline and
 * content. Either inflate overload builds the tree and passes it to bind. bind finds both
 * TextViews or throws a NullPointerException naming the first missing id. getRoot returns the
 * ConstraintLayout.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemTipsListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView baseline;

    @NonNull
    public final TextView content;

    private ItemTipsListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView baseline,
            @NonNull TextView content) {
        this.rootView = rootView;
        this.baseline = baseline;
        this.content = content;
    }

    /**
     * Narrows the ViewBinding root type to ConstraintLayout, so callers can use
     * constraint-specific methods without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTipsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTipsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent, but attaching waits for the check below. attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_tips_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTipsListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is updated before each search, so the exception names the first absent view. For
        // example, a missing baseline is reported even if content is missing too.
        missingId: {
            id = R.id.baseline;
            TextView baseline = ViewBindings.findChildViewById(rootView, id);
            if (baseline == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The cast ties this binding to a ConstraintLayout root element; another root type
            // throws ClassCastException.
            return new ItemTipsListBinding((ConstraintLayout) rootView, baseline, content);
        }
        // Only reached via break, so id refers to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
