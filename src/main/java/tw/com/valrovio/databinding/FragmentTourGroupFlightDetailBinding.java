/*
 * Binds the fragment_tour_group_flight_detail layout, whose root is a LinearLayout, to four typed
 * LinearLayout references. The inflate overloads create the tree and delegate to bind. bind
 * resolves the four ids in order and builds the binding only if all are present; otherwise it
 * throws, naming the first absent id.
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

public final class FragmentTourGroupFlightDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final LinearLayout backLinearLayout;

    @NonNull
    public final LinearLayout goLayout;

    @NonNull
    public final LinearLayout goLinearLayout;

    private FragmentTourGroupFlightDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout backLayout, @NonNull LinearLayout backLinearLayout,
            @NonNull LinearLayout goLayout, @NonNull LinearLayout goLinearLayout) {
        this.rootView = rootView;
        this.backLayout = backLayout;
        this.backLinearLayout = backLinearLayout;
        this.goLayout = goLayout;
        this.goLinearLayout = goLinearLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTourGroupFlightDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTourGroupFlightDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the root itself. Attaching then happens by hand,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_tour_group_flight_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, since the final cast fails with ClassCastException for any
     * other type.
     */
    @NonNull
    public static FragmentTourGroupFlightDetailBinding bind(@NonNull View rootView) {
        int id;
        // Suppose backLayout and backLinearLayout are found but goLayout is missing. Then id is
        // R.id.goLayout when the break runs, the message below names it, and goLinearLayout is
        // never searched.
        missingId: {
            id = R.id.backLayout;
            LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }

            id = R.id.backLinearLayout;
            LinearLayout backLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (backLinearLayout == null) {
                break missingId;
            }

            id = R.id.goLayout;
            LinearLayout goLayout = ViewBindings.findChildViewById(rootView, id);
            if (goLayout == null) {
                break missingId;
            }

            id = R.id.goLinearLayout;
            LinearLayout goLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (goLinearLayout == null) {
                break missingId;
            }

            return new FragmentTourGroupFlightDetailBinding((LinearLayout) rootView, backLayout,
                    backLinearLayout, goLayout, goLinearLayout);
        }
        // Turns the failing id into its package:id/name form so the message names the view that
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
