/*
 * Gives typed, non-null handles to the views of the activity_member_modify_data layout: text
 * fields paired with TextInputLayout wrappers, radio buttons and their group, phone and zone
 * views, a confirm view, an error view and a loading container. inflate produces the root view and
 * hands it to bind, which resolves the children in field order and stops at the first one missing,
 * reporting its ID through a NullPointerException. On success each field is set once in the
 * constructor and keeps that view for the life of the instance.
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
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.member.register.RegisterZoneCustomView;

public final class ActivityMemberModifyDataBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that modifyDataActivity holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each text field such as address is paired with a TextInputLayout field such as addressError;
   * the two are found by separate IDs, so neither is reached through the other.
   */
  @NonNull
  public final EditText address;

  @NonNull
  public final TextInputLayout addressError;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final EditText birthday;

  @NonNull
  public final TextInputLayout birthdayError;

  @NonNull
  public final ConstraintLayout cellPhoneLayout;

  @NonNull
  public final EditText cellphone;

  @NonNull
  public final TextInputLayout cellphoneError;

  @NonNull
  public final LinearLayout completeMemberPhoneVerifyLayout;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText customerPhone;

  @NonNull
  public final TextInputLayout customerPhoneLayout;

  @NonNull
  public final EditText customerPhoneZone;

  @NonNull
  public final TextInputLayout customerPhoneZoneLayout;

  @NonNull
  public final TextView editCellPhone;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextInputLayout emailError;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RadioButton female;

  @NonNull
  public final RadioGroup gender;

  @NonNull
  public final TextView genderTitle;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final TextView memberIdNo;

  @NonNull
  public final TextView memberIdNoTitle;

  /**
   * Not looked up by ID: bind assigns the root view here, so it can never be missing and always
   * equals getRoot().
   */
  @NonNull
  public final ConstraintLayout modifyDataActivity;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextInputLayout nameError;

  /**
   * Typed as a ConstraintLayout, not a ProgressBar, so only container and generic View operations
   * apply to it.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final RegisterZoneCustomView zoneCustomView;

  /**
   * Private so only bind builds instances; it stores the already checked views as given and
   * validates nothing itself.
   */
  private ActivityMemberModifyDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText address, @NonNull TextInputLayout addressError, @NonNull ColaBar bar,
      @NonNull EditText birthday, @NonNull TextInputLayout birthdayError,
      @NonNull ConstraintLayout cellPhoneLayout, @NonNull EditText cellphone,
      @NonNull TextInputLayout cellphoneError,
      @NonNull LinearLayout completeMemberPhoneVerifyLayout, @NonNull TextView confirm,
      @NonNull EditText customerPhone, @NonNull TextInputLayout customerPhoneLayout,
      @NonNull EditText customerPhoneZone, @NonNull TextInputLayout customerPhoneZoneLayout,
      @NonNull TextView editCellPhone, @NonNull EditText email,
      @NonNull TextInputLayout emailError, @NonNull ErrorView errorView,
      @NonNull RadioButton female, @NonNull RadioGroup gender, @NonNull TextView genderTitle,
      @NonNull RadioButton male, @NonNull TextView memberIdNo, @NonNull TextView memberIdNoTitle,
      @NonNull ConstraintLayout modifyDataActivity, @NonNull EditText name,
      @NonNull TextInputLayout nameError, @NonNull ConstraintLayout progressBar,
      @NonNull RegisterZoneCustomView zoneCustomView) {
    this.rootView = rootView;
    this.address = address;
    this.addressError = addressError;
    this.bar = bar;
    this.birthday = birthday;
    this.birthdayError = birthdayError;
    this.cellPhoneLayout = cellPhoneLayout;
    this.cellphone = cellphone;
    this.cellphoneError = cellphoneError;
    this.completeMemberPhoneVerifyLayout = completeMemberPhoneVerifyLayout;
    this.confirm = confirm;
    this.customerPhone = customerPhone;
    this.customerPhoneLayout = customerPhoneLayout;
    this.customerPhoneZone = customerPhoneZone;
    this.customerPhoneZoneLayout = customerPhoneZoneLayout;
    this.editCellPhone = editCellPhone;
    this.email = email;
    this.emailError = emailError;
    this.errorView = errorView;
    this.female = female;
    this.gender = gender;
    this.genderTitle = genderTitle;
    this.male = male;
    this.memberIdNo = memberIdNo;
    this.memberIdNoTitle = memberIdNoTitle;
    this.modifyDataActivity = modifyDataActivity;
    this.name = name;
    this.nameError = nameError;
    this.progressBar = progressBar;
    this.zoneCustomView = zoneCustomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberModifyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller must place getRoot() in a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberModifyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
    // root rather than parent, which bind requires; parent still supplies layout params. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_member_modify_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated root view; it must be this layout's root ConstraintLayout, or the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityMemberModifyDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one shared exit: any lookup that finds nothing breaks out, skipping
    // the constructor, and id still holds the last ID assigned, the one not found.
    missingId: {
      id = R.id.address;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null rather than throwing when no view has the ID.
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressError;
      // The view type comes from the variable, so a view with this ID but another class causes a
      // ClassCastException at this assignment rather than a null.
      TextInputLayout addressError = ViewBindings.findChildViewById(rootView, id);
      if (addressError == null) {
        break missingId;
      }

      // Order matters only for reporting: if both bar and email are missing, the break happens
      // here and the message names bar.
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

      id = R.id.cellPhoneLayout;
      ConstraintLayout cellPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellPhoneLayout == null) {
        break missingId;
      }

      id = R.id.cellphone;
      EditText cellphone = ViewBindings.findChildViewById(rootView, id);
      if (cellphone == null) {
        break missingId;
      }

      id = R.id.cellphoneError;
      TextInputLayout cellphoneError = ViewBindings.findChildViewById(rootView, id);
      if (cellphoneError == null) {
        break missingId;
      }

      id = R.id.completeMemberPhoneVerifyLayout;
      LinearLayout completeMemberPhoneVerifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeMemberPhoneVerifyLayout == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.customerPhone;
      EditText customerPhone = ViewBindings.findChildViewById(rootView, id);
      if (customerPhone == null) {
        break missingId;
      }

      id = R.id.customerPhoneLayout;
      TextInputLayout customerPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerPhoneLayout == null) {
        break missingId;
      }

      id = R.id.customerPhoneZone;
      EditText customerPhoneZone = ViewBindings.findChildViewById(rootView, id);
      if (customerPhoneZone == null) {
        break missingId;
      }

      id = R.id.customerPhoneZoneLayout;
      TextInputLayout customerPhoneZoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerPhoneZoneLayout == null) {
        break missingId;
      }

      id = R.id.editCellPhone;
      TextView editCellPhone = ViewBindings.findChildViewById(rootView, id);
      if (editCellPhone == null) {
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

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // female and male are bound as their own fields, separately from the gender RadioGroup, so
      // each button must carry its own ID in the layout.
      id = R.id.female;
      RadioButton female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.gender;
      RadioGroup gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.genderTitle;
      TextView genderTitle = ViewBindings.findChildViewById(rootView, id);
      if (genderTitle == null) {
        break missingId;
      }

      id = R.id.male;
      RadioButton male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.memberIdNo;
      TextView memberIdNo = ViewBindings.findChildViewById(rootView, id);
      if (memberIdNo == null) {
        break missingId;
      }

      id = R.id.memberIdNoTitle;
      TextView memberIdNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberIdNoTitle == null) {
        break missingId;
      }

      // The root itself fills modifyDataActivity with no lookup or null check, and id is left
      // untouched here, so a later miss still reports the ID of the view being searched.
      ConstraintLayout modifyDataActivity = (ConstraintLayout) rootView;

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

      id = R.id.progressBar;
      // Looked up as ConstraintLayout despite the name, so a ProgressBar under this ID would fail
      // the cast.
      ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Last required view; the constructor below is reached only if this and every earlier lookup
      // returned non-null.
      id = R.id.zoneCustomView;
      RegisterZoneCustomView zoneCustomView = ViewBindings.findChildViewById(rootView, id);
      if (zoneCustomView == null) {
        break missingId;
      }

      // rootView is passed twice, as rootView and as modifyDataActivity, so both fields reference
      // the same ConstraintLayout.
      return new ActivityMemberModifyDataBinding((ConstraintLayout) rootView, address, addressError,
          bar, birthday, birthdayError, cellPhoneLayout, cellphone, cellphoneError,
          completeMemberPhoneVerifyLayout, confirm, customerPhone, customerPhoneLayout,
          customerPhoneZone, customerPhoneZoneLayout, editCellPhone, email, emailError, errorView,
          female, gender, genderTitle, male, memberIdNo, memberIdNoTitle, modifyDataActivity, name,
          nameError, progressBar, zoneCustomView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing view, e.g.
    // "tw.com.valrovio:id/zoneCustomView". getResourceName throws Resources.NotFoundException
    // instead if the ID is unknown to these resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
