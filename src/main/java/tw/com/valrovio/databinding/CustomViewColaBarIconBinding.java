/*
 * Binds the custom_view_cola_bar_icon layout: a ConstraintLayout root holding two ImageViews, icon
 * and mark, and a TextView, barCartNumber. inflate creates the view tree and passes it to bind.
 * bind resolves the three children in the order barCartNumber, icon, mark, and throws a
 * NullPointerException naming the first one not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewColaBarIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView barCartNumber;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView mark;

  private CustomViewColaBarIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView barCartNumber, @NonNull ImageView icon, @NonNull ImageView mark) {
    this.rootView = rootView;
    this.barCartNumber = barCartNumber;
    this.icon = icon;
    this.mark = mark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewColaBarIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewColaBarIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; addView below does that when asked, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_view_cola_bar_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewColaBarIconBinding bind(@NonNull View rootView) {
    // Updated before each lookup. For example, if only mark is missing, barCartNumber and icon are
    // found first and the message names mark.
    int id;
    missingId: {
      id = R.id.barCartNumber;
      TextView barCartNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (barCartNumber == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mark;
      ImageView mark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // here.
      return new CustomViewColaBarIconBinding((ConstraintLayout) rootView, barCartNumber, icon,
          mark);
    }
    // The name reported comes from the last id assigned, which is the first one that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
