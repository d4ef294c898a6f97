/*
 * Binds the activity_home_page layout to typed fields. inflate creates the view tree, and bind
 * looks up three required children by ID. The layout's root ConstraintLayout is used as both the
 * binding root and mainLayout. The first child it cannot find stops binding with a
 * NullPointerException that names that ID.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.ticket.home.ShowViewPager;

public final class ActivityHomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ShowViewPager pageViewer;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final AHBottomNavigation tabChooser;

  private ActivityHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainLayout, @NonNull ShowViewPager pageViewer,
      @NonNull RelativeLayout progressBarLayout, @NonNull AHBottomNavigation tabChooser) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.pageViewer = pageViewer;
    this.progressBarLayout = progressBarLayout;
    this.tabChooser = tabChooser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the layout's own root, which bind needs.
    // Adding it to the parent afterwards keeps that root, whereas attaching during inflation would
    // return the parent instead. A parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomePageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, so after a break, id names exactly the view that
    // was not found.
    missingId: {
      // The root is cast before any lookup, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException; mainLayout and rootView are the same object.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.pageViewer;
      ShowViewPager pageViewer = ViewBindings.findChildViewById(rootView, id);
      if (pageViewer == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.tabChooser;
      AHBottomNavigation tabChooser = ViewBindings.findChildViewById(rootView, id);
      if (tabChooser == null) {
        break missingId;
      }

      return new ActivityHomePageBinding((ConstraintLayout) rootView, mainLayout, pageViewer,
          progressBarLayout, tabChooser);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
