/*
 * Binds a selected-item row layout, giving typed access to its LinearLayout root and two text
 * views. inflate creates the view tree and passes its root to bind, and bind can also be called on
 * a view inflated elsewhere. bind resolves indexTextView first and segmentDetail second. It
 * returns a binding only when both exist, and otherwise throws with the name of the first absent
 * id.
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

public final class ItemMpFlightListSelectedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView indexTextView;

    @NonNull
    public final TextView segmentDetail;

    private ItemMpFlightListSelectedBinding(@NonNull LinearLayout rootView,
            @NonNull TextView indexTextView, @NonNull TextView segmentDetail) {
        this.rootView = rootView;
        this.indexTextView = indexTextView;
        this.segmentDetail = segmentDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMpFlightListSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMpFlightListSelectedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the row itself rather than parent; adding it to
        // parent happens below and needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_mp_flight_list_selected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMpFlightListSelectedBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id so it can be reported.
        int id;
        missingId: {
            id = R.id.indexTextView;
            TextView indexTextView = ViewBindings.findChildViewById(rootView, id);
            if (indexTextView == null) {
                break missingId;
            }

            id = R.id.segmentDetail;
            // findChildViewById is generic, so a view with this id that is not a TextView surfaces
            // as ClassCastException at this assignment, not as a missing id.
            TextView segmentDetail = ViewBindings.findChildViewById(rootView, id);
            if (segmentDetail == null) {
                break missingId;
            }

            return new ItemMpFlightListSelectedBinding((LinearLayout) rootView, indexTextView,
                    segmentDetail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
