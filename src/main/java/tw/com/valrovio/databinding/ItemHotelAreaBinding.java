/*
 * Binds the item_hotel_area layout to an area name text and a bottom line view under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind checks areaName before
 * bottomLine and throws a NullPointerException naming the first id it cannot find. A successful
 * bind returns a holder whose fields never change afterward.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemHotelAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areaName;

  @NonNull
  public final View bottomLine;

  private ItemHotelAreaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView areaName,
      @NonNull View bottomLine) {
    this.rootView = rootView;
    this.areaName = areaName;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotelAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take the parent's layout params
    // without the inflater adding it. The conditional addView below does the adding.
    View root = inflater.inflate(R.layout.item_hotel_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelAreaBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.areaName;
      TextView areaName = ViewBindings.findChildViewById(rootView, id);
      if (areaName == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      // bottomLine is held as a generic View, so the layout may use any view class for this id.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // The constructor runs only after both lookups succeed, so neither field of the result is
      // null.
      return new ItemHotelAreaBinding((ConstraintLayout) rootView, areaName, bottomLine);
    }
    // Converts the numeric id into its resource name so the exception tells a maintainer which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
