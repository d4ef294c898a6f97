/*
 * Binds the return-trip flight list layout: a linear layout for page dots, a recycler view and a
 * title. inflate creates the tree and passes it to bind. bind finds the three children in that
 * order and, only when all of them exist, wraps them with the root in a new instance; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewMpFlightListReturnTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pageDotLinear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private CustomViewMpFlightListReturnTripBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pageDotLinear, @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.pageDotLinear = pageDotLinear;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewMpFlightListReturnTripBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMpFlightListReturnTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent false the caller must add the
    // root itself, and with it true parent must not be null.
    View root = inflater.inflate(R.layout.custom_view_mp_flight_list_return_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMpFlightListReturnTripBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pageDotLinear;
      // Checked first, so if it is missing the message names pageDotLinear even when the other two
      // views are also missing.
      LinearLayout pageDotLinear = ViewBindings.findChildViewById(rootView, id);
      if (pageDotLinear == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all three lookups have passed.
      return new CustomViewMpFlightListReturnTripBinding((LinearLayout) rootView, pageDotLinear,
          recyclerView, title);
    }
    // Example message: "Missing required view with ID: tw.com.valrovio:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
