/*
 * Binds the item_hotel_list_first_view layout, a LinearLayout root with one required TextView,
 * resultCount. Both inflate methods build the layout and pass its root to bind, which finds that
 * child, checks it, and returns a binding holding both references.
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

public final class ItemHotelListFirstViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resultCount;

  private ItemHotelListFirstViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView resultCount) {
    this.rootView = rootView;
    this.resultCount = resultCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotelListFirstViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelListFirstViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the item root, not the parent, comes back for bind; a
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_hotel_list_first_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelListFirstViewBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.resultCount;
    TextView resultCount = ViewBindings.findChildViewById(rootView, id);
    // With a single lookup no labeled block is needed; the failure is reported on the spot with
    // the resource name of resultCount.
    if (resultCount == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemHotelListFirstViewBinding((LinearLayout) rootView, resultCount);
  }
}
