/*
 * Holds typed references to the views of the fragment_schedule layout, so callers can reach them
 * without repeated id lookups. A caller gets an instance from inflate, which builds the layout
 * tree and hands its root to bind, or calls bind directly with a tree it already has. bind looks
 * up twenty-six child views by id in declaration order and takes scheduleConstraint from the root
 * itself. It stops at the first view that is absent, and calls the private constructor only when
 * every lookup has succeeded. The instance then exposes each view as a final field and the root
 * through getRoot.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.schedule.map.ScheduleMap;
import tw.com.valrovio.ui.schedule.map.ScheduleMapSmallPicture;

public final class FragmentScheduleBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. The constructor is called only from bind, which passes
   * the same object here and for scheduleConstraint, so the two fields always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addCustomScheduleView;

  @NonNull
  public final ImageView addSchedule;

  @NonNull
  public final ImageView addScheduleWhite;

  @NonNull
  public final ConstraintLayout beDragView;

  @NonNull
  public final ConstraintLayout dragLine;

  @NonNull
  public final View dragLineView;

  @NonNull
  public final ImageView emptyImageView;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final TextView emptyViewLogin;

  @NonNull
  public final TextView emptyViewText;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ImageView mapNoLocation;

  @NonNull
  public final TextView mapNoLocationTitle;

  @NonNull
  public final ScheduleMap mapView;

  @NonNull
  public final ImageView myLocationButton;

  @NonNull
  public final LinearLayout progressBarr;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This view is not looked up by id. bind fills it by casting the root view, so it is the
   * layout's top-level ConstraintLayout rather than one of its children.
   */
  @NonNull
  public final ConstraintLayout scheduleConstraint;

  @NonNull
  public final LinearLayout scheduleView;

  @NonNull
  public final ImageView shareSchedule;

  @NonNull
  public final ScheduleMapSmallPicture smallPictureView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final ProgressBar translateProgressBar;

  @NonNull
  public final TextView updateButton;

  @NonNull
  public final TextView updateRemind;

  @NonNull
  public final ConstraintLayout updateRemindLayout;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view.
   * Each field is therefore non-null and, being final, stays fixed for the life of the instance.
   */
  private FragmentScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addCustomScheduleView, @NonNull ImageView addSchedule,
      @NonNull ImageView addScheduleWhite, @NonNull ConstraintLayout beDragView,
      @NonNull ConstraintLayout dragLine, @NonNull View dragLineView,
      @NonNull ImageView emptyImageView, @NonNull ConstraintLayout emptyView,
      @NonNull TextView emptyViewLogin, @NonNull TextView emptyViewText,
      @NonNull ErrorView errorView, @NonNull ImageView mapNoLocation,
      @NonNull TextView mapNoLocationTitle, @NonNull ScheduleMap mapView,
      @NonNull ImageView myLocationButton, @NonNull LinearLayout progressBarr,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout scheduleConstraint,
      @NonNull LinearLayout scheduleView, @NonNull ImageView shareSchedule,
      @NonNull ScheduleMapSmallPicture smallPictureView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ConstraintLayout topView,
      @NonNull ProgressBar translateProgressBar, @NonNull TextView updateButton,
      @NonNull TextView updateRemind, @NonNull ConstraintLayout updateRemindLayout) {
    this.rootView = rootView;
    this.addCustomScheduleView = addCustomScheduleView;
    this.addSchedule = addSchedule;
    this.addScheduleWhite = addScheduleWhite;
    this.beDragView = beDragView;
    this.dragLine = dragLine;
    this.dragLineView = dragLineView;
    this.emptyImageView = emptyImageView;
    this.emptyView = emptyView;
    this.emptyViewLogin = emptyViewLogin;
    this.emptyViewText = emptyViewText;
    this.errorView = errorView;
    this.mapNoLocation = mapNoLocation;
    this.mapNoLocationTitle = mapNoLocationTitle;
    this.mapView = mapView;
    this.myLocationButton = myLocationButton;
    this.progressBarr = progressBarr;
    this.recyclerView = recyclerView;
    this.scheduleConstraint = scheduleConstraint;
    this.scheduleView = scheduleView;
    this.shareSchedule = shareSchedule;
    this.smallPictureView = smallPictureView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topView = topView;
    this.translateProgressBar = translateProgressBar;
    this.updateButton = updateButton;
    this.updateRemind = updateRemind;
    this.updateRemindLayout = updateRemindLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere,
    // so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so it returns the layout's own root instead of
    // the parent. A non-null parent still lets the inflater build layout parameters suited to that
    // container.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true: addView is called on it directly, and a null parent would throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view is still reported even when the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup leave with break, which skips the constructor call
    // and lands on the error path below. The block can only finish by returning or by breaking.
    missingId: {
      // Each step stores the id before searching, so when a break happens, id still names the view
      // that was not found. ViewBindings.findChildViewById searches beneath rootView for the first
      // view with that id.
      id = R.id.addCustomScheduleView;
      ConstraintLayout addCustomScheduleView = ViewBindings.findChildViewById(rootView, id);
      if (addCustomScheduleView == null) {
        break missingId;
      }

      id = R.id.addSchedule;
      ImageView addSchedule = ViewBindings.findChildViewById(rootView, id);
      if (addSchedule == null) {
        break missingId;
      }

      id = R.id.addScheduleWhite;
      ImageView addScheduleWhite = ViewBindings.findChildViewById(rootView, id);
      if (addScheduleWhite == null) {
        break missingId;
      }

      id = R.id.beDragView;
      ConstraintLayout beDragView = ViewBindings.findChildViewById(rootView, id);
      if (beDragView == null) {
        break missingId;
      }

      id = R.id.dragLine;
      ConstraintLayout dragLine = ViewBindings.findChildViewById(rootView, id);
      if (dragLine == null) {
        break missingId;
      }

      id = R.id.dragLineView;
      View dragLineView = ViewBindings.findChildViewById(rootView, id);
      if (dragLineView == null) {
        break missingId;
      }

      id = R.id.emptyImageView;
      ImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.emptyViewLogin;
      TextView emptyViewLogin = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLogin == null) {
        break missingId;
      }

      id = R.id.emptyViewText;
      TextView emptyViewText = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewText == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.mapNoLocation;
      ImageView mapNoLocation = ViewBindings.findChildViewById(rootView, id);
      if (mapNoLocation == null) {
        break missingId;
      }

      id = R.id.mapNoLocationTitle;
      TextView mapNoLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapNoLocationTitle == null) {
        break missingId;
      }

      id = R.id.mapView;
      ScheduleMap mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.myLocationButton;
      ImageView myLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (myLocationButton == null) {
        break missingId;
      }

      id = R.id.progressBarr;
      LinearLayout progressBarr = ViewBindings.findChildViewById(rootView, id);
      if (progressBarr == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup or null check is needed here, because this view is the root itself, cast to
      // ConstraintLayout. A failing cast throws ClassCastException rather than the missing-view
      // error, since id is not involved.
      ConstraintLayout scheduleConstraint = (ConstraintLayout) rootView;

      id = R.id.scheduleView;
      LinearLayout scheduleView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleView == null) {
        break missingId;
      }

      id = R.id.shareSchedule;
      ImageView shareSchedule = ViewBindings.findChildViewById(rootView, id);
      if (shareSchedule == null) {
        break missingId;
      }

      id = R.id.smallPictureView;
      ScheduleMapSmallPicture smallPictureView = ViewBindings.findChildViewById(rootView, id);
      if (smallPictureView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.translateProgressBar;
      ProgressBar translateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (translateProgressBar == null) {
        break missingId;
      }

      id = R.id.updateButton;
      TextView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.updateRemind;
      TextView updateRemind = ViewBindings.findChildViewById(rootView, id);
      if (updateRemind == null) {
        break missingId;
      }

      id = R.id.updateRemindLayout;
      ConstraintLayout updateRemindLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateRemindLayout == null) {
        break missingId;
      }

      // scheduleConstraint appears twice, first as the root argument and again as its own field,
      // which is why getRoot() and the scheduleConstraint field hand back the same view.
      return new FragmentScheduleBinding(scheduleConstraint, addCustomScheduleView, addSchedule,
          addScheduleWhite, beDragView, dragLine, dragLineView, emptyImageView, emptyView,
          emptyViewLogin, emptyViewText, errorView, mapNoLocation, mapNoLocationTitle, mapView,
          myLocationButton, progressBarr, recyclerView, scheduleConstraint, scheduleView,
          shareSchedule, smallPictureView, swipeRefreshLayout, topView, translateProgressBar,
          updateButton, updateRemind, updateRemindLayout);
    }
    // Reached only through break. getResourceName turns the integer id into its full resource
    // name, so the message names the view. For example, if only updateButton were absent, every
    // lookup before it passes, id is left at R.id.updateButton, and the exception names that id's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. Later views are never checked, so correcting one
    // missing view in the layout may expose the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
