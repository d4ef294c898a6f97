/*
 * Holds direct references to the seven named child views of custom_view_cola_promo, with a
 * LinearLayout root. Callers either inflate the layout or bind a view that is already inflated,
 * and both paths end in bind. bind looks up each id in turn and builds the object only when all of
 * them are found; otherwise it throws NullPointerException naming the first id that is missing.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

/**
 * References to the views of custom_view_cola_promo; bind fills every field or throws.
 */
public final class CustomViewColaPromoBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView promoHint;

  @NonNull
  public final TextView promoResult;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView title;

  private CustomViewColaPromoBinding(@NonNull LinearLayout rootView, @NonNull Button clearBtn, @NonNull TextView errorText, @NonNull ImageView image, @NonNull TextView promoHint, @NonNull TextView promoResult, @NonNull LinearLayout resultLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.errorText = errorText;
    this.image = image;
    this.promoHint = promoHint;
    this.promoResult = promoResult;
    this.resultLayout = resultLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewColaPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false and added by hand, so bind gets the layout's
   * own root and not parent; parent still supplies layout params during inflation.
   */
  @NonNull
  public static CustomViewColaPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_cola_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewColaPromoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id looked up last, so after a break it names the view that was not
    // found. Lookups run in the order below, so with both errorText and image missing the message
    // names errorText.
    missingId: {
      id = R.id.clearBtn;
      Button clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.promoHint;
      TextView promoHint = ViewBindings.findChildViewById(rootView, id);
      if (promoHint == null) {
        break missingId;
      }

      id = R.id.promoResult;
      TextView promoResult = ViewBindings.findChildViewById(rootView, id);
      if (promoResult == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if bind is
      // given a root that is not a LinearLayout.
      return new CustomViewColaPromoBinding((LinearLayout) rootView, clearBtn, errorText, image, promoHint, promoResult, resultLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
