/*
 * Binds the views of activity_member_promo, with a bar, an error view, a progress bar, a
 * promoLayout container, tabs and a ViewPager2, to a holder object. inflate builds the layout and
 * hands the root to bind, which checks six children by id in order and throws naming the first
 * absent one, and otherwise builds the holder. Here the private field root is what getRoot
 * returns, while the public field named rootView is that same root, obtained by a cast.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;

public final class ActivityMemberPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout promoLayout;

  /**
   * A public field, not the bind parameter of the same name; callers reading binding.rootView get
   * the root layout itself.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * tabLayout and viewPager are bound separately, and nothing here links the tabs to the pager's
   * pages.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMemberPromoBinding(@NonNull ConstraintLayout root, @NonNull ColaBar bar,
      @NonNull ErrorView errorView, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout promoLayout, @NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.bar = bar;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.promoLayout = promoLayout;
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMemberPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards, so bind sees the layout root in both
    // cases; parent must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_member_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberPromoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promoLayout;
      LinearLayout promoLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }

      // Named rootViewLayout so it does not clash with the rootView parameter; it is the root
      // cast, not a lookup, and throws ClassCastException if the root is of another type.
      ConstraintLayout rootViewLayout = (ConstraintLayout) rootView;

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

      // The root is passed twice, first for the private root field and then as rootViewLayout for
      // the public rootView field.
      return new ActivityMemberPromoBinding((ConstraintLayout) rootView, bar, errorView,
          progressBar, promoLayout, rootViewLayout, tabLayout, viewPager);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
