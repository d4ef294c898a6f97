/*
 * Binds an e-mail entry row: an EditText, a clear ImageView and a Material TextInputLayout under a
 * LinearLayout root. inflate creates the tree and forwards the root to bind. bind looks up clear,
 * email and errorText in that order and throws naming the first one missing. All three fields are
 * final and non-null once built, so callers can wire listeners on them without null checks.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tw.com.valrovio.R;

public final class ItemMpOrderDetailEMailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView clear;

    @NonNull
    public final EditText email;

    /**
     * Typed as TextInputLayout, so it offers that widget's API, such as setError, rather than
     * TextView methods.
     */
    @NonNull
    public final TextInputLayout errorText;

    private ItemMpOrderDetailEMailBinding(@NonNull LinearLayout rootView, @NonNull ImageView clear,
            @NonNull EditText email, @NonNull TextInputLayout errorText) {
        this.rootView = rootView;
        this.clear = clear;
        this.email = email;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMpOrderDetailEMailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMpOrderDetailEMailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with parent's layout params but left unattached so bind gets the
        // row root; attachToParent true calls addView on parent and needs it non-null.
        View root = inflater.inflate(R.layout.item_mp_order_detail_e_mail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMpOrderDetailEMailBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id so it can be reported.
        int id;
        missingId: {
            id = R.id.clear;
            ImageView clear = ViewBindings.findChildViewById(rootView, id);
            if (clear == null) {
                break missingId;
            }

            id = R.id.email;
            // The id may sit on a subclass of EditText, but a view that is not an EditText throws
            // ClassCastException at this assignment.
            EditText email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.errorText;
            TextInputLayout errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            return new ItemMpOrderDetailEMailBinding((LinearLayout) rootView, clear, email,
                    errorText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
