/*
 * Binds a layout whose root is a LinearLayout with a required ImageView and TextView. Inflation
 * routes through bind, which looks both views up below the root and builds the binding, or throws
 * a NullPointerException naming the first absent id.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemHotelDetailSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView iconText;

  /**
   * Reached only from bind after both lookups are non-null; the fields then keep these references
   * for the binding's lifetime.
   */
  private ItemHotelDetailSpecialBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView iconText) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconText = iconText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotelDetailSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelDetailSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hotel_detail_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelDetailSpecialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The image view is looked up first, so if neither view exists the error names icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconText;
      TextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      // Casting here means a root of another type throws ClassCastException rather than the
      // missing-view error.
      return new ItemHotelDetailSpecialBinding((LinearLayout) rootView, icon, iconText);
    }
    // id still holds whichever lookup broke out, icon or iconText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
