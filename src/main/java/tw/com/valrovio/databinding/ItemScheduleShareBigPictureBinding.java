/*
 * Binds the item_schedule_share_big_picture layout, gathering thirteen child views, including a
 * CheckBox, a RadiusImageView and three separate content text views, under a LinearLayout root.
 * inflate builds the view tree and passes its root to bind, and bind can also be called directly
 * on an existing root. bind looks up each id in a fixed order and passes the results to the
 * private constructor. It throws at the first missing id, so a returned binding always has every
 * field filled.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.RadiusImageView;

public final class ItemScheduleShareBigPictureBinding implements ViewBinding {
    /**
     * The root LinearLayout, given to callers only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final LinearLayout clickLayout;

    /**
     * content1, content2 and content3 are three distinct ids, each looked up and checked on its
     * own.
     */
    @NonNull
    public final TextView content1;

    @NonNull
    public final TextView content2;

    @NonNull
    public final TextView content3;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView contentTitle;

    @NonNull
    public final RadiusImageView image;

    /**
     * A CheckBox under this id; a view of another type under the id fails with ClassCastException
     * when bind assigns it.
     */
    @NonNull
    public final CheckBox shareItemCheckBox;

    @NonNull
    public final TextView timeInfo;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout topView;

    @NonNull
    public final ImageView typeImage;

    /**
     * Private, so a binding is only built by bind after all thirteen lookups have succeeded.
     */
    private ItemScheduleShareBigPictureBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout bottomLayout, @NonNull LinearLayout clickLayout,
            @NonNull TextView content1, @NonNull TextView content2, @NonNull TextView content3,
            @NonNull LinearLayout contentLayout, @NonNull TextView contentTitle,
            @NonNull RadiusImageView image, @NonNull CheckBox shareItemCheckBox,
            @NonNull TextView timeInfo, @NonNull TextView title, @NonNull LinearLayout topView,
            @NonNull ImageView typeImage) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.clickLayout = clickLayout;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
        this.contentLayout = contentLayout;
        this.contentTitle = contentTitle;
        this.image = image;
        this.shareItemCheckBox = shareItemCheckBox;
        this.timeInfo = timeInfo;
        this.title = title;
        this.topView = topView;
        this.typeImage = typeImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScheduleShareBigPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since attaching calls parent.addView.
     */
    @NonNull
    public static ItemScheduleShareBigPictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that this returns the inflated root, not parent, while parent
        // still supplies layout params.
        View root = inflater.inflate(R.layout.item_schedule_share_big_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScheduleShareBigPictureBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which the error message reports.
        int id;
        missingId: {
            id = R.id.bottomLayout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.clickLayout;
            LinearLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
            if (clickLayout == null) {
                break missingId;
            }

            // The three content views are checked in numeric order. For example, if content2 and
            // content3 are both absent, content2 is the id reported.
            id = R.id.content1;
            TextView content1 = ViewBindings.findChildViewById(rootView, id);
            if (content1 == null) {
                break missingId;
            }

            id = R.id.content2;
            TextView content2 = ViewBindings.findChildViewById(rootView, id);
            if (content2 == null) {
                break missingId;
            }

            id = R.id.content3;
            TextView content3 = ViewBindings.findChildViewById(rootView, id);
            if (content3 == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.contentTitle;
            TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
            if (contentTitle == null) {
                break missingId;
            }

            id = R.id.image;
            // The result is cast to RadiusImageView on assignment, so the layout must declare that
            // class, or a subclass, under this id.
            RadiusImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.shareItemCheckBox;
            CheckBox shareItemCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (shareItemCheckBox == null) {
                break missingId;
            }

            id = R.id.timeInfo;
            TextView timeInfo = ViewBindings.findChildViewById(rootView, id);
            if (timeInfo == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.topView;
            LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.typeImage;
            ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
            if (typeImage == null) {
                break missingId;
            }

            // Reached only when every lookup found a view. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ItemScheduleShareBigPictureBinding((LinearLayout) rootView, bottomLayout,
                    clickLayout, content1, content2, content3, contentLayout, contentTitle, image,
                    shareItemCheckBox, timeInfo, title, topView, typeImage);
        }
        // The message names only that first missing id, e.g. "tw.com.valrovio:id/bottomLayout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
