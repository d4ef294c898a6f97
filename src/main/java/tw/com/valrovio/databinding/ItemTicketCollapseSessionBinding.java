/*
 * Binds item_ticket_collapse_session, a LinearLayout root that holds an ImageView and a TextView,
 * and exposes both as final fields. inflate builds the tree and passes it to bind. bind checks
 * collapseIcon first and preferredSession second, and throws a NullPointerException naming
 * whichever is absent first.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemTicketCollapseSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collapseIcon;

  @NonNull
  public final TextView preferredSession;

  private ItemTicketCollapseSessionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView collapseIcon, @NonNull TextView preferredSession) {
    this.rootView = rootView;
    this.collapseIcon = collapseIcon;
    this.preferredSession = preferredSession;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketCollapseSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketCollapseSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when asked; a true flag requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_ticket_collapse_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketCollapseSessionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // If both children are missing, collapseIcon's ID is the one reported, because it is checked
      // first.
      id = R.id.collapseIcon;
      ImageView collapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseIcon == null) {
        break missingId;
      }

      id = R.id.preferredSession;
      TextView preferredSession = ViewBindings.findChildViewById(rootView, id);
      if (preferredSession == null) {
        break missingId;
      }

      // The root cast runs last, so a non-LinearLayout root throws ClassCastException only after
      // both children are found.
      return new ItemTicketCollapseSessionBinding((LinearLayout) rootView, collapseIcon,
          preferredSession);
    }
    // getResourceName gives the readable resource name for the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
