/*
 * Holds typed references to the title and content text views of a promotion-detail rule row, with
 * a LinearLayout as root. inflate creates the row and defers to bind, which finds both children
 * beneath the root or throws naming the missing one.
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

public final class ItemPromotionDetailRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ruleContent;

  @NonNull
  public final TextView ruleTitle;

  private ItemPromotionDetailRuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ruleContent, @NonNull TextView ruleTitle) {
    this.rootView = rootView;
    this.ruleContent = ruleContent;
    this.ruleTitle = ruleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionDetailRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionDetailRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than by the inflater, so parent may
    // be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_promotion_detail_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionDetailRuleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // ruleContent is looked up before ruleTitle, so if both are absent the message names
      // ruleContent.
      id = R.id.ruleContent;
      TextView ruleContent = ViewBindings.findChildViewById(rootView, id);
      if (ruleContent == null) {
        break missingId;
      }

      id = R.id.ruleTitle;
      TextView ruleTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleTitle == null) {
        break missingId;
      }

      // Throws ClassCastException instead of reaching this constructor call when the row's top
      // view is not a LinearLayout.
      return new ItemPromotionDetailRuleBinding((LinearLayout) rootView, ruleContent, ruleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
