/*
 * Binds the item_mp_app_special_text_type_item layout, a LinearLayout root containing a CardView,
 * two ImageViews (arrow and infoImageView) and a title TextView. inflate creates the tree and
 * passes the root to bind. bind resolves the four children by id and builds the instance only when
 * all are found; callers then use the public fields and getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemMpAppSpecialTextTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * A CardView found among the descendants of the LinearLayout root, not the root itself.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final TextView title;

  private ItemMpAppSpecialTextTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow, @NonNull CardView cardView, @NonNull ImageView infoImageView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cardView = cardView;
    this.infoImageView = infoImageView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMpAppSpecialTextTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpAppSpecialTextTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so a true value with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_mp_app_special_text_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpAppSpecialTextTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // The search order is arrow, cardView, infoImageView, title. A miss at cardView, for example,
    // leaves id set to cardView and skips the last two lookups.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ItemMpAppSpecialTextTypeItemBinding((LinearLayout) rootView, arrow, cardView,
          infoImageView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
