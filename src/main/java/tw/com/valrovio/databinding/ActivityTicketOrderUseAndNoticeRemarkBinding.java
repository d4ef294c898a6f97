/*
 * Binds the activity_ticket_order_use_and_notice_remark layout, a LinearLayout root holding a
 * ColaBar and two TextViews, noticeRemark and useRemark. The inflate overloads inflate the layout
 * and pass its root to bind, which finds the three children in declaration order and builds the
 * binding, or throws NullPointerException naming the first missing view.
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
import tw.com.valrovio.ui.common.ColaBar;

public final class ActivityTicketOrderUseAndNoticeRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final TextView noticeRemark;

  @NonNull
  public final TextView useRemark;

  private ActivityTicketOrderUseAndNoticeRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull ColaBar bar, @NonNull TextView noticeRemark, @NonNull TextView useRemark) {
    this.rootView = rootView;
    this.bar = bar;
    this.noticeRemark = noticeRemark;
    this.useRemark = useRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketOrderUseAndNoticeRemarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketOrderUseAndNoticeRemarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so the inflated root, not the parent, reaches bind; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ticket_order_use_and_notice_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketOrderUseAndNoticeRemarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null; if noticeRemark is missing, id is
      // R.id.noticeRemark at the throw and useRemark is never checked.
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.noticeRemark;
      TextView noticeRemark = ViewBindings.findChildViewById(rootView, id);
      if (noticeRemark == null) {
        break missingId;
      }

      id = R.id.useRemark;
      TextView useRemark = ViewBindings.findChildViewById(rootView, id);
      if (useRemark == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException after
      // all three lookups have passed.
      return new ActivityTicketOrderUseAndNoticeRemarkBinding((LinearLayout) rootView, bar,
          noticeRemark, useRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
