/*
 * Binds the dialog_coupon layout, a LinearLayoutCompat root holding three ConstraintLayout groups
 * named coupon, notice and received, together with their text views, a close image, a link button
 * and three Guidelines. Instances exist only through bind, reached directly or via the two inflate
 * overloads, and the private constructor simply stores the fifteen child references it is handed.
 * The views are held as found; this class sets no text, visibility or listeners, so any decision
 * about what each group shows belongs to whoever holds the binding.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class DialogCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView close;

  /**
   * Lookups in bind search the whole tree under the root, so the nested text views are found
   * regardless of which of these groups contains them.
   */
  @NonNull
  public final ConstraintLayout coupon;

  @NonNull
  public final AppCompatTextView couponAmount;

  /**
   * Guidelines are invisible layout anchors in ConstraintLayout, yet they are required here like
   * any visible view: removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline couponAmountGuideline;

  @NonNull
  public final AppCompatButton couponLink;

  @NonNull
  public final Guideline couponLinkGuideline;

  @NonNull
  public final AppCompatTextView couponTitle;

  @NonNull
  public final Guideline couponTitleGuideline;

  @NonNull
  public final ConstraintLayout notice;

  @NonNull
  public final AppCompatTextView noticeRemark;

  @NonNull
  public final AppCompatTextView noticeTitle;

  @NonNull
  public final ConstraintLayout received;

  @NonNull
  public final AppCompatTextView receivedLink;

  @NonNull
  public final AppCompatTextView receivedRemark;

  @NonNull
  public final AppCompatTextView receivedTitle;

  private DialogCouponBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView close, @NonNull ConstraintLayout coupon,
      @NonNull AppCompatTextView couponAmount, @NonNull Guideline couponAmountGuideline,
      @NonNull AppCompatButton couponLink, @NonNull Guideline couponLinkGuideline,
      @NonNull AppCompatTextView couponTitle, @NonNull Guideline couponTitleGuideline,
      @NonNull ConstraintLayout notice, @NonNull AppCompatTextView noticeRemark,
      @NonNull AppCompatTextView noticeTitle, @NonNull ConstraintLayout received,
      @NonNull AppCompatTextView receivedLink, @NonNull AppCompatTextView receivedRemark,
      @NonNull AppCompatTextView receivedTitle) {
    this.rootView = rootView;
    this.close = close;
    this.coupon = coupon;
    this.couponAmount = couponAmount;
    this.couponAmountGuideline = couponAmountGuideline;
    this.couponLink = couponLink;
    this.couponLinkGuideline = couponLinkGuideline;
    this.couponTitle = couponTitle;
    this.couponTitleGuideline = couponTitleGuideline;
    this.notice = notice;
    this.noticeRemark = noticeRemark;
    this.noticeTitle = noticeTitle;
    this.received = received;
    this.receivedLink = receivedLink;
    this.receivedRemark = receivedRemark;
    this.receivedTitle = receivedTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params matching that
    // parent; the explicit addView below is the only place the root is attached, and it runs only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponBinding bind(@NonNull View rootView) {
    // id records the ID currently being looked up; each failed lookup breaks out of the labeled
    // block with id still set, so the error below always names the first missing view among the
    // fifteen, in this order.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.coupon;
      ConstraintLayout coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.couponAmount;
      AppCompatTextView couponAmount = ViewBindings.findChildViewById(rootView, id);
      if (couponAmount == null) {
        break missingId;
      }

      id = R.id.couponAmountGuideline;
      Guideline couponAmountGuideline = ViewBindings.findChildViewById(rootView, id);
      if (couponAmountGuideline == null) {
        break missingId;
      }

      id = R.id.couponLink;
      AppCompatButton couponLink = ViewBindings.findChildViewById(rootView, id);
      if (couponLink == null) {
        break missingId;
      }

      id = R.id.couponLinkGuideline;
      Guideline couponLinkGuideline = ViewBindings.findChildViewById(rootView, id);
      if (couponLinkGuideline == null) {
        break missingId;
      }

      id = R.id.couponTitle;
      AppCompatTextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.couponTitleGuideline;
      Guideline couponTitleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (couponTitleGuideline == null) {
        break missingId;
      }

      id = R.id.notice;
      ConstraintLayout notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.noticeRemark;
      AppCompatTextView noticeRemark = ViewBindings.findChildViewById(rootView, id);
      if (noticeRemark == null) {
        break missingId;
      }

      id = R.id.noticeTitle;
      AppCompatTextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      id = R.id.received;
      ConstraintLayout received = ViewBindings.findChildViewById(rootView, id);
      if (received == null) {
        break missingId;
      }

      id = R.id.receivedLink;
      AppCompatTextView receivedLink = ViewBindings.findChildViewById(rootView, id);
      if (receivedLink == null) {
        break missingId;
      }

      id = R.id.receivedRemark;
      AppCompatTextView receivedRemark = ViewBindings.findChildViewById(rootView, id);
      if (receivedRemark == null) {
        break missingId;
      }

      id = R.id.receivedTitle;
      AppCompatTextView receivedTitle = ViewBindings.findChildViewById(rootView, id);
      if (receivedTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires rootView to be a
      // LinearLayoutCompat, otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new DialogCouponBinding((LinearLayoutCompat) rootView, close, coupon, couponAmount,
          couponAmountGuideline, couponLink, couponLinkGuideline, couponTitle,
          couponTitleGuideline, notice, noticeRemark, noticeTitle, received, receivedLink,
          receivedRemark, receivedTitle);
    }
    // Converts the failing ID to its resource name, so a missing receivedTitle is reported with a
    // message ending in id/receivedTitle. The failure is signalled as a NullPointerException
    // rather than by returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
