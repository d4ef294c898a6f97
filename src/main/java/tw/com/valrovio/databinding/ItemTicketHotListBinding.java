/*
 * Binds the hot ticket list item layout, whose root is a LinearLayout. It exposes a CardView, an
 * image with a ShimmerFrameLayout beside it, a FlexboxLayout, three TextViews, an arrow ImageView,
 * a nested LinearLayout and a plain View. Instances come only from inflate or bind. bind resolves
 * ten children in a fixed order and either returns a fully populated binding or throws, so callers
 * never see a null field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;

import tw.com.valrovio.R;

public final class ItemTicketHotListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  /**
   * This field is typed as plain View, so a view of any class declared under this id passes the
   * lookup without a cast failure.
   */
  @NonNull
  public final View emptyLine;

  @NonNull
  public final TextView hotTicketName;

  @NonNull
  public final ImageView hotTicketPic;

  /**
   * This is looked up on its own, apart from hotTicketPic, so the binding does not depend on how
   * the two are nested in the layout.
   */
  @NonNull
  public final ShimmerFrameLayout hotTicketPicShimmer;

  @NonNull
  public final CardView hotTicketView;

  @NonNull
  public final FlexboxLayout itemLabelFlexboxLayout;

  /**
   * This holds the child with the id linear, which is a different object from rootView even though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView retailPrice;

  @NonNull
  public final TextView up;

  private ItemTicketHotListBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowRight,
      @NonNull View emptyLine, @NonNull TextView hotTicketName, @NonNull ImageView hotTicketPic,
      @NonNull ShimmerFrameLayout hotTicketPicShimmer, @NonNull CardView hotTicketView,
      @NonNull FlexboxLayout itemLabelFlexboxLayout, @NonNull LinearLayout linear,
      @NonNull TextView retailPrice, @NonNull TextView up) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.emptyLine = emptyLine;
    this.hotTicketName = hotTicketName;
    this.hotTicketPic = hotTicketPic;
    this.hotTicketPicShimmer = hotTicketPicShimmer;
    this.hotTicketView = hotTicketView;
    this.itemLabelFlexboxLayout = itemLabelFlexboxLayout;
    this.linear = linear;
    this.retailPrice = retailPrice;
    this.up = up;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketHotListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to take layout params from, so the root's
    // size attributes may not apply until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is deferred. Attaching by hand lets the same bind call
    // run in both cases.
    View root = inflater.inflate(R.layout.item_ticket_hot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketHotListBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order and stop at the first absent child. Because of that, fixing
    // one missing id in the layout can expose the next one on the following run.
    missingId: {
      id = R.id.arrowRight;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.emptyLine;
      View emptyLine = ViewBindings.findChildViewById(rootView, id);
      if (emptyLine == null) {
        break missingId;
      }

      id = R.id.hotTicketName;
      TextView hotTicketName = ViewBindings.findChildViewById(rootView, id);
      if (hotTicketName == null) {
        break missingId;
      }

      id = R.id.hotTicketPic;
      ImageView hotTicketPic = ViewBindings.findChildViewById(rootView, id);
      if (hotTicketPic == null) {
        break missingId;
      }

      id = R.id.hotTicketPicShimmer;
      // findChildViewById is generic, so a child with this id that is not a ShimmerFrameLayout
      // fails with ClassCastException here and not with the missing-view error.
      ShimmerFrameLayout hotTicketPicShimmer = ViewBindings.findChildViewById(rootView, id);
      if (hotTicketPicShimmer == null) {
        break missingId;
      }

      id = R.id.hotTicketView;
      CardView hotTicketView = ViewBindings.findChildViewById(rootView, id);
      if (hotTicketView == null) {
        break missingId;
      }

      id = R.id.itemLabelFlexboxLayout;
      FlexboxLayout itemLabelFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.retailPrice;
      TextView retailPrice = ViewBindings.findChildViewById(rootView, id);
      if (retailPrice == null) {
        break missingId;
      }

      id = R.id.up;
      TextView up = ViewBindings.findChildViewById(rootView, id);
      if (up == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id. A layout whose root is not a LinearLayout
      // throws ClassCastException here after all ten lookups have succeeded.
      return new ItemTicketHotListBinding((LinearLayout) rootView, arrowRight, emptyLine,
          hotTicketName, hotTicketPic, hotTicketPicShimmer, hotTicketView, itemLabelFlexboxLayout,
          linear, retailPrice, up);
    }
    // Example: if arrowRight is present and emptyLine is absent, id still holds the emptyLine id,
    // and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
