/*
 * Holds typed references to the twenty-three named views inside the item_schedule_traffic layout,
 * so callers can reach them without repeated lookups. Either inflate method builds the view tree
 * and hands its root to bind. bind looks up every required view by id and throws at the first one
 * it cannot find; otherwise it passes all of them, with the root, to the private constructor. All
 * fields are final and set once, and getRoot returns the outer LinearLayout that the caller places
 * on screen.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

/**
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot,
 * whatever the concrete layout.
 */
public final class ItemScheduleTrafficBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the inflated tree; it stays private and is reached only through getRoot,
   * which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arriveDate;

  @NonNull
  public final TextView arriveTime;

  /**
   * Typed as plain View, so only View methods such as visibility or layout params are available
   * without a cast; timeBottomLine, timeLine and topLine are the same.
   */
  @NonNull
  public final View comingLine;

  @NonNull
  public final LinearLayout comingSoonLayout;

  @NonNull
  public final LinearLayout contentCenterView;

  @NonNull
  public final LinearLayout contentLeftView;

  @NonNull
  public final LinearLayout contentRightView;

  @NonNull
  public final LinearLayout editTime;

  @NonNull
  public final LinearLayout editTimeLayout;

  @NonNull
  public final TextView goalPlace;

  @NonNull
  public final CardView itemScheduleTrafficCard;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startPlace;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final View timeBottomLine;

  @NonNull
  public final TextView timeInfo;

  @NonNull
  public final View timeLine;

  @NonNull
  public final ImageView timeLineFocusPoint;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final ImageView trafficIcon;

  @NonNull
  public final TextView trafficText;

  /**
   * Private, so instances come only from bind, which guarantees each argument was found and is
   * non-null; the constructor stores references and does no lookup of its own.
   */
  private ItemScheduleTrafficBinding(@NonNull LinearLayout rootView,
      @NonNull TextView arriveDate, @NonNull TextView arriveTime, @NonNull View comingLine,
      @NonNull LinearLayout comingSoonLayout, @NonNull LinearLayout contentCenterView,
      @NonNull LinearLayout contentLeftView, @NonNull LinearLayout contentRightView,
      @NonNull LinearLayout editTime, @NonNull LinearLayout editTimeLayout,
      @NonNull TextView goalPlace, @NonNull CardView itemScheduleTrafficCard,
      @NonNull TextView startDate, @NonNull TextView startPlace, @NonNull TextView startTime,
      @NonNull View timeBottomLine, @NonNull TextView timeInfo, @NonNull View timeLine,
      @NonNull ImageView timeLineFocusPoint, @NonNull TextView title, @NonNull View topLine,
      @NonNull TextView totalTime, @NonNull ImageView trafficIcon, @NonNull TextView trafficText) {
    this.rootView = rootView;
    this.arriveDate = arriveDate;
    this.arriveTime = arriveTime;
    this.comingLine = comingLine;
    this.comingSoonLayout = comingSoonLayout;
    this.contentCenterView = contentCenterView;
    this.contentLeftView = contentLeftView;
    this.contentRightView = contentRightView;
    this.editTime = editTime;
    this.editTimeLayout = editTimeLayout;
    this.goalPlace = goalPlace;
    this.itemScheduleTrafficCard = itemScheduleTrafficCard;
    this.startDate = startDate;
    this.startPlace = startPlace;
    this.startTime = startTime;
    this.timeBottomLine = timeBottomLine;
    this.timeInfo = timeInfo;
    this.timeLine = timeLine;
    this.timeLineFocusPoint = timeLineFocusPoint;
    this.title = title;
    this.topLine = topLine;
    this.totalTime = totalTime;
    this.trafficIcon = trafficIcon;
    this.trafficText = trafficText;
  }

  /**
   * Returns the same LinearLayout that bind passed in, not a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params from the layout file
   * are not applied; use the three-argument form when a parent is known.
   */
  @NonNull
  public static ItemScheduleTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so layout params are built for that
   * parent's type but the view stays detached; it joins the parent only through addView below. A
   * true attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static ItemScheduleTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_schedule_traffic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws after the root may already sit in
    // parent.
    return bind(root);
  }

  /**
   * Each lookup first stores its id in id, so when one returns null the break leaves id naming
   * that first missing view, and the lines after the block turn it into the exception message. If
   * all twenty-three are found, the block returns and the throw is never reached. The root must be
   * a LinearLayout, or the cast at the constructor call throws ClassCastException.
   */
  @NonNull
  public static ItemScheduleTrafficBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a forward jump: break missingId skips straight to the throw, which
    // avoids nesting twenty-three if statements.
    missingId: {
      // Example: if arriveDate is found but arriveTime is not, id ends as R.id.arriveTime, the
      // message names arriveTime, and no later view is searched.
      id = R.id.arriveDate;
      TextView arriveDate = ViewBindings.findChildViewById(rootView, id);
      if (arriveDate == null) {
        break missingId;
      }

      id = R.id.arriveTime;
      TextView arriveTime = ViewBindings.findChildViewById(rootView, id);
      if (arriveTime == null) {
        break missingId;
      }

      id = R.id.comingLine;
      View comingLine = ViewBindings.findChildViewById(rootView, id);
      if (comingLine == null) {
        break missingId;
      }

      id = R.id.comingSoonLayout;
      LinearLayout comingSoonLayout = ViewBindings.findChildViewById(rootView, id);
      if (comingSoonLayout == null) {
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

      id = R.id.editTime;
      LinearLayout editTime = ViewBindings.findChildViewById(rootView, id);
      if (editTime == null) {
        break missingId;
      }

      id = R.id.editTimeLayout;
      LinearLayout editTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTimeLayout == null) {
        break missingId;
      }

      id = R.id.goalPlace;
      TextView goalPlace = ViewBindings.findChildViewById(rootView, id);
      if (goalPlace == null) {
        break missingId;
      }

      id = R.id.itemScheduleTrafficCard;
      CardView itemScheduleTrafficCard = ViewBindings.findChildViewById(rootView, id);
      if (itemScheduleTrafficCard == null) {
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

      id = R.id.timeBottomLine;
      View timeBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (timeBottomLine == null) {
        break missingId;
      }

      id = R.id.timeInfo;
      TextView timeInfo = ViewBindings.findChildViewById(rootView, id);
      if (timeInfo == null) {
        break missingId;
      }

      id = R.id.timeLine;
      View timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      id = R.id.timeLineFocusPoint;
      ImageView timeLineFocusPoint = ViewBindings.findChildViewById(rootView, id);
      if (timeLineFocusPoint == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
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

      // Reached only when every lookup succeeded, so each argument meets the constructor's
      // non-null annotations.
      return new ItemScheduleTrafficBinding((LinearLayout) rootView, arriveDate, arriveTime,
          comingLine, comingSoonLayout, contentCenterView, contentLeftView, contentRightView,
          editTime, editTimeLayout, goalPlace, itemScheduleTrafficCard, startDate, startPlace,
          startTime, timeBottomLine, timeInfo, timeLine, timeLineFocusPoint, title, topLine,
          totalTime, trafficIcon, trafficText);
    }
    // Turns the numeric id into its full resource name for the message, for example
    // tw.com.valrovio:id/arriveDate.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that want to handle a failed bind must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
