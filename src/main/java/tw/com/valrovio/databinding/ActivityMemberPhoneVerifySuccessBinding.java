/*
 * Binds the three required children of activity_member_phone_verify_success, a bar, a bottomLine
 * view and an okButton, to fields of a holder. inflate creates the layout and calls bind, which
 * looks up each child in turn and throws on the first absent one.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;

public final class ActivityMemberPhoneVerifySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  /**
   * Typed only as View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView okButton;

  private ActivityMemberPhoneVerifySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull View bottomLine, @NonNull TextView okButton) {
    this.rootView = rootView;
    this.bar = bar;
    this.bottomLine = bottomLine;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberPhoneVerifySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberPhoneVerifySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so bind gets the layout root itself; an attachToParent of
    // true then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_member_phone_verify_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberPhoneVerifySuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With three lookups, the id reported is the first of bar, bottomLine and okButton that is
    // missing.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // No public field holds the root, so it is reachable only through getRoot; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityMemberPhoneVerifySuccessBinding((ConstraintLayout) rootView, bar,
          bottomLine, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
