/*
 * Binds the web-view screen's layout: a title, close and open-in-browser icons, a progress
 * container and the WebView itself. inflate creates the layout and defers to bind. bind looks up
 * all five children by ID and either returns a binding holding them or throws, naming the first
 * one not found.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final ImageView close;

  /**
   * Typed as a RelativeLayout, the container in the layout that carries this ID, not a ProgressBar
   * widget.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final ImageView useOutsideBrowserToOpen;

  @NonNull
  public final WebView webView;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull TextView barTitle,
      @NonNull ImageView close, @NonNull RelativeLayout progressBar,
      @NonNull ImageView useOutsideBrowserToOpen, @NonNull WebView webView) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.close = close;
    this.progressBar = progressBar;
    this.useOutsideBrowserToOpen = useOutsideBrowserToOpen;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view, in the order barTitle, close, progressBar, useOutsideBrowserToOpen,
    // webView, breaks out with id set to its ID.
    missingId: {
      id = R.id.barTitle;
      TextView barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.useOutsideBrowserToOpen;
      ImageView useOutsideBrowserToOpen = ViewBindings.findChildViewById(rootView, id);
      if (useOutsideBrowserToOpen == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout root is a LinearLayout.
      return new ActivityWebViewBinding((LinearLayout) rootView, barTitle, close, progressBar,
          useOutsideBrowserToOpen, webView);
    }
    // For example, "tw.com.valrovio:id/webView" when the WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
