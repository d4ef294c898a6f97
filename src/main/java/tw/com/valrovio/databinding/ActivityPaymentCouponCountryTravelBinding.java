/*
 * Inflates one layout resource and exposes its root LinearLayout and twelve child views as final
 * fields. Both inflate overloads funnel into bind, which looks up every child by ID and only then
 * calls the private constructor, so a built instance never holds a null view. bind can also be
 * called directly on a view tree that was inflated elsewhere. Nothing here changes after
 * construction.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;

public final class ActivityPaymentCouponCountryTravelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final TextView check;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView checkBoxText;

  @NonNull
  public final EditText code;

  @NonNull
  public final LinearLayout couponListLinear;

  @NonNull
  public final LinearLayout couponListTitle;

  /**
   * Holds the view found under R.id.id; the constructor receives it as the parameter named id.
   */
  @NonNull
  public final EditText id_2;

  @NonNull
  public final TextView note;

  @NonNull
  public final ImageView purpleLine;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button use;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActivityPaymentCouponCountryTravelBinding(@NonNull LinearLayout rootView,
      @NonNull ColaBar bar, @NonNull TextView check, @NonNull CheckBox checkBox,
      @NonNull TextView checkBoxText, @NonNull EditText code, @NonNull LinearLayout couponListLinear,
      @NonNull LinearLayout couponListTitle, @NonNull EditText id, @NonNull TextView note,
      @NonNull ImageView purpleLine, @NonNull ScrollView scrollView, @NonNull Button use) {
    this.rootView = rootView;
    this.bar = bar;
    this.check = check;
    this.checkBox = checkBox;
    this.checkBoxText = checkBoxText;
    this.code = code;
    this.couponListLinear = couponListLinear;
    this.couponListTitle = couponListTitle;
    this.id_2 = id;
    this.note = note;
    this.purpleLine = purpleLine;
    this.scrollView = scrollView;
    this.use = use;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentCouponCountryTravelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved into LayoutParams, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentCouponCountryTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, so bind
    // receives the inflated root itself rather than the parent. When attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_payment_coupon_country_travel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentCouponCountryTravelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    // A break from this labelled block skips the return, leaving id set to the ID whose lookup
    // failed.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.check;
      TextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBoxText;
      TextView checkBoxText = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxText == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.couponListLinear;
      LinearLayout couponListLinear = ViewBindings.findChildViewById(rootView, id);
      if (couponListLinear == null) {
        break missingId;
      }

      id = R.id.couponListTitle;
      LinearLayout couponListTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponListTitle == null) {
        break missingId;
      }

      // The found view goes into id_ because the int local id already holds the resource ID being
      // checked.
      id = R.id.id;
      EditText id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.purpleLine;
      ImageView purpleLine = ViewBindings.findChildViewById(rootView, id);
      if (purpleLine == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.use;
      Button use = ViewBindings.findChildViewById(rootView, id);
      if (use == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPaymentCouponCountryTravelBinding((LinearLayout) rootView, bar, check,
          checkBox, checkBoxText, code, couponListLinear, couponListTitle, id_, note, purpleLine,
          scrollView, use);
    }
    // For example, if the checkBox lookup fails, id still equals R.id.checkBox, so the message
    // shows that entry's full resource name in package:type/entry form. getResourceName throws
    // Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException, so callers see the failure at bind
    // time rather than on later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
