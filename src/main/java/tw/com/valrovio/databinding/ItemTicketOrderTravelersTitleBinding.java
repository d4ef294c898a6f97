/*
 * Binds the item_ticket_order_travelers_title layout, which consists of just a TextView root, so
 * getRoot is the only way to reach it. Inflation goes through bind, which checks for null and
 * casts the view.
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

public final class ItemTicketOrderTravelersTitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemTicketOrderTravelersTitleBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTicketOrderTravelersTitleBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTicketOrderTravelersTitleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added to parent by the code below rather than by the inflater, so
        // attachToParent true requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_ticket_order_travelers_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTicketOrderTravelersTitleBinding bind(@NonNull View rootView) {
        // Fails fast with the parameter name if null is passed despite the annotation. A wrong
        // view type fails at the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemTicketOrderTravelersTitleBinding((TextView) rootView);
    }
}
