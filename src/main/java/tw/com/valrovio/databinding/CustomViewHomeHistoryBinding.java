/*
 * Binds the custom_view_home_history layout, whose root is a LinearLayout, to five required child
 * views. The inflate overloads inflate it and defer to bind, which checks clear,
 * recentSearchTitleLayout, recyclerView, recyclerViewShimmer and title in that order and throws on
 * the first absent one. getRoot hands back the bound root.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tw.com.valrovio.R;

public final class CustomViewHomeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clear;

  @NonNull
  public final RelativeLayout recentSearchTitleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout recyclerViewShimmer;

  @NonNull
  public final TextView title;

  private CustomViewHomeHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView clear,
      @NonNull RelativeLayout recentSearchTitleLayout, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout recyclerViewShimmer, @NonNull TextView title) {
    this.rootView = rootView;
    this.clear = clear;
    this.recentSearchTitleLayout = recentSearchTitleLayout;
    this.recyclerView = recyclerView;
    this.recyclerViewShimmer = recyclerViewShimmer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewHomeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHomeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attaching, when
    // requested, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_home_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewHomeHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks here with id still naming the missing view, so the throw below can
    // report it.
    missingId: {
      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.recentSearchTitleLayout;
      RelativeLayout recentSearchTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchTitleLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewShimmer;
      ShimmerFrameLayout recyclerViewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewShimmer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other class throws ClassCastException
      // even when all five children were found.
      return new CustomViewHomeHistoryBinding((LinearLayout) rootView, clear, recentSearchTitleLayout,
          recyclerView, recyclerViewShimmer, title);
    }
    // Example: without a recyclerViewShimmer view the lookup returns null, id stays
    // R.id.recyclerViewShimmer, and the message ends with a name of the form
    // package:id/recyclerViewShimmer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
