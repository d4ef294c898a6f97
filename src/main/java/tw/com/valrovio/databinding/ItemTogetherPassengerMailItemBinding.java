/*
 * Gives typed access to the five children of the item_together_passenger_mail_item layout under a
 * LinearLayout root. The children are an EditText, the LinearLayout around it, an ImageView and
 * two TextViews. The inflate overloads build the tree and pass its root to bind. bind fetches the
 * children in alphabetical order and throws on the first one absent. A successful bind produces
 * final fields, so each binding stays attached to the tree it was created from.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemTogetherPassengerMailItemBinding implements ViewBinding {
    /**
     * Private root, reachable only through getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final EditText mailEditText;

    @NonNull
    public final LinearLayout mailEditTextLayout;

    @NonNull
    public final TextView sentText;

    /**
     * Only bind calls this, after confirming each child is non-null. Argument order matches the
     * field order.
     */
    private ItemTogetherPassengerMailItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView errorText, @NonNull ImageView icon, @NonNull EditText mailEditText,
            @NonNull LinearLayout mailEditTextLayout, @NonNull TextView sentText) {
        this.rootView = rootView;
        this.errorText = errorText;
        this.icon = icon;
        this.mailEditText = mailEditText;
        this.mailEditTextLayout = mailEditTextLayout;
        this.sentText = sentText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTogetherPassengerMailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTogetherPassengerMailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent without
        // attaching it. The attach happens below, so a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_together_passenger_mail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTogetherPassengerMailItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The block's single exit path handles all failures. Each id is saved before its lookup,
        // so id names the failing view. If icon and sentText are both missing, icon is reported,
        // because it is looked up earlier.
        missingId: {
            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.mailEditText;
            EditText mailEditText = ViewBindings.findChildViewById(rootView, id);
            if (mailEditText == null) {
                break missingId;
            }

            id = R.id.mailEditTextLayout;
            LinearLayout mailEditTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (mailEditTextLayout == null) {
                break missingId;
            }

            id = R.id.sentText;
            TextView sentText = ViewBindings.findChildViewById(rootView, id);
            if (sentText == null) {
                break missingId;
            }

            // All five lookups succeeded. The cast requires the layout's root element to be a
            // LinearLayout, otherwise ClassCastException is thrown.
            return new ItemTogetherPassengerMailItemBinding((LinearLayout) rootView, errorText, icon,
                    mailEditText, mailEditTextLayout, sentText);
        }
        // Reached only through a break. getResourceName renders the saved id as a readable
        // resource name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
