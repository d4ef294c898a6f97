/*
 * Holds the close ImageView, RecyclerView and title TextView of fragment_mp_select_common_pax,
 * under a LinearLayout root. bind resolves them in the order close, recyclerView, title, and
 * builds the binding only after all three are found. Otherwise a NullPointerException names the
 * first absent id. inflate delegates to bind after creating the views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

/**
 * Binding for fragment_mp_select_common_pax, whose root is a LinearLayout.
 */
public final class FragmentMpSelectCommonPaxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private FragmentMpSelectCommonPaxBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMpSelectCommonPaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMpSelectCommonPaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; with attachToParent true, addView attaches the
    // root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_mp_select_common_pax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMpSelectCommonPaxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      // A view under this id of a type other than ImageView throws ClassCastException at this
      // assignment, not the missing-view exception.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a LinearLayout.
      return new FragmentMpSelectCommonPaxBinding((LinearLayout) rootView, close, recyclerView, title);
    }
    // For example, with recyclerView missing, id is R.id.recyclerView and the message ends in
    // package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
