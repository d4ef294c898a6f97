/*
 * Binds the fragment_tour_group_own_expense layout, a NestedScrollView root holding a RecyclerView
 * and a Title view. bind resolves recyclerView, then title, and throws naming the first absent id
 * if either is missing.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.Title;

public final class FragmentTourGroupOwnExpenseBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Title title;

    private FragmentTourGroupOwnExpenseBinding(@NonNull NestedScrollView rootView,
            @NonNull RecyclerView recyclerView, @NonNull Title title) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTourGroupOwnExpenseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTourGroupOwnExpenseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the root, not the parent. The root is added by hand only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_tour_group_own_expense, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the NestedScrollView root, because it is cast to that type when the binding
     * is built.
     */
    @NonNull
    public static FragmentTourGroupOwnExpenseBinding bind(@NonNull View rootView) {
        int id;
        // If both views are missing, only recyclerView is reported, because its lookup runs first
        // and id holds R.id.recyclerView at the break.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            Title title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new FragmentTourGroupOwnExpenseBinding((NestedScrollView) rootView, recyclerView,
                    title);
        }
        // Uses the id left by the failed lookup to build a package:id/name message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
