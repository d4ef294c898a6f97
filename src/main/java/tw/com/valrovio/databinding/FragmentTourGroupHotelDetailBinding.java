/*
 * Binds the fragment_tour_group_hotel_detail layout, a LinearLayout root that holds one required
 * RecyclerView. With only one lookup, bind needs no labeled block and throws directly when the
 * RecyclerView is absent.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class FragmentTourGroupHotelDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentTourGroupHotelDetailBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTourGroupHotelDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTourGroupHotelDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the root instead of the parent. When attachToParent is true, a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_tour_group_hotel_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTourGroupHotelDetailBinding bind(@NonNull View rootView) {
        // On a null lookup, the message carries the resource name of recyclerView. Otherwise
        // rootView is cast to LinearLayout, which throws ClassCastException for any other root
        // type.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new FragmentTourGroupHotelDetailBinding((LinearLayout) rootView, recyclerView);
    }
}
