/*
 * Holds typed references to the views of the orderer section of booking step two, so callers can
 * reach them without repeated id lookups. Either inflate overload ends in bind, and a view
 * inflated elsewhere can be passed to bind directly. bind looks up each required child by id and
 * stops at the first one missing. Only when all fourteen are found does it call the private
 * constructor, so any instance returned has every field set. The fields are final, so the bound
 * views cannot change after binding.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewMpBookingStepTwoOrdererBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the incoming view to LinearLayout
   * after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final TextView email;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView emailError;

  @NonNull
  public final TextView name;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextView nameError;

  @NonNull
  public final ConstraintLayout ordererLayout;

  @NonNull
  public final TextView ordererNoteTextView;

  @NonNull
  public final TextView phone;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final TextView phoneError;

  @NonNull
  public final ImageView purpleLine;

  /**
   * Private, so bind is the only way in, and bind reaches this call only after every lookup
   * returned a non-null view.
   */
  private CustomViewMpBookingStepTwoOrdererBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView edit, @NonNull LinearLayout editLayout, @NonNull TextView email,
      @NonNull EditText emailEditText, @NonNull TextView emailError, @NonNull TextView name,
      @NonNull EditText nameEditText, @NonNull TextView nameError,
      @NonNull ConstraintLayout ordererLayout, @NonNull TextView ordererNoteTextView,
      @NonNull TextView phone, @NonNull EditText phoneEditText, @NonNull TextView phoneError,
      @NonNull ImageView purpleLine) {
    this.rootView = rootView;
    this.edit = edit;
    this.editLayout = editLayout;
    this.email = email;
    this.emailEditText = emailEditText;
    this.emailError = emailError;
    this.name = name;
    this.nameEditText = nameEditText;
    this.nameError = nameError;
    this.ordererLayout = ordererLayout;
    this.ordererNoteTextView = ordererNoteTextView;
    this.phone = phone;
    this.phoneEditText = phoneEditText;
    this.phoneError = phoneError;
    this.purpleLine = purpleLine;
  }

  /**
   * Returns the same root object that bind received, which callers add to or read from the view
   * tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout parameters from, so the layout root's
   * own layout attributes may not take effect until it is added somewhere.
   */
  @NonNull
  public static CustomViewMpBookingStepTwoOrdererBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMpBookingStepTwoOrdererBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that matching layout parameters are built. Attach is always
    // false here, so the call returns the layout's own root rather than the parent, which is the
    // view bind must search.
    View root = inflater.inflate(R.layout.custom_view_mp_booking_step_two_orderer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMpBookingStepTwoOrdererBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labelled block, so after a break it still holds the id whose
    // lookup failed. The block ends either with the return or with a break to the throw below.
    missingId: {
      // Lookups run in field order, and the first null ends the search. For example, if both the
      // email and phone views are absent, only email is reported.
      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.editLayout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailError;
      TextView emailError = ViewBindings.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameError;
      TextView nameError = ViewBindings.findChildViewById(rootView, id);
      if (nameError == null) {
        break missingId;
      }

      id = R.id.ordererLayout;
      ConstraintLayout ordererLayout = ViewBindings.findChildViewById(rootView, id);
      if (ordererLayout == null) {
        break missingId;
      }

      id = R.id.ordererNoteTextView;
      TextView ordererNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (ordererNoteTextView == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneError;
      TextView phoneError = ViewBindings.findChildViewById(rootView, id);
      if (phoneError == null) {
        break missingId;
      }

      id = R.id.purpleLine;
      ImageView purpleLine = ViewBindings.findChildViewById(rootView, id);
      if (purpleLine == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed. If the layout root is not a LinearLayout,
      // the cast throws ClassCastException.
      return new CustomViewMpBookingStepTwoOrdererBinding((LinearLayout) rootView, edit,
          editLayout, email, emailEditText, emailError, name, nameEditText, nameError,
          ordererLayout, ordererNoteTextView, phone, phoneEditText, phoneError, purpleLine);
    }
    // Converts the numeric id into its resource name for the message. Trace: if edit and
    // editLayout exist but email does not, the third check breaks with id = R.id.email, and that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises this exception rather than producing a partly filled binding, so
    // callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
