/*
 * Binds the receipt section of booking step two: a ConstraintLayout root and fourteen child views,
 * including a radio group with two radio buttons and three EditText and TextInputLayout pairs. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each child by id
 * in field order and throws, naming the id, at the first one not found. Only a complete set
 * reaches the private constructor, so a returned binding has every field non-null. Each view is
 * looked up on its own from the root, so the binding does not check how the views are nested, for
 * example whether an EditText sits inside its TextInputLayout.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tw.com.valrovio.R;

public final class CustomViewMpBookingStepTwoReceiptBinding implements ViewBinding {
  /**
   * Unlike the other step-two bindings, the root here is a ConstraintLayout, and bind casts to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bar;

  @NonNull
  public final TextView companyOrPersonalErrorTextView;

  @NonNull
  public final LinearLayout eTaxCompanyLayout;

  /**
   * The group and both radio buttons are looked up separately from the root, not through the
   * group.
   */
  @NonNull
  public final RadioGroup eTaxCompanyOrPersonalRadioGroup;

  @NonNull
  public final RadioButton eTaxCompanyRadioButton;

  @NonNull
  public final LinearLayout eTaxPersonalLayout;

  @NonNull
  public final RadioButton eTaxPersonalRadioButton;

  /**
   * nameEditText and nameTextInput, noEditText and noTextInput, and titleEditText and
   * titleTextInput are each resolved by their own id, so a layout must declare both ids of every
   * pair.
   */
  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextInputLayout nameTextInput;

  @NonNull
  public final EditText noEditText;

  @NonNull
  public final TextInputLayout noTextInput;

  @NonNull
  public final LinearLayout receiptDetailLayout;

  @NonNull
  public final EditText titleEditText;

  @NonNull
  public final TextInputLayout titleTextInput;

  /**
   * Private; bind calls it only after all fourteen lookups have succeeded.
   */
  private CustomViewMpBookingStepTwoReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bar, @NonNull TextView companyOrPersonalErrorTextView,
      @NonNull LinearLayout eTaxCompanyLayout, @NonNull RadioGroup eTaxCompanyOrPersonalRadioGroup,
      @NonNull RadioButton eTaxCompanyRadioButton, @NonNull LinearLayout eTaxPersonalLayout,
      @NonNull RadioButton eTaxPersonalRadioButton, @NonNull EditText nameEditText,
      @NonNull TextInputLayout nameTextInput, @NonNull EditText noEditText,
      @NonNull TextInputLayout noTextInput, @NonNull LinearLayout receiptDetailLayout,
      @NonNull EditText titleEditText, @NonNull TextInputLayout titleTextInput) {
    this.rootView = rootView;
    this.bar = bar;
    this.companyOrPersonalErrorTextView = companyOrPersonalErrorTextView;
    this.eTaxCompanyLayout = eTaxCompanyLayout;
    this.eTaxCompanyOrPersonalRadioGroup = eTaxCompanyOrPersonalRadioGroup;
    this.eTaxCompanyRadioButton = eTaxCompanyRadioButton;
    this.eTaxPersonalLayout = eTaxPersonalLayout;
    this.eTaxPersonalRadioButton = eTaxPersonalRadioButton;
    this.nameEditText = nameEditText;
    this.nameTextInput = nameTextInput;
    this.noEditText = noEditText;
    this.noTextInput = noTextInput;
    this.receiptDetailLayout = receiptDetailLayout;
    this.titleEditText = titleEditText;
    this.titleTextInput = titleTextInput;
  }

  /**
   * Returns the ConstraintLayout passed to bind, typed as such so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attaching, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static CustomViewMpBookingStepTwoReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMpBookingStepTwoReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root, the view bind must search, while
    // the parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.custom_view_mp_booking_step_two_receipt, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMpBookingStepTwoReceiptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check jumps to the throw below with id still set to the id that failed.
    missingId: {
      // Order matters only for which id is reported: if bar and companyOrPersonalErrorTextView
      // exist but eTaxCompanyLayout does not, id ends as R.id.eTaxCompanyLayout, and later lookups
      // do not run.
      id = R.id.bar;
      LinearLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.companyOrPersonalErrorTextView;
      TextView companyOrPersonalErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyOrPersonalErrorTextView == null) {
        break missingId;
      }

      id = R.id.eTaxCompanyLayout;
      LinearLayout eTaxCompanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (eTaxCompanyLayout == null) {
        break missingId;
      }

      id = R.id.eTaxCompanyOrPersonalRadioGroup;
      RadioGroup eTaxCompanyOrPersonalRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (eTaxCompanyOrPersonalRadioGroup == null) {
        break missingId;
      }

      id = R.id.eTaxCompanyRadioButton;
      RadioButton eTaxCompanyRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (eTaxCompanyRadioButton == null) {
        break missingId;
      }

      id = R.id.eTaxPersonalLayout;
      LinearLayout eTaxPersonalLayout = ViewBindings.findChildViewById(rootView, id);
      if (eTaxPersonalLayout == null) {
        break missingId;
      }

      id = R.id.eTaxPersonalRadioButton;
      RadioButton eTaxPersonalRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (eTaxPersonalRadioButton == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameTextInput;
      TextInputLayout nameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (nameTextInput == null) {
        break missingId;
      }

      id = R.id.noEditText;
      EditText noEditText = ViewBindings.findChildViewById(rootView, id);
      if (noEditText == null) {
        break missingId;
      }

      id = R.id.noTextInput;
      TextInputLayout noTextInput = ViewBindings.findChildViewById(rootView, id);
      if (noTextInput == null) {
        break missingId;
      }

      id = R.id.receiptDetailLayout;
      LinearLayout receiptDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptDetailLayout == null) {
        break missingId;
      }

      id = R.id.titleEditText;
      EditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      id = R.id.titleTextInput;
      TextInputLayout titleTextInput = ViewBindings.findChildViewById(rootView, id);
      if (titleTextInput == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new CustomViewMpBookingStepTwoReceiptBinding((ConstraintLayout) rootView, bar,
          companyOrPersonalErrorTextView, eTaxCompanyLayout, eTaxCompanyOrPersonalRadioGroup,
          eTaxCompanyRadioButton, eTaxPersonalLayout, eTaxPersonalRadioButton, nameEditText,
          nameTextInput, noEditText, noTextInput, receiptDetailLayout, titleEditText,
          titleTextInput);
    }
    // Resolves the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises this exception, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
