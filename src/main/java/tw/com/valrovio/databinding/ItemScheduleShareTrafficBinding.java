/*
 * Binds seventeen views of the item_schedule_share_traffic layout to public fields: ten TextViews,
 * five LinearLayouts, one CheckBox and one ImageView. Both inflate overloads route through bind.
 * bind checks the views one at a time and builds the binding through the private constructor only
 * when all seventeen exist. The binding stores these references and the root and no other state. A
 * missing view stops bind at once with a NullPointerException naming that id.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemScheduleShareTrafficBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arriveDate;

  @NonNull
  public final TextView arriveTime;

  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final LinearLayout contentCenterView;

  @NonNull
  public final LinearLayout contentLeftView;

  @NonNull
  public final LinearLayout contentRightView;

  @NonNull
  public final TextView goalPlace;

  @NonNull
  public final CheckBox shareItemCheckBox;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startPlace;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView timeInfo;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final ImageView trafficIcon;

  @NonNull
  public final TextView trafficText;

  private ItemScheduleShareTrafficBinding(@NonNull LinearLayout rootView,
      @NonNull TextView arriveDate, @NonNull TextView arriveTime,
      @NonNull LinearLayout clickLayout, @NonNull LinearLayout contentCenterView,
      @NonNull LinearLayout contentLeftView, @NonNull LinearLayout contentRightView,
      @NonNull TextView goalPlace, @NonNull CheckBox shareItemCheckBox, @NonNull TextView startDate,
      @NonNull TextView startPlace, @NonNull TextView startTime, @NonNull TextView timeInfo,
      @NonNull TextView title, @NonNull LinearLayout topView, @NonNull TextView totalTime,
      @NonNull ImageView trafficIcon, @NonNull TextView trafficText) {
    this.rootView = rootView;
    this.arriveDate = arriveDate;
    this.arriveTime = arriveTime;
    this.clickLayout = clickLayout;
    this.contentCenterView = contentCenterView;
    this.contentLeftView = contentLeftView;
    this.contentRightView = contentRightView;
    this.goalPlace = goalPlace;
    this.shareItemCheckBox = shareItemCheckBox;
    this.startDate = startDate;
    this.startPlace = startPlace;
    this.startTime = startTime;
    this.timeInfo = timeInfo;
    this.title = title;
    this.topView = topView;
    this.totalTime = totalTime;
    this.trafficIcon = trafficIcon;
    this.trafficText = trafficText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleShareTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent: the inflated root stays detached
    // and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleShareTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation, so the value returned here is the layout root
    // that bind expects, whichever parent is given.
    View root = inflater.inflate(R.layout.item_schedule_share_traffic, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path; the @Nullable annotation holds only when
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleShareTrafficBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.arriveDate;
      // Checks follow alphabetical order of id names, so arriveDate is tried first; a layout
      // missing it fails here regardless of which other views are absent.
      TextView arriveDate = ViewBindings.findChildViewById(rootView, id);
      if (arriveDate == null) {
        break missingId;
      }

      id = R.id.arriveTime;
      TextView arriveTime = ViewBindings.findChildViewById(rootView, id);
      if (arriveTime == null) {
        break missingId;
      }

      id = R.id.clickLayout;
      LinearLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.contentCenterView;
      LinearLayout contentCenterView = ViewBindings.findChildViewById(rootView, id);
      if (contentCenterView == null) {
        break missingId;
      }

      id = R.id.contentLeftView;
      LinearLayout contentLeftView = ViewBindings.findChildViewById(rootView, id);
      if (contentLeftView == null) {
        break missingId;
      }

      id = R.id.contentRightView;
      LinearLayout contentRightView = ViewBindings.findChildViewById(rootView, id);
      if (contentRightView == null) {
        break missingId;
      }

      id = R.id.goalPlace;
      TextView goalPlace = ViewBindings.findChildViewById(rootView, id);
      if (goalPlace == null) {
        break missingId;
      }

      id = R.id.shareItemCheckBox;
      // Declared as CheckBox, so a view of another class under this id throws ClassCastException
      // from the generic lookup rather than being reported as missing.
      CheckBox shareItemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (shareItemCheckBox == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.startPlace;
      TextView startPlace = ViewBindings.findChildViewById(rootView, id);
      if (startPlace == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.timeInfo;
      TextView timeInfo = ViewBindings.findChildViewById(rootView, id);
      if (timeInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.trafficIcon;
      ImageView trafficIcon = ViewBindings.findChildViewById(rootView, id);
      if (trafficIcon == null) {
        break missingId;
      }

      id = R.id.trafficText;
      TextView trafficText = ViewBindings.findChildViewById(rootView, id);
      if (trafficText == null) {
        break missingId;
      }

      // The root cast comes last, after all seventeen children are resolved; a root that is not a
      // LinearLayout gets this far and then throws ClassCastException.
      return new ItemScheduleShareTrafficBinding((LinearLayout) rootView, arriveDate, arriveTime,
          clickLayout, contentCenterView, contentLeftView, contentRightView, goalPlace,
          shareItemCheckBox, startDate, startPlace, startTime, timeInfo, title, topView, totalTime,
          trafficIcon, trafficText);
    }
    // id still holds the value assigned before the break: if only trafficIcon and trafficText are
    // absent, fifteen lookups succeed, the sixteenth for trafficIcon fails, trafficText is never
    // checked, and the message ends with package:id/trafficIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
