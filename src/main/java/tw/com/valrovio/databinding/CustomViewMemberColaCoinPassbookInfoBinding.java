/*
 * Binds the custom_view_member_cola_coin_passbook_info layout, a LinearLayout root holding a close
 * Button and a pendingEffectRemark TextView. Both inflate overloads end in bind, which finds both
 * children, close first, and throws NullPointerException naming the first one missing.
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

public final class CustomViewMemberColaCoinPassbookInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final TextView pendingEffectRemark;

  /**
   * Private, so both fields are set only from bind's non-null results.
   */
  private CustomViewMemberColaCoinPassbookInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button close, @NonNull TextView pendingEffectRemark) {
    this.rootView = rootView;
    this.close = close;
    this.pendingEffectRemark = pendingEffectRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewMemberColaCoinPassbookInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMemberColaCoinPassbookInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed to the inflater, addView below is the only step that attaches the
    // root, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.custom_view_member_cola_coin_passbook_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMemberColaCoinPassbookInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If close is missing, the block exits before pendingEffectRemark is searched, so only close
    // is reported.
    missingId: {
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.pendingEffectRemark;
      TextView pendingEffectRemark = ViewBindings.findChildViewById(rootView, id);
      if (pendingEffectRemark == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root.
      return new CustomViewMemberColaCoinPassbookInfoBinding((LinearLayout) rootView, close,
          pendingEffectRemark);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
