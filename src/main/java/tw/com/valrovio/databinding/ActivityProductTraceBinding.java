/*
 * Holds typed references to the views of the activity_product_trace layout under a
 * ConstraintLayout root, including a TabLayout, a ViewPager2 and a ShimmerFrameLayout from the
 * Facebook Shimmer library. inflate creates the tree and hands it to bind. bind resolves nine
 * child IDs in a fixed order and either builds the binding or throws NullPointerException naming
 * the first missing ID. The fields are final, so a newly inflated tree needs a new binding rather
 * than a reused one.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;

public final class ActivityProductTraceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView delete;

  @NonNull
  public final LinearLayout editBtnLayout;

  @NonNull
  public final ErrorView errorView;

  /**
   * Declared as a RelativeLayout rather than a ProgressBar, so progress-widget methods are not
   * available on this field itself.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; every argument has already been confirmed non-null by bind, and the constructor only
   * stores references.
   */
  private ActivityProductTraceBinding(@NonNull ConstraintLayout rootView, @NonNull ColaBar bar,
      @NonNull TextView cancel, @NonNull TextView delete, @NonNull LinearLayout editBtnLayout,
      @NonNull ErrorView errorView, @NonNull RelativeLayout progressBar,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bar = bar;
    this.cancel = cancel;
    this.delete = delete;
    this.editBtnLayout = editBtnLayout;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductTraceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because the root is added to it after
   * inflation; with false, parent only shapes the root's layout parameters.
   */
  @NonNull
  public static ActivityProductTraceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_trace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if shimmerFrameLayout is absent, the six lookups before it succeed, id becomes
   * R.id.shimmerFrameLayout, and the throw reports that name; tabLayout and viewPager are never
   * looked up.
   */
  @NonNull
  public static ActivityProductTraceBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, which after a break is the one that returned null.
    int id;
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.editBtnLayout;
      LinearLayout editBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (editBtnLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityProductTraceBinding((ConstraintLayout) rootView, bar, cancel, delete,
          editBtnLayout, errorView, progressBar, shimmerFrameLayout, tabLayout, viewPager);
    }
    // Turns the failed numeric ID into its resource name, so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
