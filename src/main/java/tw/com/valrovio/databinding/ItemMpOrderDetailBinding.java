/*
 * Binds an order-detail section made of a title TextView and a nested LinearLayout,
 * detailItemLinear, under a LinearLayout root. inflate creates the view tree and hands its root to
 * bind. bind requires both children, checks detailItemLinear before title, and throws naming the
 * first missing id.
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

public final class ItemMpOrderDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout detailItemLinear;

    @NonNull
    public final TextView title;

    private ItemMpOrderDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout detailItemLinear, @NonNull TextView title) {
        this.rootView = rootView;
        this.detailItemLinear = detailItemLinear;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMpOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMpOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but not attaching gives the root parent's layout params while
        // keeping the returned view the root itself; the manual addView needs a non-null parent.
        View root = inflater.inflate(R.layout.item_mp_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMpOrderDetailBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id so it can be reported.
        int id;
        missingId: {
            id = R.id.detailItemLinear;
            // If both children are absent only detailItemLinear is reported, since the first
            // failed lookup ends the block.
            LinearLayout detailItemLinear = ViewBindings.findChildViewById(rootView, id);
            if (detailItemLinear == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout; this is checked only
            // after both lookups succeed.
            return new ItemMpOrderDetailBinding((LinearLayout) rootView, detailItemLinear, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
