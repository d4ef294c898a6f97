/*
 * Binds the custom_view_available_promo_detail_bottom_sheet layout: a LinearLayout root with a
 * ColaBar, a CardView and three TextViews (closeBottomBtn, content and title). The inflate
 * overloads create the view tree and pass the root to bind. bind looks up the five children in
 * that order and constructs the binding only after all are found. If one is absent, it throws a
 * NullPointerException naming the first missing id, so callers get either a fully populated
 * binding or none.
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
import tw.com.valrovio.ui.common.ColaBar;

public final class CustomViewAvailablePromoDetailBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView closeBottomBtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private CustomViewAvailablePromoDetailBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ColaBar bar, @NonNull CardView cardView, @NonNull TextView closeBottomBtn,
      @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.bar = bar;
    this.cardView = cardView;
    this.closeBottomBtn = closeBottomBtn;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewAvailablePromoDetailBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewAvailablePromoDetailBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while attaching later keeps the root's layout attributes valid for that
    // parent. When attachToParent is true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.custom_view_available_promo_detail_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewAvailablePromoDetailBottomSheetBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups run in the order bar, cardView, closeBottomBtn, content, title. If content and title
    // are both absent, id holds the content id when the block is left, so the message names
    // content.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.closeBottomBtn;
      TextView closeBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBottomBtn == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here even after
      // every child was found.
      return new CustomViewAvailablePromoDetailBottomSheetBinding((LinearLayout) rootView, bar,
          cardView, closeBottomBtn, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
