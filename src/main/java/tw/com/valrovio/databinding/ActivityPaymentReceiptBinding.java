/*
 * Holds direct, typed references to the views of the activity_payment_receipt layout, so callers
 * can use fields instead of repeated lookups. An instance comes either from inflate, which builds
 * the view tree from the layout and hands its root to bind, or from bind called on a tree that was
 * built elsewhere. bind looks up every required child by ID in a fixed order. It either returns a
 * fully populated binding or throws an exception naming the first ID it could not find. Every
 * field is final and set once in the private constructor, so a binding stays tied to the single
 * tree it was created from.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.common.Title;
import tw.com.valrovio.ui.member.register.RegisterZoneCustomView;

/**
 * Every public field is non-null after construction, because bind refuses to create the object
 * while any required view is missing; the root view is also exposed publicly as receiptLayout.
 */
public final class ActivityPaymentReceiptBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as the public receiptLayout
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final TextInputLayout addressError;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView errorDeliveryText;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final Spinner genderSpinner;

  @NonNull
  public final LinearLayout invoiceDetailLayout;

  @NonNull
  public final EditText invoiceNo;

  @NonNull
  public final TextInputLayout invoiceNoError;

  @NonNull
  public final EditText invoiceTitle;

  @NonNull
  public final TextInputLayout invoiceTitleError;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final Title receiptDataTitle;

  @NonNull
  public final ConstraintLayout receiptLayout;

  @NonNull
  public final EditText receivedDepartment;

  @NonNull
  public final TextInputLayout receivedDepartmentError;

  @NonNull
  public final EditText recipient;

  @NonNull
  public final TextInputLayout recipientError;

  @NonNull
  public final LinearLayout sendMethodContentLayout;

  @NonNull
  public final RegisterZoneCustomView zoneCustomView;

  /**
   * Private so that instances come only from bind, which has already confirmed every argument is
   * non-null; the constructor only stores references and performs no checks of its own.
   */
  private ActivityPaymentReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText address, @NonNull TextInputLayout addressError,
      @NonNull LinearLayout addressLayout, @NonNull ColaBar bar, @NonNull TextView confirm,
      @NonNull TextView errorDeliveryText, @NonNull ImageView errorImage,
      @NonNull ConstraintLayout errorLayout, @NonNull ErrorView errorView,
      @NonNull Spinner genderSpinner, @NonNull LinearLayout invoiceDetailLayout,
      @NonNull EditText invoiceNo, @NonNull TextInputLayout invoiceNoError,
      @NonNull EditText invoiceTitle, @NonNull TextInputLayout invoiceTitleError,
      @NonNull RelativeLayout progressBar, @NonNull Title receiptDataTitle,
      @NonNull ConstraintLayout receiptLayout, @NonNull EditText receivedDepartment,
      @NonNull TextInputLayout receivedDepartmentError, @NonNull EditText recipient,
      @NonNull TextInputLayout recipientError, @NonNull LinearLayout sendMethodContentLayout,
      @NonNull RegisterZoneCustomView zoneCustomView) {
    this.rootView = rootView;
    this.address = address;
    this.addressError = addressError;
    this.addressLayout = addressLayout;
    this.bar = bar;
    this.confirm = confirm;
    this.errorDeliveryText = errorDeliveryText;
    this.errorImage = errorImage;
    this.errorLayout = errorLayout;
    this.errorView = errorView;
    this.genderSpinner = genderSpinner;
    this.invoiceDetailLayout = invoiceDetailLayout;
    this.invoiceNo = invoiceNo;
    this.invoiceNoError = invoiceNoError;
    this.invoiceTitle = invoiceTitle;
    this.invoiceTitleError = invoiceTitleError;
    this.progressBar = progressBar;
    this.receiptDataTitle = receiptDataTitle;
    this.receiptLayout = receiptLayout;
    this.receivedDepartment = receivedDepartment;
    this.receivedDepartmentError = receivedDepartmentError;
    this.recipient = recipient;
    this.recipientError = recipientError;
    this.sendMethodContentLayout = sendMethodContentLayout;
    this.zoneCustomView = zoneCustomView;
  }

  /**
   * Satisfies ViewBinding, returning the ConstraintLayout type rather than plain View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the root stays detached and gets no layout parameters
   * derived from a container.
   */
  @NonNull
  public static ActivityPaymentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is then added to it explicitly
   * after inflation.
   */
  @NonNull
  public static ActivityPaymentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, while a non-null parent still supplies layout parameters suited to that
    // container.
    View root = inflater.inflate(R.layout.activity_payment_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets any null lookup jump straight to the error path, with id still holding
   * the ID that failed. For example, if address and addressError are found but addressLayout is
   * absent, id equals R.id.addressLayout at the break and the exception names that resource.
   * Lookup order only decides which missing ID is reported first.
   */
  @NonNull
  public static ActivityPaymentReceiptBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it identifies exactly the lookup that
    // returned null.
    int id;
    missingId: {
      id = R.id.address;
      // findChildViewById searches the views below rootView rather than rootView itself, which is
      // why the root is handled separately further down.
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressError;
      TextInputLayout addressError = ViewBindings.findChildViewById(rootView, id);
      if (addressError == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.errorDeliveryText;
      TextView errorDeliveryText = ViewBindings.findChildViewById(rootView, id);
      if (errorDeliveryText == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      ConstraintLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.genderSpinner;
      Spinner genderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (genderSpinner == null) {
        break missingId;
      }

      id = R.id.invoiceDetailLayout;
      LinearLayout invoiceDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailLayout == null) {
        break missingId;
      }

      id = R.id.invoiceNo;
      EditText invoiceNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNo == null) {
        break missingId;
      }

      id = R.id.invoiceNoError;
      TextInputLayout invoiceNoError = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNoError == null) {
        break missingId;
      }

      id = R.id.invoiceTitle;
      EditText invoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitle == null) {
        break missingId;
      }

      id = R.id.invoiceTitleError;
      TextInputLayout invoiceTitleError = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleError == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.receiptDataTitle;
      Title receiptDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiptDataTitle == null) {
        break missingId;
      }

      // The receipt layout is the root itself, so it needs no lookup or null check; this cast
      // throws ClassCastException if bind receives a root that is not a ConstraintLayout.
      ConstraintLayout receiptLayout = (ConstraintLayout) rootView;

      id = R.id.receivedDepartment;
      EditText receivedDepartment = ViewBindings.findChildViewById(rootView, id);
      if (receivedDepartment == null) {
        break missingId;
      }

      id = R.id.receivedDepartmentError;
      TextInputLayout receivedDepartmentError = ViewBindings.findChildViewById(rootView, id);
      if (receivedDepartmentError == null) {
        break missingId;
      }

      id = R.id.recipient;
      EditText recipient = ViewBindings.findChildViewById(rootView, id);
      if (recipient == null) {
        break missingId;
      }

      id = R.id.recipientError;
      TextInputLayout recipientError = ViewBindings.findChildViewById(rootView, id);
      if (recipientError == null) {
        break missingId;
      }

      id = R.id.sendMethodContentLayout;
      LinearLayout sendMethodContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendMethodContentLayout == null) {
        break missingId;
      }

      id = R.id.zoneCustomView;
      RegisterZoneCustomView zoneCustomView = ViewBindings.findChildViewById(rootView, id);
      if (zoneCustomView == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the root is cast again for the private
      // rootView field, so rootView and receiptLayout refer to the same object.
      return new ActivityPaymentReceiptBinding((ConstraintLayout) rootView, address, addressError,
          addressLayout, bar, confirm, errorDeliveryText, errorImage, errorLayout, errorView,
          genderSpinner, invoiceDetailLayout, invoiceNo, invoiceNoError, invoiceTitle,
          invoiceTitleError, progressBar, receiptDataTitle, receiptLayout, receivedDepartment,
          receivedDepartmentError, recipient, recipientError, sendMethodContentLayout,
          zoneCustomView);
    }
    // Reachable only through a break; turns the numeric ID into its full resource name, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
