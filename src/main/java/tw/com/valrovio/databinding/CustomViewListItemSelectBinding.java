/*
 * Binds the custom_view_list_item_select layout, a LinearLayout root with a single FlexboxLayout
 * child. inflate passes the new view to bind, which looks up the flexbox and throws
 * NullPointerException naming it if it is absent.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import tw.com.valrovio.R;

public final class CustomViewListItemSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexbox;

  /**
   * Only bind constructs this, so flexbox is non-null.
   */
  private CustomViewListItemSelectBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexbox) {
    this.rootView = rootView;
    this.flexbox = flexbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewListItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewListItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout parameters only; the root is attached, if at all, by addView.
    View root = inflater.inflate(R.layout.custom_view_list_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewListItemSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the only id the error message can name is R.id.flexbox.
    missingId: {
      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new CustomViewListItemSelectBinding((LinearLayout) rootView, flexbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
