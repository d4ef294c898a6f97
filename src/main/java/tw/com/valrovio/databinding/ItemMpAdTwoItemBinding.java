/*
 * Binds the two-item ad layout, a LinearLayout root with a left and a right group of six views
 * each: a layout, a date, a title, a subtitle, a price layout and a price text. bind looks up all
 * twelve child views by id, left side first and then right, and hands them to the private
 * constructor; both inflate methods end in bind. Any missing child stops the bind with a
 * NullPointerException naming the first missing id.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

/** @noinspection NullableProblems*/
public final class ItemMpAdTwoItemBinding implements ViewBinding {
    /**
     * The root LinearLayout given to bind; read through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The six left fields and the six right fields use the same view types under mirrored names:
     * TextView for date, title, subtitle and price text, and LinearLayout for the layout and the
     * price layout.
     */
    @NonNull
    public final TextView leftDate;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout leftPriceLayout;

    @NonNull
    public final TextView leftPriceTextView;

    @NonNull
    public final TextView leftSubTitle;

    @NonNull
    public final TextView leftTitle;

    @NonNull
    public final TextView rightDate;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final LinearLayout rightPriceLayout;

    @NonNull
    public final TextView rightPriceTextView;

    @NonNull
    public final TextView rightSubTitle;

    @NonNull
    public final TextView rightTitle;

    /**
     * Takes all twelve children in left-then-right order. Only bind calls it, after every lookup
     * has succeeded.
     */
    private ItemMpAdTwoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView leftDate,
            @NonNull LinearLayout leftLayout, @NonNull LinearLayout leftPriceLayout,
            @NonNull TextView leftPriceTextView, @NonNull TextView leftSubTitle, @NonNull TextView leftTitle,
            @NonNull TextView rightDate, @NonNull LinearLayout rightLayout, @NonNull LinearLayout rightPriceLayout,
            @NonNull TextView rightPriceTextView, @NonNull TextView rightSubTitle, @NonNull TextView rightTitle) {
        this.rootView = rootView;
        this.leftDate = leftDate;
        this.leftLayout = leftLayout;
        this.leftPriceLayout = leftPriceLayout;
        this.leftPriceTextView = leftPriceTextView;
        this.leftSubTitle = leftSubTitle;
        this.leftTitle = leftTitle;
        this.rightDate = rightDate;
        this.rightLayout = rightLayout;
        this.rightPriceLayout = rightPriceLayout;
        this.rightPriceTextView = rightPriceTextView;
        this.rightSubTitle = rightSubTitle;
        this.rightTitle = rightTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMpAdTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so no parent layout params are applied yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMpAdTwoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false in every case, so the returned view is the layout root handed
        // to bind. parent must be non-null when attachToParent is true, as addView is then called
        // on it.
        View root = inflater.inflate(R.layout.item_mp_ad_two_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMpAdTwoItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with id naming it.
        int id;
        missingId: {
            // Lookups run on the left side first. If leftTitle and rightTitle are both missing,
            // leftTitle is reached first, id holds R.id.leftTitle, and the right side is never
            // searched.
            id = R.id.leftDate;
            TextView leftDate = ViewBindings.findChildViewById(rootView, id);
            if (leftDate == null) {
                break missingId;
            }

            id = R.id.leftLayout;
            LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.leftPriceLayout;
            LinearLayout leftPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftPriceLayout == null) {
                break missingId;
            }

            id = R.id.leftPriceTextView;
            TextView leftPriceTextView = ViewBindings.findChildViewById(rootView, id);
            if (leftPriceTextView == null) {
                break missingId;
            }

            id = R.id.leftSubTitle;
            TextView leftSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (leftSubTitle == null) {
                break missingId;
            }

            id = R.id.leftTitle;
            TextView leftTitle = ViewBindings.findChildViewById(rootView, id);
            if (leftTitle == null) {
                break missingId;
            }

            // The right side starts here and is reached only after all six left views were found.
            id = R.id.rightDate;
            TextView rightDate = ViewBindings.findChildViewById(rootView, id);
            if (rightDate == null) {
                break missingId;
            }

            id = R.id.rightLayout;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.rightPriceLayout;
            LinearLayout rightPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightPriceLayout == null) {
                break missingId;
            }

            id = R.id.rightPriceTextView;
            TextView rightPriceTextView = ViewBindings.findChildViewById(rootView, id);
            if (rightPriceTextView == null) {
                break missingId;
            }

            id = R.id.rightSubTitle;
            TextView rightSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (rightSubTitle == null) {
                break missingId;
            }

            id = R.id.rightTitle;
            TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
            if (rightTitle == null) {
                break missingId;
            }

            // Casting rootView fails with ClassCastException if the root of this layout is not a
            // LinearLayout.
            return new ItemMpAdTwoItemBinding((LinearLayout) rootView, leftDate, leftLayout, leftPriceLayout,
                    leftPriceTextView, leftSubTitle, leftTitle, rightDate, rightLayout, rightPriceLayout,
                    rightPriceTextView, rightSubTitle, rightTitle);
        }
        // getResourceName yields the full resource name of the missing id, which is used in the
        // message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
