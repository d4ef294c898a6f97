/*
 * Binds the item_search_location_result layout: two TextViews found by id, plus the root
 * LinearLayout. The root is stored twice, as rootView behind getRoot and as the public itemLayout
 * field. inflate hands the new tree to bind, which throws a NullPointerException naming the first
 * missing id, checking addressText before locationText.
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

public final class ItemSearchLocationResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  /**
   * Same object that getRoot returns, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView locationText;

  private ItemSearchLocationResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressText, @NonNull LinearLayout itemLayout,
      @NonNull TextView locationText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.itemLayout = itemLayout;
    this.locationText = locationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchLocationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchLocationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_location_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchLocationResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, so it cannot be missing and needs no
      // null check. A root that is not a LinearLayout throws ClassCastException here, before
      // locationText is searched.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      return new ItemSearchLocationResultBinding((LinearLayout) rootView, addressText, itemLayout,
          locationText);
    }
    // id is still R.id.addressText or R.id.locationText, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
