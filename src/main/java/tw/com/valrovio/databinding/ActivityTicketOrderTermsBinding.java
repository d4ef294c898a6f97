/*
 * Binds the activity_ticket_order_terms layout, a ConstraintLayout root holding a ColaBar, an
 * ErrorView and an orderTerms TextView. The inflate overloads inflate the layout and hand its root
 * to bind, which finds the three children in order and builds the binding, or throws
 * NullPointerException naming the first one that is missing.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;

public final class ActivityTicketOrderTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView orderTerms;

  private ActivityTicketOrderTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull ErrorView errorView, @NonNull TextView orderTerms) {
    this.rootView = rootView;
    this.bar = bar;
    this.errorView = errorView;
    this.orderTerms = orderTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketOrderTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketOrderTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so the inflated root, not the parent, is bound; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_ticket_order_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block leaves id set to the failing lookup; for example, with errorView absent, bar
   * is found, id is R.id.errorView at the throw, and orderTerms is never looked up.
   */
  @NonNull
  public static ActivityTicketOrderTermsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.orderTerms;
      TextView orderTerms = ViewBindings.findChildViewById(rootView, id);
      if (orderTerms == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new ActivityTicketOrderTermsBinding((ConstraintLayout) rootView, bar, errorView,
          orderTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
