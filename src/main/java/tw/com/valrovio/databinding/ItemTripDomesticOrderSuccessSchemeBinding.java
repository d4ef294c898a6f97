/*
 * Wraps the item_trip_domestic_order_success_scheme layout: its LinearLayout root plus the
 * schemeName text and the paxLayout container. inflate creates the view tree and passes it to
 * bind, which finds both children by id and throws if either is missing, so the fields are never
 * null after construction.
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

public final class ItemTripDomesticOrderSuccessSchemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView schemeName;

  @NonNull
  public final LinearLayout paxLayout;

  private ItemTripDomesticOrderSuccessSchemeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView schemeName, @NonNull LinearLayout paxLayout) {
    this.rootView = rootView;
    this.schemeName = schemeName;
    this.paxLayout = paxLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripDomesticOrderSuccessSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripDomesticOrderSuccessSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false. attachToParent instead controls the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_trip_domestic_order_success_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripDomesticOrderSuccessSchemeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id still set to that view's id, so a missing paxLayout
    // yields a message ending in id/paxLayout.
    missingId: {
      id = R.id.schemeName;
      TextView schemeName = ViewBindings.findChildViewById(rootView, id);
      if (schemeName == null) {
        break missingId;
      }

      id = R.id.paxLayout;
      LinearLayout paxLayout = ViewBindings.findChildViewById(rootView, id);
      if (paxLayout == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemTripDomesticOrderSuccessSchemeBinding((LinearLayout) rootView, schemeName,
          paxLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
