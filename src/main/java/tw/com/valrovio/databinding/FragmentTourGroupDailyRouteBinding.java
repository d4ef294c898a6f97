/*
 * Binds the fragment_tour_group_daily_route layout, whose root is a FrameLayout. inflate builds
 * the tree and passes its root to bind, which looks up six children by id in order and throws with
 * the resource name of the first one missing. One child, dayTagBar, is the root of an included
 * layout. Its view is wrapped in its own CustomViewHorizontalChipGroupBinding, and the field
 * exposes that nested binding, not the raw view.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.tour_group.schedule.common.route_bar.TourGroupRouteViewPointBar;

public final class FragmentTourGroupDailyRouteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View blur;

  /**
   * Typed as a binding, not a View. Callers reach the included layout's root and children through
   * this object rather than through a direct view reference.
   */
  @NonNull
  public final CustomViewHorizontalChipGroupBinding dayTagBar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView remark;

  @NonNull
  public final LinearLayout routeList;

  @NonNull
  public final TourGroupRouteViewPointBar viewPointBar;

  private FragmentTourGroupDailyRouteBinding(@NonNull FrameLayout rootView, @NonNull View blur,
      @NonNull CustomViewHorizontalChipGroupBinding dayTagBar,
      @NonNull LinearLayout linearLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView remark, @NonNull LinearLayout routeList,
      @NonNull TourGroupRouteViewPointBar viewPointBar) {
    this.rootView = rootView;
    this.blur = blur;
    this.dayTagBar = dayTagBar;
    this.linearLayout = linearLayout;
    this.nestedScrollView = nestedScrollView;
    this.remark = remark;
    this.routeList = routeList;
    this.viewPointBar = viewPointBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourGroupDailyRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourGroupDailyRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the inflater returns the layout root. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_tour_group_daily_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourGroupDailyRouteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.blur;
      // blur is kept as a plain View, so a view of any class declared with this id satisfies the
      // lookup.
      View blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.dayTagBar;
      // Found as a plain View because it is the root of an included layout. Its children are
      // resolved by the nested binding created next.
      View dayTagBar = ViewBindings.findChildViewById(rootView, id);
      if (dayTagBar == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives null. It also runs
      // before the remaining lookups, so any failure it raises happens before linearLayout and the
      // later views are checked.
      CustomViewHorizontalChipGroupBinding binding_dayTagBar = CustomViewHorizontalChipGroupBinding.bind(dayTagBar);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.routeList;
      LinearLayout routeList = ViewBindings.findChildViewById(rootView, id);
      if (routeList == null) {
        break missingId;
      }

      id = R.id.viewPointBar;
      TourGroupRouteViewPointBar viewPointBar = ViewBindings.findChildViewById(rootView, id);
      if (viewPointBar == null) {
        break missingId;
      }

      // The nested binding object is stored, not the raw dayTagBar view, so the binding keeps no
      // direct reference to that view itself.
      return new FragmentTourGroupDailyRouteBinding((FrameLayout) rootView, blur,
          binding_dayTagBar, linearLayout, nestedScrollView, remark, routeList, viewPointBar);
    }
    // Reached only through break, with id still set to the lookup that failed. For example, a
    // layout lacking remark leaves id at R.id.remark, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
