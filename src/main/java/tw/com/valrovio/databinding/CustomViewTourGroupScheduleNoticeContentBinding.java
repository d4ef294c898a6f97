/*
 * Inflates the custom_view_tour_group_schedule_notice_content layout, or wraps a tree already
 * inflated from it, and exposes its ConstraintLayout root plus five child views as final public
 * fields. Both inflate overloads end in bind, the only code that builds an instance. bind looks
 * each child up by ID and stops at the first one that is absent; otherwise it casts the root and
 * calls the private constructor, so every field of a binding is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewTourGroupScheduleNoticeContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout expandClickLayout;

  @NonNull
  public final TextView expandText;

  @NonNull
  public final LinearLayout noticeListLayout;

  @NonNull
  public final TextView title;

  private CustomViewTourGroupScheduleNoticeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull LinearLayout expandClickLayout,
      @NonNull TextView expandText, @NonNull LinearLayout noticeListLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.expandClickLayout = expandClickLayout;
    this.expandText = expandText;
    this.noticeListLayout = noticeListLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes yield no LayoutParams, and the container's
   * defaults apply when the view is added later.
   */
  @NonNull
  public static CustomViewTourGroupScheduleNoticeContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTourGroupScheduleNoticeContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams, but attachToRoot stays false so the returned view is
    // the layout's root, which bind needs. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.custom_view_tour_group_schedule_notice_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTourGroupScheduleNoticeContentBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.expandClickLayout;
      LinearLayout expandClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandClickLayout == null) {
        break missingId;
      }

      id = R.id.expandText;
      TextView expandText = ViewBindings.findChildViewById(rootView, id);
      if (expandText == null) {
        break missingId;
      }

      id = R.id.noticeListLayout;
      LinearLayout noticeListLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeListLayout == null) {
        break missingId;
      }

      // title is looked up last, so if it and any earlier ID are both missing, the earlier ID is
      // the one reported.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five children are found. A root of any other
      // class throws ClassCastException here, not the missing-view error.
      return new CustomViewTourGroupScheduleNoticeContentBinding((ConstraintLayout) rootView, arrow,
          expandClickLayout, expandText, noticeListLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
