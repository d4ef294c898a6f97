/*
 * Binds the fragment_mp_search_people_count layout: a LinearLayout root with three NumberSelect
 * views and a Button named confirm. inflate builds the layout and passes the new root to bind,
 * which can also be called on a view inflated elsewhere. bind checks the four views and either
 * builds the immutable binding through the private constructor or throws, naming the first id it
 * could not find.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.NumberSelect;

public final class FragmentMpSearchPeopleCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberSelect adultCountSelect;

  @NonNull
  public final NumberSelect childCountSelect;

  @NonNull
  public final Button confirm;

  @NonNull
  public final NumberSelect infantCountSelect;

  /**
   * Private so that instances come only from bind, which has already checked each view for null.
   */
  private FragmentMpSearchPeopleCountBinding(@NonNull LinearLayout rootView,
      @NonNull NumberSelect adultCountSelect, @NonNull NumberSelect childCountSelect,
      @NonNull Button confirm, @NonNull NumberSelect infantCountSelect) {
    this.rootView = rootView;
    this.adultCountSelect = adultCountSelect;
    this.childCountSelect = childCountSelect;
    this.confirm = confirm;
    this.infantCountSelect = infantCountSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMpSearchPeopleCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMpSearchPeopleCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, which bind needs. A given parent supplies
    // layout params, and attachToParent true needs that parent to be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_mp_search_people_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMpSearchPeopleCountBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // Views are checked in the order adultCountSelect, childCountSelect, confirm,
      // infantCountSelect. If childCountSelect and infantCountSelect were both missing, the error
      // would name childCountSelect only.
      id = R.id.adultCountSelect;
      NumberSelect adultCountSelect = ViewBindings.findChildViewById(rootView, id);
      if (adultCountSelect == null) {
        break missingId;
      }

      id = R.id.childCountSelect;
      NumberSelect childCountSelect = ViewBindings.findChildViewById(rootView, id);
      if (childCountSelect == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.infantCountSelect;
      NumberSelect infantCountSelect = ViewBindings.findChildViewById(rootView, id);
      if (infantCountSelect == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new FragmentMpSearchPeopleCountBinding((LinearLayout) rootView, adultCountSelect,
          childCountSelect, confirm, infantCountSelect);
    }
    // id still holds the lookup that failed, so a missing confirm button gives a message ending in
    // id/confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
