/*
 * Gives typed access to the views of the item_ticket_order_information_detail layout, so callers
 * do not repeat id lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up the six required children by id in a fixed order and throws at the first one that
 * is absent. When all six are found, it builds a holder whose final fields and LinearLayout root,
 * returned by getRoot, stay tied to that one inflated tree.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemTicketOrderInformationDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout orderInformationDetailItemLinear;

    @NonNull
    public final View orderInformationItemBottomLine;

    @NonNull
    public final View orderInformationItemBottomSpace;

    @NonNull
    public final View orderInformationItemColorLine;

    @NonNull
    public final LinearLayout orderInformationItemLinear;

    @NonNull
    public final View orderInformationItemTopLine;

    /**
     * Private, so every instance comes from bind, which has already checked each child argument
     * for null.
     */
    private ItemTicketOrderInformationDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout orderInformationDetailItemLinear,
            @NonNull View orderInformationItemBottomLine,
            @NonNull View orderInformationItemBottomSpace,
            @NonNull View orderInformationItemColorLine,
            @NonNull LinearLayout orderInformationItemLinear,
            @NonNull View orderInformationItemTopLine) {
        this.rootView = rootView;
        this.orderInformationDetailItemLinear = orderInformationDetailItemLinear;
        this.orderInformationItemBottomLine = orderInformationItemBottomLine;
        this.orderInformationItemBottomSpace = orderInformationItemBottomSpace;
        this.orderInformationItemColorLine = orderInformationItemColorLine;
        this.orderInformationItemLinear = orderInformationItemLinear;
        this.orderInformationItemTopLine = orderInformationItemTopLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTicketOrderInformationDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root comes back detached and the
        // inflater applies no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTicketOrderInformationDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // while leaving the attaching to the lines below. An attachToParent of true therefore
        // needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.item_ticket_order_information_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTicketOrderInformationDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labelled block is the only failure exit. Each lookup first stores its id in id, so a
        // break leaves id naming the view that was missing. If the top line and the color line are
        // both absent, the color line is reported, because it is checked first.
        missingId: {
            id = R.id.orderInformationDetailItemLinear;
            LinearLayout orderInformationDetailItemLinear = ViewBindings.findChildViewById(rootView, id);
            if (orderInformationDetailItemLinear == null) {
                break missingId;
            }

            id = R.id.orderInformationItemBottomLine;
            View orderInformationItemBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (orderInformationItemBottomLine == null) {
                break missingId;
            }

            id = R.id.orderInformationItemBottomSpace;
            View orderInformationItemBottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (orderInformationItemBottomSpace == null) {
                break missingId;
            }

            id = R.id.orderInformationItemColorLine;
            View orderInformationItemColorLine = ViewBindings.findChildViewById(rootView, id);
            if (orderInformationItemColorLine == null) {
                break missingId;
            }

            id = R.id.orderInformationItemLinear;
            LinearLayout orderInformationItemLinear = ViewBindings.findChildViewById(rootView, id);
            if (orderInformationItemLinear == null) {
                break missingId;
            }

            id = R.id.orderInformationItemTopLine;
            View orderInformationItemTopLine = ViewBindings.findChildViewById(rootView, id);
            if (orderInformationItemTopLine == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The cast requires the layout's root to
            // be a LinearLayout; any other root type raises ClassCastException here.
            return new ItemTicketOrderInformationDetailBinding((LinearLayout) rootView,
                    orderInformationDetailItemLinear, orderInformationItemBottomLine,
                    orderInformationItemBottomSpace, orderInformationItemColorLine,
                    orderInformationItemLinear, orderInformationItemTopLine);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form, so the exception message names the missing view rather than a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
