/*
 * Wraps the item_ticket_order_information_title layout, whose root is a single TextView, so the
 * binding has no child fields and getRoot returns that TextView. The inflate overloads create the
 * view and hand it to bind, which rejects null and casts.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.valrovio.R;

public final class ItemTicketOrderInformationTitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemTicketOrderInformationTitleBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTicketOrderInformationTitleBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTicketOrderInformationTitleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only uses parent for layout params here. Attaching happens below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_ticket_order_information_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTicketOrderInformationTitleBinding bind(@NonNull View rootView) {
        // Gives a NullPointerException carrying the parameter name, despite the NonNull
        // annotation. A non-TextView root instead fails the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemTicketOrderInformationTitleBinding((TextView) rootView);
    }
}
