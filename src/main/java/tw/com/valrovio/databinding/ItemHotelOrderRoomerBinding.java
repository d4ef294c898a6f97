/*
 * Exposes the name fields, gender spinner, error text and remove control of a roomer item layout,
 * rooted in a LinearLayout, as public fields. inflate creates the tree and passes its root to
 * bind. bind resolves the eight ids in a fixed order and throws with the resource name of the
 * first one absent. Otherwise it hands all eight to the private constructor.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tw.com.valrovio.R;

public final class ItemHotelOrderRoomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final TextInputLayout firstNameInputLayout;

  @NonNull
  public final TextView genderErrorTextView;

  @NonNull
  public final Spinner genderSpinner;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  /**
   * Typed as TextView, so the layout may place a TextView or any subclass of it, such as a Button,
   * under this id.
   */
  @NonNull
  public final TextView removeBtn;

  @NonNull
  public final TextView roomerName;

  /**
   * Argument order matters here. Three TextViews, two EditTexts and two TextInputLayouts share
   * types, so swapped arguments still compile but bind the wrong views.
   */
  private ItemHotelOrderRoomerBinding(@NonNull LinearLayout rootView, @NonNull EditText firstName,
      @NonNull TextInputLayout firstNameInputLayout, @NonNull TextView genderErrorTextView,
      @NonNull Spinner genderSpinner, @NonNull EditText lastName,
      @NonNull TextInputLayout lastNameInputLayout, @NonNull TextView removeBtn,
      @NonNull TextView roomerName) {
    this.rootView = rootView;
    this.firstName = firstName;
    this.firstNameInputLayout = firstNameInputLayout;
    this.genderErrorTextView = genderErrorTextView;
    this.genderSpinner = genderSpinner;
    this.lastName = lastName;
    this.lastNameInputLayout = lastNameInputLayout;
    this.removeBtn = removeBtn;
    this.roomerName = roomerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotelOrderRoomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelOrderRoomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout root. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_hotel_order_roomer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelOrderRoomerBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // Each lookup searches only below rootView's children. The declared type of the variable sets
    // the cast, so a wrong widget class throws ClassCastException rather than breaking out of the
    // block.
    missingId: {
      id = R.id.firstName;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.firstNameInputLayout;
      TextInputLayout firstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInputLayout == null) {
        break missingId;
      }

      // R.id values are app-wide, so genderErrorTextView and roomerName are the same constants
      // that the room binding uses. Here they are matched only below this rootView.
      id = R.id.genderErrorTextView;
      TextView genderErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (genderErrorTextView == null) {
        break missingId;
      }

      id = R.id.genderSpinner;
      Spinner genderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (genderSpinner == null) {
        break missingId;
      }

      id = R.id.lastName;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.lastNameInputLayout;
      TextInputLayout lastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInputLayout == null) {
        break missingId;
      }

      id = R.id.removeBtn;
      TextView removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.roomerName;
      TextView roomerName = ViewBindings.findChildViewById(rootView, id);
      if (roomerName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemHotelOrderRoomerBinding((LinearLayout) rootView, firstName, firstNameInputLayout,
          genderErrorTextView, genderSpinner, lastName, lastNameInputLayout, removeBtn, roomerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
