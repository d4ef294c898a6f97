/*
 * Binds the activity_member_pax_insert layout and exposes its twenty-one required child views as
 * typed, final, non-null fields. The inflate overloads only create the view tree and delegate to
 * bind, so all validation lives in bind. It looks up every child in the alphabetical order of
 * their names, and only when all are present does it pass them, together with the root, to the
 * private constructor. The form shown by this layout pairs several EditText fields with
 * TextInputLayout fields and adds a RadioGroup, text views for a title and an error, cancel and
 * confirm text views, and a ProgressBar. When any lookup fails, bind throws instead of returning a
 * partly filled binding.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Each public field is assigned once in the constructor and is never reassigned, so a reference
 * taken from it stays valid for the life of the binding.
 */
public final class ActivityMemberPaxInsertBinding implements ViewBinding {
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

  /**
   * Declared as a plain View, so any widget class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View bottomLine;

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
   * Only the group is bound here; its individual radio buttons are reached through it, unlike the
   * modify binding, which also binds male and female directly.
   */
  @NonNull
  public final RadioGroup gender;

  @NonNull
  public final TextView genderError;

  @NonNull
  public final TextView genderTitle;

  @NonNull
  public final LinearLayout insertPaxLayout;

  @NonNull
  public final EditText paxName;

  @NonNull
  public final TextInputLayout paxNameTitle;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so bind is the sole way in, and every argument it passes has already passed its null
   * check.
   */
  private ActivityMemberPaxInsertBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText account, @NonNull TextInputLayout accountTitle, @NonNull ColaBar bar,
      @NonNull EditText birthday, @NonNull TextInputLayout birthdayTitle,
      @NonNull LinearLayout bottomLayout, @NonNull View bottomLine, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull EditText englishFirstName,
      @NonNull TextInputLayout englishFirstNameTitle, @NonNull EditText englishLastName,
      @NonNull TextInputLayout englishLastNameTitle, @NonNull TextView errorText,
      @NonNull RadioGroup gender, @NonNull TextView genderError, @NonNull TextView genderTitle,
      @NonNull LinearLayout insertPaxLayout, @NonNull EditText paxName,
      @NonNull TextInputLayout paxNameTitle, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.account = account;
    this.accountTitle = accountTitle;
    this.bar = bar;
    this.birthday = birthday;
    this.birthdayTitle = birthdayTitle;
    this.bottomLayout = bottomLayout;
    this.bottomLine = bottomLine;
    this.cancel = cancel;
    this.confirm = confirm;
    this.englishFirstName = englishFirstName;
    this.englishFirstNameTitle = englishFirstNameTitle;
    this.englishLastName = englishLastName;
    this.englishLastNameTitle = englishLastNameTitle;
    this.errorText = errorText;
    this.gender = gender;
    this.genderError = genderError;
    this.genderTitle = genderTitle;
    this.insertPaxLayout = insertPaxLayout;
    this.paxName = paxName;
    this.paxNameTitle = paxNameTitle;
    this.progressBar = progressBar;
  }

  /**
   * Gives back the root that bind was given, as a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberPaxInsertBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides later where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberPaxInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root, not the parent; a supplied
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_member_pax_insert, parent, false);
    // Attaching is done by hand, so attachToParent true with a null parent fails on the addView
    // call.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same checks as a direct bind call, so a layout that lacks a required id fails here
    // at inflation time.
    return bind(root);
  }

  @NonNull
  public static ActivityMemberPaxInsertBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the search.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still identifies the view that was
      // not found.
      id = R.id.account;
      // The generic result is cast to EditText at this assignment, so a view with this id of
      // another class throws ClassCastException, not the missing-view error.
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

      id = R.id.bottomLine;
      // Any View type is accepted here, so unlike the other lookups this one can fail only by
      // absence, never by a class mismatch.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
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

      id = R.id.gender;
      // The view must be a RadioGroup or the assignment cast throws; its child buttons are not
      // checked by bind.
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

      id = R.id.insertPaxLayout;
      LinearLayout insertPaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (insertPaxLayout == null) {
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
      // Last lookup; passing it means all twenty-one children exist and have the declared classes.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout; the
      // constructor's argument order must match its parameter list exactly, since many arguments
      // share a type and a swap would still compile.
      return new ActivityMemberPaxInsertBinding((ConstraintLayout) rootView, account, accountTitle,
          bar, birthday, birthdayTitle, bottomLayout, bottomLine, cancel, confirm, englishFirstName,
          englishFirstNameTitle, englishLastName, englishLastNameTitle, errorText, gender,
          genderError, genderTitle, insertPaxLayout, paxName, paxNameTitle, progressBar);
    }
    // Only a failed lookup reaches this point; getResourceName turns the failing id into a
    // package:type/entry name, for example one ending in id/gender when gender is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The error names only the first missing view in lookup order; any other missing views are
    // reported only once that one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
