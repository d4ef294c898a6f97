/*
 * Binds the ticket_order_reminder_bottom_sheet layout, a LinearLayout root holding three TextViews
 * stored as agree, remindText and title. The inflate overloads build the view tree and pass its
 * root to bind. bind resolves every child by id before it calls the constructor, so a returned
 * instance always has all four references set. A missing child stops the whole bind with an
 * exception.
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

public final class TicketOrderReminderBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView remindText;

  @NonNull
  public final TextView title;

  private TicketOrderReminderBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agree, @NonNull TextView remindText, @NonNull TextView title) {
    this.rootView = rootView;
    this.agree = agree;
    this.remindText = remindText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketOrderReminderBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketOrderReminderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done separately with addView
    // so that the inflated LinearLayout, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.ticket_order_reminder_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketOrderReminderBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the shared error path below. id always
    // holds the id just tried, so if agree and remindText are found but title is null, the
    // exception names the title resource and no binding is built.
    missingId: {
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.remindText;
      TextView remindText = ViewBindings.findChildViewById(rootView, id);
      if (remindText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TicketOrderReminderBottomSheetBinding((LinearLayout) rootView, agree, remindText,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
