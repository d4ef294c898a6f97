/*
 * Holds typed references to the views of the fragment_tour_group_date layout, so callers can use
 * them without repeated id lookups. Each inflate overload builds the layout and passes its root to
 * bind. bind fetches the twelve required child views by id in a fixed order. It then passes them,
 * with the root cast to ConstraintLayout, to the private constructor. Every reference is final and
 * set once, so an instance always reflects the tree it was bound to. If any required id is absent,
 * no instance is created and bind throws instead.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.AnimationCustomView;
import tw.com.valrovio.ui.common.MpErrorView;
import tw.com.valrovio.ui.tour_group.list.common.TourGroupTagFilterCustomView;

public final class FragmentTourGroupDateBinding implements ViewBinding {
    /**
     * Root of the inflated tree. It stays private and is reached through getRoot, which returns it
     * as a ConstraintLayout so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AnimationCustomView animationCustomView;

    @NonNull
    public final View blackView;

    @NonNull
    public final View dividerLayout;

    @NonNull
    public final NestedScrollView errorScrollView;

    @NonNull
    public final TextView loadingCityText;

    @NonNull
    public final TextView loadingDateText;

    @NonNull
    public final TextView loadingTextView;

    /**
     * Typed as a RelativeLayout, so only RelativeLayout members are reachable through this
     * reference.
     */
    @NonNull
    public final RelativeLayout progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MpErrorView resultEmptyLayout;

    @NonNull
    public final ConstraintLayout searchLoadingLayout;

    @NonNull
    public final TourGroupTagFilterCustomView tagFilter;

    /**
     * Private, so instances come only from bind, where every argument has already been found and
     * checked for null.
     */
    private FragmentTourGroupDateBinding(@NonNull ConstraintLayout rootView,
            @NonNull AnimationCustomView animationCustomView, @NonNull View blackView,
            @NonNull View dividerLayout, @NonNull NestedScrollView errorScrollView,
            @NonNull TextView loadingCityText, @NonNull TextView loadingDateText,
            @NonNull TextView loadingTextView, @NonNull RelativeLayout progressBar,
            @NonNull RecyclerView recyclerView, @NonNull MpErrorView resultEmptyLayout,
            @NonNull ConstraintLayout searchLoadingLayout,
            @NonNull TourGroupTagFilterCustomView tagFilter) {
        this.rootView = rootView;
        this.animationCustomView = animationCustomView;
        this.blackView = blackView;
        this.dividerLayout = dividerLayout;
        this.errorScrollView = errorScrollView;
        this.loadingCityText = loadingCityText;
        this.loadingDateText = loadingDateText;
        this.loadingTextView = loadingTextView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.resultEmptyLayout = resultEmptyLayout;
        this.searchLoadingLayout = searchLoadingLayout;
        this.tagFilter = tagFilter;
    }

    /**
     * Returns the same view that bind received, which is the top of the tree holding every public
     * field.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater ignores the layout_ attributes on the layout's root element.
     * The returned root stays detached until something adds it to a container.
     */
    @NonNull
    public static FragmentTourGroupDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false, so it returns the root rather than the parent, while a
     * non-null parent still supplies the root's layout parameters.
     */
    @NonNull
    public static FragmentTourGroupDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tour_group_date, parent, false);
        // Attaching is done by hand here. Passing attachToParent as true with a null parent fails
        // with a NullPointerException at addView, so a parent is required whenever attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's ConstraintLayout root. The final cast throws
     * ClassCastException for any other view type.
     */
    @NonNull
    public static FragmentTourGroupDateBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to the single error path below. id always
        // holds the id being looked up, so an early exit names the first missing view. For
        // example, if animationCustomView and blackView are found but dividerLayout is not, id
        // equals R.id.dividerLayout at the break, and the remaining nine lookups never run.
        missingId: {
            id = R.id.animationCustomView;
            AnimationCustomView animationCustomView = ViewBindings.findChildViewById(rootView, id);
            if (animationCustomView == null) {
                break missingId;
            }

            id = R.id.blackView;
            View blackView = ViewBindings.findChildViewById(rootView, id);
            if (blackView == null) {
                break missingId;
            }

            id = R.id.dividerLayout;
            View dividerLayout = ViewBindings.findChildViewById(rootView, id);
            if (dividerLayout == null) {
                break missingId;
            }

            id = R.id.errorScrollView;
            NestedScrollView errorScrollView = ViewBindings.findChildViewById(rootView, id);
            if (errorScrollView == null) {
                break missingId;
            }

            id = R.id.loadingCityText;
            TextView loadingCityText = ViewBindings.findChildViewById(rootView, id);
            if (loadingCityText == null) {
                break missingId;
            }

            id = R.id.loadingDateText;
            TextView loadingDateText = ViewBindings.findChildViewById(rootView, id);
            if (loadingDateText == null) {
                break missingId;
            }

            id = R.id.loadingTextView;
            TextView loadingTextView = ViewBindings.findChildViewById(rootView, id);
            if (loadingTextView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.resultEmptyLayout;
            MpErrorView resultEmptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultEmptyLayout == null) {
                break missingId;
            }

            id = R.id.searchLoadingLayout;
            ConstraintLayout searchLoadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLoadingLayout == null) {
                break missingId;
            }

            id = R.id.tagFilter;
            TourGroupTagFilterCustomView tagFilter = ViewBindings.findChildViewById(rootView, id);
            if (tagFilter == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null views.
            return new FragmentTourGroupDateBinding((ConstraintLayout) rootView, animationCustomView,
                    blackView, dividerLayout, errorScrollView, loadingCityText, loadingDateText,
                    loadingTextView, progressBar, recyclerView, resultEmptyLayout,
                    searchLoadingLayout, tagFilter);
        }
        // Converts the numeric id into its package:id/name resource name for the message. The
        // exception is unchecked, so the failing inflate or bind call stops at once with no throws
        // clause.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
