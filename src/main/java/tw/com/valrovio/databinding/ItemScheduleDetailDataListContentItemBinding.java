/*
 * Binds the item_schedule_detail_data_list_content_item layout, either through inflate, which
 * builds the view tree and calls bind, or by calling bind on a root the caller already has. bind
 * uses the root itself as detailContentItem and then looks up ten child views by id, including a
 * MapView, stopping at the first one that is missing. The private constructor stores the root and
 * all the children in final fields, so every binding that is returned has every view set.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import tw.com.valrovio.R;

public final class ItemScheduleDetailDataListContentItemBinding implements ViewBinding {
    /**
     * The LinearLayout root, handed out only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Points to the same object as rootView, because bind fills it from the root by a cast, not by
     * an id lookup.
     */
    @NonNull
    public final LinearLayout detailContentItem;

    @NonNull
    public final LinearLayout displayLayout;

    @NonNull
    public final LinearLayout fileLinear;

    @NonNull
    public final TextView itemAllContentText;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final View lastLine;

    @NonNull
    public final ConstraintLayout linkLayout;

    @NonNull
    public final TextView linkText;

    /**
     * Only a reference to the map is kept here. Nothing in this class forwards lifecycle calls
     * such as onCreate to the MapView, which the Maps SDK expects its owner to do.
     */
    @NonNull
    public final MapView map;

    @NonNull
    public final RelativeLayout mapLayout;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private ItemScheduleDetailDataListContentItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout detailContentItem, @NonNull LinearLayout displayLayout,
            @NonNull LinearLayout fileLinear, @NonNull TextView itemAllContentText,
            @NonNull ImageView itemImage, @NonNull TextView itemTitle, @NonNull View lastLine,
            @NonNull ConstraintLayout linkLayout, @NonNull TextView linkText, @NonNull MapView map,
            @NonNull RelativeLayout mapLayout) {
        this.rootView = rootView;
        this.detailContentItem = detailContentItem;
        this.displayLayout = displayLayout;
        this.fileLinear = fileLinear;
        this.itemAllContentText = itemAllContentText;
        this.itemImage = itemImage;
        this.itemTitle = itemTitle;
        this.lastLine = lastLine;
        this.linkLayout = linkLayout;
        this.linkText = linkText;
        this.map = map;
        this.mapLayout = mapLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScheduleDetailDataListContentItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since attaching calls parent.addView.
     */
    @NonNull
    public static ItemScheduleDetailDataListContentItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root its layout params from parent,
        // while the call still returns the inflated root that bind needs.
        View root = inflater.inflate(R.layout.item_schedule_detail_data_list_content_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScheduleDetailDataListContentItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which the error message reports.
        int id;
        missingId: {
            // The root is taken by a cast and not by findChildViewById, which searches only the
            // children of the view it is given and would never match the root. A root that is not
            // a LinearLayout fails here with ClassCastException, before any lookup.
            LinearLayout detailContentItem = (LinearLayout) rootView;

            id = R.id.displayLayout;
            LinearLayout displayLayout = ViewBindings.findChildViewById(rootView, id);
            if (displayLayout == null) {
                break missingId;
            }

            id = R.id.fileLinear;
            LinearLayout fileLinear = ViewBindings.findChildViewById(rootView, id);
            if (fileLinear == null) {
                break missingId;
            }

            id = R.id.itemAllContentText;
            TextView itemAllContentText = ViewBindings.findChildViewById(rootView, id);
            if (itemAllContentText == null) {
                break missingId;
            }

            id = R.id.itemImage;
            ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.itemTitle;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.lastLine;
            View lastLine = ViewBindings.findChildViewById(rootView, id);
            if (lastLine == null) {
                break missingId;
            }

            id = R.id.linkLayout;
            ConstraintLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
            if (linkLayout == null) {
                break missingId;
            }

            id = R.id.linkText;
            TextView linkText = ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) {
                break missingId;
            }

            id = R.id.map;
            MapView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.mapLayout;
            RelativeLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
            if (mapLayout == null) {
                break missingId;
            }

            // rootView is passed twice, once as the private root and once as detailContentItem.
            return new ItemScheduleDetailDataListContentItemBinding((LinearLayout) rootView,
                    detailContentItem, displayLayout, fileLinear, itemAllContentText, itemImage,
                    itemTitle, lastLine, linkLayout, linkText, map, mapLayout);
        }
        // Only the first id missing in the order above ends up in the message, e.g.
        // "tw.com.valrovio:id/map".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
