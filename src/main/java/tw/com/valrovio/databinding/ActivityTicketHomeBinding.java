/*
 * Binds the activity_ticket_home layout, whose root is a ConstraintLayout, to twelve typed views:
 * three ad containers, a company text, a scroll view, four custom content views, a toolbar, and
 * error and progress views. Both inflate overloads end in bind. bind finds each child by ID in
 * field order and fails with a NullPointerException naming the first missing one. A binding is
 * built only once all twelve lookups succeed, so its public final fields are never null.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaToolBar;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.ticket.home.TicketHomeHotCity;
import tw.com.valrovio.ui.ticket.home.TicketHomeSpecial;
import tw.com.valrovio.ui.ticket.home.TicketHomeType;
import tw.com.valrovio.ui.ticket.home.history.HistoryCustomView;

public final class ActivityTicketHomeBinding implements ViewBinding {

    /**
     * Private, and exposed by getRoot typed as ConstraintLayout so callers need no cast.
     */
    private final ConstraintLayout rootView;
    public final LinearLayout ad1LinearLayout;
    public final LinearLayout ad2LinearLayout;
    public final LinearLayout ad3LinearLayout;
    public final TextView colaCompanyText;
    public final ErrorView errorView;
    public final HistoryCustomView historyCustomView;
    public final ColaToolBar homePageBar;
    public final TicketHomeHotCity hotCityCustomView;
    /**
     * A real ProgressBar in this layout. Each binding's field type follows its own layout, so
     * same-named fields in other bindings can have other classes.
     */
    public final ProgressBar progressBar;
    public final NestedScrollView scrollTicketDetail;
    public final TicketHomeSpecial specialCustomView;
    public final TicketHomeType typeCustomView;

    private ActivityTicketHomeBinding(
            ConstraintLayout rootView,
            LinearLayout ad1LinearLayout,
            LinearLayout ad2LinearLayout,
            LinearLayout ad3LinearLayout,
            TextView colaCompanyText,
            ErrorView errorView,
            HistoryCustomView historyCustomView,
            ColaToolBar homePageBar,
            TicketHomeHotCity hotCityCustomView,
            ProgressBar progressBar,
            NestedScrollView scrollTicketDetail,
            TicketHomeSpecial specialCustomView,
            TicketHomeType typeCustomView) {
        this.rootView = rootView;
        this.ad1LinearLayout = ad1LinearLayout;
        this.ad2LinearLayout = ad2LinearLayout;
        this.ad3LinearLayout = ad3LinearLayout;
        this.colaCompanyText = colaCompanyText;
        this.errorView = errorView;
        this.historyCustomView = historyCustomView;
        this.homePageBar = homePageBar;
        this.hotCityCustomView = hotCityCustomView;
        this.progressBar = progressBar;
        this.scrollTicketDetail = scrollTicketDetail;
        this.specialCustomView = specialCustomView;
        this.typeCustomView = typeCustomView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the caller must add getRoot() to a container itself.
     */
    public static ActivityTicketHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTicketHomeBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root, and the parent only
        // supplies layout params. The manual addView below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_ticket_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTicketHomeBinding bind(View rootView) {
        int id;
        // id is assigned before every search, so whichever lookup breaks out leaves its own ID
        // behind for the message after the block.
        missingId: {
            id = R.id.ad1LinearLayout;
            // The typed assignment casts the found view, so a view with this ID but another class
            // throws ClassCastException rather than being reported as missing.
            LinearLayout ad1LinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (ad1LinearLayout == null) {
                break missingId;
            }

            id = R.id.ad2LinearLayout;
            LinearLayout ad2LinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (ad2LinearLayout == null) {
                break missingId;
            }

            id = R.id.ad3LinearLayout;
            LinearLayout ad3LinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (ad3LinearLayout == null) {
                break missingId;
            }

            id = R.id.colaCompanyText;
            TextView colaCompanyText = ViewBindings.findChildViewById(rootView, id);
            if (colaCompanyText == null) {
                break missingId;
            }

            // Lookups stop at the first null. If the three ad layouts and colaCompanyText are
            // present but errorView is absent, id is R.id.errorView on exit and the remaining
            // seven views are never searched.
            id = R.id.errorView;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.historyCustomView;
            HistoryCustomView historyCustomView = ViewBindings.findChildViewById(rootView, id);
            if (historyCustomView == null) {
                break missingId;
            }

            id = R.id.homePageBar;
            ColaToolBar homePageBar = ViewBindings.findChildViewById(rootView, id);
            if (homePageBar == null) {
                break missingId;
            }

            id = R.id.hotCityCustomView;
            TicketHomeHotCity hotCityCustomView = ViewBindings.findChildViewById(rootView, id);
            if (hotCityCustomView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.scrollTicketDetail;
            NestedScrollView scrollTicketDetail = ViewBindings.findChildViewById(rootView, id);
            if (scrollTicketDetail == null) {
                break missingId;
            }

            id = R.id.specialCustomView;
            TicketHomeSpecial specialCustomView = ViewBindings.findChildViewById(rootView, id);
            if (specialCustomView == null) {
                break missingId;
            }

            id = R.id.typeCustomView;
            TicketHomeType typeCustomView = ViewBindings.findChildViewById(rootView, id);
            if (typeCustomView == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed. The cast fails with
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityTicketHomeBinding(
                    (ConstraintLayout) rootView,
                    ad1LinearLayout,
                    ad2LinearLayout,
                    ad3LinearLayout,
                    colaCompanyText,
                    errorView,
                    historyCustomView,
                    homePageBar,
                    hotCityCustomView,
                    progressBar,
                    scrollTicketDetail,
                    specialCustomView,
                    typeCustomView);
        }
        // The reported name has the form package:type/entry, e.g. tw.com.valrovio:id/errorView.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix joined with the resolved name, and no partially filled
        // binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
