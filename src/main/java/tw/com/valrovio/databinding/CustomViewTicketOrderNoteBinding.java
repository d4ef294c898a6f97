/*
 * Gives typed access to the note section of a ticket order: a LinearLayout, an EditText for the
 * note text and a Title header. inflate builds the layout and passes its root to bind, which finds
 * the three children by ID and returns a binding only when all are present; otherwise it throws
 * naming the first missing one.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.Title;

public final class CustomViewTicketOrderNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ticketOrderNoteLinear;

  @NonNull
  public final EditText ticketOrderNoteText;

  @NonNull
  public final Title title;

  private CustomViewTicketOrderNoteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ticketOrderNoteLinear, @NonNull EditText ticketOrderNoteText,
      @NonNull Title title) {
    this.rootView = rootView;
    this.ticketOrderNoteLinear = ticketOrderNoteLinear;
    this.ticketOrderNoteText = ticketOrderNoteText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached view; the caller adds getRoot() to a container.
   */
  @NonNull
  public static CustomViewTicketOrderNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTicketOrderNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_ticket_order_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTicketOrderNoteBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order; the first null stops the search, so later
      // IDs are not checked.
      id = R.id.ticketOrderNoteLinear;
      LinearLayout ticketOrderNoteLinear = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrderNoteLinear == null) {
        break missingId;
      }

      id = R.id.ticketOrderNoteText;
      EditText ticketOrderNoteText = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrderNoteText == null) {
        break missingId;
      }

      id = R.id.title;
      Title title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after the three lookups succeed; a root of
      // another type then throws ClassCastException.
      return new CustomViewTicketOrderNoteBinding((LinearLayout) rootView, ticketOrderNoteLinear,
          ticketOrderNoteText, title);
    }
    // Example: if only ticketOrderNoteText is absent, id is R.id.ticketOrderNoteText at the break
    // and the message ends with id/ticketOrderNoteText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
