/*
 * Binds the ticket list result text layout, a LinearLayout root with a FlexboxLayout, a plain View
 * and four TextViews. Callers get an instance through inflate, which inflates and then binds, or
 * through bind on an existing view. bind tries each id in turn, returns a complete binding when
 * all are found, and otherwise throws a NullPointerException naming the first id it could not
 * find.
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

import com.google.android.flexbox.FlexboxLayout;

import tw.com.valrovio.R;

public final class ItemTicketListResultTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout itemLabelFlexboxLayout;

  /**
   * This field is typed as View, so any widget under this id is accepted.
   */
  @NonNull
  public final View ticketBottomLine;

  @NonNull
  public final TextView ticketName;

  @NonNull
  public final TextView ticketOriginalPrice;

  @NonNull
  public final TextView ticketPrice;

  /**
   * R.id.up is one app-wide id also bound in the hot list item, but each bind searches only under
   * its own root, so the two never collide.
   */
  @NonNull
  public final TextView up;

  private ItemTicketListResultTextBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout itemLabelFlexboxLayout, @NonNull View ticketBottomLine,
      @NonNull TextView ticketName, @NonNull TextView ticketOriginalPrice,
      @NonNull TextView ticketPrice, @NonNull TextView up) {
    this.rootView = rootView;
    this.itemLabelFlexboxLayout = itemLabelFlexboxLayout;
    this.ticketBottomLine = ticketBottomLine;
    this.ticketName = ticketName;
    this.ticketOriginalPrice = ticketOriginalPrice;
    this.ticketPrice = ticketPrice;
    this.up = up;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketListResultTextBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the returned root is unattached and has no container to size against
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketListResultTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater but attaching waits until after inflation.
    // attachToParent true therefore requires a non-null parent at addView.
    View root = inflater.inflate(R.layout.item_ticket_list_result_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketListResultTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in alphabetical id order and end at the first null. Leaving the block early sends
    // control to the error lines with id still set.
    missingId: {
      id = R.id.itemLabelFlexboxLayout;
      FlexboxLayout itemLabelFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.ticketBottomLine;
      View ticketBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (ticketBottomLine == null) {
        break missingId;
      }

      id = R.id.ticketName;
      TextView ticketName = ViewBindings.findChildViewById(rootView, id);
      if (ticketName == null) {
        break missingId;
      }

      id = R.id.ticketOriginalPrice;
      // ticketOriginalPrice and ticketPrice are separate required children. If either one is
      // missing, bind fails even when the other is present.
      TextView ticketOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (ticketOriginalPrice == null) {
        break missingId;
      }

      id = R.id.ticketPrice;
      TextView ticketPrice = ViewBindings.findChildViewById(rootView, id);
      if (ticketPrice == null) {
        break missingId;
      }

      id = R.id.up;
      TextView up = ViewBindings.findChildViewById(rootView, id);
      if (up == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a non-LinearLayout root throws ClassCastException at
      // this point.
      return new ItemTicketListResultTextBinding((LinearLayout) rootView, itemLabelFlexboxLayout,
          ticketBottomLine, ticketName, ticketOriginalPrice, ticketPrice, up);
    }
    // Example: if every view but ticketName resolves, the third check breaks and getResourceName
    // turns its id into the text of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
