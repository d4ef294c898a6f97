/*
 * Binds the custom_view_available_divider layout, exposing its LinearLayout root twice, as
 * rootView and as divider, plus a child LinearLayout named dividerLayout. Both inflate overloads
 * finish in bind. bind takes divider straight from the root, then looks up dividerLayout by id and
 * throws, naming it, if it is absent.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewAvailableDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final LinearLayout dividerLayout;

  private CustomViewAvailableDividerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout divider, @NonNull LinearLayout dividerLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerLayout = dividerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewAvailableDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewAvailableDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_available_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewAvailableDividerBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // divider is the root itself rather than a child lookup, so it needs no null check, and
      // getRoot and divider return the same view. A root that is not a LinearLayout fails this
      // cast.
      LinearLayout divider = (LinearLayout) rootView;

      // Only dividerLayout can be missing, so whenever the exception below is reached, id holds
      // this value.
      id = R.id.dividerLayout;
      LinearLayout dividerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dividerLayout == null) {
        break missingId;
      }

      return new CustomViewAvailableDividerBinding((LinearLayout) rootView, divider, dividerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
