/*
 * Binds the fragment_ticket_cart layout. inflate builds the tree and passes its root to bind,
 * which finds the two LinearLayout children by id and wraps them, together with the FrameLayout
 * root, in a new instance. If a child is absent, bind throws an exception naming the first id it
 * cannot find.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class FragmentTicketCartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout linearCart;

  private FragmentTicketCartBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull LinearLayout linearCart) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.linearCart = linearCart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ticket_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.linearCart;
      LinearLayout linearCart = ViewBindings.findChildViewById(rootView, id);
      if (linearCart == null) {
        break missingId;
      }

      // The root cast happens only here, after both lookups have succeeded, so a missing child is
      // reported before a wrong root type is detected.
      return new FragmentTicketCartBinding((FrameLayout) rootView, emptyView, linearCart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
