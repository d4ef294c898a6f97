/*
 * Gives typed access to nine child views of the tag filter layout, whose root is a
 * ConstraintLayout. Both inflate overloads create the tree and pass it to bind. bind resolves the
 * nine ids in a fixed order and throws a NullPointerException naming the first one that is absent,
 * so a binding exists only when every child was found. The fields are final and assigned once in
 * the private constructor, so the holder never changes after bind returns. Any later change goes
 * through the views themselves, not the binding.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewTourGroupTagFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView expandImage;

    @NonNull
    public final LinearLayout expandImageClickLayout;

    @NonNull
    public final LinearLayout expandLayout;

    @NonNull
    public final TextView expandTitle;

    @NonNull
    public final LinearLayout expandedListLayout;

    @NonNull
    public final HorizontalScrollView horizontalScrollView;

    @NonNull
    public final LinearLayout notExpandLayout;

    @NonNull
    public final LinearLayout notExpandListLayout;

    @NonNull
    public final TextView typeTitle;

    private CustomViewTourGroupTagFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView expandImage,
                                                @NonNull LinearLayout expandImageClickLayout,
                                                @NonNull LinearLayout expandLayout, @NonNull TextView expandTitle,
                                                @NonNull LinearLayout expandedListLayout,
                                                @NonNull HorizontalScrollView horizontalScrollView,
                                                @NonNull LinearLayout notExpandLayout,
                                                @NonNull LinearLayout notExpandListLayout, @NonNull TextView typeTitle) {
        this.rootView = rootView;
        this.expandImage = expandImage;
        this.expandImageClickLayout = expandImageClickLayout;
        this.expandLayout = expandLayout;
        this.expandTitle = expandTitle;
        this.expandedListLayout = expandedListLayout;
        this.horizontalScrollView = horizontalScrollView;
        this.notExpandLayout = notExpandLayout;
        this.notExpandListLayout = notExpandListLayout;
        this.typeTitle = typeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomViewTourGroupTagFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomViewTourGroupTagFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so that bind sees the layout root rather than
        // the parent. When attachToParent is true, the root is added by hand, and parent must then
        // be non-null.
        View root = inflater.inflate(R.layout.custom_view_tour_group_tag_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomViewTourGroupTagFilterBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup below either yields a non-null view or breaks out of this labeled block. id
        // is updated before every lookup, so it always names the view being checked.
        missingId:
        {
            // This lookup runs first, so if expandImage is missing, no later id is checked or
            // reported.
            id = R.id.expandImage;
            ImageView expandImage = ViewBindings.findChildViewById(rootView, id);
            if (expandImage == null) {
                break missingId;
            }

            id = R.id.expandImageClickLayout;
            LinearLayout expandImageClickLayout = ViewBindings.findChildViewById(rootView, id);
            if (expandImageClickLayout == null) {
                break missingId;
            }

            id = R.id.expandLayout;
            LinearLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
            if (expandLayout == null) {
                break missingId;
            }

            id = R.id.expandTitle;
            TextView expandTitle = ViewBindings.findChildViewById(rootView, id);
            if (expandTitle == null) {
                break missingId;
            }

            id = R.id.expandedListLayout;
            LinearLayout expandedListLayout = ViewBindings.findChildViewById(rootView, id);
            if (expandedListLayout == null) {
                break missingId;
            }

            // This is the only lookup typed as HorizontalScrollView. A view of another type under
            // this id fails here with ClassCastException, not with the missing-view error.
            id = R.id.horizontalScrollView;
            HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
            if (horizontalScrollView == null) {
                break missingId;
            }

            id = R.id.notExpandLayout;
            LinearLayout notExpandLayout = ViewBindings.findChildViewById(rootView, id);
            if (notExpandLayout == null) {
                break missingId;
            }

            id = R.id.notExpandListLayout;
            LinearLayout notExpandListLayout = ViewBindings.findChildViewById(rootView, id);
            if (notExpandListLayout == null) {
                break missingId;
            }

            // This is the last lookup. Passing it means all nine children were found, and the
            // return below is reached.
            id = R.id.typeTitle;
            TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
            if (typeTitle == null) {
                break missingId;
            }

            // If the bound root is not a ConstraintLayout, this cast throws ClassCastException.
            return new CustomViewTourGroupTagFilterBinding((ConstraintLayout) rootView, expandImage,
                    expandImageClickLayout, expandLayout, expandTitle, expandedListLayout, horizontalScrollView,
                    notExpandLayout, notExpandListLayout, typeTitle);
        }
        // Reached only by a break. For example, with every view up to notExpandLayout present and
        // notExpandListLayout absent, the message ends with notExpandListLayout's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
