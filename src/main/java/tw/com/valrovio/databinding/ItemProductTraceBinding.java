/*
 * Holds one product-trace row, rooted at a ConstraintLayout, with twelve child views kept as final
 * fields for direct access. The inflate overloads build the row and hand it to bind, and bind
 * looks up every child in a fixed order. The first child that can't be found stops construction
 * and raises a NullPointerException naming that id, so an instance exists only when the whole set
 * is present. Field order, constructor parameters and lookup order all match, which keeps the
 * final constructor call aligned.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemProductTraceBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the view under which every child below was found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addTime;

  /**
   * Typed as plain View, so any widget class carrying this id passes the lookup.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView money;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceMemo;

  @NonNull
  public final LinearLayout productContent;

  @NonNull
  public final ImageView productImage;

  /**
   * Holds the CardView that wraps the image area, kept apart from productImage, which is looked up
   * on its own.
   */
  @NonNull
  public final CardView productImageLayout;

  @NonNull
  public final TextView soldOutTag;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView up;

  /**
   * Each parameter is stored unchanged, and bind is its only caller, after every lookup has
   * succeeded.
   */
  private ItemProductTraceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addTime,
      @NonNull View bottomLine, @NonNull CheckBox checkbox, @NonNull TextView money,
      @NonNull LinearLayout priceLayout, @NonNull TextView priceMemo,
      @NonNull LinearLayout productContent, @NonNull ImageView productImage,
      @NonNull CardView productImageLayout, @NonNull TextView soldOutTag, @NonNull TextView title,
      @NonNull TextView up) {
    this.rootView = rootView;
    this.addTime = addTime;
    this.bottomLine = bottomLine;
    this.checkbox = checkbox;
    this.money = money;
    this.priceLayout = priceLayout;
    this.priceMemo = priceMemo;
    this.productContent = productContent;
    this.productImage = productImage;
    this.productImageLayout = productImageLayout;
    this.soldOutTag = soldOutTag;
    this.title = title;
    this.up = up;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductTraceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is passed only so inflation can size the root against it; the root is
   * attached just when attachToParent is true, and then a null parent fails at addView.
   */
  @NonNull
  public static ItemProductTraceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_trace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductTraceBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.addTime;
      TextView addTime = ViewBindings.findChildViewById(rootView, id);
      if (addTime == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      // Accepts a view of any class here, whereas the typed lookups fail with ClassCastException
      // when the view under the id has an unrelated class.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceMemo;
      TextView priceMemo = ViewBindings.findChildViewById(rootView, id);
      if (priceMemo == null) {
        break missingId;
      }

      id = R.id.productContent;
      LinearLayout productContent = ViewBindings.findChildViewById(rootView, id);
      if (productContent == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productImageLayout;
      CardView productImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (productImageLayout == null) {
        break missingId;
      }

      id = R.id.soldOutTag;
      TextView soldOutTag = ViewBindings.findChildViewById(rootView, id);
      if (soldOutTag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.up;
      TextView up = ViewBindings.findChildViewById(rootView, id);
      if (up == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root throws here
      // even when all twelve children were found.
      return new ItemProductTraceBinding((ConstraintLayout) rootView, addTime, bottomLine,
          checkbox, money, priceLayout, priceMemo, productContent, productImage,
          productImageLayout, soldOutTag, title, up);
    }
    // Resolving the name needs the id to exist in the app's resources, which holds because it came
    // from R.id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
