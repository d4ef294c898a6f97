/*
 * Gives typed, final references to the ten required child views of the coupon screen layout and to
 * its ConstraintLayout root. A caller gets an instance from one of the inflate methods, which
 * build the view tree and pass its root to bind, or calls bind directly on a tree that already
 * exists. bind looks up each child by id in a fixed order and builds the object only when none is
 * absent, so the first missing id becomes an exception. Every field is set once in the private
 * constructor, so a binding stays tied to one view tree.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;

public final class FragmentCouponNewBinding implements ViewBinding {
    /**
     * Kept private and reachable only through getRoot; bind casts the view it receives to this
     * type, so a layout whose outermost element is not a ConstraintLayout fails there with a
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ColaBar bar;

    @NonNull
    public final ConstraintLayout emptyView;

    @NonNull
    public final ImageView emptyViewImage;

    @NonNull
    public final TextView emptyViewLogin;

    @NonNull
    public final TextView emptyViewText;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout promoLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private so that instances come only from bind, which has already checked every argument
     * against null.
     */
    private FragmentCouponNewBinding(@NonNull ConstraintLayout rootView, @NonNull ColaBar bar,
            @NonNull ConstraintLayout emptyView, @NonNull ImageView emptyViewImage,
            @NonNull TextView emptyViewLogin, @NonNull TextView emptyViewText,
            @NonNull ErrorView errorView, @NonNull ProgressBar progressBar,
            @NonNull LinearLayout promoLayout, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bar = bar;
        this.emptyView = emptyView;
        this.emptyViewImage = emptyViewImage;
        this.emptyViewLogin = emptyViewLogin;
        this.emptyViewText = emptyViewText;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.promoLayout = promoLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Returns the same root that bind received, typed as ConstraintLayout so callers need no cast
     * from View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root gets no layout parameters from a
     * container until a caller adds it somewhere.
     */
    @NonNull
    public static FragmentCouponNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCouponNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the root take layout parameters from the parent
        // while the inflater still returns the layout's own root, which bind needs; when
        // attachToParent is true the root is added on the next line, and then parent must not be
        // null.
        View root = inflater.inflate(R.layout.fragment_coupon_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the exception is thrown with the
        // root already added to the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentCouponNewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // With bar present and emptyView absent, the block exits while id still holds the
            // emptyView id.
            id = R.id.bar;
            ColaBar bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.emptyView;
            ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.emptyViewImage;
            ImageView emptyViewImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewImage == null) {
                break missingId;
            }

            id = R.id.emptyViewLogin;
            TextView emptyViewLogin = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewLogin == null) {
                break missingId;
            }

            id = R.id.emptyViewText;
            TextView emptyViewText = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewText == null) {
                break missingId;
            }

            id = R.id.errorView;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.promoLayout;
            LinearLayout promoLayout = ViewBindings.findChildViewById(rootView, id);
            if (promoLayout == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed.
            return new FragmentCouponNewBinding((ConstraintLayout) rootView, bar, emptyView,
                    emptyViewImage, emptyViewLogin, emptyViewText, errorView, progressBar,
                    promoLayout, tabLayout, viewPager);
        }
        // getResourceName gives the qualified name, such as "tw.com.valrovio:id/bar", so the
        // message names the exact id the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception reaches the caller of bind or inflate, so a layout that lacks a required
        // view fails at binding time rather than when the field is later used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
