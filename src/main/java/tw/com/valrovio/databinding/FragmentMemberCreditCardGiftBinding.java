/*
 * Binds the fragment_member_credit_card_gift layout, whose one required view is a
 * NestedScrollWebView with id webView under a LinearLayout root. inflate builds the layout and
 * passes the new root to bind. bind either returns the binding or throws, naming the missing id.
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
import tw.com.valrovio.ui.common.NestedScrollWebView;

public final class FragmentMemberCreditCardGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollWebView webView;

  private FragmentMemberCreditCardGiftBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberCreditCardGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberCreditCardGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root, which bind needs. A given parent
    // only supplies layout params until addView below, and a true attachToParent needs that parent
    // to be non-null.
    View root = inflater.inflate(R.layout.fragment_member_credit_card_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberCreditCardGiftBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.webView;
      NestedScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new FragmentMemberCreditCardGiftBinding((LinearLayout) rootView, webView);
    }
    // The message carries the resource name, so a missing web view reads as ending in id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
