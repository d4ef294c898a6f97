/*
 * Wraps the activity_tour_group_schedule layout in one object whose final fields give typed access
 * to fourteen child views and to the FrameLayout root. Either inflate overload builds the view
 * tree and passes it straight to bind. bind looks up each required child by id in a fixed order.
 * It throws as soon as one is missing, otherwise it hands every view to the private constructor.
 * Once built, the object only exposes these references, so every field is set exactly once and is
 * non-null.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ColaBarIcon;
import tw.com.valrovio.ui.common.ErrorView;

public final class ActivityTourGroupScheduleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it comes from casting bind's argument, so the
   * layout's top view must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ColaBarIcon favorite;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final LinearLayout serviceBtn;

  @NonNull
  public final LinearLayout shareBtn;

  @NonNull
  public final LinearLayout statusBtn;

  @NonNull
  public final TextView statusBtnText;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds the nested binding built from the included view, not the raw View, so callers reach that
   * layout's children through it.
   */
  @NonNull
  public final CustomViewTourGroupScheduleIntroduceBinding tourIntroduceView;

  @NonNull
  public final LinearLayout traceBtn;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityTourGroupScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ColaBar bar, @NonNull ErrorView errorView,
      @NonNull ColaBarIcon favorite, @NonNull ImageView heart,
      @NonNull RelativeLayout progressBar, @NonNull LinearLayout serviceBtn,
      @NonNull LinearLayout shareBtn, @NonNull LinearLayout statusBtn,
      @NonNull TextView statusBtnText, @NonNull TabLayout tabLayout,
      @NonNull CustomViewTourGroupScheduleIntroduceBinding tourIntroduceView,
      @NonNull LinearLayout traceBtn, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bar = bar;
    this.errorView = errorView;
    this.favorite = favorite;
    this.heart = heart;
    this.progressBar = progressBar;
    this.serviceBtn = serviceBtn;
    this.shareBtn = shareBtn;
    this.statusBtn = statusBtn;
    this.statusBtnText = statusBtnText;
    this.tabLayout = tabLayout;
    this.tourIntroduceView = tourIntroduceView;
    this.traceBtn = traceBtn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static ActivityTourGroupScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourGroupScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout params here;
    // attaching happens below, and parent must be non-null whenever attachToParent is true because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_tour_group_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same root is bound whether or not it was attached, so the result does not depend on the
    // attach flag.
    return bind(root);
  }

  @NonNull
  public static ActivityTourGroupScheduleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // id is assigned before each lookup, so after any break it still names the view that failed;
    // the lookup order decides which missing id is reported when several are absent.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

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

      id = R.id.favorite;
      ColaBarIcon favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.heart;
      ImageView heart = ViewBindings.findChildViewById(rootView, id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.serviceBtn;
      LinearLayout serviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (serviceBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      LinearLayout shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.statusBtn;
      LinearLayout statusBtn = ViewBindings.findChildViewById(rootView, id);
      if (statusBtn == null) {
        break missingId;
      }

      id = R.id.statusBtnText;
      TextView statusBtnText = ViewBindings.findChildViewById(rootView, id);
      if (statusBtnText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tourIntroduceView;
      // Looked up as a plain View because it is wrapped in its own binding just below.
      View tourIntroduceView = ViewBindings.findChildViewById(rootView, id);
      if (tourIntroduceView == null) {
        break missingId;
      }
      // Any required view missing inside the included layout is reported by that class's bind, not
      // by this method.
      CustomViewTourGroupScheduleIntroduceBinding binding_tourIntroduceView = CustomViewTourGroupScheduleIntroduceBinding.bind(tourIntroduceView);

      id = R.id.traceBtn;
      LinearLayout traceBtn = ViewBindings.findChildViewById(rootView, id);
      if (traceBtn == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the FrameLayout cast throws ClassCastException
      // if bind was given a root of another type.
      return new ActivityTourGroupScheduleBinding((FrameLayout) rootView, appBarLayout, bar,
          errorView, favorite, heart, progressBar, serviceBtn, shareBtn, statusBtn, statusBtnText,
          tabLayout, binding_tourIntroduceView, traceBtn, viewPager);
    }
    // Reached only through a break; getResourceName gives the "package:id/name" form, so if the
    // first five lookups succeed and heart is absent, the message ends in "id/heart".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
