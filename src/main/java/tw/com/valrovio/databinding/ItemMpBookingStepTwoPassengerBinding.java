/*
 * Binds the item_mp_booking_step_two_passenger layout: a LinearLayout root holding 29 required
 * child views. These include text fields with their TextInputLayout wrappers, two spinners with
 * their layouts and error TextViews, a radio group with two radio buttons, a checkbox and several
 * TextViews. inflate builds the tree and passes it to bind, which finds every child by id in the
 * order the fields are declared. bind throws a NullPointerException naming the first child that is
 * absent. The resulting object holds only final references, so it can be kept with its row view
 * and read without further lookups.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tw.com.valrovio.R;

public final class ItemMpBookingStepTwoPassengerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout only after all 29 children
   * are found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * birthdayEditText and birthdayTextInput come from two separate id lookups. The class stores
   * both but never checks that one sits inside the other, and the same holds for the other
   * EditText and TextInputLayout pairs below.
   */
  @NonNull
  public final EditText birthdayEditText;

  @NonNull
  public final TextInputLayout birthdayTextInput;

  @NonNull
  public final EditText chineseNameEditText;

  @NonNull
  public final TextInputLayout chineseNameTextInput;

  @NonNull
  public final TextView commonPaxList;

  @NonNull
  public final CheckBox foreignerCheckBox;

  @NonNull
  public final EditText givenNameEditText;

  @NonNull
  public final TextInputLayout givenNameTextInput;

  @NonNull
  public final EditText idEditText;

  @NonNull
  public final TextInputLayout idTextInput;

  /**
   * leftTitle, rightTitle and radioGroup are bound independently; whether the buttons belong to
   * the group is set by the layout, not checked here.
   */
  @NonNull
  public final RadioButton leftTitle;

  /**
   * The error TextView, its ConstraintLayout and the Spinner for the country are three unrelated
   * fields to this class. Nothing here shows, hides or fills them; that is up to the code holding
   * the binding.
   */
  @NonNull
  public final TextView licenseCountryError;

  @NonNull
  public final ConstraintLayout licenseCountryLayout;

  @NonNull
  public final Spinner licenseCountrySpinner;

  @NonNull
  public final EditText licenseDateEditText;

  @NonNull
  public final TextInputLayout licenseDateTextInput;

  @NonNull
  public final EditText licenseNoEditText;

  @NonNull
  public final TextInputLayout licenseNoTextInput;

  /**
   * The type counterpart of the three license-country fields: error TextView, ConstraintLayout and
   * Spinner, each looked up on its own.
   */
  @NonNull
  public final TextView licenseTypeError;

  @NonNull
  public final ConstraintLayout licenseTypeLayout;

  @NonNull
  public final Spinner licenseTypeSpinner;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rightTitle;

  /**
   * surNameEditText and surnameTextInput differ in capitalization. Each matches its own R.id entry
   * letter for letter, so a rename of either field must keep its id reference in bind in step.
   */
  @NonNull
  public final EditText surNameEditText;

  @NonNull
  public final TextInputLayout surnameTextInput;

  @NonNull
  public final TextView titleError;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView visaNote;

  /**
   * The arguments must arrive in field order. Many neighbours share a type, for example EditText
   * and TextInputLayout alternate, so a swapped pair would still compile and would silently bind
   * the wrong views.
   */
  private ItemMpBookingStepTwoPassengerBinding(@NonNull LinearLayout rootView,
      @NonNull EditText birthdayEditText, @NonNull TextInputLayout birthdayTextInput,
      @NonNull EditText chineseNameEditText, @NonNull TextInputLayout chineseNameTextInput,
      @NonNull TextView commonPaxList, @NonNull CheckBox foreignerCheckBox,
      @NonNull EditText givenNameEditText, @NonNull TextInputLayout givenNameTextInput,
      @NonNull EditText idEditText, @NonNull TextInputLayout idTextInput,
      @NonNull RadioButton leftTitle, @NonNull TextView licenseCountryError,
      @NonNull ConstraintLayout licenseCountryLayout, @NonNull Spinner licenseCountrySpinner,
      @NonNull EditText licenseDateEditText, @NonNull TextInputLayout licenseDateTextInput,
      @NonNull EditText licenseNoEditText, @NonNull TextInputLayout licenseNoTextInput,
      @NonNull TextView licenseTypeError, @NonNull ConstraintLayout licenseTypeLayout,
      @NonNull Spinner licenseTypeSpinner, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rightTitle, @NonNull EditText surNameEditText,
      @NonNull TextInputLayout surnameTextInput, @NonNull TextView titleError,
      @NonNull LinearLayout titleLayout, @NonNull TextView type, @NonNull TextView visaNote) {
    this.rootView = rootView;
    this.birthdayEditText = birthdayEditText;
    this.birthdayTextInput = birthdayTextInput;
    this.chineseNameEditText = chineseNameEditText;
    this.chineseNameTextInput = chineseNameTextInput;
    this.commonPaxList = commonPaxList;
    this.foreignerCheckBox = foreignerCheckBox;
    this.givenNameEditText = givenNameEditText;
    this.givenNameTextInput = givenNameTextInput;
    this.idEditText = idEditText;
    this.idTextInput = idTextInput;
    this.leftTitle = leftTitle;
    this.licenseCountryError = licenseCountryError;
    this.licenseCountryLayout = licenseCountryLayout;
    this.licenseCountrySpinner = licenseCountrySpinner;
    this.licenseDateEditText = licenseDateEditText;
    this.licenseDateTextInput = licenseDateTextInput;
    this.licenseNoEditText = licenseNoEditText;
    this.licenseNoTextInput = licenseNoTextInput;
    this.licenseTypeError = licenseTypeError;
    this.licenseTypeLayout = licenseTypeLayout;
    this.licenseTypeSpinner = licenseTypeSpinner;
    this.radioGroup = radioGroup;
    this.rightTitle = rightTitle;
    this.surNameEditText = surNameEditText;
    this.surnameTextInput = surnameTextInput;
    this.titleError = titleError;
    this.titleLayout = titleLayout;
    this.type = type;
    this.visaNote = visaNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMpBookingStepTwoPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is created detached and without layout params taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpBookingStepTwoPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that parent while
    // adding stays explicit below. attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_mp_booking_step_two_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpBookingStepTwoPassengerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Order matters for diagnosis: if idTextInput and visaNote are both missing, id still holds
    // idTextInput's value when the block is left, so only that view is named.
    missingId: {
      id = R.id.birthdayEditText;
      EditText birthdayEditText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayEditText == null) {
        break missingId;
      }

      id = R.id.birthdayTextInput;
      // findChildViewById is generic, so the result is cast to TextInputLayout on assignment. An
      // id that exists on a view of another class throws ClassCastException here instead of the
      // missing-view error, and the same applies to every typed lookup in this block.
      TextInputLayout birthdayTextInput = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTextInput == null) {
        break missingId;
      }

      id = R.id.chineseNameEditText;
      EditText chineseNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (chineseNameEditText == null) {
        break missingId;
      }

      id = R.id.chineseNameTextInput;
      TextInputLayout chineseNameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (chineseNameTextInput == null) {
        break missingId;
      }

      id = R.id.commonPaxList;
      TextView commonPaxList = ViewBindings.findChildViewById(rootView, id);
      if (commonPaxList == null) {
        break missingId;
      }

      id = R.id.foreignerCheckBox;
      CheckBox foreignerCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (foreignerCheckBox == null) {
        break missingId;
      }

      id = R.id.givenNameEditText;
      EditText givenNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (givenNameEditText == null) {
        break missingId;
      }

      id = R.id.givenNameTextInput;
      TextInputLayout givenNameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (givenNameTextInput == null) {
        break missingId;
      }

      id = R.id.idEditText;
      EditText idEditText = ViewBindings.findChildViewById(rootView, id);
      if (idEditText == null) {
        break missingId;
      }

      id = R.id.idTextInput;
      TextInputLayout idTextInput = ViewBindings.findChildViewById(rootView, id);
      if (idTextInput == null) {
        break missingId;
      }

      // The first of the two radio buttons; a missing leftTitle stops the search before radioGroup
      // or rightTitle are looked at.
      id = R.id.leftTitle;
      RadioButton leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.licenseCountryError;
      TextView licenseCountryError = ViewBindings.findChildViewById(rootView, id);
      if (licenseCountryError == null) {
        break missingId;
      }

      id = R.id.licenseCountryLayout;
      ConstraintLayout licenseCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (licenseCountryLayout == null) {
        break missingId;
      }

      id = R.id.licenseCountrySpinner;
      // Typed as Spinner, so the id must sit on a Spinner or subclass in the layout for the
      // assignment to succeed.
      Spinner licenseCountrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (licenseCountrySpinner == null) {
        break missingId;
      }

      id = R.id.licenseDateEditText;
      EditText licenseDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (licenseDateEditText == null) {
        break missingId;
      }

      id = R.id.licenseDateTextInput;
      TextInputLayout licenseDateTextInput = ViewBindings.findChildViewById(rootView, id);
      if (licenseDateTextInput == null) {
        break missingId;
      }

      id = R.id.licenseNoEditText;
      EditText licenseNoEditText = ViewBindings.findChildViewById(rootView, id);
      if (licenseNoEditText == null) {
        break missingId;
      }

      id = R.id.licenseNoTextInput;
      TextInputLayout licenseNoTextInput = ViewBindings.findChildViewById(rootView, id);
      if (licenseNoTextInput == null) {
        break missingId;
      }

      id = R.id.licenseTypeError;
      TextView licenseTypeError = ViewBindings.findChildViewById(rootView, id);
      if (licenseTypeError == null) {
        break missingId;
      }

      id = R.id.licenseTypeLayout;
      ConstraintLayout licenseTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (licenseTypeLayout == null) {
        break missingId;
      }

      id = R.id.licenseTypeSpinner;
      Spinner licenseTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (licenseTypeSpinner == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rightTitle;
      RadioButton rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.surNameEditText;
      EditText surNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (surNameEditText == null) {
        break missingId;
      }

      id = R.id.surnameTextInput;
      TextInputLayout surnameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (surnameTextInput == null) {
        break missingId;
      }

      id = R.id.titleError;
      TextView titleError = ViewBindings.findChildViewById(rootView, id);
      if (titleError == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The last lookup; getting past it means all 29 children were found.
      id = R.id.visaNote;
      TextView visaNote = ViewBindings.findChildViewById(rootView, id);
      if (visaNote == null) {
        break missingId;
      }

      // The root is cast only now, so a missing child is reported before any wrong root type could
      // be noticed.
      return new ItemMpBookingStepTwoPassengerBinding((LinearLayout) rootView, birthdayEditText,
          birthdayTextInput, chineseNameEditText, chineseNameTextInput, commonPaxList,
          foreignerCheckBox, givenNameEditText, givenNameTextInput, idEditText, idTextInput,
          leftTitle, licenseCountryError, licenseCountryLayout, licenseCountrySpinner,
          licenseDateEditText, licenseDateTextInput, licenseNoEditText, licenseNoTextInput,
          licenseTypeError, licenseTypeLayout, licenseTypeSpinner, radioGroup, rightTitle,
          surNameEditText, surnameTextInput, titleError, titleLayout, type, visaNote);
    }
    // getResourceName turns the stored id into its "package:id/entry" text, so the message ends
    // with the entry name of the missing view, such as id/titleError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
