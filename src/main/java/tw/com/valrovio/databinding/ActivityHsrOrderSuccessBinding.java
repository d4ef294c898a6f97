/*
 * Holds typed references to the views of the layout R.layout.activity_hsr_order_success, so
 * callers read them as fields instead of looking them up by ID. The inflate overloads build the
 * view tree and hand its root to bind. bind looks up fifteen child views by ID and fails fast on
 * the first one that is absent. Only bind calls the private constructor, so every instance has all
 * fields set and non-null. The object holds no other state: callers read the public final fields
 * and get the top view from getRoot().
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.Title;

public final class ActivityHsrOrderSuccessBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot(). bind casts it to
   * ConstraintLayout, so a layout whose root has another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final TextView bigTitle;

  @NonNull
  public final LinearLayout buttonLinearLayout;

  @NonNull
  public final TextView discount;

  @NonNull
  public final Button goToMemberOrder;

  @NonNull
  public final Button goToPay;

  @NonNull
  public final TextView orderRemark;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final LinearLayout productSummaryListLayout;

  @NonNull
  public final Title productSummaryTitle;

  @NonNull
  public final ScrollView scrollViewLayout;

  @NonNull
  public final TextView specialPrice;

  @NonNull
  public final LinearLayout ticketRuleListLayout;

  @NonNull
  public final Title ticketRuleTitle;

  /**
   * Filled from the view with ID R.id.waring. The field name and that ID are paired only in bind,
   * so renaming either one means changing the lookup there as well.
   */
  @NonNull
  public final TextView waring;

  /**
   * Stores the views without checking them itself. Being private, it is reachable only through
   * bind, which has already proved every argument non-null.
   */
  private ActivityHsrOrderSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull TextView bigTitle, @NonNull LinearLayout buttonLinearLayout,
      @NonNull TextView discount, @NonNull Button goToMemberOrder, @NonNull Button goToPay,
      @NonNull TextView orderRemark, @NonNull TextView originalPrice,
      @NonNull LinearLayout productSummaryListLayout, @NonNull Title productSummaryTitle,
      @NonNull ScrollView scrollViewLayout, @NonNull TextView specialPrice,
      @NonNull LinearLayout ticketRuleListLayout, @NonNull Title ticketRuleTitle,
      @NonNull TextView waring) {
    this.rootView = rootView;
    this.bar = bar;
    this.bigTitle = bigTitle;
    this.buttonLinearLayout = buttonLinearLayout;
    this.discount = discount;
    this.goToMemberOrder = goToMemberOrder;
    this.goToPay = goToPay;
    this.orderRemark = orderRemark;
    this.originalPrice = originalPrice;
    this.productSummaryListLayout = productSummaryListLayout;
    this.productSummaryTitle = productSummaryTitle;
    this.scrollViewLayout = scrollViewLayout;
    this.specialPrice = specialPrice;
    this.ticketRuleListLayout = ticketRuleListLayout;
    this.ticketRuleTitle = ticketRuleTitle;
    this.waring = waring;
  }

  /**
   * Returns the same root object that was passed to bind, on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must place it itself.
   */
  @NonNull
  public static ActivityHsrOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHsrOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so that LayoutInflater returns the layout's own root rather than
    // parent. A non-null parent still supplies layout params during inflation. When attachToParent
    // is true, the root is added with addView afterwards, which needs a non-null parent or it
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_hsr_order_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first gap. For example, if bar exists but bigTitle
   * does not, id is R.id.bigTitle at the break, and discount through waring are never searched.
   */
  @NonNull
  public static ActivityHsrOrderSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.bar;
      // findChildViewById is generic, so its result is cast to the declared type. A view that has
      // this ID but a different class fails with ClassCastException instead of returning null.
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bigTitle;
      TextView bigTitle = ViewBindings.findChildViewById(rootView, id);
      if (bigTitle == null) {
        break missingId;
      }

      id = R.id.buttonLinearLayout;
      LinearLayout buttonLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLinearLayout == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.goToMemberOrder;
      Button goToMemberOrder = ViewBindings.findChildViewById(rootView, id);
      if (goToMemberOrder == null) {
        break missingId;
      }

      id = R.id.goToPay;
      Button goToPay = ViewBindings.findChildViewById(rootView, id);
      if (goToPay == null) {
        break missingId;
      }

      id = R.id.orderRemark;
      TextView orderRemark = ViewBindings.findChildViewById(rootView, id);
      if (orderRemark == null) {
        break missingId;
      }

      id = R.id.originalPrice;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.productSummaryListLayout;
      LinearLayout productSummaryListLayout = ViewBindings.findChildViewById(rootView, id);
      if (productSummaryListLayout == null) {
        break missingId;
      }

      id = R.id.productSummaryTitle;
      Title productSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (productSummaryTitle == null) {
        break missingId;
      }

      id = R.id.scrollViewLayout;
      ScrollView scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewLayout == null) {
        break missingId;
      }

      id = R.id.specialPrice;
      TextView specialPrice = ViewBindings.findChildViewById(rootView, id);
      if (specialPrice == null) {
        break missingId;
      }

      id = R.id.ticketRuleListLayout;
      LinearLayout ticketRuleListLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketRuleListLayout == null) {
        break missingId;
      }

      id = R.id.ticketRuleTitle;
      Title ticketRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketRuleTitle == null) {
        break missingId;
      }

      id = R.id.waring;
      TextView waring = ViewBindings.findChildViewById(rootView, id);
      if (waring == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast assumes the layout root is a
      // ConstraintLayout.
      return new ActivityHsrOrderSuccessBinding((ConstraintLayout) rootView, bar, bigTitle,
          buttonLinearLayout, discount, goToMemberOrder, goToPay, orderRemark, originalPrice,
          productSummaryListLayout, productSummaryTitle, scrollViewLayout, specialPrice,
          ticketRuleListLayout, ticketRuleTitle, waring);
    }
    // getResourceName turns the numeric id into its full resource name for the message, of the
    // form package:id/goToPay. It throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces here at bind time, not later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
