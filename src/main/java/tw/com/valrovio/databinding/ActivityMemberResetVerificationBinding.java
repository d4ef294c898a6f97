/*
 * Gives typed access to the views of a verification screen layout, and one of those fields is
 * itself a binding for a nested layout. inflate creates the view tree and calls bind. bind finds
 * ten child views by id in alphabetical order of id name, wraps the searchType view in its own
 * binding object, and passes everything to the private constructor. The first absent id stops the
 * lookup and is reported in a NullPointerException, so a returned instance always has every field
 * set. The root is cast to ConstraintLayout once all lookups pass.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;

public final class ActivityMemberResetVerificationBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, returned by getRoot without a copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  /**
   * Typed as ConstraintLayout in this layout. The same id name is a LinearLayout in the
   * temporary-password binding, so code that is shared across screens cannot assume a single type.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LinearLayout fieldLayout;

  @NonNull
  public final Button nextStep;

  @NonNull
  public final TextView note;

  @NonNull
  public final FrameLayout progressBarLayout;

  /**
   * Holds a binding rather than a view. Its inner views are reached through its own fields, and
   * the view found under the searchType id through its getRoot().
   */
  @NonNull
  public final ItemMemberResetVerificationSearchTypeBinding searchType;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView verificationFailedMsg;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked for null.
   */
  private ActivityMemberResetVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull ConstraintLayout contentLayout, @NonNull ErrorView errorView,
      @NonNull LinearLayout fieldLayout, @NonNull Button nextStep, @NonNull TextView note,
      @NonNull FrameLayout progressBarLayout,
      @NonNull ItemMemberResetVerificationSearchTypeBinding searchType, @NonNull TextView title,
      @NonNull TextView verificationFailedMsg) {
    this.rootView = rootView;
    this.bar = bar;
    this.contentLayout = contentLayout;
    this.errorView = errorView;
    this.fieldLayout = fieldLayout;
    this.nextStep = nextStep;
    this.note = note;
    this.progressBarLayout = progressBarLayout;
    this.searchType = searchType;
    this.title = title;
    this.verificationFailedMsg = verificationFailedMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberResetVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to place getRoot() in a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberResetVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while still
    // returning the layout root. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_member_reset_verification, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberResetVerificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.fieldLayout;
      LinearLayout fieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldLayout == null) {
        break missingId;
      }

      id = R.id.nextStep;
      Button nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      FrameLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.searchType;
      // Found as a plain View, because the nested binding's bind decides what type its root must
      // be.
      View searchType = ViewBindings.findChildViewById(rootView, id);
      if (searchType == null) {
        break missingId;
      }
      // Anything this nested bind throws propagates unchanged out of this method, before title and
      // verificationFailedMsg are looked up.
      ItemMemberResetVerificationSearchTypeBinding binding_searchType = ItemMemberResetVerificationSearchTypeBinding.bind(searchType);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verificationFailedMsg;
      TextView verificationFailedMsg = ViewBindings.findChildViewById(rootView, id);
      if (verificationFailedMsg == null) {
        break missingId;
      }

      // The root cast happens only after every lookup and the nested bind succeed. A root that is
      // not a ConstraintLayout throws ClassCastException instead of the missing-view message.
      return new ActivityMemberResetVerificationBinding((ConstraintLayout) rootView, bar,
          contentLayout, errorView, fieldLayout, nextStep, note, progressBarLayout,
          binding_searchType, title, verificationFailedMsg);
    }
    // This turns the id into a readable name such as "tw.com.valrovio:id/searchType" for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
