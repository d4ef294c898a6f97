/*
 * Binds the dialog_phone_call layout, a LinearLayout root containing a TextView and two Buttons,
 * to typed fields. inflate builds the tree from the resource and hands it to bind, and bind may
 * also wrap an existing tree. bind resolves phoneCallDialogMsg, then phoneCallDialogNo, then
 * phoneCallDialogOk. It throws a NullPointerException naming the first missing id, so a returned
 * binding always holds all three views.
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

public final class DialogPhoneCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phoneCallDialogMsg;

  @NonNull
  public final Button phoneCallDialogNo;

  @NonNull
  public final Button phoneCallDialogOk;

  private DialogPhoneCallBinding(@NonNull LinearLayout rootView,
      @NonNull TextView phoneCallDialogMsg, @NonNull Button phoneCallDialogNo,
      @NonNull Button phoneCallDialogOk) {
    this.rootView = rootView;
    this.phoneCallDialogMsg = phoneCallDialogMsg;
    this.phoneCallDialogNo = phoneCallDialogNo;
    this.phoneCallDialogOk = phoneCallDialogOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means parent only supplies layout parameters. Attaching happens in the
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_phone_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneCallBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block routes every failed lookup to one error path. id is refreshed before each
    // lookup, so that path reports the right view.
    missingId: {
      id = R.id.phoneCallDialogMsg;
      TextView phoneCallDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallDialogMsg == null) {
        break missingId;
      }

      id = R.id.phoneCallDialogNo;
      Button phoneCallDialogNo = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallDialogNo == null) {
        break missingId;
      }

      id = R.id.phoneCallDialogOk;
      Button phoneCallDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallDialogOk == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after all three
      // buttons and text have been found.
      return new DialogPhoneCallBinding((LinearLayout) rootView, phoneCallDialogMsg,
          phoneCallDialogNo, phoneCallDialogOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
