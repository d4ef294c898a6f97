/*
 * Binds the custom_view_register_zone layout, a LinearLayout root with seven required children.
 * Two are TextInputLayouts, plus a ConstraintLayout, two Spinners and two EditTexts. inflate
 * builds the tree and hands it to bind. bind resolves each child in a fixed order and throws on
 * the first missing one, so a binding it returns has every field present.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tw.com.valrovio.R;

public final class CustomViewRegisterZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout townError;

  @NonNull
  public final ConstraintLayout townLayout;

  @NonNull
  public final Spinner townSpinner;

  /**
   * Despite its name, this field is typed EditText, and bind looks it up as one; the same holds
   * for zoneSpinnerTextInputLayout.
   */
  @NonNull
  public final EditText townSpinnerTextInputLayout;

  @NonNull
  public final TextInputLayout zoneError;

  @NonNull
  public final Spinner zoneSpinner;

  @NonNull
  public final EditText zoneSpinnerTextInputLayout;

  private CustomViewRegisterZoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout townError, @NonNull ConstraintLayout townLayout,
      @NonNull Spinner townSpinner, @NonNull EditText townSpinnerTextInputLayout,
      @NonNull TextInputLayout zoneError, @NonNull Spinner zoneSpinner,
      @NonNull EditText zoneSpinnerTextInputLayout) {
    this.rootView = rootView;
    this.townError = townError;
    this.townLayout = townLayout;
    this.townSpinner = townSpinner;
    this.townSpinnerTextInputLayout = townSpinnerTextInputLayout;
    this.zoneError = zoneError;
    this.zoneSpinner = zoneSpinner;
    this.zoneSpinnerTextInputLayout = zoneSpinnerTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewRegisterZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewRegisterZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachment is deferred; parent still shapes layout params,
    // and adding to it requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_register_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewRegisterZoneBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // The lookups run townError, townLayout, townSpinner, townSpinnerTextInputLayout, zoneError,
    // zoneSpinner, zoneSpinnerTextInputLayout. If townSpinner is missing, id is R.id.townSpinner
    // on exit and the later four are never looked up. Reordering these steps changes which id a
    // layout with several missing views reports.
    missingId: {
      id = R.id.townError;
      TextInputLayout townError = ViewBindings.findChildViewById(rootView, id);
      if (townError == null) {
        break missingId;
      }

      id = R.id.townLayout;
      ConstraintLayout townLayout = ViewBindings.findChildViewById(rootView, id);
      if (townLayout == null) {
        break missingId;
      }

      id = R.id.townSpinner;
      Spinner townSpinner = ViewBindings.findChildViewById(rootView, id);
      if (townSpinner == null) {
        break missingId;
      }

      // If the view under this id is not an EditText, the assignment from the generic lookup
      // throws ClassCastException rather than breaking out.
      id = R.id.townSpinnerTextInputLayout;
      EditText townSpinnerTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (townSpinnerTextInputLayout == null) {
        break missingId;
      }

      id = R.id.zoneError;
      TextInputLayout zoneError = ViewBindings.findChildViewById(rootView, id);
      if (zoneError == null) {
        break missingId;
      }

      id = R.id.zoneSpinner;
      Spinner zoneSpinner = ViewBindings.findChildViewById(rootView, id);
      if (zoneSpinner == null) {
        break missingId;
      }

      id = R.id.zoneSpinnerTextInputLayout;
      EditText zoneSpinnerTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoneSpinnerTextInputLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the root cast requires a LinearLayout.
      return new CustomViewRegisterZoneBinding((LinearLayout) rootView, townError, townLayout,
          townSpinner, townSpinnerTextInputLayout, zoneError, zoneSpinner,
          zoneSpinnerTextInputLayout);
    }
    // Converts the failing id into its package:type/entry name so the exception identifies the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
