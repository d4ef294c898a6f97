/*
 * Binds the custom_view_hsr_train_list_search layout, whose LinearLayout root holds a ColaBar and
 * an HsrSearchCustomView. The inflate overloads inflate the layout and pass its root to bind,
 * which resolves both children before building the instance.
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
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.hsr.search.HsrSearchCustomView;

public final class CustomViewHsrTrainListSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final HsrSearchCustomView searchView;

  /**
   * Only bind calls this, after both views have been found.
   */
  private CustomViewHsrTrainListSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ColaBar bar, @NonNull HsrSearchCustomView searchView) {
    this.rootView = rootView;
    this.bar = bar;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewHsrTrainListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHsrTrainListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards means the root is attached at most once.
    // With attachToParent true, a null parent cannot be used.
    View root = inflater.inflate(R.layout.custom_view_hsr_train_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewHsrTrainListSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // bar is checked before searchView, so when both are missing the message names bar.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.searchView;
      HsrSearchCustomView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Succeeds only if the root of the bound view is a LinearLayout.
      return new CustomViewHsrTrainListSearchBinding((LinearLayout) rootView, bar, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
