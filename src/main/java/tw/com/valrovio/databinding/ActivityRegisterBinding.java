/*
 * Gives typed, non-null fields for the views of the activity_register layout, so code using it
 * reads views through fields rather than looking them up by id itself. Either inflate method
 * creates the layout and hands its root to bind, and bind may also be called directly with a root
 * inflated elsewhere. bind looks up each view under the root in a fixed order. It stops at the
 * first absent view and throws a NullPointerException naming its resource id; otherwise it passes
 * every view to the private constructor. getRoot returns that root LinearLayout, which is also
 * stored as registerLayout.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.member.register.RegisterZoneCustomView;

/**
 * Every field is final and set once by the private constructor, so a binding keeps pointing at the
 * same views for its whole lifetime; a freshly inflated layout needs a fresh binding from inflate
 * or bind.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout there; a root of another type makes bind throw
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText account;

  @NonNull
  public final TextInputLayout accountError;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final EditText birthday;

  @NonNull
  public final TextInputLayout birthdayError;

  @NonNull
  public final LinearLayout completeMemberPhoneVerifyLayout;

  @NonNull
  public final CheckedTextView ePaper;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextInputLayout emailError;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RadioGroup gender;

  @NonNull
  public final TextView genderError;

  @NonNull
  public final TextView genderTitle;

  @NonNull
  public final RadioButton man;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextInputLayout nameError;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText passwordConfirm;

  @NonNull
  public final TextInputLayout passwordConfirmError;

  @NonNull
  public final TextInputLayout passwordError;

  @NonNull
  public final EditText passwordPrompt;

  @NonNull
  public final TextInputLayout passwordPromptError;

  @NonNull
  public final TextView passwordPromptNote;

  @NonNull
  public final TextView passwordSetRule;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final TextInputLayout phoneNumberError;

  @NonNull
  public final Button registerButton;

  /**
   * Same object as rootView, taken straight from the root rather than found by a child lookup, so
   * it never triggers the missing-view exception.
   */
  @NonNull
  public final LinearLayout registerLayout;

  @NonNull
  public final RegisterZoneCustomView registerZoneCustomView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView seePassword;

  @NonNull
  public final ImageView seePasswordConfirm;

  @NonNull
  public final RadioButton woman;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null;
   * it stores each reference as given, with no further checks.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText account,
      @NonNull TextInputLayout accountError, @NonNull ColaBar bar, @NonNull EditText birthday,
      @NonNull TextInputLayout birthdayError, @NonNull LinearLayout completeMemberPhoneVerifyLayout,
      @NonNull CheckedTextView ePaper, @NonNull EditText email,
      @NonNull TextInputLayout emailError, @NonNull TextView errorText,
      @NonNull RadioGroup gender, @NonNull TextView genderError, @NonNull TextView genderTitle,
      @NonNull RadioButton man, @NonNull EditText name, @NonNull TextInputLayout nameError,
      @NonNull EditText password, @NonNull EditText passwordConfirm,
      @NonNull TextInputLayout passwordConfirmError, @NonNull TextInputLayout passwordError,
      @NonNull EditText passwordPrompt, @NonNull TextInputLayout passwordPromptError,
      @NonNull TextView passwordPromptNote, @NonNull TextView passwordSetRule,
      @NonNull EditText phoneNumber, @NonNull TextInputLayout phoneNumberError,
      @NonNull Button registerButton, @NonNull LinearLayout registerLayout,
      @NonNull RegisterZoneCustomView registerZoneCustomView, @NonNull ScrollView scrollView,
      @NonNull ImageView seePassword, @NonNull ImageView seePasswordConfirm,
      @NonNull RadioButton woman) {
    this.rootView = rootView;
    this.account = account;
    this.accountError = accountError;
    this.bar = bar;
    this.birthday = birthday;
    this.birthdayError = birthdayError;
    this.completeMemberPhoneVerifyLayout = completeMemberPhoneVerifyLayout;
    this.ePaper = ePaper;
    this.email = email;
    this.emailError = emailError;
    this.errorText = errorText;
    this.gender = gender;
    this.genderError = genderError;
    this.genderTitle = genderTitle;
    this.man = man;
    this.name = name;
    this.nameError = nameError;
    this.password = password;
    this.passwordConfirm = passwordConfirm;
    this.passwordConfirmError = passwordConfirmError;
    this.passwordError = passwordError;
    this.passwordPrompt = passwordPrompt;
    this.passwordPromptError = passwordPromptError;
    this.passwordPromptNote = passwordPromptNote;
    this.passwordSetRule = passwordSetRule;
    this.phoneNumber = phoneNumber;
    this.phoneNumberError = phoneNumberError;
    this.registerButton = registerButton;
    this.registerLayout = registerLayout;
    this.registerZoneCustomView = registerZoneCustomView;
    this.scrollView = scrollView;
    this.seePassword = seePassword;
    this.seePasswordConfirm = seePasswordConfirm;
    this.woman = woman;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use the root as a
   * LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; with a null parent the
   * inflater has no container to build the root's layout params from.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false and attaches by hand afterwards. That way the View
   * returned by inflate is the layout root itself and not the parent, which bind needs because it
   * searches beneath, and casts, that root.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException; when it is false, a non-null parent only supplies layout params and
    // the root stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was just attached, so a layout missing a required view
    // still throws, after addView has already added the root to parent.
    return bind(root);
  }

  /**
   * Needs the root of this layout: the lookups search beneath rootView, and every listed view must
   * be present because all fields are non-null.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the code after it with id still holding that
    // view's id, and only a pass where all views are found reaches the return inside.
    missingId: {
      id = R.id.account;
      EditText account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        // Lookups run in this fixed order and stop at the first miss, so with both account and
        // email absent the exception names only account.
        break missingId;
      }

      id = R.id.accountError;
      TextInputLayout accountError = ViewBindings.findChildViewById(rootView, id);
      if (accountError == null) {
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

      id = R.id.birthdayError;
      TextInputLayout birthdayError = ViewBindings.findChildViewById(rootView, id);
      if (birthdayError == null) {
        break missingId;
      }

      id = R.id.completeMemberPhoneVerifyLayout;
      LinearLayout completeMemberPhoneVerifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeMemberPhoneVerifyLayout == null) {
        break missingId;
      }

      id = R.id.ePaper;
      CheckedTextView ePaper = ViewBindings.findChildViewById(rootView, id);
      if (ePaper == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailError;
      TextInputLayout emailError = ViewBindings.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.gender;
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

      id = R.id.man;
      RadioButton man = ViewBindings.findChildViewById(rootView, id);
      if (man == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameError;
      TextInputLayout nameError = ViewBindings.findChildViewById(rootView, id);
      if (nameError == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordConfirm;
      EditText passwordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirm == null) {
        break missingId;
      }

      id = R.id.passwordConfirmError;
      TextInputLayout passwordConfirmError = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmError == null) {
        break missingId;
      }

      id = R.id.passwordError;
      TextInputLayout passwordError = ViewBindings.findChildViewById(rootView, id);
      if (passwordError == null) {
        break missingId;
      }

      id = R.id.passwordPrompt;
      EditText passwordPrompt = ViewBindings.findChildViewById(rootView, id);
      if (passwordPrompt == null) {
        break missingId;
      }

      id = R.id.passwordPromptError;
      TextInputLayout passwordPromptError = ViewBindings.findChildViewById(rootView, id);
      if (passwordPromptError == null) {
        break missingId;
      }

      id = R.id.passwordPromptNote;
      TextView passwordPromptNote = ViewBindings.findChildViewById(rootView, id);
      if (passwordPromptNote == null) {
        break missingId;
      }

      id = R.id.passwordSetRule;
      TextView passwordSetRule = ViewBindings.findChildViewById(rootView, id);
      if (passwordSetRule == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phoneNumberError;
      TextInputLayout phoneNumberError = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberError == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself is used. This cast runs before the remaining
      // lookups, so a non-LinearLayout root fails here with ClassCastException even if later views
      // are absent.
      LinearLayout registerLayout = (LinearLayout) rootView;

      id = R.id.registerZoneCustomView;
      RegisterZoneCustomView registerZoneCustomView = ViewBindings.findChildViewById(rootView, id);
      if (registerZoneCustomView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seePassword;
      ImageView seePassword = ViewBindings.findChildViewById(rootView, id);
      if (seePassword == null) {
        break missingId;
      }

      id = R.id.seePasswordConfirm;
      ImageView seePasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (seePasswordConfirm == null) {
        break missingId;
      }

      // woman is the last lookup, so it is reported as missing only when every earlier view was
      // found.
      id = R.id.woman;
      RadioButton woman = ViewBindings.findChildViewById(rootView, id);
      if (woman == null) {
        break missingId;
      }

      // rootView and registerLayout are passed as separate arguments but are the same object, so
      // getRoot() and registerLayout are equal by reference.
      return new ActivityRegisterBinding((LinearLayout) rootView, account, accountError, bar,
          birthday, birthdayError, completeMemberPhoneVerifyLayout, ePaper, email, emailError,
          errorText, gender, genderError, genderTitle, man, name, nameError, password,
          passwordConfirm, passwordConfirmError, passwordError, passwordPrompt, passwordPromptError,
          passwordPromptNote, passwordSetRule, phoneNumber, phoneNumberError, registerButton,
          registerLayout, registerZoneCustomView, scrollView, seePassword, seePasswordConfirm,
          woman);
    }
    // Turns the numeric id into its full resource name, such as "tw.com.valrovio:id/account", so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means inflate and bind never return a binding with a null field; the exception
    // propagates to the caller uncaught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
