/*
 * Binds a layout that is a single TextView and nothing else, so the binding has no child fields
 * and getRoot() is the only way to reach the view. bind does no id lookups; it only rejects a null
 * root and casts it.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.valrovio.R;

public final class CustomViewTourGroupSubtitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private CustomViewTourGroupSubtitleBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomViewTourGroupSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomViewTourGroupSubtitleBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params; attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.custom_view_tour_group_subtitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomViewTourGroupSubtitleBinding bind(@NonNull View rootView) {
        // The null check runs despite the @NonNull annotation, because annotations are not
        // enforced at run time. The exception message is only the word rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a TextView fails here with ClassCastException.
        return new CustomViewTourGroupSubtitleBinding((TextView) rootView);
    }
}
