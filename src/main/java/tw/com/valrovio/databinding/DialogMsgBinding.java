/*
 * Wraps the dialog_msg layout, a LinearLayout root with one required TextView, updateDialogMsg;
 * inflate creates the tree, and bind looks the TextView up and throws if it is absent.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class DialogMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView updateDialogMsg;

  private DialogMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView updateDialogMsg) {
    this.rootView = rootView;
    this.updateDialogMsg = updateDialogMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached through addView rather than the inflater's own flag, so the root, not
    // the parent, is what bind receives.
    View root = inflater.inflate(R.layout.dialog_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.updateDialogMsg;
      TextView updateDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (updateDialogMsg == null) {
        break missingId;
      }

      // Reached only when the TextView was found; the cast requires the root view to be a
      // LinearLayout.
      return new DialogMsgBinding((LinearLayout) rootView, updateDialogMsg);
    }
    // For a root lacking the child, the message ends with id/updateDialogMsg, the resource name of
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
