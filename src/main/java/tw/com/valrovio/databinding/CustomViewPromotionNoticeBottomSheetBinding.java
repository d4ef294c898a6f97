/*
 * Binds the custom_view_promotion_notice_bottom_sheet layout, a LinearLayout root with six
 * required children, to typed fields. inflate creates the tree and delegates to bind. bind looks
 * up each child in a fixed order and fails on the first one absent, so a returned binding always
 * has every field set.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewPromotionNoticeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView closeBottomBtn;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView noticeContent;

  @NonNull
  public final ScrollView scrollView;

  private CustomViewPromotionNoticeBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView barTitle, @NonNull CardView cardView, @NonNull TextView closeBottomBtn,
      @NonNull LinearLayout linearLayout, @NonNull TextView noticeContent,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.cardView = cardView;
    this.closeBottomBtn = closeBottomBtn;
    this.linearLayout = linearLayout;
    this.noticeContent = noticeContent;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewPromotionNoticeBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewPromotionNoticeBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that it, not parent, comes back; attachToParent then adds
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_promotion_notice_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewPromotionNoticeBottomSheetBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // The labeled block lets each failed lookup jump to one shared throw, while id keeps the last
    // id tried. For example, if barTitle is found but cardView is not, id is R.id.cardView on exit
    // and the message names cardView.
    missingId: {
      id = R.id.barTitle;
      TextView barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }

      // Each id is stored before its lookup so the exit path can report it; moving the assignment
      // after the lookup would report the previous view.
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

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.noticeContent;
      TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeed. The root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new CustomViewPromotionNoticeBottomSheetBinding((LinearLayout) rootView, barTitle,
          cardView, closeBottomBtn, linearLayout, noticeContent, scrollView);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
