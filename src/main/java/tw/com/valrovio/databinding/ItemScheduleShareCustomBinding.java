/*
 * Binds the children of the item_schedule_share_custom layout to typed fields. Both inflate
 * overloads build the layout and hand its root to bind. bind resolves seven views in a fixed order
 * and calls the private constructor only when all of them are found, so every public field of a
 * returned binding is non-null. The first lookup that fails becomes an exception naming its id.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemScheduleShareCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final TextView contentNote;

  @NonNull
  public final TextView contentTitleCustom;

  @NonNull
  public final CheckBox shareItemCheckBox;

  @NonNull
  public final TextView timeInfo;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topView;

  private ItemScheduleShareCustomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clickLayout, @NonNull TextView contentNote,
      @NonNull TextView contentTitleCustom, @NonNull CheckBox shareItemCheckBox,
      @NonNull TextView timeInfo, @NonNull TextView title, @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.contentNote = contentNote;
    this.contentTitleCustom = contentTitleCustom;
    this.shareItemCheckBox = shareItemCheckBox;
    this.timeInfo = timeInfo;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleShareCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleShareCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit
    // parent while still returning the layout's own root; inflating with attach true would return
    // parent instead, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_schedule_share_custom, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleShareCustomBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clickLayout;
      // findChildViewById looks through each direct child of rootView and that child's
      // descendants, skipping rootView itself, and yields null when rootView is not a ViewGroup,
      // which makes this first check fail.
      LinearLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.contentNote;
      TextView contentNote = ViewBindings.findChildViewById(rootView, id);
      if (contentNote == null) {
        break missingId;
      }

      id = R.id.contentTitleCustom;
      TextView contentTitleCustom = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleCustom == null) {
        break missingId;
      }

      id = R.id.shareItemCheckBox;
      CheckBox shareItemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (shareItemCheckBox == null) {
        break missingId;
      }

      id = R.id.timeInfo;
      TextView timeInfo = ViewBindings.findChildViewById(rootView, id);
      if (timeInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new ItemScheduleShareCustomBinding((LinearLayout) rootView, clickLayout, contentNote,
          contentTitleCustom, shareItemCheckBox, timeInfo, title, topView);
    }
    // Reached only by a break, so id holds the first id not found; if both title and topView are
    // missing, title is checked first and is the one reported. getResourceName gives a name of the
    // form package:id/title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
