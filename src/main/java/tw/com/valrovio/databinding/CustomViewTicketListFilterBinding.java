/*
 * Binds the custom_view_ticket_list_filter layout, exposing an ImageView, a WrapLayout from the
 * app's ui.common package, two LinearLayouts and a HorizontalScrollView, all found under a
 * LinearLayout root. Either inflate overload builds the tree and passes its root to bind. bind
 * resolves the five views in a fixed order and returns a binding only when all exist. The fields
 * are public and final, so callers get stable references for the binding's lifetime and do no
 * lookups of their own.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.WrapLayout;

public final class CustomViewTicketListFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView expandOrNot;

  /**
   * The lookup in bind assigns this view to a WrapLayout variable, so a view with this id of
   * another class fails there with a ClassCastException.
   */
  @NonNull
  public final WrapLayout expandedWrapLayout;

  @NonNull
  public final LinearLayout noExpandedLayout;

  @NonNull
  public final LinearLayout ticketListFilterExpandedView;

  @NonNull
  public final HorizontalScrollView ticketListFilterNotExpandedView;

  private CustomViewTicketListFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView expandOrNot, @NonNull WrapLayout expandedWrapLayout,
      @NonNull LinearLayout noExpandedLayout, @NonNull LinearLayout ticketListFilterExpandedView,
      @NonNull HorizontalScrollView ticketListFilterNotExpandedView) {
    this.rootView = rootView;
    this.expandOrNot = expandOrNot;
    this.expandedWrapLayout = expandedWrapLayout;
    this.noExpandedLayout = noExpandedLayout;
    this.ticketListFilterExpandedView = ticketListFilterExpandedView;
    this.ticketListFilterNotExpandedView = ticketListFilterNotExpandedView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTicketListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates detached, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTicketListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_ticket_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTicketListFilterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Lookups run expandOrNot, expandedWrapLayout, noExpandedLayout, ticketListFilterExpandedView,
    // ticketListFilterNotExpandedView. For example, if the last two are both absent, the message
    // names only ticketListFilterExpandedView.
    missingId: {
      id = R.id.expandOrNot;
      ImageView expandOrNot = ViewBindings.findChildViewById(rootView, id);
      if (expandOrNot == null) {
        break missingId;
      }

      id = R.id.expandedWrapLayout;
      WrapLayout expandedWrapLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandedWrapLayout == null) {
        break missingId;
      }

      id = R.id.noExpandedLayout;
      LinearLayout noExpandedLayout = ViewBindings.findChildViewById(rootView, id);
      if (noExpandedLayout == null) {
        break missingId;
      }

      id = R.id.ticketListFilterExpandedView;
      LinearLayout ticketListFilterExpandedView = ViewBindings.findChildViewById(rootView, id);
      if (ticketListFilterExpandedView == null) {
        break missingId;
      }

      id = R.id.ticketListFilterNotExpandedView;
      HorizontalScrollView ticketListFilterNotExpandedView = ViewBindings.findChildViewById(rootView, id);
      if (ticketListFilterNotExpandedView == null) {
        break missingId;
      }

      return new CustomViewTicketListFilterBinding((LinearLayout) rootView, expandOrNot,
          expandedWrapLayout, noExpandedLayout, ticketListFilterExpandedView,
          ticketListFilterNotExpandedView);
    }
    // id names the failed lookup, and getResourceName turns it into a package:type/entry string
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
