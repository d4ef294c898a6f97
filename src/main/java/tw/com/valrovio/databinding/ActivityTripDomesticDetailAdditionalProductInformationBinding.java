/*
 * Wraps the activity_trip_domestic_detail_additional_product_information layout, exposing its bar
 * and its RecyclerView along with the LinearLayout root. inflate creates the tree and calls bind,
 * the only path to the private constructor. bind resolves the two ids in order and throws a
 * NullPointerException naming the first one it cannot find.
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
import tw.com.valrovio.ui.common.ColaBar;

public final class ActivityTripDomesticDetailAdditionalProductInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityTripDomesticDetailAdditionalProductInformationBinding(
      @NonNull LinearLayout rootView, @NonNull ColaBar bar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bar = bar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripDomesticDetailAdditionalProductInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripDomesticDetailAdditionalProductInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so parent only lends layout params; when attachToParent is
    // true it is added afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_trip_domestic_detail_additional_product_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripDomesticDetailAdditionalProductInformationBinding bind(
      @NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // Setting id before each lookup lets the code after the block report exactly which view was
    // missing, with bar checked first.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires bind's argument to be a
      // LinearLayout.
      return new ActivityTripDomesticDetailAdditionalProductInformationBinding((LinearLayout) rootView, bar, recyclerView);
    }
    // If bar itself is missing, id is still R.id.bar here and the message names that id, since
    // recyclerView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
