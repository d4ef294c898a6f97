/*
 * Binds the fragment_tour_group_order_info layout, whose root is a NestedScrollView, to a Material
 * ChipGroup, a LinearLayout and a TextView. inflate creates the tree and hands it to bind. bind
 * resolves the three ids in order and constructs the binding only when all exist.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import tw.com.valrovio.R;

public final class FragmentTourGroupOrderInfoBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final LinearLayout contentLinearLayout;

    @NonNull
    public final TextView waringText;

    private FragmentTourGroupOrderInfoBinding(@NonNull NestedScrollView rootView,
            @NonNull ChipGroup chipGroup, @NonNull LinearLayout contentLinearLayout,
            @NonNull TextView waringText) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
        this.contentLinearLayout = contentLinearLayout;
        this.waringText = waringText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTourGroupOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTourGroupOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so it returns the root, and a non-null parent still
        // provides layout parameters. Attaching by hand requires a parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_tour_group_order_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the NestedScrollView root; the final cast throws ClassCastException
     * otherwise.
     */
    @NonNull
    public static FragmentTourGroupOrderInfoBinding bind(@NonNull View rootView) {
        int id;
        // When chipGroup is found but contentLinearLayout is not, id still holds
        // R.id.contentLinearLayout at the break. The exception names that view, and waringText is
        // never looked up.
        missingId: {
            id = R.id.chipGroup;
            ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }

            id = R.id.contentLinearLayout;
            LinearLayout contentLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLinearLayout == null) {
                break missingId;
            }

            id = R.id.waringText;
            TextView waringText = ViewBindings.findChildViewById(rootView, id);
            if (waringText == null) {
                break missingId;
            }

            return new FragmentTourGroupOrderInfoBinding((NestedScrollView) rootView, chipGroup,
                    contentLinearLayout, waringText);
        }
        // Converts the missing id to its package:id/name form so the exception points at the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
