/*
 * Wraps the custom_view_app_home_ad_album layout, exposing the LinearLayout root, a LinearLayout
 * dotsIndicator and a RecyclerView. bind checks dotsIndicator first and recyclerView second and
 * builds the holder only when both are found. Otherwise it throws, naming the first id it could
 * not find. Both inflate overloads end in bind.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewAppHomeAdAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dotsIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  private CustomViewAppHomeAdAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dotsIndicator, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewAppHomeAdAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no parent-specific layout
    // parameters and stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewAppHomeAdAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_app_home_ad_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewAppHomeAdAlbumBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.dotsIndicator;
      // dotsIndicator is declared as a LinearLayout, so a view with this id of another type fails
      // the cast on this assignment and does not produce the missing-view message.
      LinearLayout dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout, and it runs only after
      // both children were found.
      return new CustomViewAppHomeAdAlbumBinding((LinearLayout) rootView, dotsIndicator,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
