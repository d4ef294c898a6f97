/*
 * Binds the activity_ticket_cart layout, holding the root plus twenty-one view fields. inflate
 * builds the tree and passes the root to bind. bind looks up twenty required children one by one
 * in the order the fields are declared, breaking out at the first missing one and reporting it by
 * resource name. The root itself fills ticketCartActivityLayout through a cast, so it costs no
 * lookup but must be a ConstraintLayout. Only when every lookup succeeds does bind call the
 * private constructor, so any instance has all fields non-null.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;

public final class ActivityTicketCartBinding implements ViewBinding {
  /**
   * Holds the same object as ticketCartActivityLayout, and getRoot hands out this reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final Button keepBuying;

  @NonNull
  public final TextView note;

  @NonNull
  public final Button order;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout tabLinearLayout;

  @NonNull
  public final ConstraintLayout ticketCartActivityLayout;

  @NonNull
  public final LinearLayout ticketListCartTitleCenter;

  /**
   * Typed as plain View, so bind accepts any view type under this id and fails only when it is
   * absent. The same holds for the left and right bottom lines.
   */
  @NonNull
  public final View ticketListCartTitleCenterBottomLine;

  @NonNull
  public final LinearLayout ticketListCartTitleLeft;

  @NonNull
  public final View ticketListCartTitleLeftBottomLine;

  @NonNull
  public final LinearLayout ticketListCartTitleRight;

  @NonNull
  public final View ticketListCartTitleRightBottomLine;

  @NonNull
  public final TextView ticketListCreativeTitle;

  @NonNull
  public final TextView ticketListDomesticTitle;

  @NonNull
  public final TextView ticketListForeignTitle;

  /**
   * Only a TextView is required here, and nothing in this class reads or formats its content.
   */
  @NonNull
  public final TextView totalPriceTicketCart;

  /**
   * A ViewPager from androidx.viewpager, so the layout must use that class or a subclass. Any
   * other type under this id fails the assignment in bind with ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  public final ViewPager viewCartPager;

  /**
   * Takes the root twice, once as rootView and once as ticketCartActivityLayout. bind passes the
   * same cast object for both, and the constructor only stores the references without checking
   * them.
   */
  private ActivityTicketCartBinding(@NonNull ConstraintLayout rootView, @NonNull ColaBar bar,
      @NonNull LinearLayout bottomLayout, @NonNull ErrorView errorView, @NonNull Button keepBuying,
      @NonNull TextView note, @NonNull Button order, @NonNull RelativeLayout progressBar,
      @NonNull HorizontalScrollView scrollView, @NonNull LinearLayout tabLinearLayout,
      @NonNull ConstraintLayout ticketCartActivityLayout,
      @NonNull LinearLayout ticketListCartTitleCenter,
      @NonNull View ticketListCartTitleCenterBottomLine,
      @NonNull LinearLayout ticketListCartTitleLeft,
      @NonNull View ticketListCartTitleLeftBottomLine,
      @NonNull LinearLayout ticketListCartTitleRight,
      @NonNull View ticketListCartTitleRightBottomLine, @NonNull TextView ticketListCreativeTitle,
      @NonNull TextView ticketListDomesticTitle, @NonNull TextView ticketListForeignTitle,
      @NonNull TextView totalPriceTicketCart, @NonNull ViewPager viewCartPager) {
    this.rootView = rootView;
    this.bar = bar;
    this.bottomLayout = bottomLayout;
    this.errorView = errorView;
    this.keepBuying = keepBuying;
    this.note = note;
    this.order = order;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.tabLinearLayout = tabLinearLayout;
    this.ticketCartActivityLayout = ticketCartActivityLayout;
    this.ticketListCartTitleCenter = ticketListCartTitleCenter;
    this.ticketListCartTitleCenterBottomLine = ticketListCartTitleCenterBottomLine;
    this.ticketListCartTitleLeft = ticketListCartTitleLeft;
    this.ticketListCartTitleLeftBottomLine = ticketListCartTitleLeftBottomLine;
    this.ticketListCartTitleRight = ticketListCartTitleRight;
    this.ticketListCartTitleRightBottomLine = ticketListCartTitleRightBottomLine;
    this.ticketListCreativeTitle = ticketListCreativeTitle;
    this.ticketListDomesticTitle = ticketListDomesticTitle;
    this.ticketListForeignTitle = ticketListForeignTitle;
    this.totalPriceTicketCart = totalPriceTicketCart;
    this.viewCartPager = viewCartPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root gets default layout parameters and the caller
   * decides where to place it.
   */
  @NonNull
  public static ActivityTicketCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater with attach set to false lets the parent's layout parameters
   * apply to the root. The manual addView then attaches the view before bind, so a bind failure
   * leaves the partly checked view inside the parent. A null parent is allowed only with
   * attachToParent false.
   */
  @NonNull
  public static ActivityTicketCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ticket_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketCartBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.keepBuying;
      Button keepBuying = ViewBindings.findChildViewById(rootView, id);
      if (keepBuying == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.order;
      Button order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabLinearLayout;
      LinearLayout tabLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLinearLayout == null) {
        break missingId;
      }

      // The cast sits between the tabLinearLayout and ticketListCartTitleCenter lookups. A layout
      // missing any of the first nine children reports that id. If those nine are present but the
      // root has the wrong type, ClassCastException is thrown before the remaining eleven lookups
      // run.
      ConstraintLayout ticketCartActivityLayout = (ConstraintLayout) rootView;

      id = R.id.ticketListCartTitleCenter;
      LinearLayout ticketListCartTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (ticketListCartTitleCenter == null) {
        break missingId;
      }

      // Lookups continue in declaration order. With both the center bottom line and viewCartPager
      // absent, the message names ticketListCartTitleCenterBottomLine, the earlier one, and fixing
      // it only reveals the next missing id on the following run.
      id = R.id.ticketListCartTitleCenterBottomLine;
      View ticketListCartTitleCenterBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (ticketListCartTitleCenterBottomLine == null) {
        break missingId;
      }

      id = R.id.ticketListCartTitleLeft;
      LinearLayout ticketListCartTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ticketListCartTitleLeft == null) {
        break missingId;
      }

      id = R.id.ticketListCartTitleLeftBottomLine;
      View ticketListCartTitleLeftBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (ticketListCartTitleLeftBottomLine == null) {
        break missingId;
      }

      id = R.id.ticketListCartTitleRight;
      LinearLayout ticketListCartTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (ticketListCartTitleRight == null) {
        break missingId;
      }

      id = R.id.ticketListCartTitleRightBottomLine;
      View ticketListCartTitleRightBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (ticketListCartTitleRightBottomLine == null) {
        break missingId;
      }

      id = R.id.ticketListCreativeTitle;
      TextView ticketListCreativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketListCreativeTitle == null) {
        break missingId;
      }

      id = R.id.ticketListDomesticTitle;
      TextView ticketListDomesticTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketListDomesticTitle == null) {
        break missingId;
      }

      id = R.id.ticketListForeignTitle;
      TextView ticketListForeignTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketListForeignTitle == null) {
        break missingId;
      }

      id = R.id.totalPriceTicketCart;
      TextView totalPriceTicketCart = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTicketCart == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor means all twenty searches returned a
      // view.
      id = R.id.viewCartPager;
      ViewPager viewCartPager = ViewBindings.findChildViewById(rootView, id);
      if (viewCartPager == null) {
        break missingId;
      }

      return new ActivityTicketCartBinding((ConstraintLayout) rootView, bar, bottomLayout,
          errorView, keepBuying, note, order, progressBar, scrollView, tabLinearLayout,
          ticketCartActivityLayout, ticketListCartTitleCenter, ticketListCartTitleCenterBottomLine,
          ticketListCartTitleLeft, ticketListCartTitleLeftBottomLine, ticketListCartTitleRight,
          ticketListCartTitleRightBottomLine, ticketListCreativeTitle, ticketListDomesticTitle,
          ticketListForeignTitle, totalPriceTicketCart, viewCartPager);
    }
    // id was last set by the lookup that returned null. For a missing scrollView, the message
    // reads "Missing required view with ID: " followed by the package-qualified resource name of
    // scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
