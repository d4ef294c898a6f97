/*
 * Gives typed access to the birthday registration dialog, a LinearLayout root holding one
 * DatePicker exposed as birthdayDialog. inflate builds the tree from
 * R.layout.dialog_register_birthday and hands the root to bind, which looks up the picker and
 * wraps both views.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class DialogRegisterBirthdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The DatePicker found under R.id.birthdayDialog. Because of its declared type, a different
   * widget at that id makes bind throw ClassCastException.
   */
  @NonNull
  public final DatePicker birthdayDialog;

  private DialogRegisterBirthdayBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker birthdayDialog) {
    this.rootView = rootView;
    this.birthdayDialog = birthdayDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout parameters, and a
    // true attachToParent with a null parent cannot be added below.
    View root = inflater.inflate(R.layout.dialog_register_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterBirthdayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.birthdayDialog;
      DatePicker birthdayDialog = ViewBindings.findChildViewById(rootView, id);
      if (birthdayDialog == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException rather than the
      // missing-view error below.
      return new DialogRegisterBirthdayBinding((LinearLayout) rootView, birthdayDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
