/*
 * Binds the activity_ticket_order_return_rule layout, a LinearLayout root holding a ColaBar and a
 * returnRule TextView. Both inflate overloads inflate the layout and call bind, which looks up bar
 * and then returnRule and builds the binding, or throws NullPointerException naming the first view
 * it could not find.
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
import tw.com.valrovio.ui.common.ColaBar;

public final class ActivityTicketOrderReturnRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final TextView returnRule;

  private ActivityTicketOrderReturnRuleBinding(@NonNull LinearLayout rootView,
      @NonNull ColaBar bar, @NonNull TextView returnRule) {
    this.rootView = rootView;
    this.bar = bar;
    this.returnRule = returnRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketOrderReturnRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketOrderReturnRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so that the inflated root, not the parent, reaches bind; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_ticket_order_return_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketOrderReturnRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.returnRule;
      TextView returnRule = ViewBindings.findChildViewById(rootView, id);
      if (returnRule == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityTicketOrderReturnRuleBinding((LinearLayout) rootView, bar, returnRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
