/*
 * Binds the hotel-list empty-state layout, a LinearLayout with one required TextView, editFilter.
 * The inflate overloads inflate the layout and call bind. bind finds that single view or throws,
 * and returns a binding that exposes it as a final field.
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

public final class CustomViewHotelListEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editFilter;

  private CustomViewHotelListEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editFilter) {
    this.rootView = rootView;
    this.editFilter = editFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewHotelListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHotelListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attaching is done separately, so bind gets the new root. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.custom_view_hotel_list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewHotelListEmptyViewBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain if replaces the labeled block used by the multi-view
    // bindings, but the failure message has the same form.
    int id = R.id.editFilter;
    TextView editFilter = ViewBindings.findChildViewById(rootView, id);
    if (editFilter == null) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
    return new CustomViewHotelListEmptyViewBinding((LinearLayout) rootView, editFilter);
  }
}
