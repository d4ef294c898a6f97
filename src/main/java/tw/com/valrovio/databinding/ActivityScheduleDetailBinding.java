/*
 * Holds typed references to the views of the activity_schedule_detail layout so callers can reach
 * them without looking each one up. Both inflate overloads turn the layout resource into a view
 * tree and pass its root to bind. bind searches that tree for each required id in a fixed order,
 * then either builds the binding or throws, naming the first id it could not find. The private
 * constructor only stores what bind found, so every public field is non-null once an instance
 * exists, and getRoot hands back the ConstraintLayout the tree hangs from.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ColaBarIcon;
import tw.com.valrovio.ui.common.ErrorView;

/**
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private; that is what lets every field be declared final and non-null.
 */
public final class ActivityScheduleDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it was given,
   * so it is the very object passed in, not a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field types set what bind demands of each view: the unchecked generic lookup is cast to this
   * declared type on assignment, so if the layout tag becomes a different class, bind fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ColaBar bar;

  @NonNull
  public final ColaBarIcon barShareIcon;

  @NonNull
  public final ImageView bigImage;

  @NonNull
  public final LinearLayout bigMultiOrderTabLayout;

  @NonNull
  public final TextView bigTitleEndTitle;

  @NonNull
  public final TextView bigTitleEndValue;

  @NonNull
  public final LinearLayout bigTitleInfoLayout;

  @NonNull
  public final TextView bigTitleStartTitle;

  @NonNull
  public final TextView bigTitleStartValue;

  @NonNull
  public final LinearLayout contentLeftAndRightLayout;

  /**
   * Declared as plain View, so bind accepts whatever class the layout uses for this id and checks
   * only that it is present; the same holds for topLine.
   */
  @NonNull
  public final View contentLeftAndRightLayoutTopLine;

  @NonNull
  public final TextView contentTextLeft1;

  @NonNull
  public final TextView contentTextLeft2;

  @NonNull
  public final TextView contentTextLeft3;

  @NonNull
  public final TextView contentTextRight1;

  @NonNull
  public final TextView contentTextRight2;

  @NonNull
  public final TextView contentTextRight3;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final RecyclerView dataListRecyclerView;

  @NonNull
  public final LinearLayout editTime;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final NestedScrollView scheduleDetailScrollView;

  @NonNull
  public final ImageView smallImage;

  @NonNull
  public final LinearLayout smallImageLayout;

  @NonNull
  public final LinearLayout smallMultiOrderTabLayout;

  @NonNull
  public final TextView smallTitleEndTitle;

  @NonNull
  public final TextView smallTitleEndValue;

  /**
   * A ConstraintLayout here but a LinearLayout for bigTitleInfoLayout; changing either tag in the
   * layout requires changing the matching field type, per the cast rule noted on bar.
   */
  @NonNull
  public final ConstraintLayout smallTitleInfoLayout;

  @NonNull
  public final TextView smallTitleStartTitle;

  @NonNull
  public final TextView smallTitleStartValue;

  @NonNull
  public final TextView timeResult;

  @NonNull
  public final ImageView timeResultIcon;

  @NonNull
  public final ConstraintLayout timeResultLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final View topLine;

  /**
   * Assigns the arguments by position with no checks. The long parameter list must stay in the
   * same order as the call in bind, because many neighbouring parameters share a type (for example
   * the runs of TextView) and a swap would still compile.
   */
  private ActivityScheduleDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ColaBar bar,
      @NonNull ColaBarIcon barShareIcon, @NonNull ImageView bigImage,
      @NonNull LinearLayout bigMultiOrderTabLayout, @NonNull TextView bigTitleEndTitle,
      @NonNull TextView bigTitleEndValue, @NonNull LinearLayout bigTitleInfoLayout,
      @NonNull TextView bigTitleStartTitle, @NonNull TextView bigTitleStartValue,
      @NonNull LinearLayout contentLeftAndRightLayout,
      @NonNull View contentLeftAndRightLayoutTopLine, @NonNull TextView contentTextLeft1,
      @NonNull TextView contentTextLeft2, @NonNull TextView contentTextLeft3,
      @NonNull TextView contentTextRight1, @NonNull TextView contentTextRight2,
      @NonNull TextView contentTextRight3, @NonNull TextView contentTitle,
      @NonNull RecyclerView dataListRecyclerView, @NonNull LinearLayout editTime,
      @NonNull ErrorView errorView, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout progressBar, @NonNull NestedScrollView scheduleDetailScrollView,
      @NonNull ImageView smallImage, @NonNull LinearLayout smallImageLayout,
      @NonNull LinearLayout smallMultiOrderTabLayout, @NonNull TextView smallTitleEndTitle,
      @NonNull TextView smallTitleEndValue, @NonNull ConstraintLayout smallTitleInfoLayout,
      @NonNull TextView smallTitleStartTitle, @NonNull TextView smallTitleStartValue,
      @NonNull TextView timeResult, @NonNull ImageView timeResultIcon,
      @NonNull ConstraintLayout timeResultLayout, @NonNull LinearLayout topLayout,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.bar = bar;
    this.barShareIcon = barShareIcon;
    this.bigImage = bigImage;
    this.bigMultiOrderTabLayout = bigMultiOrderTabLayout;
    this.bigTitleEndTitle = bigTitleEndTitle;
    this.bigTitleEndValue = bigTitleEndValue;
    this.bigTitleInfoLayout = bigTitleInfoLayout;
    this.bigTitleStartTitle = bigTitleStartTitle;
    this.bigTitleStartValue = bigTitleStartValue;
    this.contentLeftAndRightLayout = contentLeftAndRightLayout;
    this.contentLeftAndRightLayoutTopLine = contentLeftAndRightLayoutTopLine;
    this.contentTextLeft1 = contentTextLeft1;
    this.contentTextLeft2 = contentTextLeft2;
    this.contentTextLeft3 = contentTextLeft3;
    this.contentTextRight1 = contentTextRight1;
    this.contentTextRight2 = contentTextRight2;
    this.contentTextRight3 = contentTextRight3;
    this.contentTitle = contentTitle;
    this.dataListRecyclerView = dataListRecyclerView;
    this.editTime = editTime;
    this.errorView = errorView;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.scheduleDetailScrollView = scheduleDetailScrollView;
    this.smallImage = smallImage;
    this.smallImageLayout = smallImageLayout;
    this.smallMultiOrderTabLayout = smallMultiOrderTabLayout;
    this.smallTitleEndTitle = smallTitleEndTitle;
    this.smallTitleEndValue = smallTitleEndValue;
    this.smallTitleInfoLayout = smallTitleInfoLayout;
    this.smallTitleStartTitle = smallTitleStartTitle;
    this.smallTitleStartValue = smallTitleStartValue;
    this.timeResult = timeResult;
    this.timeResultIcon = timeResultIcon;
    this.timeResultLayout = timeResultLayout;
    this.topLayout = topLayout;
    this.topLine = topLine;
  }

  /**
   * Narrows the return type from View to ConstraintLayout, so callers can use layout-specific
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and no attachment, so the root gets no
   * layout params from a parent until something adds it to one.
   */
  @NonNull
  public static ActivityScheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds; the result is the same binding whichever path is
   * taken, and bind's missing-view exception passes through unchanged to the caller.
   */
  @NonNull
  public static ActivityScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent without adding the view. The attach decision below therefore happens in one
    // place, and inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_schedule_detail, parent, false);
    // If attachToParent is true and parent is null, parent.addView is called on null and throws,
    // so callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so the views are already in the parent when bind runs; if
    // bind fails here, the root stays added.
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout, not just roots coming from inflate; the
   * lookups run in field order and stop at the first miss.
   */
  @NonNull
  public static ActivityScheduleDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the error.
    int id;
    // The labeled block is the only way to reach the throw below. The return at its end leaves the
    // method when every view is found, and each break jumps straight past that return with id
    // still holding the id that failed.
    missingId: {
      // Lookup order decides which id the error names when several are missing. For example, if
      // both errorView and topLine are absent, the break after errorView fires first, so errorView
      // is reported and topLine is never checked.
      id = R.id.bar;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, and returns null when nothing matches, which is what the null checks test.
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.barShareIcon;
      ColaBarIcon barShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (barShareIcon == null) {
        break missingId;
      }

      id = R.id.bigImage;
      ImageView bigImage = ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      id = R.id.bigMultiOrderTabLayout;
      LinearLayout bigMultiOrderTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bigMultiOrderTabLayout == null) {
        break missingId;
      }

      id = R.id.bigTitleEndTitle;
      TextView bigTitleEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (bigTitleEndTitle == null) {
        break missingId;
      }

      id = R.id.bigTitleEndValue;
      TextView bigTitleEndValue = ViewBindings.findChildViewById(rootView, id);
      if (bigTitleEndValue == null) {
        break missingId;
      }

      id = R.id.bigTitleInfoLayout;
      LinearLayout bigTitleInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bigTitleInfoLayout == null) {
        break missingId;
      }

      id = R.id.bigTitleStartTitle;
      TextView bigTitleStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (bigTitleStartTitle == null) {
        break missingId;
      }

      id = R.id.bigTitleStartValue;
      TextView bigTitleStartValue = ViewBindings.findChildViewById(rootView, id);
      if (bigTitleStartValue == null) {
        break missingId;
      }

      id = R.id.contentLeftAndRightLayout;
      LinearLayout contentLeftAndRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLeftAndRightLayout == null) {
        break missingId;
      }

      id = R.id.contentLeftAndRightLayoutTopLine;
      View contentLeftAndRightLayoutTopLine = ViewBindings.findChildViewById(rootView, id);
      if (contentLeftAndRightLayoutTopLine == null) {
        break missingId;
      }

      id = R.id.contentTextLeft1;
      TextView contentTextLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (contentTextLeft1 == null) {
        break missingId;
      }

      id = R.id.contentTextLeft2;
      TextView contentTextLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (contentTextLeft2 == null) {
        break missingId;
      }

      id = R.id.contentTextLeft3;
      TextView contentTextLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (contentTextLeft3 == null) {
        break missingId;
      }

      id = R.id.contentTextRight1;
      TextView contentTextRight1 = ViewBindings.findChildViewById(rootView, id);
      if (contentTextRight1 == null) {
        break missingId;
      }

      id = R.id.contentTextRight2;
      TextView contentTextRight2 = ViewBindings.findChildViewById(rootView, id);
      if (contentTextRight2 == null) {
        break missingId;
      }

      id = R.id.contentTextRight3;
      TextView contentTextRight3 = ViewBindings.findChildViewById(rootView, id);
      if (contentTextRight3 == null) {
        break missingId;
      }

      id = R.id.contentTitle;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.dataListRecyclerView;
      RecyclerView dataListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dataListRecyclerView == null) {
        break missingId;
      }

      id = R.id.editTime;
      LinearLayout editTime = ViewBindings.findChildViewById(rootView, id);
      if (editTime == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scheduleDetailScrollView;
      NestedScrollView scheduleDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDetailScrollView == null) {
        break missingId;
      }

      id = R.id.smallImage;
      ImageView smallImage = ViewBindings.findChildViewById(rootView, id);
      if (smallImage == null) {
        break missingId;
      }

      id = R.id.smallImageLayout;
      LinearLayout smallImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallImageLayout == null) {
        break missingId;
      }

      id = R.id.smallMultiOrderTabLayout;
      LinearLayout smallMultiOrderTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallMultiOrderTabLayout == null) {
        break missingId;
      }

      id = R.id.smallTitleEndTitle;
      TextView smallTitleEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (smallTitleEndTitle == null) {
        break missingId;
      }

      id = R.id.smallTitleEndValue;
      TextView smallTitleEndValue = ViewBindings.findChildViewById(rootView, id);
      if (smallTitleEndValue == null) {
        break missingId;
      }

      id = R.id.smallTitleInfoLayout;
      ConstraintLayout smallTitleInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallTitleInfoLayout == null) {
        break missingId;
      }

      id = R.id.smallTitleStartTitle;
      TextView smallTitleStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (smallTitleStartTitle == null) {
        break missingId;
      }

      id = R.id.smallTitleStartValue;
      TextView smallTitleStartValue = ViewBindings.findChildViewById(rootView, id);
      if (smallTitleStartValue == null) {
        break missingId;
      }

      id = R.id.timeResult;
      TextView timeResult = ViewBindings.findChildViewById(rootView, id);
      if (timeResult == null) {
        break missingId;
      }

      id = R.id.timeResultIcon;
      ImageView timeResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeResultIcon == null) {
        break missingId;
      }

      id = R.id.timeResultLayout;
      ConstraintLayout timeResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeResultLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since the child search never returns the root; a
      // tree whose root is not a ConstraintLayout therefore passes every lookup and then fails
      // here with ClassCastException.
      return new ActivityScheduleDetailBinding((ConstraintLayout) rootView, bar, barShareIcon,
          bigImage, bigMultiOrderTabLayout, bigTitleEndTitle, bigTitleEndValue, bigTitleInfoLayout,
          bigTitleStartTitle, bigTitleStartValue, contentLeftAndRightLayout,
          contentLeftAndRightLayoutTopLine, contentTextLeft1, contentTextLeft2, contentTextLeft3,
          contentTextRight1, contentTextRight2, contentTextRight3, contentTitle, dataListRecyclerView,
          editTime, errorView, linearLayout, progressBar, scheduleDetailScrollView, smallImage,
          smallImageLayout, smallMultiOrderTabLayout, smallTitleEndTitle, smallTitleEndValue,
          smallTitleInfoLayout, smallTitleStartTitle, smallTitleStartValue, timeResult,
          timeResultIcon, timeResultLayout, topLayout, topLine);
    }
    // getResourceName gives the full package:type/entry form, so a missing bar is reported as
    // tw.com.valrovio:id/bar; this runs only after a break, so id is always assigned.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException because a field declared non-null could not be filled; no
    // binding object is created, so callers get either a complete binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
