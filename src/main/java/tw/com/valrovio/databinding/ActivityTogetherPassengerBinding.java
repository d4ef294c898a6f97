/*
 * Turns a view tree inflated from the passenger-sharing layout, whose root is a ConstraintLayout,
 * into one object with a typed reference to each of its nineteen required children. The inflate
 * overloads build the tree and pass it to bind, while bind also accepts a tree inflated elsewhere.
 * bind looks up the children one by one in field order and calls the private constructor only when
 * every lookup succeeds. Otherwise it throws and names the first child it could not find. After
 * construction the fields never change, so callers can keep the binding and use its views without
 * further lookups.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.common.Title;

/**
 * Instances come only from bind, since the constructor is private, so a binding can never hold a
 * null child reference.
 */
public final class ActivityTogetherPassengerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addMailButton;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final TextView button;

  @NonNull
  public final LinearLayout copyUrl;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LinearLayout mailLayout;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView remark2;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView selectedTime;

  @NonNull
  public final TextView sendMail;

  @NonNull
  public final LinearLayout setShareTimeLayout;

  @NonNull
  public final LinearLayout shareBtn;

  @NonNull
  public final LinearLayout sharingLayout;

  @NonNull
  public final LinearLayout timeClickLayout;

  @NonNull
  public final Title title;

  /**
   * Called only from bind after all nineteen lookups have returned a view, so every argument
   * matches its non-null annotation.
   */
  private ActivityTogetherPassengerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addMailButton, @NonNull ColaBar bar, @NonNull TextView button,
      @NonNull LinearLayout copyUrl, @NonNull ImageView delete, @NonNull TextView endDate,
      @NonNull ErrorView errorView, @NonNull LinearLayout mailLayout,
      @NonNull RelativeLayout progressBar, @NonNull TextView remark, @NonNull TextView remark2,
      @NonNull ScrollView scrollView, @NonNull TextView selectedTime, @NonNull TextView sendMail,
      @NonNull LinearLayout setShareTimeLayout, @NonNull LinearLayout shareBtn,
      @NonNull LinearLayout sharingLayout, @NonNull LinearLayout timeClickLayout,
      @NonNull Title title) {
    this.rootView = rootView;
    this.addMailButton = addMailButton;
    this.bar = bar;
    this.button = button;
    this.copyUrl = copyUrl;
    this.delete = delete;
    this.endDate = endDate;
    this.errorView = errorView;
    this.mailLayout = mailLayout;
    this.progressBar = progressBar;
    this.remark = remark;
    this.remark2 = remark2;
    this.scrollView = scrollView;
    this.selectedTime = selectedTime;
    this.sendMail = sendMail;
    this.setShareTimeLayout = setShareTimeLayout;
    this.shareBtn = shareBtn;
    this.sharingLayout = sharingLayout;
    this.timeClickLayout = timeClickLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout parameters from a container and is left
   * detached.
   */
  @NonNull
  public static ActivityTogetherPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTogetherPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflater never attaches the root itself. The parent
    // is still passed so the root's layout parameters are built for that container.
    View root = inflater.inflate(R.layout.activity_together_passenger, parent, false);
    // Attaching is done by hand here, so a null parent is only valid when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a ConstraintLayout carrying every required child, or the cast in the final
   * step throws ClassCastException even after all lookups succeed.
   */
  @NonNull
  public static ActivityTogetherPassengerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // Leaving this block by break skips the return and leaves id holding the lookup that failed.
    // If remark2 and title were both absent, the walk would stop at remark2 and the message would
    // name remark2, never title.
    missingId: {
      id = R.id.addMailButton;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing carries the id. That null is the only failure checked here.
      LinearLayout addMailButton = ViewBindings.findChildViewById(rootView, id);
      if (addMailButton == null) {
        break missingId;
      }

      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.copyUrl;
      LinearLayout copyUrl = ViewBindings.findChildViewById(rootView, id);
      if (copyUrl == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.mailLayout;
      LinearLayout mailLayout = ViewBindings.findChildViewById(rootView, id);
      if (mailLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remark2;
      TextView remark2 = ViewBindings.findChildViewById(rootView, id);
      if (remark2 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectedTime;
      TextView selectedTime = ViewBindings.findChildViewById(rootView, id);
      if (selectedTime == null) {
        break missingId;
      }

      id = R.id.sendMail;
      TextView sendMail = ViewBindings.findChildViewById(rootView, id);
      if (sendMail == null) {
        break missingId;
      }

      id = R.id.setShareTimeLayout;
      LinearLayout setShareTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (setShareTimeLayout == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      LinearLayout shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.sharingLayout;
      LinearLayout sharingLayout = ViewBindings.findChildViewById(rootView, id);
      if (sharingLayout == null) {
        break missingId;
      }

      id = R.id.timeClickLayout;
      LinearLayout timeClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeClickLayout == null) {
        break missingId;
      }

      id = R.id.title;
      Title title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast here, after every child has been found, so a root of the wrong type
      // throws ClassCastException rather than the missing-view exception.
      return new ActivityTogetherPassengerBinding((ConstraintLayout) rootView, addMailButton, bar,
          button, copyUrl, delete, endDate, errorView, mailLayout, progressBar, remark, remark2,
          scrollView, selectedTime, sendMail, setShareTimeLayout, shareBtn, sharingLayout,
          timeClickLayout, title);
    }
    // getResourceName gives the full name, so the message reads e.g. "Missing required view with
    // ID: tw.com.valrovio:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and nothing here catches it, so it leaves bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
