/*
 * Binds the fragment_member_customer_service_list layout: a FrameLayout root holding a
 * RecyclerView and a LinearLayout named emptyViewHint. Callers get an instance from inflate, which
 * builds the layout and passes its root to bind, or from bind on a view they already have. bind
 * checks both children and throws, naming the first id it cannot find.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class FragmentMemberCustomerServiceListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyViewHint;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMemberCustomerServiceListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyViewHint, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyViewHint = emptyViewHint;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberCustomerServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberCustomerServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root itself, which bind needs. A given parent supplies
    // layout params, and attachToParent true needs it to be non-null.
    View root = inflater.inflate(R.layout.fragment_member_customer_service_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberCustomerServiceListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // emptyViewHint is checked first, so if both views are missing the error names emptyViewHint
      // only.
      id = R.id.emptyViewHint;
      LinearLayout emptyViewHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewHint == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException rather than the
      // missing-view error.
      return new FragmentMemberCustomerServiceListBinding((FrameLayout) rootView, emptyViewHint,
          recyclerView);
    }
    // Reached only after a break, with id still holding the view that was not found, for example
    // one giving a message ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
