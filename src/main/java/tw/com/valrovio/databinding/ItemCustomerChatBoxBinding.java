/*
 * Holds the reply text and reply time TextViews of item_customer_chat_box for a list row. inflate
 * builds the view tree and hands it to bind. bind checks replyContent, then replyTime, and returns
 * a binding only when both are found, otherwise it throws with the missing ID's name.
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
 * Binding for item_customer_chat_box: replyContent, replyTime.
 */
public final class ItemCustomerChatBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final TextView replyTime;

  /**
   * Only bind reaches this constructor, and only after both lookups succeed, so neither field is
   * ever null.
   */
  private ItemCustomerChatBoxBinding(@NonNull LinearLayout rootView, @NonNull TextView replyContent, @NonNull TextView replyTime) {
    this.rootView = rootView;
    this.replyContent = replyContent;
    this.replyTime = replyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerChatBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, so the caller has to size it
    // when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerChatBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the returned view the item root,
    // which bind requires.
    View root = inflater.inflate(R.layout.item_customer_chat_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerChatBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // replyContent is checked first, so if both views are absent the message names replyContent.
      id = R.id.replyContent;
      TextView replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.replyTime;
      TextView replyTime = ViewBindings.findChildViewById(rootView, id);
      if (replyTime == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout; any other type makes this cast throw
      // ClassCastException.
      return new ItemCustomerChatBoxBinding((LinearLayout) rootView, replyContent, replyTime);
    }
    // The int ID is turned into a package:type/name string so the failure names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
