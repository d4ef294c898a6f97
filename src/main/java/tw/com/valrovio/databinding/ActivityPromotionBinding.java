/*
 * Wraps the views of the activity_promotion layout in one immutable object with a typed, non-null
 * public field for each named child. inflate builds the view tree from a LayoutInflater and hands
 * its root to bind, and bind can also be called directly on an existing tree. bind resolves the
 * ten children by resource id in a fixed order and constructs the binding only if every one is
 * found. Otherwise it throws an exception naming the first view that is absent.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.common.ExpandableChipGroupCustomView;

public final class ActivityPromotionBinding implements ViewBinding {
  /**
   * Outermost view of the layout, exposed only through getRoot; unlike the children it is not
   * looked up but taken as the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final View chipGroupDownShadow;

  @NonNull
  public final View chipGroupUpShadow;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ExpandableChipGroupCustomView expandableChipGroup;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final ImageView promotionImage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so every instance comes from bind with all views already checked for null.
   */
  private ActivityPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout backgroundLayout,
      @NonNull ColaBar bar, @NonNull View chipGroupDownShadow, @NonNull View chipGroupUpShadow,
      @NonNull ErrorView errorView, @NonNull ExpandableChipGroupCustomView expandableChipGroup,
      @NonNull RelativeLayout progressBar, @NonNull ImageView promotionImage,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backgroundLayout = backgroundLayout;
    this.bar = bar;
    this.chipGroupDownShadow = chipGroupDownShadow;
    this.chipGroupUpShadow = chipGroupUpShadow;
    this.errorView = errorView;
    this.expandableChipGroup = expandableChipGroup;
    this.progressBar = progressBar;
    this.promotionImage = promotionImage;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root receives no container layout params and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that inflate returns the layout's own root, which is what bind
    // expects. The parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_promotion, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path with
    // id holding the id that was not found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backgroundLayout;
      ConstraintLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.chipGroupDownShadow;
      View chipGroupDownShadow = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupDownShadow == null) {
        break missingId;
      }

      id = R.id.chipGroupUpShadow;
      View chipGroupUpShadow = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupUpShadow == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.expandableChipGroup;
      ExpandableChipGroupCustomView expandableChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (expandableChipGroup == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promotionImage;
      ImageView promotionImage = ViewBindings.findChildViewById(rootView, id);
      if (promotionImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast with a
      // ClassCastException.
      return new ActivityPromotionBinding((ConstraintLayout) rootView, appBarLayout,
          backgroundLayout, bar, chipGroupDownShadow, chipGroupUpShadow, errorView,
          expandableChipGroup, progressBar, promotionImage, recyclerView);
    }
    // Example: if appBarLayout and backgroundLayout resolve but bar does not, id is R.id.bar, and
    // the message carries its full package:id/bar name; the remaining seven views are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
