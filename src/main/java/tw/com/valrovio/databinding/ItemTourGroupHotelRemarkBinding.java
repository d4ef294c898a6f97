/*
 * Binds the item_tour_group_hotel_remark layout to typed references: a title, a remark text, a
 * separator, an image view and two row layouts. inflate creates the view tree and passes the root
 * to bind, which finds each child by id in a fixed order and builds the binding only when all six
 * exist. Fields are final and set once, so the binding never switches to another tree.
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

public final class ItemTourGroupHotelRemarkBinding implements ViewBinding {
  /**
   * The layout root, given to bind and returned by getRoot; it must be a LinearLayout or the final
   * cast throws.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are descendants matched by ids of the same names and are never null in a
   * constructed binding.
   */
  @NonNull
  public final ImageView infoClickImageView;

  @NonNull
  public final LinearLayout infoClickLayout;

  @NonNull
  public final LinearLayout infoDetailLayout;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final TextView remark;

  @NonNull
  public final View separateLine;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private ItemTourGroupHotelRemarkBinding(@NonNull LinearLayout rootView,
                                          @NonNull ImageView infoClickImageView,
                                          @NonNull LinearLayout infoClickLayout,
                                          @NonNull LinearLayout infoDetailLayout,
                                          @NonNull TextView infoTitle, @NonNull TextView remark,
                                          @NonNull View separateLine) {
    this.rootView = rootView;
    this.infoClickImageView = infoClickImageView;
    this.infoClickLayout = infoClickLayout;
    this.infoDetailLayout = infoDetailLayout;
    this.infoTitle = infoTitle;
    this.remark = remark;
    this.separateLine = separateLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourGroupHotelRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied as LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourGroupHotelRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only to get matching LayoutParams, then attaches by hand if
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tour_group_hotel_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports only the first absent child in field order; if infoClickImageView is missing, id keeps
   * its value and none of the other five are searched.
   */
  @NonNull
  public static ItemTourGroupHotelRemarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.infoClickImageView;
      ImageView infoClickImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoClickImageView == null) {
        break missingId;
      }

      id = R.id.infoClickLayout;
      LinearLayout infoClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoClickLayout == null) {
        break missingId;
      }

      id = R.id.infoDetailLayout;
      LinearLayout infoDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoDetailLayout == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.separateLine;
      View separateLine = ViewBindings.findChildViewById(rootView, id);
      if (separateLine == null) {
        break missingId;
      }

      // The root is cast here, after every lookup has passed.
      return new ItemTourGroupHotelRemarkBinding((LinearLayout) rootView, infoClickImageView,
          infoClickLayout, infoDetailLayout, infoTitle, remark, separateLine);
    }
    // The message carries the resource name of the id that failed, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
