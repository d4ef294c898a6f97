/*
 * Collects typed references to the eighteen child views of the layout
 * R.layout.activity_hsr_train_list. inflate builds the view tree and passes its root to bind. bind
 * looks up each view by ID in field order and stops at the first missing one, throwing with that
 * view's resource name. Only bind reaches the private constructor, so every field of an instance
 * is non-null. Both listLayout and the root are ConstraintLayouts, but they are obtained
 * differently: the root by cast, listLayout by ID lookup.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ColaBarIcon;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.hsr.list.HsrTrainListButtonCustomView;

public final class ActivityHsrTrainListBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the object passed to bind, cast rather than looked up, unlike
   * listLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final TextView classTitle;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final HsrTrainListButtonCustomView listButton;

  /**
   * Found by ID under the root, separately from the root that getRoot() returns, even though both
   * have the same type.
   */
  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final ColaBarIcon search;

  @NonNull
  public final Button searchAgainButton;

  @NonNull
  public final LinearLayout searchFailedLayout;

  @NonNull
  public final LinearLayout searchSuccessfulLayout;

  @NonNull
  public final TextView selectedDetail;

  @NonNull
  public final LinearLayout selectedLayout;

  @NonNull
  public final TextView selectedTitle;

  /**
   * Typed as plain View, so any view class with ID R.id.separationLine1 satisfies bind; only its
   * presence is checked. The same holds for separationLine2.
   */
  @NonNull
  public final View separationLine1;

  @NonNull
  public final View separationLine2;

  /**
   * The field type fixes the class the layout must use for R.id.swipeRefreshLayout; any other
   * class fails the cast in bind.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView ticketTitle;

  private ActivityHsrTrainListBinding(@NonNull ConstraintLayout rootView, @NonNull ColaBar bar,
      @NonNull TextView classTitle, @NonNull ErrorView errorView,
      @NonNull HsrTrainListButtonCustomView listButton, @NonNull ConstraintLayout listLayout,
      @NonNull TextView priceTitle, @NonNull RelativeLayout progressBar,
      @NonNull ColaBarIcon search, @NonNull Button searchAgainButton,
      @NonNull LinearLayout searchFailedLayout, @NonNull LinearLayout searchSuccessfulLayout,
      @NonNull TextView selectedDetail, @NonNull LinearLayout selectedLayout,
      @NonNull TextView selectedTitle, @NonNull View separationLine1,
      @NonNull View separationLine2, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView ticketTitle) {
    this.rootView = rootView;
    this.bar = bar;
    this.classTitle = classTitle;
    this.errorView = errorView;
    this.listButton = listButton;
    this.listLayout = listLayout;
    this.priceTitle = priceTitle;
    this.progressBar = progressBar;
    this.search = search;
    this.searchAgainButton = searchAgainButton;
    this.searchFailedLayout = searchFailedLayout;
    this.searchSuccessfulLayout = searchSuccessfulLayout;
    this.selectedDetail = selectedDetail;
    this.selectedLayout = selectedLayout;
    this.selectedTitle = selectedTitle;
    this.separationLine1 = separationLine1;
    this.separationLine2 = separationLine2;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.ticketTitle = ticketTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHsrTrainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHsrTrainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root itself. The manual addView needs
    // a non-null parent whenever attachToParent is true, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_hsr_train_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHsrTrainListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // For example, if searchAgainButton is missing, id is R.id.searchAgainButton at the break, and
    // the nine views after it, searchFailedLayout through ticketTitle, are not searched.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.classTitle;
      TextView classTitle = ViewBindings.findChildViewById(rootView, id);
      if (classTitle == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.listButton;
      HsrTrainListButtonCustomView listButton = ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = R.id.listLayout;
      ConstraintLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.priceTitle;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search;
      ColaBarIcon search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchAgainButton;
      Button searchAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (searchAgainButton == null) {
        break missingId;
      }

      id = R.id.searchFailedLayout;
      LinearLayout searchFailedLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchFailedLayout == null) {
        break missingId;
      }

      id = R.id.searchSuccessfulLayout;
      LinearLayout searchSuccessfulLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchSuccessfulLayout == null) {
        break missingId;
      }

      id = R.id.selectedDetail;
      TextView selectedDetail = ViewBindings.findChildViewById(rootView, id);
      if (selectedDetail == null) {
        break missingId;
      }

      id = R.id.selectedLayout;
      LinearLayout selectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedLayout == null) {
        break missingId;
      }

      id = R.id.selectedTitle;
      TextView selectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedTitle == null) {
        break missingId;
      }

      id = R.id.separationLine1;
      // Typed as View, so this check can fail only because the view is absent, never because of
      // its class.
      View separationLine1 = ViewBindings.findChildViewById(rootView, id);
      if (separationLine1 == null) {
        break missingId;
      }

      id = R.id.separationLine2;
      View separationLine2 = ViewBindings.findChildViewById(rootView, id);
      if (separationLine2 == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.ticketTitle;
      TextView ticketTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketTitle == null) {
        break missingId;
      }

      // Arguments are positional. Several neighbours share a type, such as the TextViews and the
      // LinearLayouts, so swapping two of them would still compile but bind the wrong views. Keep
      // this call aligned with the constructor's parameter list.
      return new ActivityHsrTrainListBinding((ConstraintLayout) rootView, bar, classTitle,
          errorView, listButton, listLayout, priceTitle, progressBar, search, searchAgainButton,
          searchFailedLayout, searchSuccessfulLayout, selectedDetail, selectedLayout, selectedTitle,
          separationLine1, separationLine2, swipeRefreshLayout, ticketTitle);
    }
    // Converts the failing id into a resource name for the exception message. Any id it cannot
    // resolve raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
