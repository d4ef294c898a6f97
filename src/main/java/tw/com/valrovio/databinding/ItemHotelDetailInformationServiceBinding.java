/*
 * Binds the item_hotel_detail_information_service layout to a grid, a title row and its title text
 * under a ConstraintLayout root. Both inflate paths go through bind. bind resolves gridLayout,
 * titleLayout and titleText in that order, and the first failure throws with that view's resource
 * name. On success, the three children and the root are held in final fields for the caller to
 * fill and show.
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
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

/**
 * A binding is built only by bind, so each public field refers to a view found in the same tree as
 * rootView.
 */
public final class ItemHotelDetailInformationServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  private ItemHotelDetailInformationServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridLayout gridLayout, @NonNull LinearLayout titleLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotelDetailInformationServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelDetailInformationServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params but is not attached by the inflater; the conditional
    // addView decides whether the root joins it.
    View root = inflater.inflate(R.layout.item_hotel_detail_information_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelDetailInformationServiceBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.gridLayout;
      // GridLayout here is the androidx class, not android.widget's, so the layout must declare
      // that class for this id or the assignment throws ClassCastException.
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemHotelDetailInformationServiceBinding((ConstraintLayout) rootView, gridLayout,
          titleLayout, titleText);
    }
    // id holds the lookup that failed. For example, a missing titleText means gridLayout and
    // titleLayout were found and only titleText is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
