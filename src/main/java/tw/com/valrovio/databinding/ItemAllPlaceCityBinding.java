/*
 * Binds the item_all_place_city layout, whose LinearLayout root also serves as the
 * cityAllPlaceView field, together with the required cityText label. bind needs only one ID
 * lookup, for the text view, because the root is taken by cast.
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

public final class ItemAllPlaceCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cityAllPlaceView;

  @NonNull
  public final TextView cityText;

  private ItemAllPlaceCityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cityAllPlaceView, @NonNull TextView cityText) {
    this.rootView = rootView;
    this.cityAllPlaceView = cityAllPlaceView;
    this.cityText = cityText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllPlaceCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllPlaceCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_all_place_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllPlaceCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is not among the views that findChildViewById searches beneath the given view, so
      // it is reused directly, and cityAllPlaceView and getRoot return the same object. A root
      // that is not a LinearLayout throws ClassCastException here, before any ID is checked.
      LinearLayout cityAllPlaceView = (LinearLayout) rootView;

      id = R.id.cityText;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      return new ItemAllPlaceCityBinding((LinearLayout) rootView, cityAllPlaceView, cityText);
    }
    // Only the cityText lookup can break to this point, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
