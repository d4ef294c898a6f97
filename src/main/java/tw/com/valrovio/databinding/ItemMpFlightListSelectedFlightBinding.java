/*
 * Binds a selected-flight row whose LinearLayout root holds a CardView and an
 * MpFlightListSelectedCustomView, exposing both as typed fields. Either inflate overload inflates
 * the layout and then delegates to bind. bind checks cardView before selectedSegmentLinear and
 * throws naming the first id not found. Only bind calls the private constructor, so every instance
 * has all three views non-null.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.mp.list.MpFlightListSelectedCustomView;

public final class ItemMpFlightListSelectedFlightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardView;

    /**
     * Typed as the app's own custom view, so the layout must declare this id with that class, or
     * the lookup in bind fails with ClassCastException.
     */
    @NonNull
    public final MpFlightListSelectedCustomView selectedSegmentLinear;

    private ItemMpFlightListSelectedFlightBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cardView, @NonNull MpFlightListSelectedCustomView selectedSegmentLinear) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.selectedSegmentLinear = selectedSegmentLinear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMpFlightListSelectedFlightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMpFlightListSelectedFlightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent for its layout params but not attached, so bind
        // receives the row root; attachToParent true then calls addView and so needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_mp_flight_list_selected_flight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMpFlightListSelectedFlightBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id so it can be reported.
        int id;
        missingId: {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.selectedSegmentLinear;
            MpFlightListSelectedCustomView selectedSegmentLinear = ViewBindings.findChildViewById(rootView, id);
            if (selectedSegmentLinear == null) {
                break missingId;
            }

            // The root cast is the last step, so a root that is not a LinearLayout is detected
            // only after both children were found.
            return new ItemMpFlightListSelectedFlightBinding((LinearLayout) rootView, cardView,
                    selectedSegmentLinear);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
