/*
 * Holds a Title view and a contentText TextView from item_member_electronic_ticket_information.
 * inflate builds the tree and passes it to bind. bind finds title, then contentText, and returns a
 * binding only when both are present. Otherwise it throws a NullPointerException naming the first
 * missing ID.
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
 * Binding for item_member_electronic_ticket_information: title, contentText.
 */
public final class ItemMemberElectronicTicketInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with this ID must be a Title or a subclass of it; any other type makes the assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final Title title;

  @NonNull
  public final TextView contentText;

  /**
   * Private, so a binding exists only after bind has found both children.
   */
  private ItemMemberElectronicTicketInformationBinding(@NonNull LinearLayout rootView, @NonNull Title title, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.title = title;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberElectronicTicketInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberElectronicTicketInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that bind receives the item root; attaching, when asked for, is done
    // on the next lines.
    View root = inflater.inflate(R.layout.item_member_electronic_ticket_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberElectronicTicketInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.title;
      // findChildViewById returns a generic type, so the check against Title happens at this
      // assignment rather than inside the lookup.
      Title title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only if title was found; if contentText is missing, id holds R.id.contentText and
      // the message names it.
      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new ItemMemberElectronicTicketInformationBinding((LinearLayout) rootView, title, contentText);
    }
    // The resolved package:type/name string makes the error name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
