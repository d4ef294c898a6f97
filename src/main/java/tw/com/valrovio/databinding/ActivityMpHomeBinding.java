/*
 * Binds the activity_mp_home layout, whose root is a CoordinatorLayout, to 21 typed public fields.
 * These cover the app bar, three tab rows each with a text and an underline view, the pager, and
 * the error, progress and warning views. Both inflate overloads end in bind, which resolves every
 * child by ID in a fixed order and fails fast with a NullPointerException naming the first absent
 * ID. Every view is required, so a binding exists only once all lookups have succeeded, and its
 * fields are never null and are assigned once.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.mp.home.special.MpHomeSpecialCustomView;

public final class ActivityMpHomeBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, which returns it typed as CoordinatorLayout rather
     * than plain View, so callers need no cast.
     */
    private final CoordinatorLayout rootView;
    public final AppBarLayout appBarLayout;
    public final ColaBar bar;
    public final LinearLayout contentLayout;
    public final ErrorView errorView;
    public final LinearLayout multiFlightLayout;
    /**
     * The underline fields and separationLine are typed as plain View, so any widget class in the
     * layout satisfies their lookup. The other fields must match their declared class.
     */
    public final View multiFlightLine;
    public final TextView multiFlightTextView;
    public final LinearLayout oneWayLayout;
    public final View oneWayLine;
    public final TextView oneWayTextView;
    /**
     * Typed as RelativeLayout, so code must treat it as a container and not as a ProgressBar
     * widget. The assignment in bind casts to this class.
     */
    public final RelativeLayout progressBar;
    public final LinearLayout roundTripLayout;
    public final View roundTripLine;
    public final TextView roundTripTextView;
    public final View separationLine;
    public final MpHomeSpecialCustomView specialCustomView;
    public final ConstraintLayout tabLayout;
    public final LinearLayout tabLayoutLinear;
    public final ViewPager viewPager;
    public final LinearLayoutCompat warningInfoLayout;
    public final AppCompatTextView warningMessage;

    /**
     * Private, so the only way to get a binding is through bind, which passes only views it has
     * already located and null-checked.
     */
    private ActivityMpHomeBinding(
            CoordinatorLayout rootView,
            AppBarLayout appBarLayout,
            ColaBar bar,
            LinearLayout contentLayout,
            ErrorView errorView,
            LinearLayout multiFlightLayout,
            View multiFlightLine,
            TextView multiFlightTextView,
            LinearLayout oneWayLayout,
            View oneWayLine,
            TextView oneWayTextView,
            RelativeLayout progressBar,
            LinearLayout roundTripLayout,
            View roundTripLine,
            TextView roundTripTextView,
            View separationLine,
            MpHomeSpecialCustomView specialCustomView,
            ConstraintLayout tabLayout,
            LinearLayout tabLayoutLinear,
            ViewPager viewPager,
            LinearLayoutCompat warningInfoLayout,
            AppCompatTextView warningMessage) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.bar = bar;
        this.contentLayout = contentLayout;
        this.errorView = errorView;
        this.multiFlightLayout = multiFlightLayout;
        this.multiFlightLine = multiFlightLine;
        this.multiFlightTextView = multiFlightTextView;
        this.oneWayLayout = oneWayLayout;
        this.oneWayLine = oneWayLine;
        this.oneWayTextView = oneWayTextView;
        this.progressBar = progressBar;
        this.roundTripLayout = roundTripLayout;
        this.roundTripLine = roundTripLine;
        this.roundTripTextView = roundTripTextView;
        this.separationLine = separationLine;
        this.specialCustomView = specialCustomView;
        this.tabLayout = tabLayout;
        this.tabLayoutLinear = tabLayoutLinear;
        this.viewPager = viewPager;
        this.warningInfoLayout = warningInfoLayout;
        this.warningMessage = warningMessage;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, so the caller must place getRoot() into a
     * container itself.
     */
    public static ActivityMpHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMpHomeBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than the parent, and the parent only supplies layout params. Attaching is done manually
        // afterwards, and that path calls addView on parent, so attachToParent true with a null
        // parent throws.
        View root = inflater.inflate(R.layout.activity_mp_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if an ID is missing the exception is thrown with the
        // root already attached to the parent.
        return bind(root);
    }

    public static ActivityMpHomeBinding bind(View rootView) {
        int id;
        // The labeled block gives every failed lookup a single exit. id is set before each search,
        // so after a break it still names the view that was not found.
        missingId: {
            id = R.id.appBarLayout;
            // findChildViewById searches rootView's descendants. Its generic result is cast to the
            // declared type at this assignment, so a view with this ID but a different class
            // throws ClassCastException rather than breaking out.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.bar;
            ColaBar bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }

            // Checks run top to bottom and stop at the first miss. If appBarLayout and bar are
            // found but contentLayout is not, the break leaves id equal to R.id.contentLayout, and
            // none of the remaining 18 views are looked up.
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.errorView;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.multiFlightLayout;
            LinearLayout multiFlightLayout = ViewBindings.findChildViewById(rootView, id);
            if (multiFlightLayout == null) {
                break missingId;
            }

            id = R.id.multiFlightLine;
            View multiFlightLine = ViewBindings.findChildViewById(rootView, id);
            if (multiFlightLine == null) {
                break missingId;
            }

            id = R.id.multiFlightTextView;
            TextView multiFlightTextView = ViewBindings.findChildViewById(rootView, id);
            if (multiFlightTextView == null) {
                break missingId;
            }

            id = R.id.oneWayLayout;
            LinearLayout oneWayLayout = ViewBindings.findChildViewById(rootView, id);
            if (oneWayLayout == null) {
                break missingId;
            }

            id = R.id.oneWayLine;
            View oneWayLine = ViewBindings.findChildViewById(rootView, id);
            if (oneWayLine == null) {
                break missingId;
            }

            id = R.id.oneWayTextView;
            TextView oneWayTextView = ViewBindings.findChildViewById(rootView, id);
            if (oneWayTextView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.roundTripLayout;
            LinearLayout roundTripLayout = ViewBindings.findChildViewById(rootView, id);
            if (roundTripLayout == null) {
                break missingId;
            }

            id = R.id.roundTripLine;
            View roundTripLine = ViewBindings.findChildViewById(rootView, id);
            if (roundTripLine == null) {
                break missingId;
            }

            id = R.id.roundTripTextView;
            TextView roundTripTextView = ViewBindings.findChildViewById(rootView, id);
            if (roundTripTextView == null) {
                break missingId;
            }

            id = R.id.separationLine;
            View separationLine = ViewBindings.findChildViewById(rootView, id);
            if (separationLine == null) {
                break missingId;
            }

            // The same typed cast applies to this app-specific view, so the layout must declare
            // exactly this class or a subclass for the ID.
            id = R.id.specialCustomView;
            MpHomeSpecialCustomView specialCustomView = ViewBindings.findChildViewById(rootView, id);
            if (specialCustomView == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tabLayoutLinear;
            LinearLayout tabLayoutLinear = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutLinear == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.warningInfoLayout;
            LinearLayoutCompat warningInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (warningInfoLayout == null) {
                break missingId;
            }

            id = R.id.warningMessage;
            AppCompatTextView warningMessage = ViewBindings.findChildViewById(rootView, id);
            if (warningMessage == null) {
                break missingId;
            }

            // Reached only when all 21 lookups succeeded. The root cast throws ClassCastException
            // if the layout root is not a CoordinatorLayout.
            return new ActivityMpHomeBinding(
                    (CoordinatorLayout) rootView,
                    appBarLayout,
                    bar,
                    contentLayout,
                    errorView,
                    multiFlightLayout,
                    multiFlightLine,
                    multiFlightTextView,
                    oneWayLayout,
                    oneWayLine,
                    oneWayTextView,
                    progressBar,
                    roundTripLayout,
                    roundTripLine,
                    roundTripTextView,
                    separationLine,
                    specialCustomView,
                    tabLayout,
                    tabLayoutLinear,
                    viewPager,
                    warningInfoLayout,
                    warningMessage);
        }
        // The label and this String share a name; Java keeps labels in a separate namespace. The
        // name has the form package:type/entry, e.g. tw.com.valrovio:id/tabLayout.
        String missingId = rootView.getResources().getResourceName(id);
        // For the contentLayout trace above, the message reads Missing required view with ID:
        // followed by that resolved name. No partially filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
