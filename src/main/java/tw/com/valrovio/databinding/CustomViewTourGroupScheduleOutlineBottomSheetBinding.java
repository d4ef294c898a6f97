/*
 * Inflates the custom_view_tour_group_schedule_outline_bottom_sheet layout, or wraps a tree
 * already inflated from it, and exposes its LinearLayout root plus six child views as final public
 * fields. Both inflate overloads end in bind, the only code that builds an instance, so every
 * field is non-null once a binding exists. Lookups run in field order, and the first missing ID
 * aborts with a NullPointerException naming that ID's resource.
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

import com.google.android.flexbox.FlexboxLayout;

import tw.com.valrovio.R;

public final class CustomViewTourGroupScheduleOutlineBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final FlexboxLayout flexBoxLayout;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView scheduleOutlineFinalText;

  @NonNull
  public final TextView scheduleOutlineText;

  @NonNull
  public final ImageView worldHeritageImage;

  /**
   * Private and called only from bind. Four parameters are TextView, so reordering those arguments
   * still compiles and would bind views to the wrong fields.
   */
  private CustomViewTourGroupScheduleOutlineBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView close, @NonNull FlexboxLayout flexBoxLayout, @NonNull TextView remark,
      @NonNull TextView scheduleOutlineFinalText, @NonNull TextView scheduleOutlineText,
      @NonNull ImageView worldHeritageImage) {
    this.rootView = rootView;
    this.close = close;
    this.flexBoxLayout = flexBoxLayout;
    this.remark = remark;
    this.scheduleOutlineFinalText = scheduleOutlineFinalText;
    this.scheduleOutlineText = scheduleOutlineText;
    this.worldHeritageImage = worldHeritageImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTourGroupScheduleOutlineBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTourGroupScheduleOutlineBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root rather than the parent. Asking to
    // attach with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.custom_view_tour_group_schedule_outline_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTourGroupScheduleOutlineBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.close;
      // If the view with this ID is not a TextView, this assignment throws ClassCastException, so
      // bind fails with that exception rather than reporting a missing view.
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.flexBoxLayout;
      FlexboxLayout flexBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxLayout == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.scheduleOutlineFinalText;
      TextView scheduleOutlineFinalText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleOutlineFinalText == null) {
        break missingId;
      }

      id = R.id.scheduleOutlineText;
      TextView scheduleOutlineText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleOutlineText == null) {
        break missingId;
      }

      id = R.id.worldHeritageImage;
      ImageView worldHeritageImage = ViewBindings.findChildViewById(rootView, id);
      if (worldHeritageImage == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six lookups succeed, so a root of another class
      // fails here even when every ID is present.
      return new CustomViewTourGroupScheduleOutlineBottomSheetBinding((LinearLayout) rootView, close,
          flexBoxLayout, remark, scheduleOutlineFinalText, scheduleOutlineText, worldHeritageImage);
    }
    // Reached only through a break, with id set to the failing lookup. For example, a tree that
    // has close and flexBoxLayout but lacks remark is reported with the resource name of
    // R.id.remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
