/*
 * Binds the custom_view_spinner_inputer layout, a LinearLayout root holding two TextInputEditText
 * fields, two Spinners, two TextInputLayouts and a ConstraintLayout. inflate produces the tree and
 * optionally attaches it. bind then resolves all seven children by ID in a fixed order, and the
 * constructor only stores the results, so a binding never looks views up again.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tw.com.valrovio.R;

/**
 * Callers reach the views only through these final fields and getRoot; the binding holds
 * references but no input values of its own.
 */
public final class CustomViewSpinnerInputerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText input;

  /**
   * A second Spinner beside inputSpinner; each is looked up under its own ID, so sharing a type
   * does not make one stand in for the other.
   */
  @NonNull
  public final Spinner inputAndSpinner;

  @NonNull
  public final Spinner inputSpinner;

  @NonNull
  public final ConstraintLayout inputSpinnerLayout;

  @NonNull
  public final TextInputEditText inputSpinnerText;

  @NonNull
  public final TextInputLayout inputSpinnerTitle;

  @NonNull
  public final TextInputLayout inputTitle;

  private CustomViewSpinnerInputerBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText input, @NonNull Spinner inputAndSpinner,
      @NonNull Spinner inputSpinner, @NonNull ConstraintLayout inputSpinnerLayout,
      @NonNull TextInputEditText inputSpinnerText, @NonNull TextInputLayout inputSpinnerTitle,
      @NonNull TextInputLayout inputTitle) {
    this.rootView = rootView;
    this.input = input;
    this.inputAndSpinner = inputAndSpinner;
    this.inputSpinner = inputSpinner;
    this.inputSpinnerLayout = inputSpinnerLayout;
    this.inputSpinnerText = inputSpinnerText;
    this.inputSpinnerTitle = inputSpinnerTitle;
    this.inputTitle = inputTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewSpinnerInputerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewSpinnerInputerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, only supplies LayoutParams here; the return value is the inflated
    // root because attaching is deferred to addView.
    View root = inflater.inflate(R.layout.custom_view_spinner_inputer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewSpinnerInputerBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing.
    int id;
    // Lookups go input, inputAndSpinner, inputSpinner, inputSpinnerLayout, inputSpinnerText,
    // inputSpinnerTitle, inputTitle. If only inputTitle is missing, six lookups succeed and the
    // exception names inputTitle.
    missingId: {
      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.inputAndSpinner;
      Spinner inputAndSpinner = ViewBindings.findChildViewById(rootView, id);
      if (inputAndSpinner == null) {
        break missingId;
      }

      id = R.id.inputSpinner;
      Spinner inputSpinner = ViewBindings.findChildViewById(rootView, id);
      if (inputSpinner == null) {
        break missingId;
      }

      id = R.id.inputSpinnerLayout;
      ConstraintLayout inputSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.inputSpinnerText;
      TextInputEditText inputSpinnerText = ViewBindings.findChildViewById(rootView, id);
      if (inputSpinnerText == null) {
        break missingId;
      }

      id = R.id.inputSpinnerTitle;
      // The declared TextInputLayout type is enforced by a cast on assignment, so a view of
      // another class under this ID throws ClassCastException rather than counting as missing.
      TextInputLayout inputSpinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputSpinnerTitle == null) {
        break missingId;
      }

      id = R.id.inputTitle;
      TextInputLayout inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      return new CustomViewSpinnerInputerBinding((LinearLayout) rootView, input, inputAndSpinner,
          inputSpinner, inputSpinnerLayout, inputSpinnerText, inputSpinnerTitle, inputTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
