/*
 * Holds direct references to the views of the activity_hsr_order_fill_detail layout. inflate
 * builds the tree and passes its root to bind. bind checks each required child in a fixed order
 * and throws a NullPointerException naming the first missing ID; otherwise it builds the binding.
 * Unlike the other lookups, parentLayout is taken from the root itself.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.common.Title;
import tw.com.valrovio.ui.hsr.order.step2.HsrOrderFillPassengerListCustomView;

public final class ActivityHsrOrderFillDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final Button nextStep;

  /**
   * Refers to the same object as rootView, because bind fills it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final HsrOrderFillPassengerListCustomView passengerListCustomView;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView userMail;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPhoneNumber;

  @NonNull
  public final Title userTitle;

  /**
   * Private, so every instance comes from bind with views that are already checked for null.
   */
  private ActivityHsrOrderFillDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull LinearLayout buttonLayout, @NonNull ErrorView errorView,
      @NonNull Button nextStep, @NonNull ConstraintLayout parentLayout,
      @NonNull HsrOrderFillPassengerListCustomView passengerListCustomView,
      @NonNull TextView price, @NonNull RelativeLayout progressBar, @NonNull ScrollView scrollView,
      @NonNull TextView userMail, @NonNull TextView userName, @NonNull TextView userPhoneNumber,
      @NonNull Title userTitle) {
    this.rootView = rootView;
    this.bar = bar;
    this.buttonLayout = buttonLayout;
    this.errorView = errorView;
    this.nextStep = nextStep;
    this.parentLayout = parentLayout;
    this.passengerListCustomView = passengerListCustomView;
    this.price = price;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.userMail = userMail;
    this.userName = userName;
    this.userPhoneNumber = userPhoneNumber;
    this.userTitle = userTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHsrOrderFillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHsrOrderFillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root; attaching, if asked for,
    // is done below by addView.
    View root = inflater.inflate(R.layout.activity_hsr_order_fill_detail, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHsrOrderFillDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the failed lookup's ID for the message after the block; only the
    // first missing view in lookup order is reported.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.nextStep;
      Button nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      // Taken as the root itself rather than looked up, since findChildViewById does not match the
      // root view. This step therefore never takes the missing-ID path. A root that is not a
      // ConstraintLayout fails here with a ClassCastException, before the remaining lookups run.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.passengerListCustomView;
      HsrOrderFillPassengerListCustomView passengerListCustomView = ViewBindings.findChildViewById(rootView, id);
      if (passengerListCustomView == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.userMail;
      TextView userMail = ViewBindings.findChildViewById(rootView, id);
      if (userMail == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPhoneNumber;
      TextView userPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneNumber == null) {
        break missingId;
      }

      id = R.id.userTitle;
      Title userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      // parentLayout and the cast rootView are passed as two arguments but are one object.
      return new ActivityHsrOrderFillDetailBinding((ConstraintLayout) rootView, bar, buttonLayout,
          errorView, nextStep, parentLayout, passengerListCustomView, price, progressBar,
          scrollView, userMail, userName, userPhoneNumber, userTitle);
    }
    // getResourceName turns the stored ID into its full name for the message, so the error names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
