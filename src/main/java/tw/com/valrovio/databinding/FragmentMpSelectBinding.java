/*
 * Binds fragment_mp_select, exposing a LinearLayout container mpSelectLinear and a titleTextView
 * below a LinearLayout root. inflate builds the tree, optionally attaches it and passes it to
 * bind. bind requires both ids under the root and throws NullPointerException naming the first one
 * absent.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

/**
 * Binding for fragment_mp_select, whose root is a LinearLayout.
 */
public final class FragmentMpSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mpSelectLinear;

  @NonNull
  public final TextView titleTextView;

  private FragmentMpSelectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mpSelectLinear, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.mpSelectLinear = mpSelectLinear;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMpSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMpSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with a parent still yields layout params for that parent; attachment happens
    // only in the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_mp_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMpSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mpSelectLinear;
      // Searched only below the root, so an id on the root itself is not found; mpSelectLinear is
      // checked before titleTextView.
      LinearLayout mpSelectLinear = ViewBindings.findChildViewById(rootView, id);
      if (mpSelectLinear == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new FragmentMpSelectBinding((LinearLayout) rootView, mpSelectLinear, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
