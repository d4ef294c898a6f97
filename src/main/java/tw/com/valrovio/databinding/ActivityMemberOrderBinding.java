/*
 * Gives typed access to the views of the activity_member_order layout: a RecyclerView inside
 * pull-to-refresh, a chip group and a year filter card, an empty-state area and an error view,
 * under a bar. inflate creates the root and passes it to bind, which looks up each child in field
 * order. bind then either builds one instance holding them all or throws a NullPointerException
 * naming the first ID it could not find. memberOrderLayout and getRoot() both give the same root
 * ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;

public final class ActivityMemberOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final LinearLayout barContainer;

  @NonNull
  public final TextView emptyOrderText;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final TextView filterRemark;

  @NonNull
  public final ConstraintLayout memberOrderLayout;

  @NonNull
  public final RecyclerView memberOrderRecyclerView;

  @NonNull
  public final ImageView orderNone;

  @NonNull
  public final ChipGroup statusFilterGroup;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView year;

  @NonNull
  public final CardView yearFilter;

  /**
   * Only bind calls this; it copies the found views into final fields without further checks.
   */
  private ActivityMemberOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ColaBar bar,
      @NonNull LinearLayout barContainer, @NonNull TextView emptyOrderText,
      @NonNull ConstraintLayout emptyView, @NonNull ErrorView errorView,
      @NonNull LinearLayout filterContainer, @NonNull TextView filterRemark,
      @NonNull ConstraintLayout memberOrderLayout,
      @NonNull RecyclerView memberOrderRecyclerView, @NonNull ImageView orderNone,
      @NonNull ChipGroup statusFilterGroup, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView year, @NonNull CardView yearFilter) {
    this.rootView = rootView;
    this.bar = bar;
    this.barContainer = barContainer;
    this.emptyOrderText = emptyOrderText;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.filterContainer = filterContainer;
    this.filterRemark = filterRemark;
    this.memberOrderLayout = memberOrderLayout;
    this.memberOrderRecyclerView = memberOrderRecyclerView;
    this.orderNone = orderNone;
    this.statusFilterGroup = statusFilterGroup;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.year = year;
    this.yearFilter = yearFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds getRoot() to a container or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the call returns the inflated root rather than parent, which bind needs;
    // attaching happens below, and that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_member_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout with all listed IDs below it; otherwise this throws
   * ClassCastException or NullPointerException.
   */
  @NonNull
  public static ActivityMemberOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its search, so breaking out leaves id on the missing view for the
    // message built after the block.
    missingId: {
      id = R.id.bar;
      // findChildViewById searches rootView's descendants only and returns null on a miss; a view
      // with the ID but another type fails the cast instead.
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.barContainer;
      LinearLayout barContainer = ViewBindings.findChildViewById(rootView, id);
      if (barContainer == null) {
        break missingId;
      }

      id = R.id.emptyOrderText;
      TextView emptyOrderText = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrderText == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.filterContainer;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filterRemark;
      TextView filterRemark = ViewBindings.findChildViewById(rootView, id);
      if (filterRemark == null) {
        break missingId;
      }

      // The root is reused here with no lookup, so this view cannot be missing; id keeps the
      // previous value until the next step reassigns it.
      ConstraintLayout memberOrderLayout = (ConstraintLayout) rootView;

      id = R.id.memberOrderRecyclerView;
      RecyclerView memberOrderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (memberOrderRecyclerView == null) {
        break missingId;
      }

      id = R.id.orderNone;
      ImageView orderNone = ViewBindings.findChildViewById(rootView, id);
      if (orderNone == null) {
        break missingId;
      }

      id = R.id.statusFilterGroup;
      // ChipGroup comes from the Material components library, so the layout must declare a
      // ChipGroup or subclass under this ID.
      ChipGroup statusFilterGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusFilterGroup == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.yearFilter;
      // Final lookup: the constructor runs only after all of these searches return non-null. For
      // example, with orderNone and yearFilter both absent, the break at orderNone happens first
      // and yearFilter is never searched.
      CardView yearFilter = ViewBindings.findChildViewById(rootView, id);
      if (yearFilter == null) {
        break missingId;
      }

      return new ActivityMemberOrderBinding((ConstraintLayout) rootView, bar, barContainer,
          emptyOrderText, emptyView, errorView, filterContainer, filterRemark, memberOrderLayout,
          memberOrderRecyclerView, orderNone, statusFilterGroup, swipeRefreshLayout, year,
          yearFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the full resource name, e.g. "tw.com.valrovio:id/yearFilter".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
