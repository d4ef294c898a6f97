/*
 * Gives typed access to the order content block of item_member_electronic_ticket_order_content: a
 * Title, two TextViews, and a LinearLayout named fileLinear. inflate builds the tree and hands it
 * to bind. bind searches for title, ticketName, contentText and fileLinear in that order. It
 * builds the binding only when all four are found, and otherwise throws with the first missing
 * ID's name.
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
import tw.com.valrovio.ui.common.Title;

/**
 * Binding for item_member_electronic_ticket_order_content: title, ticketName, contentText, fileLinear.
 */
public final class ItemMemberElectronicTicketOrderContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a Title in the layout; bind assigns the found view to this type, so any other type
   * throws ClassCastException.
   */
  @NonNull
  public final Title title;

  @NonNull
  public final TextView ticketName;

  @NonNull
  public final TextView contentText;

  /**
   * Typed LinearLayout; the view with this ID must be a LinearLayout or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout fileLinear;

  /**
   * ticketName and contentText share the TextView type, so the argument order in bind must match
   * these parameters or the two fields would be swapped without a compile error.
   */
  private ItemMemberElectronicTicketOrderContentBinding(@NonNull LinearLayout rootView, @NonNull Title title, @NonNull TextView ticketName, @NonNull TextView contentText, @NonNull LinearLayout fileLinear) {
    this.rootView = rootView;
    this.title = title;
    this.ticketName = ticketName;
    this.contentText = contentText;
    this.fileLinear = fileLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberElectronicTicketOrderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberElectronicTicketOrderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding it separately keeps the returned view the
    // item root that bind expects.
    View root = inflater.inflate(R.layout.item_member_electronic_ticket_order_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberElectronicTicketOrderContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The four lookups run in a fixed order, and the first null leaves the block, so only the
      // earliest missing view is reported.
      id = R.id.title;
      Title title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ticketName;
      TextView ticketName = ViewBindings.findChildViewById(rootView, id);
      if (ticketName == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Worked case: title, ticketName and contentText found, fileLinear absent: id is
      // R.id.fileLinear at the break and the message names fileLinear.
      id = R.id.fileLinear;
      LinearLayout fileLinear = ViewBindings.findChildViewById(rootView, id);
      if (fileLinear == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ItemMemberElectronicTicketOrderContentBinding((LinearLayout) rootView, title, ticketName, contentText, fileLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
