/*
 * Binds the one-item ad layout, a LinearLayout root with eight bound children: a CardView, an
 * ImageView, two LinearLayout-typed price holders and text views. The inflate methods inflate the
 * layout and call bind. bind resolves the children by id in field order and passes them to the
 * private constructor. getRoot returns the LinearLayout root. A missing child aborts the bind with
 * a NullPointerException whose message carries the resource name of the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

/** @noinspection NullableProblems*/
public final class ItemMpAdOneItemBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout; read through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView money;

    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final TextView priceTextView;

    /**
     * rootLayout is a CardView found under the root by id; it is a different view from rootView,
     * which is what getRoot returns.
     */
    @NonNull
    public final CardView rootLayout;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView up;

    /**
     * Only bind calls this, after all eight lookups have succeeded, so it stores the references
     * without checks.
     */
    private ItemMpAdOneItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView money, @NonNull LinearLayout priceLayout, @NonNull TextView priceTextView,
            @NonNull CardView rootLayout, @NonNull TextView subTitle, @NonNull TextView title, @NonNull TextView up) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.money = money;
        this.priceLayout = priceLayout;
        this.priceTextView = priceTextView;
        this.rootLayout = rootLayout;
        this.subTitle = subTitle;
        this.title = title;
        this.up = up;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMpAdOneItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout params written on the root in the layout file are
        // not applied until it is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMpAdOneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is always false here, so the root of the item layout, not parent, is what bind
        // receives; parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_mp_ad_one_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMpAdOneItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with id naming it.
        int id;
        missingId: {
            // Each lookup must succeed before the next one runs. With eight in a row, a missing up
            // is reported only after the seven before it were all found.
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.money;
            TextView money = ViewBindings.findChildViewById(rootView, id);
            if (money == null) {
                break missingId;
            }

            id = R.id.priceLayout;
            LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

            id = R.id.priceTextView;
            TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
            if (priceTextView == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            // findChildViewById looks below rootView, so the rootLayout id must be on a
            // descendant, not on the root itself.
            CardView rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.subTitle;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.up;
            TextView up = ViewBindings.findChildViewById(rootView, id);
            if (up == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException if the layout's root is not a
            // LinearLayout.
            return new ItemMpAdOneItemBinding((LinearLayout) rootView, imageView, money, priceLayout, priceTextView,
                    rootLayout, subTitle, title, up);
        }
        // The full resource name of the id that failed goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
