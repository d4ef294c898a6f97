/*
 * Binds item_ticket_cart_fare_item, whose RelativeLayout root holds two TextViews and a
 * FlexboxLayout. bind resolves those three children by ID in turn and then reuses the root itself
 * as the fourth field. As a result, itemTicketCartFareItemLayout and getRoot return the same
 * object. A missing child stops binding with a NullPointerException that names its ID; inflate
 * only produces the tree and delegates to bind.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import tw.com.valrovio.R;

public final class ItemTicketCartFareItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fareItemCalculate;

  @NonNull
  public final TextView fareItemType;

  @NonNull
  public final FlexboxLayout itemLabelFlexboxLayout;

  /**
   * Alias of rootView: the same RelativeLayout, exposed as a public field.
   */
  @NonNull
  public final RelativeLayout itemTicketCartFareItemLayout;

  private ItemTicketCartFareItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fareItemCalculate, @NonNull TextView fareItemType,
      @NonNull FlexboxLayout itemLabelFlexboxLayout,
      @NonNull RelativeLayout itemTicketCartFareItemLayout) {
    this.rootView = rootView;
    this.fareItemCalculate = fareItemCalculate;
    this.fareItemType = fareItemType;
    this.itemLabelFlexboxLayout = itemLabelFlexboxLayout;
    this.itemTicketCartFareItemLayout = itemTicketCartFareItemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketCartFareItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketCartFareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ticket_cart_fare_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketCartFareItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // fareItemCalculate is checked first, so it is named if it is missing together with the
      // others.
      id = R.id.fareItemCalculate;
      TextView fareItemCalculate = ViewBindings.findChildViewById(rootView, id);
      if (fareItemCalculate == null) {
        break missingId;
      }

      id = R.id.fareItemType;
      TextView fareItemType = ViewBindings.findChildViewById(rootView, id);
      if (fareItemType == null) {
        break missingId;
      }

      // The FlexboxLayout comes from the flexbox library; the assignment casts the result, so a
      // view of another type with this ID throws ClassCastException.
      id = R.id.itemLabelFlexboxLayout;
      FlexboxLayout itemLabelFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelFlexboxLayout == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because the child lookup only
      // searches below rootView; id still holds the FlexboxLayout value but is not read on this
      // path.
      RelativeLayout itemTicketCartFareItemLayout = (RelativeLayout) rootView;

      return new ItemTicketCartFareItemBinding((RelativeLayout) rootView, fareItemCalculate,
          fareItemType, itemLabelFlexboxLayout, itemTicketCartFareItemLayout);
    }
    // Reached only by a break, with id set to the child that was just found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
