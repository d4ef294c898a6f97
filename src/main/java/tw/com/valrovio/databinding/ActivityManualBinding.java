/*
 * Binds the activity_manual layout, whose root is a LinearLayout, to one bar view and four text
 * views. inflate creates the tree and defers to bind, which checks each ID in turn and returns a
 * holder only when all five children exist. Otherwise it throws a NullPointerException carrying
 * the resource name of the first missing ID.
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
import tw.com.valrovio.ui.common.ColaBar;

public final class ActivityManualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final TextView nationalityNotice;

  @NonNull
  public final TextView noticeRemark;

  @NonNull
  public final TextView returnRule;

  @NonNull
  public final TextView useRemark;

  /**
   * Private, so instances come only from bind with lookups that already succeeded. The root is
   * kept separately from the five children and is exposed through getRoot.
   */
  private ActivityManualBinding(@NonNull LinearLayout rootView, @NonNull ColaBar bar,
      @NonNull TextView nationalityNotice, @NonNull TextView noticeRemark,
      @NonNull TextView returnRule, @NonNull TextView useRemark) {
    this.rootView = rootView;
    this.bar = bar;
    this.nationalityNotice = nationalityNotice;
    this.noticeRemark = noticeRemark;
    this.returnRule = returnRule;
    this.useRemark = useRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type rather than View, so callers get the concrete root type
    // without casting.
    return rootView;
  }

  @NonNull
  public static ActivityManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters here; because attachToRoot is false, the
    // inflater returns the layout's root, which bind expects.
    View root = inflater.inflate(R.layout.activity_manual, parent, false);
    if (attachToParent) {
      // Attachment happens only on request, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing required view.
    int id;
    missingId: {
      // Order matters for error reporting: bar is checked first, so a layout missing both bar and
      // useRemark reports bar.
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.nationalityNotice;
      TextView nationalityNotice = ViewBindings.findChildViewById(rootView, id);
      if (nationalityNotice == null) {
        break missingId;
      }

      id = R.id.noticeRemark;
      TextView noticeRemark = ViewBindings.findChildViewById(rootView, id);
      if (noticeRemark == null) {
        break missingId;
      }

      id = R.id.returnRule;
      TextView returnRule = ViewBindings.findChildViewById(rootView, id);
      if (returnRule == null) {
        break missingId;
      }

      id = R.id.useRemark;
      TextView useRemark = ViewBindings.findChildViewById(rootView, id);
      if (useRemark == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a layout with a different root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityManualBinding((LinearLayout) rootView, bar, nationalityNotice, noticeRemark,
          returnRule, useRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
