/*
 * Binds the custom_view_ticket_list_city_list layout, exposing a title text, a display-all text
 * and an inner LinearLayout named ticketListCityLinear under a LinearLayout root. The inflate
 * overloads create the view tree and pass the root to bind, which requires all three children. It
 * returns a binding holding fixed references to them, so callers work with the three views without
 * repeating any id lookup.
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

public final class CustomViewTicketListCityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityListDisplayAll;

  @NonNull
  public final TextView cityListTitle;

  /**
   * This is a container found under the root, distinct from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout ticketListCityLinear;

  private CustomViewTicketListCityListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cityListDisplayAll, @NonNull TextView cityListTitle,
      @NonNull LinearLayout ticketListCityLinear) {
    this.rootView = rootView;
    this.cityListDisplayAll = cityListDisplayAll;
    this.cityListTitle = cityListTitle;
    this.ticketListCityLinear = ticketListCityLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTicketListCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTicketListCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater give the root layout params suited to
    // the container. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_view_ticket_list_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTicketListCityListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // The order is cityListDisplayAll, cityListTitle, ticketListCityLinear, and only the first
    // missing id among them reaches the message.
    missingId: {
      id = R.id.cityListDisplayAll;
      TextView cityListDisplayAll = ViewBindings.findChildViewById(rootView, id);
      if (cityListDisplayAll == null) {
        break missingId;
      }

      id = R.id.cityListTitle;
      TextView cityListTitle = ViewBindings.findChildViewById(rootView, id);
      if (cityListTitle == null) {
        break missingId;
      }

      id = R.id.ticketListCityLinear;
      LinearLayout ticketListCityLinear = ViewBindings.findChildViewById(rootView, id);
      if (ticketListCityLinear == null) {
        break missingId;
      }

      return new CustomViewTicketListCityListBinding((LinearLayout) rootView, cityListDisplayAll,
          cityListTitle, ticketListCityLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
