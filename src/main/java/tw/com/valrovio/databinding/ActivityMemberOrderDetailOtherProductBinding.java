/*
 * Binds the activity_member_order_detail_other_product layout, a LinearLayout root holding a
 * ColaBar and a MemberOrderDetailOtherProductCustomView, to two typed fields. The inflate
 * overloads inflate the layout, optionally attach it, and delegate to bind. bind finds bar and
 * then detailLayout, and throws naming the first id that is absent.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.member.order.detail.MemberOrderDetailOtherProductCustomView;

public final class ActivityMemberOrderDetailOtherProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColaBar bar;

  /**
   * Same class as the otherProducts field of ActivityMemberOrderDetailBinding, found here under
   * the id detailLayout.
   */
  @NonNull
  public final MemberOrderDetailOtherProductCustomView detailLayout;

  private ActivityMemberOrderDetailOtherProductBinding(@NonNull LinearLayout rootView,
      @NonNull ColaBar bar, @NonNull MemberOrderDetailOtherProductCustomView detailLayout) {
    this.rootView = rootView;
    this.bar = bar;
    this.detailLayout = detailLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberOrderDetailOtherProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberOrderDetailOtherProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root itself reaches bind. Passing attachToParent
    // as true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_member_order_detail_other_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberOrderDetailOtherProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so a root that is itself the custom view
      // with this id would not match.
      id = R.id.detailLayout;
      MemberOrderDetailOtherProductCustomView detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout runs only after both children were found.
      return new ActivityMemberOrderDetailOtherProductBinding((LinearLayout) rootView, bar,
          detailLayout);
    }
    // Reached only through a break; the message names the resource of whichever id failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
