/*
 * Holds typed references to the views of the item_schedule_custom layout, so callers reach each
 * one through a field instead of looking it up by id. A caller either calls an inflate overload,
 * which builds the layout and passes its root to bind, or calls bind on a root it already has.
 * bind looks up fourteen child views by id in a fixed order and hands them, with the root, to the
 * private constructor. If any lookup fails, bind throws before any object is made, so every
 * binding it returns has all of its fields set.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemScheduleCustomBinding implements ViewBinding {
    /**
     * The outer LinearLayout that bind received; it stays private and callers get it only through
     * getRoot, while the child views are exposed as public fields.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is assigned once, in the constructor, to the view bind found under the id
     * of the same name, typed as that view's class, so callers need no cast or null check.
     */
    @NonNull
    public final View comingLine;

    @NonNull
    public final LinearLayout comingSoonLayout;

    @NonNull
    public final TextView contentNote;

    @NonNull
    public final TextView contentTitleCustom;

    @NonNull
    public final LinearLayout editTime;

    @NonNull
    public final LinearLayout editTimeLayout;

    @NonNull
    public final CardView itemScheduleCustomCard;

    @NonNull
    public final FrameLayout navigation;

    @NonNull
    public final View timeBottomLine;

    @NonNull
    public final TextView timeInfo;

    @NonNull
    public final View timeLine;

    @NonNull
    public final ImageView timeLineFocusPoint;

    @NonNull
    public final TextView title;

    @NonNull
    public final View topLine;

    /**
     * Private so that a binding comes only from bind, which has already checked that none of these
     * arguments is null.
     */
    private ItemScheduleCustomBinding(@NonNull LinearLayout rootView, @NonNull View comingLine,
            @NonNull LinearLayout comingSoonLayout, @NonNull TextView contentNote,
            @NonNull TextView contentTitleCustom, @NonNull LinearLayout editTime,
            @NonNull LinearLayout editTimeLayout, @NonNull CardView itemScheduleCustomCard,
            @NonNull FrameLayout navigation, @NonNull View timeBottomLine,
            @NonNull TextView timeInfo, @NonNull View timeLine, @NonNull ImageView timeLineFocusPoint,
            @NonNull TextView title, @NonNull View topLine) {
        this.rootView = rootView;
        this.comingLine = comingLine;
        this.comingSoonLayout = comingSoonLayout;
        this.contentNote = contentNote;
        this.contentTitleCustom = contentTitleCustom;
        this.editTime = editTime;
        this.editTimeLayout = editTimeLayout;
        this.itemScheduleCustomCard = itemScheduleCustomCard;
        this.navigation = navigation;
        this.timeBottomLine = timeBottomLine;
        this.timeInfo = timeInfo;
        this.timeLine = timeLine;
        this.timeLineFocusPoint = timeLineFocusPoint;
        this.title = title;
        this.topLine = topLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScheduleCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScheduleCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when parent is given. The parent still supplies
        // layout params for the root, and this call then returns the inflated root instead of the
        // parent, which is the view bind has to search.
        View root = inflater.inflate(R.layout.item_schedule_custom, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation means the root is created, then added to parent,
            // then bound.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScheduleCustomBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which the error message reports.
        int id;
        missingId: {
            id = R.id.comingLine;
            View comingLine = ViewBindings.findChildViewById(rootView, id);
            if (comingLine == null) {
                break missingId;
            }

            id = R.id.comingSoonLayout;
            LinearLayout comingSoonLayout = ViewBindings.findChildViewById(rootView, id);
            if (comingSoonLayout == null) {
                break missingId;
            }

            id = R.id.contentNote;
            TextView contentNote = ViewBindings.findChildViewById(rootView, id);
            if (contentNote == null) {
                break missingId;
            }

            id = R.id.contentTitleCustom;
            TextView contentTitleCustom = ViewBindings.findChildViewById(rootView, id);
            if (contentTitleCustom == null) {
                break missingId;
            }

            id = R.id.editTime;
            LinearLayout editTime = ViewBindings.findChildViewById(rootView, id);
            if (editTime == null) {
                break missingId;
            }

            id = R.id.editTimeLayout;
            LinearLayout editTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (editTimeLayout == null) {
                break missingId;
            }

            id = R.id.itemScheduleCustomCard;
            CardView itemScheduleCustomCard = ViewBindings.findChildViewById(rootView, id);
            if (itemScheduleCustomCard == null) {
                break missingId;
            }

            id = R.id.navigation;
            FrameLayout navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            id = R.id.timeBottomLine;
            View timeBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (timeBottomLine == null) {
                break missingId;
            }

            id = R.id.timeInfo;
            TextView timeInfo = ViewBindings.findChildViewById(rootView, id);
            if (timeInfo == null) {
                break missingId;
            }

            id = R.id.timeLine;
            View timeLine = ViewBindings.findChildViewById(rootView, id);
            if (timeLine == null) {
                break missingId;
            }

            id = R.id.timeLineFocusPoint;
            ImageView timeLineFocusPoint = ViewBindings.findChildViewById(rootView, id);
            if (timeLineFocusPoint == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.topLine;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups found a view. The cast throws
            // ClassCastException if the root is some other view type, even after every lookup has
            // succeeded.
            return new ItemScheduleCustomBinding((LinearLayout) rootView, comingLine,
                    comingSoonLayout, contentNote, contentTitleCustom, editTime, editTimeLayout,
                    itemScheduleCustomCard, navigation, timeBottomLine, timeInfo, timeLine,
                    timeLineFocusPoint, title, topLine);
        }
        // Turns the numeric id into a readable name for the message, e.g.
        // "tw.com.valrovio:id/topLine".
        String missingId = rootView.getResources().getResourceName(id);
        // For example, when both title and topLine are absent, title is checked first, so the
        // message names only title.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
