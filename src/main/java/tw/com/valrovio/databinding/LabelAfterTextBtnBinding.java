/*
 * Binds the label_after_text_btn layout, whose LinearLayout root holds three TextViews:
 * addOnHsrLabel, goToOrder and goToOrderText. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each child by id in that order and returns a binding only
 * when all three are found.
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

public final class LabelAfterTextBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addOnHsrLabel;

  @NonNull
  public final TextView goToOrder;

  @NonNull
  public final TextView goToOrderText;

  private LabelAfterTextBtnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addOnHsrLabel, @NonNull TextView goToOrder,
      @NonNull TextView goToOrderText) {
    this.rootView = rootView;
    this.addOnHsrLabel = addOnHsrLabel;
    this.goToOrder = goToOrder;
    this.goToOrderText = goToOrderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelAfterTextBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelAfterTextBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but is not attached here. The
    // optional addView below does the attaching and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.label_after_text_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelAfterTextBtnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup stores its id before searching, so after a break id names the first child found
    // missing. For example, if goToOrder is absent, the message carries its resource name and
    // goToOrderText is never searched.
    missingId: {
      id = R.id.addOnHsrLabel;
      TextView addOnHsrLabel = ViewBindings.findChildViewById(rootView, id);
      if (addOnHsrLabel == null) {
        break missingId;
      }

      id = R.id.goToOrder;
      TextView goToOrder = ViewBindings.findChildViewById(rootView, id);
      if (goToOrder == null) {
        break missingId;
      }

      id = R.id.goToOrderText;
      TextView goToOrderText = ViewBindings.findChildViewById(rootView, id);
      if (goToOrderText == null) {
        break missingId;
      }

      return new LabelAfterTextBtnBinding((LinearLayout) rootView, addOnHsrLabel, goToOrder,
          goToOrderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
