/*
 * Binds the dialog_payment_result_fail layout, a LinearLayout root with a back Button, an
 * ImageView and three TextViews for title, message and reason. Both inflate overloads produce the
 * view tree and delegate to bind, which must find all five children before the private constructor
 * is called. The binding then exposes them as final fields and sets no content itself.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class DialogPaymentResultFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button back;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView dialogMsg;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView reason;

  private DialogPaymentResultFailBinding(@NonNull LinearLayout rootView, @NonNull Button back,
      @NonNull ImageView dialogImage, @NonNull TextView dialogMsg, @NonNull TextView dialogTitle,
      @NonNull TextView reason) {
    this.rootView = rootView;
    this.back = back;
    this.dialogImage = dialogImage;
    this.dialogMsg = dialogMsg;
    this.dialogTitle = dialogTitle;
    this.reason = reason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentResultFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentResultFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent to get matching layout params but is attached only
    // through the addView below, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.dialog_payment_result_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentResultFailBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup and never after a failure, so it identifies the missing
    // view when control leaves the labeled block. Lookups run back, dialogImage, dialogMsg,
    // dialogTitle, reason, and the first absent one is reported.
    int id;
    missingId: {
      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.dialogImage;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.dialogMsg;
      TextView dialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsg == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the root matches the layout's root element type; any other
      // type throws ClassCastException here.
      return new DialogPaymentResultFailBinding((LinearLayout) rootView, back, dialogImage,
          dialogMsg, dialogTitle, reason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
