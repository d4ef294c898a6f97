/*
 * Wraps one inflated schedule item layout, whose root is a CardView, and keeps direct references
 * to four of its children so callers reach them without repeated lookups. Both inflate overloads
 * end in bind, which looks up each child by id, stops at the first one it cannot find, and either
 * builds the holder or throws. The location child is not stored as a plain view; it is wrapped in
 * its own CustomViewIconTextBinding, and its inner views are reached through that nested object.
 * All fields are final and set once in the private constructor, so bind is the only way to get an
 * instance.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewTourGroupScheduleOwnExpenseItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView eventIntro;

    @NonNull
    public final LinearLayout eventTitle;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final CustomViewIconTextBinding location;

    private CustomViewTourGroupScheduleOwnExpenseItemBinding(@NonNull CardView rootView,
                                                             @NonNull TextView eventIntro, @NonNull LinearLayout eventTitle,
                                                             @NonNull LinearLayout infoLayout,
                                                             @NonNull CustomViewIconTextBinding location) {
        this.rootView = rootView;
        this.eventIntro = eventIntro;
        this.eventTitle = eventTitle;
        this.infoLayout = infoLayout;
        this.location = location;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomViewTourGroupScheduleOwnExpenseItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not turned into layout
        // params until the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomViewTourGroupScheduleOwnExpenseItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; a non-null parent only supplies layout params
        // here, and attaching is done by hand below. With attachToParent true, parent must not be
        // null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.custom_view_tour_group_schedule_own_expense_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomViewTourGroupScheduleOwnExpenseItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block, which skips the return and falls
        // through to the throw with id still holding the missing view's id.
        missingId:
        {
            id = R.id.eventIntro;
            TextView eventIntro = ViewBindings.findChildViewById(rootView, id);
            if (eventIntro == null) {
                break missingId;
            }

            id = R.id.eventTitle;
            LinearLayout eventTitle = ViewBindings.findChildViewById(rootView, id);
            if (eventTitle == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.location;
            View location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }
            // The field holds the nested binding built from this view, not the raw view.
            CustomViewIconTextBinding binding_location = CustomViewIconTextBinding.bind(location);

            // If the bound root is not a CardView, this cast throws ClassCastException.
            return new CustomViewTourGroupScheduleOwnExpenseItemBinding((CardView) rootView, eventIntro, eventTitle,
                    infoLayout, binding_location);
        }
        // Lookups run in a fixed order, so only the first gap is reported. For example, with
        // eventIntro present and eventTitle absent, id is R.id.eventTitle and the message ends
        // with its name in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
