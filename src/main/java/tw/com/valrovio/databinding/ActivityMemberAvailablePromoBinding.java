/*
 * Binds the activity_member_available_promo layout to eleven typed child views under a
 * ConstraintLayout root. The inflate overloads create the tree from that layout, and bind resolves
 * every child by ID in declaration order, stopping at the first absent one. The resulting holder
 * exposes fixed references, including separate content and empty-state containers, a progress bar
 * and an error view. Their visibility is managed by callers, not by this class.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.member.promo.promo.AvailablePromoChipGroup;

public final class ActivityMemberAvailablePromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final AvailablePromoChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView chipHorizontalScrollView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout promoContent;

  @NonNull
  public final ImageView promoEmptyImage;

  @NonNull
  public final ConstraintLayout promoEmptyLayout;

  @NonNull
  public final TextView promoEmptyText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private constructor fed only by bind. All eleven children plus the root are stored once, so a
   * holder always reflects one inflated tree and stays valid only as long as that tree is in use.
   */
  private ActivityMemberAvailablePromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull AvailablePromoChipGroup chipGroup,
      @NonNull HorizontalScrollView chipHorizontalScrollView, @NonNull MaterialDivider divider,
      @NonNull ErrorView errorView, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout promoContent, @NonNull ImageView promoEmptyImage,
      @NonNull ConstraintLayout promoEmptyLayout, @NonNull TextView promoEmptyText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bar = bar;
    this.chipGroup = chipGroup;
    this.chipHorizontalScrollView = chipHorizontalScrollView;
    this.divider = divider;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.promoContent = promoContent;
    this.promoEmptyImage = promoEmptyImage;
    this.promoEmptyLayout = promoEmptyLayout;
    this.promoEmptyText = promoEmptyText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberAvailablePromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent, equivalent to inflate(inflater, null,
    // false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberAvailablePromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at the inflater; when a parent is given it only shapes layout
    // parameters, and the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_member_available_promo, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberAvailablePromoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing required view.
    int id;
    missingId: {
      // Lookups are scoped to rootView's descendants, so IDs shared with other layouts, such as
      // progressBar, resolve only within this tree.
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      AvailablePromoChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipHorizontalScrollView;
      HorizontalScrollView chipHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (chipHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // With eleven sequential checks, the reported ID is the earliest missing one in this order.
      // For example, if progressBar and recyclerView are both absent, the message names
      // progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promoContent;
      ConstraintLayout promoContent = ViewBindings.findChildViewById(rootView, id);
      if (promoContent == null) {
        break missingId;
      }

      id = R.id.promoEmptyImage;
      ImageView promoEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (promoEmptyImage == null) {
        break missingId;
      }

      id = R.id.promoEmptyLayout;
      ConstraintLayout promoEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoEmptyLayout == null) {
        break missingId;
      }

      id = R.id.promoEmptyText;
      TextView promoEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (promoEmptyText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null. The root cast requires a
      // ConstraintLayout and throws ClassCastException for any other root type.
      return new ActivityMemberAvailablePromoBinding((ConstraintLayout) rootView, bar, chipGroup,
          chipHorizontalScrollView, divider, errorView, progressBar, promoContent, promoEmptyImage,
          promoEmptyLayout, promoEmptyText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by the full resource name. No
    // partially bound object is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
