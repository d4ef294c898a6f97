/*
 * Binds the ticket order information layout, a LinearLayout root with three TextViews and two
 * nested LinearLayouts. inflate creates the tree and calls bind. bind resolves the children in a
 * fixed order and returns an instance only when all five are present, so each public field can be
 * used without a null check. The first absent id ends binding with a NullPointerException that
 * names it.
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

public final class ItemTicketOrderInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView manualTitle;

  /**
   * This nested LinearLayout is a separate object from the root, even though both share the same
   * class.
   */
  @NonNull
  public final LinearLayout orderDetailLayout;

  @NonNull
  public final TextView returnRule;

  @NonNull
  public final LinearLayout sessionLayout;

  @NonNull
  public final TextView title;

  private ItemTicketOrderInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView manualTitle, @NonNull LinearLayout orderDetailLayout,
      @NonNull TextView returnRule, @NonNull LinearLayout sessionLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.manualTitle = manualTitle;
    this.orderDetailLayout = orderDetailLayout;
    this.returnRule = returnRule;
    this.sessionLayout = sessionLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketOrderInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned without a parent, so the caller is responsible for adding it to the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketOrderInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only reaches the inflater; attaching happens afterwards through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ticket_order_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketOrderInformationBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the view that failed and not
    // an earlier one.
    missingId: {
      id = R.id.manualTitle;
      TextView manualTitle = ViewBindings.findChildViewById(rootView, id);
      if (manualTitle == null) {
        break missingId;
      }

      id = R.id.orderDetailLayout;
      LinearLayout orderDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailLayout == null) {
        break missingId;
      }

      id = R.id.returnRule;
      TextView returnRule = ViewBindings.findChildViewById(rootView, id);
      if (returnRule == null) {
        break missingId;
      }

      id = R.id.sessionLayout;
      LinearLayout sessionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionLayout == null) {
        break missingId;
      }

      // title is checked last. If both title and manualTitle are missing, the message names
      // manualTitle, because that check breaks first.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the inflated root is not a LinearLayout.
      return new ItemTicketOrderInformationBinding((LinearLayout) rootView, manualTitle,
          orderDetailLayout, returnRule, sessionLayout, title);
    }
    // getResourceName returns the full package:type/entry name of the missing id, which is joined
    // onto the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
