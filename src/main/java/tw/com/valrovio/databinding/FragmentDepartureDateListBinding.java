/*
 * Binds the departure date list layout, whose root and single required child are both
 * LinearLayouts, to typed references. inflate builds the tree and hands its root to bind, which
 * finds the child by id and either returns the binding or throws when it is absent.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class FragmentDepartureDateListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout linearLayout;

    private FragmentDepartureDateListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout linearLayout) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDepartureDateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDepartureDateListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root layout parameters from the parent and
        // returns the root itself; attaching, if asked for, happens next and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_departure_date_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDepartureDateListBinding bind(@NonNull View rootView) {
        int id = R.id.linearLayout;
        LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
        if (linearLayout == null) {
            // Turns the numeric id into its resource name so the exception message names the view
            // the layout lacks.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast rather than looked up, so a root that is not a LinearLayout throws
        // ClassCastException here.
        return new FragmentDepartureDateListBinding((LinearLayout) rootView, linearLayout);
    }
}
