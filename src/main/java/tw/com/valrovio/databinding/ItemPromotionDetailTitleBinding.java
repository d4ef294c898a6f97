/*
 * Gives typed access to a promotion-detail title row's three children, under a LinearLayout root:
 * a title TextView, the receiveAllButton CardView and the receiveAllText TextView. inflate builds
 * the row and passes it to bind, which looks the children up once, in field order. bind either
 * returns the holder or throws with the first missing ID's resource name.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemPromotionDetailTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CardView, so bind throws ClassCastException if the view with this ID is a different
   * class.
   */
  @NonNull
  public final CardView receiveAllButton;

  @NonNull
  public final TextView receiveAllText;

  @NonNull
  public final TextView title;

  private ItemPromotionDetailTitleBinding(@NonNull LinearLayout rootView,
      @NonNull CardView receiveAllButton, @NonNull TextView receiveAllText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.receiveAllButton = receiveAllButton;
    this.receiveAllText = receiveAllText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params during inflation, and the explicit addView
    // below is the only attach step. With attachToParent true, a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_promotion_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionDetailTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.receiveAllButton;
      CardView receiveAllButton = ViewBindings.findChildViewById(rootView, id);
      if (receiveAllButton == null) {
        break missingId;
      }

      id = R.id.receiveAllText;
      TextView receiveAllText = ViewBindings.findChildViewById(rootView, id);
      if (receiveAllText == null) {
        break missingId;
      }

      // Checked last: a layout missing only title still has both receiveAll views resolved before
      // the break.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemPromotionDetailTitleBinding((LinearLayout) rootView, receiveAllButton,
          receiveAllText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
