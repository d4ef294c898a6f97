/*
 * Binds the item_service_chat_box layout, whose root is a ConstraintLayout rather than a
 * LinearLayout, and exposes five named children: four TextViews and one LinearLayout. inflate
 * builds the tree, optionally adds it to a parent, and passes it to bind. bind checks
 * replyContent, replyTime, serviceName, serviceStaffLayout and systemMsg in that order. The first
 * missing one ends the search with a NullPointerException; when all exist, the private constructor
 * stores them and getRoot returns the ConstraintLayout.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemServiceChatBoxBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type, and bind's cast fails with
   * ClassCastException for any other kind of root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final TextView replyTime;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final LinearLayout serviceStaffLayout;

  @NonNull
  public final TextView systemMsg;

  private ItemServiceChatBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView replyContent, @NonNull TextView replyTime, @NonNull TextView serviceName,
      @NonNull LinearLayout serviceStaffLayout, @NonNull TextView systemMsg) {
    this.rootView = rootView;
    this.replyContent = replyContent;
    this.replyTime = replyTime;
    this.serviceName = serviceName;
    this.serviceStaffLayout = serviceStaffLayout;
    this.systemMsg = systemMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceChatBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout params during inflation. The view joins parent through addView
   * only when attachToParent is true, which also requires a non-null parent.
   */
  @NonNull
  public static ItemServiceChatBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_chat_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceChatBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so a break at any step leaves id naming exactly
    // that view; for example, a missing serviceName stops the search before serviceStaffLayout and
    // systemMsg are looked up.
    missingId: {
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

      id = R.id.serviceName;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.serviceStaffLayout;
      LinearLayout serviceStaffLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceStaffLayout == null) {
        break missingId;
      }

      id = R.id.systemMsg;
      TextView systemMsg = ViewBindings.findChildViewById(rootView, id);
      if (systemMsg == null) {
        break missingId;
      }

      // All five lookups succeeded here, so every constructor argument is non-null.
      return new ItemServiceChatBoxBinding((ConstraintLayout) rootView, replyContent, replyTime,
          serviceName, serviceStaffLayout, systemMsg);
    }
    // Names the missing view by its full resource name, for example tw.com.valrovio:id/systemMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
