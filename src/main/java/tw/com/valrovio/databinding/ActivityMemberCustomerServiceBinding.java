/*
 * Binds the activity_member_customer_service layout to typed references for its fifteen required
 * child views. Both inflate overloads inflate the layout without attaching it, may add it to a
 * parent, and then hand the root to bind. bind resolves every view ID in a fixed order and builds
 * the instance through the private constructor, so each public field is set once and is non-null
 * for the life of the object. A missing view stops binding with a NullPointerException that names
 * the first absent ID, and the root must itself be a ConstraintLayout.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.DropdownView;
import tw.com.valrovio.ui.common.ErrorView;

public final class ActivityMemberCustomerServiceBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; bind stores the same view it searched, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field points at a view beneath the root, found by the R.id of the same name; being
   * final, a field keeps that view object for as long as the binding lives.
   */
  @NonNull
  public final LinearLayout additionalFieldLayout;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final RadioGroup contactMethodLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final DropdownView locationDropdownView;

  @NonNull
  public final LinearLayout memberInfo;

  @NonNull
  public final LinearLayout memberInfoLayout;

  @NonNull
  public final FrameLayout progressBarLayout;

  @NonNull
  public final EditText questionInputField;

  @NonNull
  public final LinearLayout questionTypeLayout;

  @NonNull
  public final DropdownView salesDropdownView;

  @NonNull
  public final LinearLayout salesLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button submit;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check
   * before it gets here.
   */
  private ActivityMemberCustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout additionalFieldLayout, @NonNull ColaBar bar,
      @NonNull RadioGroup contactMethodLayout, @NonNull LinearLayout contentLayout,
      @NonNull ErrorView errorView, @NonNull DropdownView locationDropdownView,
      @NonNull LinearLayout memberInfo, @NonNull LinearLayout memberInfoLayout,
      @NonNull FrameLayout progressBarLayout, @NonNull EditText questionInputField,
      @NonNull LinearLayout questionTypeLayout, @NonNull DropdownView salesDropdownView,
      @NonNull LinearLayout salesLayout, @NonNull ScrollView scrollView, @NonNull Button submit) {
    this.rootView = rootView;
    this.additionalFieldLayout = additionalFieldLayout;
    this.bar = bar;
    this.contactMethodLayout = contactMethodLayout;
    this.contentLayout = contentLayout;
    this.errorView = errorView;
    this.locationDropdownView = locationDropdownView;
    this.memberInfo = memberInfo;
    this.memberInfoLayout = memberInfoLayout;
    this.progressBarLayout = progressBarLayout;
    this.questionInputField = questionInputField;
    this.questionTypeLayout = questionTypeLayout;
    this.salesDropdownView = salesDropdownView;
    this.salesLayout = salesLayout;
    this.scrollView = scrollView;
    this.submit = submit;
  }

  /**
   * Narrows the ViewBinding return type so callers get the ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false; with no parent, the inflater has no parent from which
   * to build layout params for the root.
   */
  @NonNull
  public static ActivityMemberCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can be turned into layout params,
    // and attaching is always false here so that attachToParent alone decides the addView below;
    // when it is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_member_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCustomerServiceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried;
    // falling through to the return means all fifteen lookups succeeded.
    missingId: {
      id = R.id.additionalFieldLayout;
      // findChildViewById searches the views beneath rootView, not rootView itself, and yields
      // null when no view has the ID.
      LinearLayout additionalFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalFieldLayout == null) {
        break missingId;
      }

      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.contactMethodLayout;
      RadioGroup contactMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactMethodLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.locationDropdownView;
      DropdownView locationDropdownView = ViewBindings.findChildViewById(rootView, id);
      if (locationDropdownView == null) {
        break missingId;
      }

      id = R.id.memberInfo;
      LinearLayout memberInfo = ViewBindings.findChildViewById(rootView, id);
      if (memberInfo == null) {
        break missingId;
      }

      id = R.id.memberInfoLayout;
      LinearLayout memberInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoLayout == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      FrameLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.questionInputField;
      EditText questionInputField = ViewBindings.findChildViewById(rootView, id);
      if (questionInputField == null) {
        break missingId;
      }

      id = R.id.questionTypeLayout;
      LinearLayout questionTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionTypeLayout == null) {
        break missingId;
      }

      id = R.id.salesDropdownView;
      DropdownView salesDropdownView = ViewBindings.findChildViewById(rootView, id);
      if (salesDropdownView == null) {
        break missingId;
      }

      id = R.id.salesLayout;
      LinearLayout salesLayout = ViewBindings.findChildViewById(rootView, id);
      if (salesLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after every child lookup succeeds, so a missing
      // child is always reported before a wrong root type, which would throw ClassCastException
      // here.
      return new ActivityMemberCustomerServiceBinding((ConstraintLayout) rootView,
          additionalFieldLayout, bar, contactMethodLayout, contentLayout, errorView,
          locationDropdownView, memberInfo, memberInfoLayout, progressBarLayout, questionInputField,
          questionTypeLayout, salesDropdownView, salesLayout, scrollView, submit);
    }
    // getResourceName gives the full package:type/entry name, so if submit is the only view
    // missing, the message ends in ":id/submit"; if several are missing, only the one checked
    // first is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
