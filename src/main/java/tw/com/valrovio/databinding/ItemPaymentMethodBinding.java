/*
 * Wraps one inflated payment-method row and keeps its five child views in final fields, so callers
 * don't have to look them up again. Both inflate overloads end in bind, and callers may also pass
 * a view they inflated themselves straight to bind. bind resolves every child before the
 * constructor runs, so a built instance never holds a null view.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemPaymentMethodBinding implements ViewBinding {
  /**
   * The top view of the row, which getRoot returns and bind searches under.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout methodBottomLine;

  @NonNull
  public final ImageView methodImage;

  @NonNull
  public final TextView methodName;

  @NonNull
  public final RadioButton methodRadio;

  @NonNull
  public final LinearLayout methodRadioLinear;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument was
   * found first.
   */
  private ItemPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout methodBottomLine, @NonNull ImageView methodImage,
      @NonNull TextView methodName, @NonNull RadioButton methodRadio,
      @NonNull LinearLayout methodRadioLinear) {
    this.rootView = rootView;
    this.methodBottomLine = methodBottomLine;
    this.methodImage = methodImage;
    this.methodName = methodName;
    this.methodRadio = methodRadio;
    this.methodRadioLinear = methodRadioLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the row gets no layout params from a container and is left detached.
   */
  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and then adds the root itself, so a true attachToParent needs a
   * non-null parent, while false leaves the row for the caller to place.
   */
  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a LinearLayout, or the cast when building the object throws
   * ClassCastException.
   */
  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names the missing view: with no
    // methodImage in the layout, id is R.id.methodImage when control leaves the block.
    missingId: {
      id = R.id.methodBottomLine;
      LinearLayout methodBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (methodBottomLine == null) {
        break missingId;
      }

      id = R.id.methodImage;
      ImageView methodImage = ViewBindings.findChildViewById(rootView, id);
      if (methodImage == null) {
        break missingId;
      }

      id = R.id.methodName;
      TextView methodName = ViewBindings.findChildViewById(rootView, id);
      if (methodName == null) {
        break missingId;
      }

      id = R.id.methodRadio;
      RadioButton methodRadio = ViewBindings.findChildViewById(rootView, id);
      if (methodRadio == null) {
        break missingId;
      }

      id = R.id.methodRadioLinear;
      LinearLayout methodRadioLinear = ViewBindings.findChildViewById(rootView, id);
      if (methodRadioLinear == null) {
        break missingId;
      }

      return new ItemPaymentMethodBinding((LinearLayout) rootView, methodBottomLine, methodImage,
          methodName, methodRadio, methodRadioLinear);
    }
    // Turns the numeric id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
