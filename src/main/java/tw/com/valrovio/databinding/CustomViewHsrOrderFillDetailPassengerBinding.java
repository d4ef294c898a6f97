/*
 * Binds the custom_view_hsr_order_fill_detail_passenger layout, a LinearLayout root with twelve
 * child views for one passenger entry. The children are name and document-number EditTexts,
 * TextInputLayout and TextView error views, two clickable LinearLayouts, and several text views.
 * inflate produces the tree and delegates to bind. bind looks up each child in declaration order
 * and constructs the object only when all twelve exist, so every public field is non-null. The
 * first ID that cannot be found is reported through a NullPointerException carrying its resource
 * name.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tw.com.valrovio.R;

public final class CustomViewHsrOrderFillDetailPassengerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView passengerBirthday;

  @NonNull
  public final LinearLayout passengerBirthdayClickLayout;

  /**
   * Typed as TextView, unlike passengerNameError and passengerDocumentNumberError, which are
   * TextInputLayout. Code writing to this field can use only TextView methods.
   */
  @NonNull
  public final TextView passengerBirthdayError;

  /**
   * Also a TextView. It is a separate view from passengerDocumentNumberError, so the two are set
   * independently.
   */
  @NonNull
  public final TextView passengerDocumentError;

  @NonNull
  public final EditText passengerDocumentNumber;

  @NonNull
  public final TextInputLayout passengerDocumentNumberError;

  @NonNull
  public final TextView passengerDocumentType;

  @NonNull
  public final LinearLayout passengerDocumentTypeClickLayout;

  @NonNull
  public final EditText passengerName;

  @NonNull
  public final TextInputLayout passengerNameError;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView usuallyPassenger;

  /**
   * Only bind invokes this, passing the twelve children in the same order as the parameters.
   * Adding or removing a view needs matching changes to the fields, these parameters, the
   * assignments and bind.
   */
  private CustomViewHsrOrderFillDetailPassengerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView passengerBirthday, @NonNull LinearLayout passengerBirthdayClickLayout,
      @NonNull TextView passengerBirthdayError, @NonNull TextView passengerDocumentError,
      @NonNull EditText passengerDocumentNumber,
      @NonNull TextInputLayout passengerDocumentNumberError,
      @NonNull TextView passengerDocumentType,
      @NonNull LinearLayout passengerDocumentTypeClickLayout, @NonNull EditText passengerName,
      @NonNull TextInputLayout passengerNameError, @NonNull TextView title,
      @NonNull TextView usuallyPassenger) {
    this.rootView = rootView;
    this.passengerBirthday = passengerBirthday;
    this.passengerBirthdayClickLayout = passengerBirthdayClickLayout;
    this.passengerBirthdayError = passengerBirthdayError;
    this.passengerDocumentError = passengerDocumentError;
    this.passengerDocumentNumber = passengerDocumentNumber;
    this.passengerDocumentNumberError = passengerDocumentNumberError;
    this.passengerDocumentType = passengerDocumentType;
    this.passengerDocumentTypeClickLayout = passengerDocumentTypeClickLayout;
    this.passengerName = passengerName;
    this.passengerNameError = passengerNameError;
    this.title = title;
    this.usuallyPassenger = usuallyPassenger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewHsrOrderFillDetailPassengerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHsrOrderFillDetailPassengerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's root. The
    // manual addView below throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.custom_view_hsr_order_fill_detail_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewHsrOrderFillDetailPassengerBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its value at the moment of a break identifies the missing
    // view.
    int id;
    // All twelve checks share this single exit: a null result breaks to the throw after the block
    // and no instance is built.
    missingId: {
      id = R.id.passengerBirthday;
      // findChildViewById searches beneath rootView but not rootView itself. The result is cast to
      // the variable's type at assignment, so a wrong view class under this ID throws
      // ClassCastException.
      TextView passengerBirthday = ViewBindings.findChildViewById(rootView, id);
      if (passengerBirthday == null) {
        break missingId;
      }

      id = R.id.passengerBirthdayClickLayout;
      LinearLayout passengerBirthdayClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerBirthdayClickLayout == null) {
        break missingId;
      }

      id = R.id.passengerBirthdayError;
      TextView passengerBirthdayError = ViewBindings.findChildViewById(rootView, id);
      if (passengerBirthdayError == null) {
        break missingId;
      }

      id = R.id.passengerDocumentError;
      TextView passengerDocumentError = ViewBindings.findChildViewById(rootView, id);
      if (passengerDocumentError == null) {
        break missingId;
      }

      id = R.id.passengerDocumentNumber;
      EditText passengerDocumentNumber = ViewBindings.findChildViewById(rootView, id);
      if (passengerDocumentNumber == null) {
        break missingId;
      }

      id = R.id.passengerDocumentNumberError;
      TextInputLayout passengerDocumentNumberError = ViewBindings.findChildViewById(rootView, id);
      if (passengerDocumentNumberError == null) {
        break missingId;
      }

      id = R.id.passengerDocumentType;
      TextView passengerDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (passengerDocumentType == null) {
        break missingId;
      }

      id = R.id.passengerDocumentTypeClickLayout;
      LinearLayout passengerDocumentTypeClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerDocumentTypeClickLayout == null) {
        break missingId;
      }

      id = R.id.passengerName;
      EditText passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.passengerNameError;
      TextInputLayout passengerNameError = ViewBindings.findChildViewById(rootView, id);
      if (passengerNameError == null) {
        break missingId;
      }

      // The ID lookup is scoped to rootView's subtree, so a view with the same ID elsewhere in the
      // window is not matched.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.usuallyPassenger;
      TextView usuallyPassenger = ViewBindings.findChildViewById(rootView, id);
      if (usuallyPassenger == null) {
        break missingId;
      }

      // Executes only after every lookup has succeeded. The root must be a LinearLayout, otherwise
      // this cast throws ClassCastException.
      return new CustomViewHsrOrderFillDetailPassengerBinding((LinearLayout) rootView,
          passengerBirthday, passengerBirthdayClickLayout, passengerBirthdayError,
          passengerDocumentError, passengerDocumentNumber, passengerDocumentNumberError,
          passengerDocumentType, passengerDocumentTypeClickLayout, passengerName, passengerNameError,
          title, usuallyPassenger);
    }
    // Resolves the failing ID to its full resource name for the message. If usuallyPassenger alone
    // were missing, id would still hold R.id.usuallyPassenger and that name would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
