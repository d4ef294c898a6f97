/*
 * Binds the custom_view_app_home_ad_2 layout, a LinearLayout root holding ad2LinearLayout and a
 * title TextView, to final fields. Both inflate overloads end in bind. bind requires both children
 * and checks ad2LinearLayout first.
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

public final class CustomViewAppHomeAd2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ad2LinearLayout;

  @NonNull
  public final TextView title;

  private CustomViewAppHomeAd2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ad2LinearLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.ad2LinearLayout = ad2LinearLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the caller to add the root to a container.
   */
  @NonNull
  public static CustomViewAppHomeAd2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView. Otherwise the root gets layout params
   * suited to parent, but it is attached only by addView.
   */
  @NonNull
  public static CustomViewAppHomeAd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_app_home_ad_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewAppHomeAd2Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.ad2LinearLayout;
      LinearLayout ad2LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (ad2LinearLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups found views. A root that is not a LinearLayout fails this
      // cast.
      return new CustomViewAppHomeAd2Binding((LinearLayout) rootView, ad2LinearLayout, title);
    }
    // id holds the id of the failed lookup, so the message names either ad2LinearLayout or title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
