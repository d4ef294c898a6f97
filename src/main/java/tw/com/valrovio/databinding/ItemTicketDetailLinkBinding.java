/*
 * Binds item_ticket_detail_link, a LinearLayout root that contains one TextView. The root is also
 * exposed as itemTicketDetailLink, so that field and getRoot return the same object. bind casts
 * the root first, then looks up the TextView and throws a NullPointerException naming its ID if it
 * is absent.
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

public final class ItemTicketDetailLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout itemTicketDetailLink;

  @NonNull
  public final TextView itemTicketDetailLinkText;

  private ItemTicketDetailLinkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemTicketDetailLink, @NonNull TextView itemTicketDetailLinkText) {
    this.rootView = rootView;
    this.itemTicketDetailLink = itemTicketDetailLink;
    this.itemTicketDetailLinkText = itemTicketDetailLinkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketDetailLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketDetailLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the view is added by hand on the next
    // line.
    View root = inflater.inflate(R.layout.item_ticket_detail_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketDetailLinkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a wrong root type throws ClassCastException before id
      // is assigned; the only break below follows that assignment.
      LinearLayout itemTicketDetailLink = (LinearLayout) rootView;

      id = R.id.itemTicketDetailLinkText;
      TextView itemTicketDetailLinkText = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketDetailLinkText == null) {
        break missingId;
      }

      // Only the text view needs finding; both root references are the same LinearLayout.
      return new ItemTicketDetailLinkBinding((LinearLayout) rootView, itemTicketDetailLink,
          itemTicketDetailLinkText);
    }
    // id can only hold the text view's ID at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
