/*
 * Binds the custom_view_number_select layout, rooted in a ConstraintLayout, to final fields for an
 * add ImageView, a Guideline, a minus ImageView and a value TextView. Both inflate overloads end
 * in bind, which looks up the four children by id in declaration order and throws a
 * NullPointerException naming the first one not found. Nothing here reacts to clicks or changes
 * the value; the fields only hand callers the views.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewNumberSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addButton;

  /**
   * Required like the others even though a Guideline only positions its siblings, so a layout that
   * drops it makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView minusButton;

  @NonNull
  public final TextView valueTextView;

  private CustomViewNumberSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addButton, @NonNull Guideline guideline, @NonNull ImageView minusButton,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.guideline = guideline;
    this.minusButton = minusButton;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewNumberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewNumberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for LayoutParams but not attached by the inflater, so the
    // ConstraintLayout root itself is what bind receives.
    View root = inflater.inflate(R.layout.custom_view_number_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewNumberSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addButton;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.minusButton;
      ImageView minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null. rootView must be a ConstraintLayout
      // or the cast throws a ClassCastException.
      return new CustomViewNumberSelectBinding((ConstraintLayout) rootView, addButton, guideline,
          minusButton, valueTextView);
    }
    // getResourceName turns the id left from the failed lookup into its full resource name. For
    // example, a missing minus button yields the name of R.id.minusButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
