/*
 * Binds the custom_view_number_select_round_square layout, rooted in a LinearLayout, to final
 * fields for an add ImageView, a number TextView, a reduce ImageView and a unitName TextView.
 * Calls to either inflate overload land in bind, which resolves the four children by id one after
 * another. The first lookup that returns null stops the chain and becomes a NullPointerException
 * carrying that view's resource name.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewNumberSelectRoundSquareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final TextView number;

  @NonNull
  public final ImageView reduce;

  @NonNull
  public final TextView unitName;

  private CustomViewNumberSelectRoundSquareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView add, @NonNull TextView number, @NonNull ImageView reduce,
      @NonNull TextView unitName) {
    this.rootView = rootView;
    this.add = add;
    this.number = number;
    this.reduce = reduce;
    this.unitName = unitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewNumberSelectRoundSquareBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams, so the caller
    // sizes the root when adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewNumberSelectRoundSquareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_number_select_round_square, parent,
        false);
    // With attachToParent true, a null parent would fail on addView, so callers asking to attach
    // must pass one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewNumberSelectRoundSquareBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on break, it carries the id whose view was missing. For
    // example, it holds R.id.reduce when add and number were found but reduce was not.
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.reduce;
      ImageView reduce = ViewBindings.findChildViewById(rootView, id);
      if (reduce == null) {
        break missingId;
      }

      id = R.id.unitName;
      TextView unitName = ViewBindings.findChildViewById(rootView, id);
      if (unitName == null) {
        break missingId;
      }

      return new CustomViewNumberSelectRoundSquareBinding((LinearLayout) rootView, add, number,
          reduce, unitName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
