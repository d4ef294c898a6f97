/*
 * Binds the activity_tour_group_order_contract layout, rooted at a ConstraintLayout, to ten typed
 * child views. Callers go through inflate or pass an existing root to bind. bind resolves every
 * view by id in field order and throws on the first one not found; only after all succeed does it
 * cast the root and call the private constructor. A returned binding therefore has every public
 * field set to a non-null view that never changes.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;

public final class ActivityTourGroupOrderContractBinding implements ViewBinding {
  /**
   * Private, with getRoot as its only access; unlike the other fields it is the view passed to
   * bind rather than a looked-up child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView disagree;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout secondButtonLayout;

  @NonNull
  public final WebView webView;

  /**
   * Only bind constructs this, passing views it has already null-checked.
   */
  private ActivityTourGroupOrderContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agree, @NonNull ColaBar bar, @NonNull LinearLayout confirmLayout,
      @NonNull TextView content, @NonNull TextView disagree, @NonNull ErrorView errorView,
      @NonNull RelativeLayout progressBar, @NonNull ScrollView scrollView,
      @NonNull LinearLayout secondButtonLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.agree = agree;
    this.bar = bar;
    this.confirmLayout = confirmLayout;
    this.content = content;
    this.disagree = disagree;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.secondButtonLayout = secondButtonLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is returned unattached and without layout params from a parent.
   */
  @NonNull
  public static ActivityTourGroupOrderContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false.
   */
  @NonNull
  public static ActivityTourGroupOrderContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false for attachToRoot makes inflate return the layout root, which bind requires, instead of
    // parent; attachment is left to the addView below.
    View root = inflater.inflate(R.layout.activity_tour_group_order_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourGroupOrderContractBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Stops at the first missing id; a layout missing both content and webView fails naming
    // content, since content is checked fourth and webView tenth.
    missingId: {
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      LinearLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.disagree;
      TextView disagree = ViewBindings.findChildViewById(rootView, id);
      if (disagree == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondButtonLayout;
      LinearLayout secondButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondButtonLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Cast to ConstraintLayout only once all ten views are found; a root of another type throws
      // ClassCastException here.
      return new ActivityTourGroupOrderContractBinding((ConstraintLayout) rootView, agree, bar,
          confirmLayout, content, disagree, errorView, progressBar, scrollView, secondButtonLayout,
          webView);
    }
    // id still holds the failed lookup, rendered as a package:type/entry resource name for the
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
