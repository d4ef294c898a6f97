/*
 * Binds the item_ticket_session layout: a LinearLayout root holding a product count TextView and a
 * RadioButton. The inflate overloads build the tree and call bind. bind finds both children or
 * throws, naming the first one absent. Fields are final once set.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemTicketSessionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView productCount;

    @NonNull
    public final RadioButton radioButton;

    private ItemTicketSessionBinding(@NonNull LinearLayout rootView,
            @NonNull TextView productCount, @NonNull RadioButton radioButton) {
        this.rootView = rootView;
        this.productCount = productCount;
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTicketSessionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTicketSessionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here. The code below performs any attach, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_ticket_session, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTicketSessionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // With only two lookups, a missing productCount is reported even when radioButton is also
        // missing, because productCount is checked first and the break stops further searching.
        missingId: {
            id = R.id.productCount;
            TextView productCount = ViewBindings.findChildViewById(rootView, id);
            if (productCount == null) {
                break missingId;
            }

            id = R.id.radioButton;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            // Both children were found. The cast requires the layout's root element to be a
            // LinearLayout.
            return new ItemTicketSessionBinding((LinearLayout) rootView, productCount, radioButton);
        }
        // Reached only after a break. Turns id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
