/*
 * Binds the activity_member_pax_modify layout and holds its twenty-two required child views in
 * typed final fields. Both inflate overloads create the view tree and pass its root to bind, which
 * can also bind a tree that already exists. bind looks the children up in the alphabetical order
 * of their names and builds the binding through the private constructor only when every lookup
 * succeeds. The layout's form has the same pairing of EditText fields and TextInputLayout fields
 * as the insert form, and it also binds the male and female radio buttons on their own, beside
 * their RadioGroup. If any required view is missing, bind throws a NullPointerException that names
 * its id, so a binding is never returned with a view unset.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import tw.com.valrovio.ui.common.ColaBar;

/**
 * All fields are public and final and are set only by the constructor, so callers may read them at
 * any time after bind returns.
 */
public final class ActivityMemberPaxModifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText account;

  @NonNull
  public final TextInputLayout accountTitle;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final EditText birthday;

  @NonNull
  public final TextInputLayout birthdayTitle;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText englishFirstName;

  @NonNull
  public final TextInputLayout englishFirstNameTitle;

  @NonNull
  public final EditText englishLastName;

  @NonNull
  public final TextInputLayout englishLastNameTitle;

  @NonNull
  public final TextView errorText;

  /**
   * Bound on its own as well as through gender, so callers can check or read this button directly
   * without searching the group.
   */
  @NonNull
  public final RadioButton female;

  @NonNull
  public final RadioGroup gender;

  @NonNull
  public final TextView genderError;

  @NonNull
  public final TextView genderTitle;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final LinearLayout modifyPaxLayout;

  @NonNull
  public final EditText paxName;

  @NonNull
  public final TextInputLayout paxNameTitle;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private; only bind calls it, and only once every view has been found, so no field can start
   * out null.
   */
  private ActivityMemberPaxModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText account, @NonNull TextInputLayout accountTitle, @NonNull ColaBar bar,
      @NonNull EditText birthday, @NonNull TextInputLayout birthdayTitle,
      @NonNull LinearLayout bottomLayout, @NonNull TextView cancel, @NonNull TextView confirm,
      @NonNull EditText englishFirstName, @NonNull TextInputLayout englishFirstNameTitle,
      @NonNull EditText englishLastName, @NonNull TextInputLayout englishLastNameTitle,
      @NonNull TextView errorText, @NonNull RadioButton female, @NonNull RadioGroup gender,
      @NonNull TextView genderError, @NonNull TextView genderTitle, @NonNull RadioButton male,
      @NonNull LinearLayout modifyPaxLayout, @NonNull EditText paxName,
      @NonNull TextInputLayout paxNameTitle, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.account = account;
    this.accountTitle = accountTitle;
    this.bar = bar;
    this.birthday = birthday;
    this.birthdayTitle = birthdayTitle;
    this.bottomLayout = bottomLayout;
    this.cancel = cancel;
    this.confirm = confirm;
    this.englishFirstName = englishFirstName;
    this.englishFirstNameTitle = englishFirstNameTitle;
    this.englishLastName = englishLastName;
    this.englishLastNameTitle = englishLastNameTitle;
    this.errorText = errorText;
    this.female = female;
    this.gender = gender;
    this.genderError = genderError;
    this.genderTitle = genderTitle;
    this.male = male;
    this.modifyPaxLayout = modifyPaxLayout;
    this.paxName = paxName;
    this.paxNameTitle = paxNameTitle;
    this.progressBar = progressBar;
  }

  /**
   * Returns the root passed to bind; its ConstraintLayout type was enforced by the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberPaxModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberPaxModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater hands back the inflated root, which is what bind must
    // receive; a non-null parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_member_pax_modify, parent, false);
    // attachToParent true assumes a non-null parent, because attaching happens here through
    // addView rather than inside the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any inflated layout goes through the full set of checks, so a required id missing from the
    // layout file fails at inflation.
    return bind(root);
  }

  @NonNull
  public static ActivityMemberPaxModifyBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the search.
    int id;
    missingId: {
      // Setting id ahead of each lookup keeps it naming the view under test, and the error path
      // depends on that value.
      id = R.id.account;
      // The assignment casts the generic result, so a view with this id that is not an EditText
      // throws ClassCastException instead of the missing-view error.
      EditText account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.accountTitle;
      TextInputLayout accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.birthday;
      EditText birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthdayTitle;
      TextInputLayout birthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTitle == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.englishFirstName;
      EditText englishFirstName = ViewBindings.findChildViewById(rootView, id);
      if (englishFirstName == null) {
        break missingId;
      }

      id = R.id.englishFirstNameTitle;
      TextInputLayout englishFirstNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (englishFirstNameTitle == null) {
        break missingId;
      }

      id = R.id.englishLastName;
      EditText englishLastName = ViewBindings.findChildViewById(rootView, id);
      if (englishLastName == null) {
        break missingId;
      }

      id = R.id.englishLastNameTitle;
      TextInputLayout englishLastNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (englishLastNameTitle == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.female;
      // Must be a RadioButton; bind checks only that this view exists and has that class, not that
      // it sits inside gender.
      RadioButton female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.gender;
      // Looked up after female in name order, so when both are missing the error names female.
      RadioGroup gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.genderError;
      TextView genderError = ViewBindings.findChildViewById(rootView, id);
      if (genderError == null) {
        break missingId;
      }

      id = R.id.genderTitle;
      TextView genderTitle = ViewBindings.findChildViewById(rootView, id);
      if (genderTitle == null) {
        break missingId;
      }

      id = R.id.male;
      // Last of the radio lookups; the buttons and the group are bound as independent fields, not
      // read through one another.
      RadioButton male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.modifyPaxLayout;
      LinearLayout modifyPaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyPaxLayout == null) {
        break missingId;
      }

      id = R.id.paxName;
      EditText paxName = ViewBindings.findChildViewById(rootView, id);
      if (paxName == null) {
        break missingId;
      }

      id = R.id.paxNameTitle;
      TextInputLayout paxNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (paxNameTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Final check; passing it means all twenty-two children are present with their declared
      // classes.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; because many arguments share a type,
      // their order must track the parameter list, since a swap would still compile but bind the
      // wrong views.
      return new ActivityMemberPaxModifyBinding((ConstraintLayout) rootView, account, accountTitle,
          bar, birthday, birthdayTitle, bottomLayout, cancel, confirm, englishFirstName,
          englishFirstNameTitle, englishLastName, englishLastNameTitle, errorText, female, gender,
          genderError, genderTitle, male, modifyPaxLayout, paxName, paxNameTitle, progressBar);
    }
    // Reached only after a break; id still holds the failing id, which getResourceName renders as
    // package:type/entry, for example ending in id/male when male is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named; any later missing ones show up only
    // after that one is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
