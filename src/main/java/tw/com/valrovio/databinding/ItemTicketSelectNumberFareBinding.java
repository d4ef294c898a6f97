/*
 * Maps the views of the item_ticket_select_number_fare layout to typed fields under a LinearLayout
 * root. Among them is a FlexboxLayout from the Google flexbox library. The inflate overloads build
 * the tree and pass it to bind. bind looks up eight children in order and throws naming the first
 * one missing. numberSelectFareLayout is not looked up, because it is the root view itself, so it
 * and getRoot return the same object. The resulting fields are final, so a binding never switches
 * to another tree.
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

import com.google.android.flexbox.FlexboxLayout;

import tw.com.valrovio.R;

public final class ItemTicketSelectNumberFareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView allowSaleMark;

    @NonNull
    public final TextView cartItemMemo;

    @NonNull
    public final TextView cartItemName;

    @NonNull
    public final LinearLayout cartItemPrice;

    @NonNull
    public final FlexboxLayout labelFlexboxLayout;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView notice;

    /**
     * Holds the same object as the private root, set from rootView in bind rather than found among
     * its children.
     */
    @NonNull
    public final LinearLayout numberSelectFareLayout;

    @NonNull
    public final TextView numberSelectPrice;

    private ItemTicketSelectNumberFareBinding(@NonNull LinearLayout rootView,
            @NonNull TextView allowSaleMark, @NonNull TextView cartItemMemo,
            @NonNull TextView cartItemName, @NonNull LinearLayout cartItemPrice,
            @NonNull FlexboxLayout labelFlexboxLayout, @NonNull LinearLayout linearLayout,
            @NonNull TextView notice, @NonNull LinearLayout numberSelectFareLayout,
            @NonNull TextView numberSelectPrice) {
        this.rootView = rootView;
        this.allowSaleMark = allowSaleMark;
        this.cartItemMemo = cartItemMemo;
        this.cartItemName = cartItemName;
        this.cartItemPrice = cartItemPrice;
        this.labelFlexboxLayout = labelFlexboxLayout;
        this.linearLayout = linearLayout;
        this.notice = notice;
        this.numberSelectFareLayout = numberSelectFareLayout;
        this.numberSelectPrice = numberSelectPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTicketSelectNumberFareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTicketSelectNumberFareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only contributes layout params here. A true attachToParent adds the view next, so
        // it needs a non-null parent.
        View root = inflater.inflate(R.layout.item_ticket_select_number_fare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTicketSelectNumberFareBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its id in id before the search, so a break leaves id naming the
        // failing view. If both cartItemName and notice are absent, cartItemName is reported,
        // because it comes first.
        missingId: {
            id = R.id.allowSaleMark;
            TextView allowSaleMark = ViewBindings.findChildViewById(rootView, id);
            if (allowSaleMark == null) {
                break missingId;
            }

            id = R.id.cartItemMemo;
            TextView cartItemMemo = ViewBindings.findChildViewById(rootView, id);
            if (cartItemMemo == null) {
                break missingId;
            }

            id = R.id.cartItemName;
            TextView cartItemName = ViewBindings.findChildViewById(rootView, id);
            if (cartItemName == null) {
                break missingId;
            }

            id = R.id.cartItemPrice;
            LinearLayout cartItemPrice = ViewBindings.findChildViewById(rootView, id);
            if (cartItemPrice == null) {
                break missingId;
            }

            id = R.id.labelFlexboxLayout;
            FlexboxLayout labelFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (labelFlexboxLayout == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.notice;
            TextView notice = ViewBindings.findChildViewById(rootView, id);
            if (notice == null) {
                break missingId;
            }

            // The root element carries this id, so it is taken directly by cast instead of being
            // searched for among the children. This step cannot fail, and it leaves id unchanged.
            LinearLayout numberSelectFareLayout = (LinearLayout) rootView;

            // id still holds R.id.notice until this assignment, which runs before the lookup. A
            // missing price therefore reports numberSelectPrice, not notice.
            id = R.id.numberSelectPrice;
            TextView numberSelectPrice = ViewBindings.findChildViewById(rootView, id);
            if (numberSelectPrice == null) {
                break missingId;
            }

            // The root is passed twice in effect: once as the private root and once as
            // numberSelectFareLayout. Both casts need a LinearLayout root element.
            return new ItemTicketSelectNumberFareBinding((LinearLayout) rootView, allowSaleMark,
                    cartItemMemo, cartItemName, cartItemPrice, labelFlexboxLayout, linearLayout,
                    notice, numberSelectFareLayout, numberSelectPrice);
        }
        // Converts the integer id left by the break into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
