/*
 * Wraps the item_member_electronic_ticket layout: a LinearLayout named clickLayout plus
 * description and title TextViews. inflate creates the tree and passes it to bind. bind looks up
 * the three children in order and returns a binding only when all are present. It throws a
 * NullPointerException naming the first missing ID otherwise.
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

/**
 * Binding for item_member_electronic_ticket: clickLayout, description, title.
 */
public final class ItemMemberElectronicTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view with this ID must be one, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  /**
   * Private, so each binding comes from bind and holds only views it has already null-checked.
   */
  private ItemMemberElectronicTicketBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clickLayout, @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberElectronicTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberElectronicTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind gets the item's own root; the add, when asked for, follows
    // separately.
    View root = inflater.inflate(R.layout.item_member_electronic_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberElectronicTicketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // clickLayout is searched first, so it is the one reported if all three are missing.
      id = R.id.clickLayout;
      LinearLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Worked case: clickLayout and description found, title absent: id is R.id.title at the
      // break, so the message names title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemMemberElectronicTicketBinding((LinearLayout) rootView, clickLayout, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
