/*
 * Wraps the inflated ticket first-view layout and exposes its LinearLayout root, one RecyclerView
 * and three TextViews as final fields. Both inflate overloads end in bind, and bind builds an
 * instance only after it has found every required child by id. Each public field is therefore
 * non-null once an instance exists, and getRoot hands back the same view that bind was given.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemTicketFirstViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView hotTicketRecyclerView;

  @NonNull
  public final TextView hotTicketTitle;

  @NonNull
  public final TextView noneResultText;

  @NonNull
  public final TextView ticketListTypeTitle;

  private ItemTicketFirstViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView hotTicketRecyclerView, @NonNull TextView hotTicketTitle,
      @NonNull TextView noneResultText, @NonNull TextView ticketListTypeTitle) {
    this.rootView = rootView;
    this.hotTicketRecyclerView = hotTicketRecyclerView;
    this.hotTicketTitle = hotTicketTitle;
    this.noneResultText = noneResultText;
    this.ticketListTypeTitle = ticketListTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketFirstViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToParent is false, so the returned tree has no parent and the
    // caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketFirstViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_ticket_first_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketFirstViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so leaving this block by break keeps the absent view's id
    // for the error message. The lookups stop at the first view not found.
    missingId: {
      id = R.id.hotTicketRecyclerView;
      RecyclerView hotTicketRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hotTicketRecyclerView == null) {
        break missingId;
      }

      id = R.id.hotTicketTitle;
      TextView hotTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotTicketTitle == null) {
        break missingId;
      }

      id = R.id.noneResultText;
      TextView noneResultText = ViewBindings.findChildViewById(rootView, id);
      if (noneResultText == null) {
        break missingId;
      }

      id = R.id.ticketListTypeTitle;
      TextView ticketListTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketListTypeTitle == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws ClassCastException.
      return new ItemTicketFirstViewBinding((LinearLayout) rootView, hotTicketRecyclerView,
          hotTicketTitle, noneResultText, ticketListTypeTitle);
    }
    // Example: if only noneResultText is absent, two lookups succeed, the third breaks out, and
    // the message names that id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
