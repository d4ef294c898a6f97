/*
 * Binds a layout for which it knows only the LinearLayout root. bind looks up no children; it only
 * checks the view for null and casts it.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.valrovio.R;

public final class ItemTicketListCityGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemTicketListCityGroupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketListCityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketListCityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true attachToParent with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.item_ticket_list_city_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketListCityGroupBinding bind(@NonNull View rootView) {
    // This explicit check is the only guard here, because there are no id lookups to fail. A null
    // root gives a NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a LinearLayout, this throws ClassCastException.
    return new ItemTicketListCityGroupBinding((LinearLayout) rootView);
  }
}
