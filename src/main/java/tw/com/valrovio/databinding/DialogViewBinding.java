/*
 * Gives typed access to a general dialog layout: a LinearLayout root with three TextViews, two
 * Buttons and one plain View. inflate builds the tree from R.layout.dialog_view, and bind resolves
 * the six children in alphabetical order of name before building a binding whose fields never
 * change afterwards.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class DialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dialogBtnLine;

  /**
   * dialogLeft and dialogRight are typed Button, so the layout must place a Button or subclass at
   * those ids, or bind throws ClassCastException.
   */
  @NonNull
  public final Button dialogLeft;

  @NonNull
  public final TextView dialogMsg;

  @NonNull
  public final TextView dialogRedMsg;

  @NonNull
  public final Button dialogRight;

  @NonNull
  public final TextView dialogTitle;

  private DialogViewBinding(@NonNull LinearLayout rootView, @NonNull View dialogBtnLine,
      @NonNull Button dialogLeft, @NonNull TextView dialogMsg, @NonNull TextView dialogRedMsg,
      @NonNull Button dialogRight, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogBtnLine = dialogBtnLine;
    this.dialogLeft = dialogLeft;
    this.dialogMsg = dialogMsg;
    this.dialogRedMsg = dialogRedMsg;
    this.dialogRight = dialogRight;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets default layout parameters when it is later added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout parameters, and attaching below
    // requires it to be non-null.
    View root = inflater.inflate(R.layout.dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewBinding bind(@NonNull View rootView) {
    // If dialogRedMsg is absent, the lookups for dialogBtnLine, dialogLeft and dialogMsg succeed
    // and id becomes R.id.dialogRedMsg. The break then skips dialogRight and dialogTitle, and the
    // message names id/dialogRedMsg.
    int id;
    missingId: {
      id = R.id.dialogBtnLine;
      View dialogBtnLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnLine == null) {
        break missingId;
      }

      id = R.id.dialogLeft;
      Button dialogLeft = ViewBindings.findChildViewById(rootView, id);
      if (dialogLeft == null) {
        break missingId;
      }

      id = R.id.dialogMsg;
      TextView dialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsg == null) {
        break missingId;
      }

      id = R.id.dialogRedMsg;
      TextView dialogRedMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogRedMsg == null) {
        break missingId;
      }

      id = R.id.dialogRight;
      Button dialogRight = ViewBindings.findChildViewById(rootView, id);
      if (dialogRight == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here after all
      // six lookups succeed.
      return new DialogViewBinding((LinearLayout) rootView, dialogBtnLine, dialogLeft, dialogMsg,
          dialogRedMsg, dialogRight, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
