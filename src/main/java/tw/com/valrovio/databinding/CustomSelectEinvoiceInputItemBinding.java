/*
 * Binds the custom_select_einvoice_input_item layout to final fields. Its ConstraintLayout root
 * holds two groups, each made of a LinearLayout, a TextView and an EditText. Both inflate
 * overloads end in bind, which finds all six children in order and only then calls the private
 * constructor. The first child not found aborts the bind with an exception naming its id.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomSelectEinvoiceInputItemBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText inputOneEntry;

  @NonNull
  public final LinearLayout inputOneLayout;

  @NonNull
  public final TextView inputOneName;

  @NonNull
  public final EditText inputSecondEntry;

  @NonNull
  public final LinearLayout inputSecondLayout;

  @NonNull
  public final TextView inputSecondName;

  private CustomSelectEinvoiceInputItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText inputOneEntry, @NonNull LinearLayout inputOneLayout,
      @NonNull TextView inputOneName, @NonNull EditText inputSecondEntry,
      @NonNull LinearLayout inputSecondLayout, @NonNull TextView inputSecondName) {
    this.rootView = rootView;
    this.inputOneEntry = inputOneEntry;
    this.inputOneLayout = inputOneLayout;
    this.inputOneName = inputOneName;
    this.inputSecondEntry = inputSecondEntry;
    this.inputSecondLayout = inputSecondLayout;
    this.inputSecondName = inputSecondName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach, so the caller must add the
   * root to a container.
   */
  @NonNull
  public static CustomSelectEinvoiceInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The root is inflated unattached with
   * layout params suited to parent, then added by addView.
   */
  @NonNull
  public static CustomSelectEinvoiceInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_select_einvoice_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run through the inputOne fields first, then the inputSecond ones, searching only below
   * rootView. The earliest missing view in that order is the one reported.
   */
  @NonNull
  public static CustomSelectEinvoiceInputItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.inputOneEntry;
      EditText inputOneEntry = ViewBindings.findChildViewById(rootView, id);
      if (inputOneEntry == null) {
        break missingId;
      }

      id = R.id.inputOneLayout;
      LinearLayout inputOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputOneLayout == null) {
        break missingId;
      }

      id = R.id.inputOneName;
      TextView inputOneName = ViewBindings.findChildViewById(rootView, id);
      if (inputOneName == null) {
        break missingId;
      }

      id = R.id.inputSecondEntry;
      EditText inputSecondEntry = ViewBindings.findChildViewById(rootView, id);
      if (inputSecondEntry == null) {
        break missingId;
      }

      id = R.id.inputSecondLayout;
      LinearLayout inputSecondLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputSecondLayout == null) {
        break missingId;
      }

      id = R.id.inputSecondName;
      TextView inputSecondName = ViewBindings.findChildViewById(rootView, id);
      if (inputSecondName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type fails here with
      // ClassCastException, even though all children were found.
      return new CustomSelectEinvoiceInputItemBinding((ConstraintLayout) rootView, inputOneEntry,
          inputOneLayout, inputOneName, inputSecondEntry, inputSecondLayout, inputSecondName);
    }
    // Reached only by breaking out of the block above, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
