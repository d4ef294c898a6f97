/*
 * Holds typed references to the views of the tour group search bar layout, whose root is a
 * LinearLayout, so calling code can set text, icons and handlers on them directly. The two inflate
 * overloads create the view tree and pass it to bind. bind resolves the children one at a time in
 * a fixed order and stops at the first missing id with a NullPointerException that names it. The
 * searchView field is not looked up at all: it is the root itself, so searchView and getRoot()
 * return the same object.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewTourGroupSearchBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView calendarIcon;

    @NonNull
    public final TextView calendarText;

    @NonNull
    public final LinearLayout calenderClickLayout;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final LinearLayout searchTextLayout;

    @NonNull
    public final TextView searchTextOne;

    @NonNull
    public final TextView searchTextTwo;

    /**
     * This is the same object as rootView, because bind assigns the cast root here rather than a
     * child found by id.
     */
    @NonNull
    public final LinearLayout searchView;

    /**
     * This is typed only as View, so bind accepts any kind of view under this id and callers get
     * no widget-specific methods.
     */
    @NonNull
    public final View separateLine;

    @NonNull
    public final ImageView toIcon;

    private CustomViewTourGroupSearchBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView calendarIcon,
                                                @NonNull TextView calendarText, @NonNull LinearLayout calenderClickLayout,
                                                @NonNull ImageView searchIcon, @NonNull LinearLayout searchTextLayout,
                                                @NonNull TextView searchTextOne, @NonNull TextView searchTextTwo,
                                                @NonNull LinearLayout searchView, @NonNull View separateLine,
                                                @NonNull ImageView toIcon) {
        this.rootView = rootView;
        this.calendarIcon = calendarIcon;
        this.calendarText = calendarText;
        this.calenderClickLayout = calenderClickLayout;
        this.searchIcon = searchIcon;
        this.searchTextLayout = searchTextLayout;
        this.searchTextOne = searchTextOne;
        this.searchTextTwo = searchTextTwo;
        this.searchView = searchView;
        this.separateLine = separateLine;
        this.toIcon = toIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomViewTourGroupSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means no layout params are derived from the root's layout_
        // attributes at this point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomViewTourGroupSearchBarBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater. The parent is used for layout params only,
        // and a true attachToParent with a null parent fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.custom_view_tour_group_search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomViewTourGroupSearchBarBinding bind(@NonNull View rootView) {
        int id;
        // A null result breaks out to the throw below; reaching the return means every required
        // child was found.
        missingId:
        {
            id = R.id.calendarIcon;
            // findChildViewById is generic, so a view of the wrong type under this id fails here
            // with ClassCastException instead of returning null.
            ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
            if (calendarIcon == null) {
                break missingId;
            }

            id = R.id.calendarText;
            TextView calendarText = ViewBindings.findChildViewById(rootView, id);
            if (calendarText == null) {
                break missingId;
            }

            id = R.id.calenderClickLayout;
            LinearLayout calenderClickLayout = ViewBindings.findChildViewById(rootView, id);
            if (calenderClickLayout == null) {
                break missingId;
            }

            id = R.id.searchIcon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.searchTextLayout;
            LinearLayout searchTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchTextLayout == null) {
                break missingId;
            }

            id = R.id.searchTextOne;
            TextView searchTextOne = ViewBindings.findChildViewById(rootView, id);
            if (searchTextOne == null) {
                break missingId;
            }

            id = R.id.searchTextTwo;
            TextView searchTextTwo = ViewBindings.findChildViewById(rootView, id);
            if (searchTextTwo == null) {
                break missingId;
            }

            // There is no lookup and no null check here, so this step can never break out. The
            // cast throws ClassCastException if the root is not a LinearLayout.
            LinearLayout searchView = (LinearLayout) rootView;

            id = R.id.separateLine;
            View separateLine = ViewBindings.findChildViewById(rootView, id);
            if (separateLine == null) {
                break missingId;
            }

            id = R.id.toIcon;
            ImageView toIcon = ViewBindings.findChildViewById(rootView, id);
            if (toIcon == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as searchView.
            return new CustomViewTourGroupSearchBarBinding((LinearLayout) rootView, calendarIcon, calendarText,
                    calenderClickLayout, searchIcon, searchTextLayout, searchTextOne, searchTextTwo, searchView,
                    separateLine, toIcon);
        }
        // id holds the last id tried. For example, if every view before separateLine was found, id
        // is R.id.separateLine, and the message names only that first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
