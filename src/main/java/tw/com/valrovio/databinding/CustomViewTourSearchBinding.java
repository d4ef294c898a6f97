/*
 * Gives typed access to the twelve child views of the tour search form layout, whose root is a
 * LinearLayout. The children are text views, click areas and a departure Spinner. Both inflate
 * overloads build the tree and pass it to bind, which resolves each id in a fixed order. bind
 * throws a NullPointerException naming the first id it cannot find, so a returned binding always
 * has every field set. The binding only holds references; it attaches no listeners or adapters, so
 * callers must wire the spinner and the click areas themselves.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewTourSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView checkTourGuaranteed;

    @NonNull
    public final LinearLayout dateClickLayout;

    /**
     * This click area is a FrameLayout, while the other click areas are LinearLayouts. If the
     * layout changes this view's type, bind fails with ClassCastException.
     */
    @NonNull
    public final FrameLayout departureClickLayout;

    /**
     * This is held as a Spinner with nothing set on it, so any adapter or selection handling must
     * be supplied by the caller.
     */
    @NonNull
    public final Spinner departureSpinner;

    @NonNull
    public final TextView destination;

    @NonNull
    public final LinearLayout destinationClickLayout;

    @NonNull
    public final TextView isOnlyAbleToOrder;

    @NonNull
    public final TextView searchTour;

    @NonNull
    public final TextView selectDate;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView tourType;

    @NonNull
    public final LinearLayout tourTypeClickLayout;

    private CustomViewTourSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView checkTourGuaranteed,
                                        @NonNull LinearLayout dateClickLayout,
                                        @NonNull FrameLayout departureClickLayout, @NonNull Spinner departureSpinner,
                                        @NonNull TextView destination, @NonNull LinearLayout destinationClickLayout,
                                        @NonNull TextView isOnlyAbleToOrder, @NonNull TextView searchTour,
                                        @NonNull TextView selectDate, @NonNull TextView subtitle,
                                        @NonNull TextView tourType, @NonNull LinearLayout tourTypeClickLayout) {
        this.rootView = rootView;
        this.checkTourGuaranteed = checkTourGuaranteed;
        this.dateClickLayout = dateClickLayout;
        this.departureClickLayout = departureClickLayout;
        this.departureSpinner = departureSpinner;
        this.destination = destination;
        this.destinationClickLayout = destinationClickLayout;
        this.isOnlyAbleToOrder = isOnlyAbleToOrder;
        this.searchTour = searchTour;
        this.selectDate = selectDate;
        this.subtitle = subtitle;
        this.tourType = tourType;
        this.tourTypeClickLayout = tourTypeClickLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomViewTourSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no layout params come from the root's layout_ attributes
        // until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomViewTourSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so it returns the layout root rather than the parent,
        // and bind is run on the right view. Attaching is done by hand, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.custom_view_tour_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomViewTourSearchBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block, skips the return, and goes to the
        // throw with id set to the missing view's id.
        missingId:
        {
            id = R.id.checkTourGuaranteed;
            // The type comes from the assignment, so a view of a different class under this id
            // fails here with ClassCastException.
            TextView checkTourGuaranteed = ViewBindings.findChildViewById(rootView, id);
            if (checkTourGuaranteed == null) {
                break missingId;
            }

            id = R.id.dateClickLayout;
            LinearLayout dateClickLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateClickLayout == null) {
                break missingId;
            }

            id = R.id.departureClickLayout;
            FrameLayout departureClickLayout = ViewBindings.findChildViewById(rootView, id);
            if (departureClickLayout == null) {
                break missingId;
            }

            id = R.id.departureSpinner;
            // The Spinner is found like any other child. A missing spinner stops binding just as a
            // missing text view would.
            Spinner departureSpinner = ViewBindings.findChildViewById(rootView, id);
            if (departureSpinner == null) {
                break missingId;
            }

            id = R.id.destination;
            TextView destination = ViewBindings.findChildViewById(rootView, id);
            if (destination == null) {
                break missingId;
            }

            id = R.id.destinationClickLayout;
            LinearLayout destinationClickLayout = ViewBindings.findChildViewById(rootView, id);
            if (destinationClickLayout == null) {
                break missingId;
            }

            id = R.id.isOnlyAbleToOrder;
            TextView isOnlyAbleToOrder = ViewBindings.findChildViewById(rootView, id);
            if (isOnlyAbleToOrder == null) {
                break missingId;
            }

            id = R.id.searchTour;
            TextView searchTour = ViewBindings.findChildViewById(rootView, id);
            if (searchTour == null) {
                break missingId;
            }

            id = R.id.selectDate;
            TextView selectDate = ViewBindings.findChildViewById(rootView, id);
            if (selectDate == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.tourType;
            TextView tourType = ViewBindings.findChildViewById(rootView, id);
            if (tourType == null) {
                break missingId;
            }

            // This is the last of the twelve checks. Once it passes, the constructor call below
            // always receives non-null views.
            id = R.id.tourTypeClickLayout;
            LinearLayout tourTypeClickLayout = ViewBindings.findChildViewById(rootView, id);
            if (tourTypeClickLayout == null) {
                break missingId;
            }

            // If the root is not a LinearLayout, this cast throws ClassCastException, even though
            // every child was found.
            return new CustomViewTourSearchBinding((LinearLayout) rootView, checkTourGuaranteed, dateClickLayout,
                    departureClickLayout, departureSpinner, destination, destinationClickLayout, isOnlyAbleToOrder,
                    searchTour, selectDate, subtitle, tourType, tourTypeClickLayout);
        }
        // Only the first missing id is reported. For example, if destination is absent, id is
        // R.id.destination, and later views such as searchTour are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
