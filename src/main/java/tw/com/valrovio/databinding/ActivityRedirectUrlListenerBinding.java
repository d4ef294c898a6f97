/*
 * Binds the activity_redirect_url_listener layout, whose root is a LinearLayout, to an object
 * holding its bar and its WebView. inflate creates the tree and passes its root to bind. bind
 * finds both children by id and throws an exception naming the first one that is missing instead
 * of returning a partial binding.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;

public final class ActivityRedirectUrlListenerBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayout, so bind fails with a ClassCastException if the layout's
   * outermost view is anything else.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final WebView webView;

  private ActivityRedirectUrlListenerBinding(@NonNull LinearLayout rootView,
      @NonNull ColaBar bar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.bar = bar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedirectUrlListenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedirectUrlListenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root rather than the parent; adding to the
    // parent happens separately below.
    View root = inflater.inflate(R.layout.activity_redirect_url_listener, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedirectUrlListenerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If the bar lookup fails, id still holds R.id.bar and the WebView is never searched for.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityRedirectUrlListenerBinding((LinearLayout) rootView, bar, webView);
    }
    // getResourceName converts the numeric id into its full package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
