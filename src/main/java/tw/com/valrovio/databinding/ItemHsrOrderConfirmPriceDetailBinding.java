/*
 * Inflates the item_hsr_order_confirm_price_detail layout and binds three text views, priceDetail,
 * ticketTitle and totalPrice, under a LinearLayout root. inflate passes the new view to bind,
 * which finds each child in that order. It then either builds the holder or throws
 * NullPointerException with the first missing view's resource name. A binding it returns holds
 * every field non-null.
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

public final class ItemHsrOrderConfirmPriceDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView priceDetail;

    @NonNull
    public final TextView ticketTitle;

    @NonNull
    public final TextView totalPrice;

    private ItemHsrOrderConfirmPriceDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView priceDetail, @NonNull TextView ticketTitle,
            @NonNull TextView totalPrice) {
        this.rootView = rootView;
        this.priceDetail = priceDetail;
        this.ticketTitle = ticketTitle;
        this.totalPrice = totalPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHsrOrderConfirmPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller must add the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHsrOrderConfirmPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's attach argument is always false here; attaching is done below only when
        // asked for, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_hsr_order_confirm_price_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHsrOrderConfirmPriceDetailBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id on the failing lookup: with priceDetail and ticketTitle found but
        // totalPrice missing, id equals R.id.totalPrice when the block ends, and the cast to
        // LinearLayout is never reached.
        missingId: {
            id = R.id.priceDetail;
            TextView priceDetail = ViewBindings.findChildViewById(rootView, id);
            if (priceDetail == null) {
                break missingId;
            }

            id = R.id.ticketTitle;
            TextView ticketTitle = ViewBindings.findChildViewById(rootView, id);
            if (ticketTitle == null) {
                break missingId;
            }

            id = R.id.totalPrice;
            TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
            if (totalPrice == null) {
                break missingId;
            }

            return new ItemHsrOrderConfirmPriceDetailBinding((LinearLayout) rootView, priceDetail,
                    ticketTitle, totalPrice);
        }
        // Reached only through a break, never after the return inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
