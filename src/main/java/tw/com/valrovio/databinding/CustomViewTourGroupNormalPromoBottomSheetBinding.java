/*
 * Binds a bottom-sheet layout rooted at a FrameLayout to seven typed children, among them a
 * CardView, a ScrollView and a RelativeLayout held in the field progressBar. inflate builds the
 * tree and delegates to bind, which checks each child by ID in declaration order and builds the
 * binding only when all seven exist. The fields are final and set once in the private constructor,
 * so callers get fixed references to the views found at bind time.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewTourGroupNormalPromoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView closeBottomBtn;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Declared as RelativeLayout, so the view with this ID must be a RelativeLayout; any other type
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final FrameLayout scrollLayout;

  @NonNull
  public final ScrollView scrollView;

  private CustomViewTourGroupNormalPromoBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull TextView barTitle, @NonNull CardView cardView, @NonNull TextView closeBottomBtn,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout progressBar,
      @NonNull FrameLayout scrollLayout, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.cardView = cardView;
    this.closeBottomBtn = closeBottomBtn;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.scrollLayout = scrollLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTourGroupNormalPromoBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is returned detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTourGroupNormalPromoBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root, which bind requires; with true it
    // would be the parent.
    View root = inflater.inflate(R.layout.custom_view_tour_group_normal_promo_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTourGroupNormalPromoBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Any failed check breaks out of the block with id set to the missing view's ID, skipping the
    // constructor.
    missingId: {
      id = R.id.barTitle;
      TextView barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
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

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      FrameLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      // Checked last, so if scrollView and barTitle are both missing, only barTitle appears in the
      // message.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a FrameLayout.
      return new CustomViewTourGroupNormalPromoBottomSheetBinding((FrameLayout) rootView, barTitle,
          cardView, closeBottomBtn, linearLayout, progressBar, scrollLayout, scrollView);
    }
    // The message carries the resource name of the failing ID, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
