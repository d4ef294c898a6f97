/*
 * Binds the activity_member_order_detail_manual layout, a LinearLayout root holding a ColaBar and
 * two TextViews, to typed fields. inflate inflates the layout, optionally adds it to a parent, and
 * passes the root to bind. bind resolves bar, noticeRemark and useRemark in that order and throws
 * a NullPointerException naming the first one absent.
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

public final class ActivityMemberOrderDetailManualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final TextView noticeRemark;

  @NonNull
  public final TextView useRemark;

  /**
   * Private; only bind constructs instances, and only after all three lookups have succeeded.
   */
  private ActivityMemberOrderDetailManualBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMemberOrderDetailManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberOrderDetailManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated LinearLayout, not the parent, is returned and
    // bound. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_member_order_detail_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberOrderDetailManualBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order decides which id gets reported: with both bar and useRemark missing, only bar
      // is named.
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

      // The cast to LinearLayout comes after the lookups, so a root of another type fails with a
      // ClassCastException only once every child has been found.
      return new ActivityMemberOrderDetailManualBinding((LinearLayout) rootView, bar, noticeRemark,
          useRemark);
    }
    // Reached only through a break. The resource name of the failing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
