/*
 * Binds the views of the notification page layout to typed, final fields, so callers reach each
 * view without looking it up again. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated view to bind, and both paths end in bind. bind
 * looks up all sixteen child views by id in a fixed order and hands them to the private
 * constructor. The resulting object holds the root ConstraintLayout, returned by getRoot, and one
 * reference per child. If any child is missing, no binding is made and a NullPointerException
 * names the first missing id.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaToolBar;
import tw.com.valrovio.ui.common.ErrorView;

/** @noinspection NullableProblems*/
public final class FragmentNotificationPageBinding implements ViewBinding {
    /**
     * The view that bind was given, cast to ConstraintLayout; it is private and read only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below holds the child that bind found under the id of the same name. All
     * are final and set once in the constructor, so they keep pointing at the same views for the
     * life of this binding.
     */
    @NonNull
    public final TextView delete;

    @NonNull
    public final ConstraintLayout deleteLayout;

    @NonNull
    public final View deleteSeparationLine;

    @NonNull
    public final ConstraintLayout emptyView;

    @NonNull
    public final TextView emptyViewLogin;

    @NonNull
    public final TextView emptyViewText;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final RelativeLayout filterBackground;

    @NonNull
    public final LinearLayout filterLinearLayout;

    @NonNull
    public final ImageView notificationErrorImage;

    @NonNull
    public final ColaToolBar notificationPageBar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollNotification;

    @NonNull
    public final View statusBarBackground;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Private so that instances come only from bind, which has already found every argument
     * non-null; the constructor only stores references and checks nothing itself.
     */
    private FragmentNotificationPageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView delete,
            @NonNull ConstraintLayout deleteLayout, @NonNull View deleteSeparationLine,
            @NonNull ConstraintLayout emptyView, @NonNull TextView emptyViewLogin, @NonNull TextView emptyViewText,
            @NonNull ErrorView errorView, @NonNull RelativeLayout filterBackground,
            @NonNull LinearLayout filterLinearLayout, @NonNull ImageView notificationErrorImage,
            @NonNull ColaToolBar notificationPageBar, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollNotification,
            @NonNull View statusBarBackground, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.delete = delete;
        this.deleteLayout = deleteLayout;
        this.deleteSeparationLine = deleteSeparationLine;
        this.emptyView = emptyView;
        this.emptyViewLogin = emptyViewLogin;
        this.emptyViewText = emptyViewText;
        this.errorView = errorView;
        this.filterBackground = filterBackground;
        this.filterLinearLayout = filterLinearLayout;
        this.notificationErrorImage = notificationErrorImage;
        this.notificationPageBar = notificationPageBar;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.scrollNotification = scrollNotification;
        this.statusBarBackground = statusBarBackground;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Returns the same root on every call; this is the view to add to a hierarchy when the binding
     * was made without attaching.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a null parent with no attaching, so the root's layout params from the layout
     * file are not applied until it is added to some parent.
     */
    @NonNull
    public static FragmentNotificationPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes parent so the root's layout params are built for that parent, but always with
        // attach false. Attaching is done by hand below, so bind always gets this layout's own
        // root rather than parent.
        View root = inflater.inflate(R.layout.fragment_notification_page, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a view inflated elsewhere, as long as its root is a ConstraintLayout and it
     * contains every id below; otherwise the cast or a lookup fails.
     */
    @NonNull
    public static FragmentNotificationPageBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with id naming it.
        int id;
        // Each failed lookup jumps straight past the block to the error code. Only a full run
        // reaches the return inside it, so falling out of the block always means a view was not
        // found.
        missingId: {
            // Each lookup assigns id first, so a failure leaves that view's id behind. For
            // example, if delete and deleteLayout are found but deleteSeparationLine is not, id
            // stays R.id.deleteSeparationLine, the remaining thirteen lookups are skipped, and the
            // message names that id.
            id = R.id.delete;
            // findChildViewById searches the views under rootView, not rootView itself. The result
            // is cast to the declared type, so an id that sits on a view of another type throws
            // ClassCastException here.
            TextView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.deleteLayout;
            ConstraintLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
            if (deleteLayout == null) {
                break missingId;
            }

            id = R.id.deleteSeparationLine;
            View deleteSeparationLine = ViewBindings.findChildViewById(rootView, id);
            if (deleteSeparationLine == null) {
                break missingId;
            }

            id = R.id.emptyView;
            ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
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

            id = R.id.filterBackground;
            RelativeLayout filterBackground = ViewBindings.findChildViewById(rootView, id);
            if (filterBackground == null) {
                break missingId;
            }

            id = R.id.filterLinearLayout;
            LinearLayout filterLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterLinearLayout == null) {
                break missingId;
            }

            id = R.id.notificationErrorImage;
            ImageView notificationErrorImage = ViewBindings.findChildViewById(rootView, id);
            if (notificationErrorImage == null) {
                break missingId;
            }

            id = R.id.notificationPageBar;
            ColaToolBar notificationPageBar = ViewBindings.findChildViewById(rootView, id);
            if (notificationPageBar == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scrollNotification;
            NestedScrollView scrollNotification = ViewBindings.findChildViewById(rootView, id);
            if (scrollNotification == null) {
                break missingId;
            }

            id = R.id.statusBarBackground;
            View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
            if (statusBarBackground == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The cast of rootView throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new FragmentNotificationPageBinding((ConstraintLayout) rootView, delete, deleteLayout,
                    deleteSeparationLine, emptyView, emptyViewLogin, emptyViewText, errorView, filterBackground,
                    filterLinearLayout, notificationErrorImage, notificationPageBar, progressBar, recyclerView,
                    scrollNotification, statusBarBackground, swipeRefreshLayout);
        }
        // Turns the numeric id into its full resource name (package, type and entry) for a
        // readable message; getResourceName itself throws if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no try block; a layout that lacks a bound view
        // fails on the first bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
