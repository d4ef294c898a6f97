/*
 * Binds the list-row layout item_member_customer_service_list. inflate builds the tree and calls
 * bind, which finds four children by id in a fixed order: consultTitleList, content, divider and
 * unread. The first missing child stops binding with a NullPointerException naming its resource,
 * so every field of a built instance is non-null.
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

public final class ItemMemberCustomerServiceListBinding implements ViewBinding {
  /**
   * bind casts the received root to LinearLayout, so the layout must start with one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned from a LinearLayout-typed lookup, so the element under this id must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout consultTitleList;

  @NonNull
  public final TextView content;

  /**
   * A plain View, so any view type under this id binds.
   */
  @NonNull
  public final View divider;

  /**
   * Typed as ImageView, so the element under this id must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView unread;

  private ItemMemberCustomerServiceListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout consultTitleList, @NonNull TextView content, @NonNull View divider,
      @NonNull ImageView unread) {
    this.rootView = rootView;
    this.consultTitleList = consultTitleList;
    this.content = content;
    this.divider = divider;
    this.unread = unread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberCustomerServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberCustomerServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView attaches afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_member_customer_service_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberCustomerServiceListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so it names the failed one after a break; if content and
    // unread are both absent, the message names content.
    missingId: {
      id = R.id.consultTitleList;
      LinearLayout consultTitleList = ViewBindings.findChildViewById(rootView, id);
      if (consultTitleList == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.unread;
      ImageView unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      // The root cast comes only after all four children have been found.
      return new ItemMemberCustomerServiceListBinding((LinearLayout) rootView, consultTitleList,
          content, divider, unread);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
