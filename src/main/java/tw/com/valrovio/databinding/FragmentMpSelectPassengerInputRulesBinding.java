/*
 * Wraps fragment_mp_select_passenger_input_rules: a LinearLayout root with firstName and lastName
 * TextViews and one ImageView. inflate creates the views and optionally attaches them before
 * calling bind. bind resolves firstName, imageView and lastName in that order and throws
 * NullPointerException naming the first one missing, so every field of a returned binding is set.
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

/**
 * Binding for fragment_mp_select_passenger_input_rules, whose root is a LinearLayout.
 */
public final class FragmentMpSelectPassengerInputRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView lastName;

  private FragmentMpSelectPassengerInputRulesBinding(@NonNull LinearLayout rootView, @NonNull TextView firstName, @NonNull ImageView imageView, @NonNull TextView lastName) {
    this.rootView = rootView;
    this.firstName = firstName;
    this.imageView = imageView;
    this.lastName = lastName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMpSelectPassengerInputRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMpSelectPassengerInputRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params suited to that parent while leaving
    // attachment to addView; attachToParent true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.fragment_mp_select_passenger_input_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMpSelectPassengerInputRulesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstName;
      // Only descendants of the root are searched; a root that is not a ViewGroup makes this
      // return null, and firstName is reported missing.
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lastName;
      TextView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast fails with ClassCastException
      // unless the root is a LinearLayout.
      return new FragmentMpSelectPassengerInputRulesBinding((LinearLayout) rootView, firstName, imageView, lastName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
