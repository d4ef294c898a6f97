/*
 * Binds the custom_view_bar layout: an AppBarLayout root and sixteen child views. These include a
 * Toolbar, a BarSearchEditView, a FrameLayout cart item with its number TextView, several title
 * and side TextViews, and ImageView icons. Both inflate overloads create the view tree and call
 * bind, which resolves the sixteen ids one after another in alphabetical order. bind constructs
 * the binding only when all are present and otherwise throws, naming the first absent id, so the
 * public fields can be read without null checks.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.BarSearchEditView;

public final class CustomViewBarBinding implements ViewBinding {
  /**
   * rootView is private and reached through getRoot, which returns the AppBarLayout type rather
   * than plain View, so callers can use AppBarLayout methods on it without casting.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView arrowFilter;

  @NonNull
  public final ImageView barCart;

  @NonNull
  public final FrameLayout barCartItem;

  @NonNull
  public final TextView barCartNumber;

  @NonNull
  public final BarSearchEditView barSearch;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final TextView categorySelector;

  @NonNull
  public final TextView centerSubtitle;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final ImageView share;

  @NonNull
  public final LinearLayout toolBarLeftClick;

  @NonNull
  public final ImageView toolBarLeftIcon;

  @NonNull
  public final ImageView toolBarRightIcon;

  /**
   * The constructor is private, so instances come only from bind, which has checked all sixteen
   * arguments first. The constructor copies them into final fields and does nothing else.
   */
  private CustomViewBarBinding(@NonNull AppBarLayout rootView, @NonNull ImageView arrowFilter,
      @NonNull ImageView barCart, @NonNull FrameLayout barCartItem,
      @NonNull TextView barCartNumber, @NonNull BarSearchEditView barSearch,
      @NonNull TextView barTitle, @NonNull TextView categorySelector,
      @NonNull TextView centerSubtitle, @NonNull TextView centerTitle,
      @NonNull Toolbar customToolbar, @NonNull TextView leftText, @NonNull TextView rightText,
      @NonNull ImageView share, @NonNull LinearLayout toolBarLeftClick,
      @NonNull ImageView toolBarLeftIcon, @NonNull ImageView toolBarRightIcon) {
    this.rootView = rootView;
    this.arrowFilter = arrowFilter;
    this.barCart = barCart;
    this.barCartItem = barCartItem;
    this.barCartNumber = barCartNumber;
    this.barSearch = barSearch;
    this.barTitle = barTitle;
    this.categorySelector = categorySelector;
    this.centerSubtitle = centerSubtitle;
    this.centerTitle = centerTitle;
    this.customToolbar = customToolbar;
    this.leftText = leftText;
    this.rightText = rightText;
    this.share = share;
    this.toolBarLeftClick = toolBarLeftClick;
    this.toolBarLeftIcon = toolBarLeftIcon;
    this.toolBarRightIcon = toolBarRightIcon;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false so that attaching happens in one place, the addView call
    // below, while parent still shapes the root's layout parameters. A true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.custom_view_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewBarBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each found view lets control continue to the next lookup. A null one breaks out, skipping
    // the constructor, and control falls to the resource-name lookup and throw after the block.
    missingId: {
      id = R.id.arrowFilter;
      ImageView arrowFilter = ViewBindings.findChildViewById(rootView, id);
      if (arrowFilter == null) {
        break missingId;
      }

      id = R.id.barCart;
      ImageView barCart = ViewBindings.findChildViewById(rootView, id);
      if (barCart == null) {
        break missingId;
      }

      id = R.id.barCartItem;
      FrameLayout barCartItem = ViewBindings.findChildViewById(rootView, id);
      if (barCartItem == null) {
        break missingId;
      }

      id = R.id.barCartNumber;
      TextView barCartNumber = ViewBindings.findChildViewById(rootView, id);
      if (barCartNumber == null) {
        break missingId;
      }

      id = R.id.barSearch;
      // barSearch is typed as BarSearchEditView, so a view with this id of a different class fails
      // with a ClassCastException at this assignment, not with the missing-view message.
      BarSearchEditView barSearch = ViewBindings.findChildViewById(rootView, id);
      if (barSearch == null) {
        break missingId;
      }

      id = R.id.barTitle;
      TextView barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.categorySelector;
      TextView categorySelector = ViewBindings.findChildViewById(rootView, id);
      if (categorySelector == null) {
        break missingId;
      }

      id = R.id.centerSubtitle;
      TextView centerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (centerSubtitle == null) {
        break missingId;
      }

      id = R.id.centerTitle;
      TextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      // Toolbar here is the AppCompat widget class, so the view with this id must be an
      // androidx.appcompat Toolbar for this assignment to succeed.
      Toolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.leftText;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.rightText;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.toolBarLeftClick;
      LinearLayout toolBarLeftClick = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLeftClick == null) {
        break missingId;
      }

      id = R.id.toolBarLeftIcon;
      ImageView toolBarLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLeftIcon == null) {
        break missingId;
      }

      id = R.id.toolBarRightIcon;
      ImageView toolBarRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolBarRightIcon == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is an AppBarLayout, and it runs only after all
      // sixteen children were found.
      return new CustomViewBarBinding((AppBarLayout) rootView, arrowFilter, barCart, barCartItem,
          barCartNumber, barSearch, barTitle, categorySelector, centerSubtitle, centerTitle,
          customToolbar, leftText, rightText, share, toolBarLeftClick, toolBarLeftIcon,
          toolBarRightIcon);
    }
    // getResourceName returns the full package:type/entry form, so a missing share view yields a
    // message ending in tw.com.valrovio:id/share.
    String missingId = rootView.getResources().getResourceName(id);
    // The cause is a missing view, not a null dereference, yet it is reported as a
    // NullPointerException, so callers that catch it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
