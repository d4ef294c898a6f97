/*
 * Binds the custom_view_cola_coins_dialog layout, a ConstraintLayout root holding a title, an
 * editable count field with hint and error text, a ColaCoinsSelectCustomView, a spacer view, and
 * confirm and cancel controls. The inflate overloads inflate the layout and delegate to bind. bind
 * resolves the thirteen child views by id in a fixed order and, only if all are present, passes
 * them to the private constructor. An absent view ends bind with an exception naming its id.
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
import tw.com.valrovio.ui.common.ColaCoinsSelectCustomView;

/**
 * Holds no state beyond the view references, so its lifetime follows the view tree it was bound
 * to.
 */
public final class CustomViewColaCoinsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ConstraintLayout colaCoinsBottomLayout;

  @NonNull
  public final ConstraintLayout colaCoinsInputLayout;

  @NonNull
  public final LinearLayout colaCoinsInputParent;

  /**
   * The type is the project's own view class, so the layout must declare this id with that class
   * for the binding to succeed.
   */
  @NonNull
  public final ColaCoinsSelectCustomView colaCoinsSelect;

  @NonNull
  public final TextView confirmBtn;

  /**
   * Typed as a plain View, so any view class declared under this id satisfies the lookup.
   */
  @NonNull
  public final View emptyMarginView;

  /**
   * Unlike the similarly named field in the coins binding, this one is an EditText, so the user
   * can type directly into it.
   */
  @NonNull
  public final EditText inputColaCoinsCount;

  @NonNull
  public final TextView inputColaCoinsHint;

  @NonNull
  public final TextView inputErrorText;

  @NonNull
  public final TextView singleDigitZero;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalNumber;

  /**
   * The parameter order mirrors bind's lookup order; only bind calls this constructor.
   */
  private CustomViewColaCoinsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull ConstraintLayout colaCoinsBottomLayout,
      @NonNull ConstraintLayout colaCoinsInputLayout, @NonNull LinearLayout colaCoinsInputParent,
      @NonNull ColaCoinsSelectCustomView colaCoinsSelect, @NonNull TextView confirmBtn,
      @NonNull View emptyMarginView, @NonNull EditText inputColaCoinsCount,
      @NonNull TextView inputColaCoinsHint, @NonNull TextView inputErrorText,
      @NonNull TextView singleDigitZero, @NonNull TextView title, @NonNull TextView totalNumber) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.colaCoinsBottomLayout = colaCoinsBottomLayout;
    this.colaCoinsInputLayout = colaCoinsInputLayout;
    this.colaCoinsInputParent = colaCoinsInputParent;
    this.colaCoinsSelect = colaCoinsSelect;
    this.confirmBtn = confirmBtn;
    this.emptyMarginView = emptyMarginView;
    this.inputColaCoinsCount = inputColaCoinsCount;
    this.inputColaCoinsHint = inputColaCoinsHint;
    this.inputErrorText = inputErrorText;
    this.singleDigitZero = singleDigitZero;
    this.title = title;
    this.totalNumber = totalNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewColaCoinsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root keeps no container-derived layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewColaCoinsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the call returns the inflated root. A true
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.custom_view_cola_coins_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewColaCoinsDialogBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, the break exits with id holding that view's id. For example, if
    // confirmBtn is absent, five views are found, id becomes R.id.confirmBtn, and the exception
    // names it.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.colaCoinsBottomLayout;
      ConstraintLayout colaCoinsBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (colaCoinsBottomLayout == null) {
        break missingId;
      }

      id = R.id.colaCoinsInputLayout;
      ConstraintLayout colaCoinsInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (colaCoinsInputLayout == null) {
        break missingId;
      }

      id = R.id.colaCoinsInputParent;
      LinearLayout colaCoinsInputParent = ViewBindings.findChildViewById(rootView, id);
      if (colaCoinsInputParent == null) {
        break missingId;
      }

      id = R.id.colaCoinsSelect;
      // If the view under this id is some other class, the inferred generic return makes the
      // assignment throw a ClassCastException instead of returning null.
      ColaCoinsSelectCustomView colaCoinsSelect = ViewBindings.findChildViewById(rootView, id);
      if (colaCoinsSelect == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.emptyMarginView;
      View emptyMarginView = ViewBindings.findChildViewById(rootView, id);
      if (emptyMarginView == null) {
        break missingId;
      }

      id = R.id.inputColaCoinsCount;
      // A view under this id that is not an EditText fails here with a ClassCastException.
      EditText inputColaCoinsCount = ViewBindings.findChildViewById(rootView, id);
      if (inputColaCoinsCount == null) {
        break missingId;
      }

      id = R.id.inputColaCoinsHint;
      TextView inputColaCoinsHint = ViewBindings.findChildViewById(rootView, id);
      if (inputColaCoinsHint == null) {
        break missingId;
      }

      id = R.id.inputErrorText;
      TextView inputErrorText = ViewBindings.findChildViewById(rootView, id);
      if (inputErrorText == null) {
        break missingId;
      }

      id = R.id.singleDigitZero;
      TextView singleDigitZero = ViewBindings.findChildViewById(rootView, id);
      if (singleDigitZero == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalNumber;
      TextView totalNumber = ViewBindings.findChildViewById(rootView, id);
      if (totalNumber == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new CustomViewColaCoinsDialogBinding((ConstraintLayout) rootView, cancelBtn,
          colaCoinsBottomLayout, colaCoinsInputLayout, colaCoinsInputParent, colaCoinsSelect,
          confirmBtn, emptyMarginView, inputColaCoinsCount, inputColaCoinsHint, inputErrorText,
          singleDigitZero, title, totalNumber);
    }
    // This point is reached only through a break, so id always names the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
