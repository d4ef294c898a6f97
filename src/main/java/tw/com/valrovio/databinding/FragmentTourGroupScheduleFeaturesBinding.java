/*
 * Binds the fragment_tour_group_schedule_features layout, a LinearLayout root with one required
 * RecyclerView. It uses the same inflate-then-bind path as the hotel detail binding, with a single
 * lookup and a direct throw when that view is absent.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class FragmentTourGroupScheduleFeaturesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentTourGroupScheduleFeaturesBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTourGroupScheduleFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTourGroupScheduleFeaturesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the root. When attachToParent is true, the root
        // is added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_tour_group_schedule_features, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTourGroupScheduleFeaturesBinding bind(@NonNull View rootView) {
        // A null lookup throws with the resource name of recyclerView, so no binding is ever built
        // with a missing list.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires rootView to be a LinearLayout and throws ClassCastException otherwise.
        return new FragmentTourGroupScheduleFeaturesBinding((LinearLayout) rootView, recyclerView);
    }
}
