/*
 * Holds typed references to the views of the item_member_order_detail_product layout, whose root
 * is a LinearLayout. Both inflate overloads inflate that layout and hand the root to bind. bind
 * looks up the five child views by id and builds the instance. The constructor is private, so bind
 * is the only way to get one; callers then use the public final fields and getRoot.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemMemberOrderDetailProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView manual;

  @NonNull
  public final TextView returnRule;

  @NonNull
  public final LinearLayout sessionLayout;

  @NonNull
  public final RelativeLayout ticketLayout;

  @NonNull
  public final TextView ticketName;

  /**
   * Only bind calls this, and only after every lookup has found its view, so each field holds a
   * view that bind found.
   */
  private ItemMemberOrderDetailProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView manual, @NonNull TextView returnRule, @NonNull LinearLayout sessionLayout,
      @NonNull RelativeLayout ticketLayout, @NonNull TextView ticketName) {
    this.rootView = rootView;
    this.manual = manual;
    this.returnRule = returnRule;
    this.sessionLayout = sessionLayout;
    this.ticketLayout = ticketLayout;
    this.ticketName = ticketName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberOrderDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberOrderDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; passing parent only lets it build layout params for
    // the root. Attaching is done by hand below, so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_member_order_detail_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberOrderDetailProductBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found. For example, if manual is found but returnRule is not, the exception names returnRule
    // and the later ids are never searched.
    missingId: {
      id = R.id.manual;
      TextView manual = ViewBindings.findChildViewById(rootView, id);
      if (manual == null) {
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

      id = R.id.ticketLayout;
      RelativeLayout ticketLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketLayout == null) {
        break missingId;
      }

      id = R.id.ticketName;
      TextView ticketName = ViewBindings.findChildViewById(rootView, id);
      if (ticketName == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemMemberOrderDetailProductBinding((LinearLayout) rootView, manual, returnRule,
          sessionLayout, ticketLayout, ticketName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
