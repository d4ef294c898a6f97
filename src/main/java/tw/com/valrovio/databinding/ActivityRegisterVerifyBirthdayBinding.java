/*
 * Binds the activity_register_verify_birthday layout to typed fields. inflate creates the layout
 * without letting the inflater attach it, optionally adds it to a parent, and passes the root to
 * bind. bind looks up each of the seven child views in declaration order and either builds the
 * binding or throws a NullPointerException naming the first id it could not find. getRoot returns
 * the root as a ConstraintLayout.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.member.common.MemberTextFieldGroupView;

public final class ActivityRegisterVerifyBirthdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final MemberTextFieldGroupView birthdayInput;

  @NonNull
  public final Button check;

  @NonNull
  public final TextView content;

  @NonNull
  public final MemberTextFieldGroupView nameInput;

  /**
   * Typed as a RelativeLayout, so only RelativeLayout and ViewGroup members are reachable on it
   * without a cast.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView title;

  /**
   * Private and unchecked: bind is the only caller and has already rejected every null argument.
   */
  private ActivityRegisterVerifyBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull MemberTextFieldGroupView birthdayInput, @NonNull Button check,
      @NonNull TextView content, @NonNull MemberTextFieldGroupView nameInput,
      @NonNull RelativeLayout progressBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.bar = bar;
    this.birthdayInput = birthdayInput;
    this.check = check;
    this.content = content;
    this.nameInput = nameInput;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterVerifyBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterVerifyBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root itself, which bind must
    // receive; attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_register_verify_birthday, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterVerifyBirthdayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break skips the return below and leaves id set to the view that was missing, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.birthdayInput;
      MemberTextFieldGroupView birthdayInput = ViewBindings.findChildViewById(rootView, id);
      if (birthdayInput == null) {
        break missingId;
      }

      id = R.id.check;
      Button check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.nameInput;
      MemberTextFieldGroupView nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException after all lookups succeed.
      return new ActivityRegisterVerifyBirthdayBinding((ConstraintLayout) rootView, bar,
          birthdayInput, check, content, nameInput, progressBar, title);
    }
    // A missing id produces a name such as "tw.com.valrovio:id/check" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
