/*
 * Binds item_ticket_detail_ex_field, a LinearLayout root holding two TextViews, and exposes them
 * as final fields. inflate creates the tree and delegates to bind. bind looks up the content view,
 * then the name view, and builds the binding only when both exist; otherwise it throws a
 * NullPointerException naming the missing ID.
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

public final class ItemTicketDetailExFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTicketDetailExFieldContent;

  @NonNull
  public final TextView itemTicketDetailExFieldName;

  private ItemTicketDetailExFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTicketDetailExFieldContent,
      @NonNull TextView itemTicketDetailExFieldName) {
    this.rootView = rootView;
    this.itemTicketDetailExFieldContent = itemTicketDetailExFieldContent;
    this.itemTicketDetailExFieldName = itemTicketDetailExFieldName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketDetailExFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketDetailExFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, shapes the root's layout params; it is required when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_ticket_detail_ex_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketDetailExFieldBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Content is checked before name, so if both are absent the content ID is the one reported.
      id = R.id.itemTicketDetailExFieldContent;
      TextView itemTicketDetailExFieldContent = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketDetailExFieldContent == null) {
        break missingId;
      }

      id = R.id.itemTicketDetailExFieldName;
      TextView itemTicketDetailExFieldName = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketDetailExFieldName == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after both lookups, so a missing child is reported before
      // a wrong root type.
      return new ItemTicketDetailExFieldBinding((LinearLayout) rootView,
          itemTicketDetailExFieldContent, itemTicketDetailExFieldName);
    }
    // The int ID is converted to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
