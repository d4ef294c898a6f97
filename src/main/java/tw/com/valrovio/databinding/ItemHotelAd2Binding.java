/*
 * Binds the item_hotel_ad_2 layout to five typed child fields plus its LinearLayout root. Either
 * inflate overload creates the tree and hands it to bind, which looks up adPic, chevron,
 * clickLayout, contentTitle and yellowLine in that order. The first lookup that fails ends binding
 * with an exception that names the missing resource. Otherwise bind builds one immutable holder
 * that the caller reuses instead of searching the tree again.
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

/**
 * Every field is final and set once by the private constructor, which only bind calls.
 */
public final class ItemHotelAd2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adPic;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final CardView clickLayout;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final View yellowLine;

  private ItemHotelAd2Binding(@NonNull LinearLayout rootView, @NonNull ImageView adPic,
      @NonNull ImageView chevron, @NonNull CardView clickLayout, @NonNull TextView contentTitle,
      @NonNull View yellowLine) {
    this.rootView = rootView;
    this.adPic = adPic;
    this.chevron = chevron;
    this.clickLayout = clickLayout;
    this.contentTitle = contentTitle;
    this.yellowLine = yellowLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotelAd2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelAd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params on the root, while the
    // add itself happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.item_hotel_ad_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelAd2Binding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing; adPic is
      // checked first.
      id = R.id.adPic;
      ImageView adPic = ViewBindings.findChildViewById(rootView, id);
      if (adPic == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.clickLayout;
      CardView clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.contentTitle;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.yellowLine;
      // yellowLine is typed as a plain View, so any view type with this id in the layout satisfies
      // the lookup.
      View yellowLine = ViewBindings.findChildViewById(rootView, id);
      if (yellowLine == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; a layout whose top element is
      // another type raises ClassCastException instead of the missing-view error.
      return new ItemHotelAd2Binding((LinearLayout) rootView, adPic, chevron, clickLayout,
          contentTitle, yellowLine);
    }
    // The resource name gives the package, type and entry of the missing id, which makes the
    // failure message point at a specific view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
