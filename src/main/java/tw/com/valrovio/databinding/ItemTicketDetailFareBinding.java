/*
 * Binds item_ticket_detail_fare, a LinearLayout root with eight TextViews, two
 * ShimmerFrameLayouts, a FlexboxLayout and an included layout that is wrapped in its own
 * ViewHrBinding. bind resolves the children in field order and takes the root itself as
 * fareLayout, so fareLayout and getRoot return the same object. Any absent child stops binding
 * with a NullPointerException that names its ID. inflate builds the tree and hands it to bind.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;

import tw.com.valrovio.R;

public final class ItemTicketDetailFareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for an included layout, built by ViewHrBinding.bind from the view found under
   * the bottomLine ID.
   */
  @NonNull
  public final ViewHrBinding bottomLine;

  /**
   * Alias of rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout fareLayout;

  @NonNull
  public final TextView fareMemo;

  /**
   * Shimmer container from the shimmer library; no code in this class starts or stops its effect.
   */
  @NonNull
  public final ShimmerFrameLayout fareMemoShimmer;

  @NonNull
  public final TextView fareName;

  @NonNull
  public final ShimmerFrameLayout fareNameShimmer;

  @NonNull
  public final TextView fareNote;

  @NonNull
  public final FlexboxLayout itemLabelFlexboxLayout;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView retailPrice;

  @NonNull
  public final TextView showPrice;

  @NonNull
  public final TextView warning;

  private ItemTicketDetailFareBinding(@NonNull LinearLayout rootView,
      @NonNull ViewHrBinding bottomLine, @NonNull LinearLayout fareLayout,
      @NonNull TextView fareMemo, @NonNull ShimmerFrameLayout fareMemoShimmer,
      @NonNull TextView fareName, @NonNull ShimmerFrameLayout fareNameShimmer,
      @NonNull TextView fareNote, @NonNull FlexboxLayout itemLabelFlexboxLayout,
      @NonNull TextView note, @NonNull TextView originalPrice, @NonNull TextView retailPrice,
      @NonNull TextView showPrice, @NonNull TextView warning) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.fareLayout = fareLayout;
    this.fareMemo = fareMemo;
    this.fareMemoShimmer = fareMemoShimmer;
    this.fareName = fareName;
    this.fareNameShimmer = fareNameShimmer;
    this.fareNote = fareNote;
    this.itemLabelFlexboxLayout = itemLabelFlexboxLayout;
    this.note = note;
    this.originalPrice = originalPrice;
    this.retailPrice = retailPrice;
    this.showPrice = showPrice;
    this.warning = warning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketDetailFareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketDetailFareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_ticket_detail_fare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketDetailFareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }
      // The included view is bound here, before the other lookups, so anything ViewHrBinding.bind
      // throws escapes directly instead of going through the missing-ID message below.
      ViewHrBinding bottomLineBinding = ViewHrBinding.bind(bottomLine);

      // The root cast runs early here, so a root that is not a LinearLayout throws
      // ClassCastException before any later child is checked.
      LinearLayout fareLayout = (LinearLayout) rootView;

      // id is reassigned before each lookup so the break path reports the ID that just failed, for
      // example fareMemo rather than bottomLine.
      id = R.id.fareMemo;
      TextView fareMemo = ViewBindings.findChildViewById(rootView, id);
      if (fareMemo == null) {
        break missingId;
      }

      id = R.id.fareMemoShimmer;
      ShimmerFrameLayout fareMemoShimmer = ViewBindings.findChildViewById(rootView, id);
      if (fareMemoShimmer == null) {
        break missingId;
      }

      id = R.id.fareName;
      TextView fareName = ViewBindings.findChildViewById(rootView, id);
      if (fareName == null) {
        break missingId;
      }

      id = R.id.fareNameShimmer;
      ShimmerFrameLayout fareNameShimmer = ViewBindings.findChildViewById(rootView, id);
      if (fareNameShimmer == null) {
        break missingId;
      }

      id = R.id.fareNote;
      TextView fareNote = ViewBindings.findChildViewById(rootView, id);
      if (fareNote == null) {
        break missingId;
      }

      id = R.id.itemLabelFlexboxLayout;
      // The assignment casts the lookup result, so a non-Flexbox view with this ID throws
      // ClassCastException instead of producing null.
      FlexboxLayout itemLabelFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.originalPrice;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.retailPrice;
      TextView retailPrice = ViewBindings.findChildViewById(rootView, id);
      if (retailPrice == null) {
        break missingId;
      }

      id = R.id.showPrice;
      TextView showPrice = ViewBindings.findChildViewById(rootView, id);
      if (showPrice == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; by this point it has already passed the
      // earlier cast into fareLayout.
      return new ItemTicketDetailFareBinding((LinearLayout) rootView, bottomLineBinding, fareLayout,
          fareMemo, fareMemoShimmer, fareName, fareNameShimmer, fareNote, itemLabelFlexboxLayout,
          note, originalPrice, retailPrice, showPrice, warning);
    }
    // Reached only after a break, when id holds the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
