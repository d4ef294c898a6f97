/*
 * Binds the promotion bottom sheet layout, a LinearLayout root holding a ColaBar, a CardView and
 * three text views for the close button, content and title. inflate builds the view tree and
 * passes the root to bind, which looks up all five children in field order and builds the binding
 * only when none is missing.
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

public final class CustomViewTourGroupPromotionBottomSheetBinding implements ViewBinding {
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

  /**
   * Stores the views bind found; no lookup or null check happens here.
   */
  private CustomViewTourGroupPromotionBottomSheetBinding(@NonNull LinearLayout rootView,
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
  public static CustomViewTourGroupPromotionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTourGroupPromotionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout parameters; whether the root is added to
    // it is decided by attachToParent below.
    View root = inflater.inflate(R.layout.custom_view_tour_group_promotion_bottom_sheet, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTourGroupPromotionBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.bar;
      // Assigning to a ColaBar variable casts the found view, so a view of another class with this
      // id throws ClassCastException.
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

      // The root must be a LinearLayout or this cast throws.
      return new CustomViewTourGroupPromotionBottomSheetBinding((LinearLayout) rootView, bar,
          cardView, closeBottomBtn, content, title);
    }
    // With cardView missing, bar was found first, so the message names cardView, and content and
    // title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
