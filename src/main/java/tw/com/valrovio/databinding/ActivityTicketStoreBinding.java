/*
 * Gives typed access to the views of the ticket store screen, including its map, image shimmer,
 * scroll container and item list. inflate inflates the layout and defers to bind. bind resolves
 * nineteen child views in field order and casts the root to CoordinatorLayout. It stores the root
 * both as the private rootView and as the public storeLayout. The first lookup that returns null
 * ends bind with an exception naming that id, and only a complete set of views reaches the private
 * constructor, so every public field is non-null.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.MapView;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ColaBarIcon;
import tw.com.valrovio.ui.common.ErrorView;

public final class ActivityTicketStoreBinding implements ViewBinding {
  /**
   * Top of the inflated layout. bind casts it to CoordinatorLayout, so a root of another class
   * cannot produce a binding.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final ColaBarIcon cartIcon;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView fareAddress;

  @NonNull
  public final TextView itemCountText;

  @NonNull
  public final RecyclerView itemListRecyclerView;

  @NonNull
  public final ImageView mapMore;

  /**
   * Found and stored like the other views. Nothing here creates, starts or stops the map, so any
   * lifecycle calls it needs must be made elsewhere.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final LinearLayout multiMapLayout;

  @NonNull
  public final TextView multiMapTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollTicketStore;

  @NonNull
  public final LinearLayout singleMapLayout;

  @NonNull
  public final ImageView singleMapTitleIcon;

  @NonNull
  public final TextView storeBrief;

  @NonNull
  public final TextView storeBriefMore;

  @NonNull
  public final ImageView storeImage;

  @NonNull
  public final ShimmerFrameLayout storeImageShimmer;

  /**
   * The same object as rootView. It is the public alias of the root, while getRoot returns the
   * private field; both give one instance.
   */
  @NonNull
  public final CoordinatorLayout storeLayout;

  @NonNull
  public final TextView storeName;

  /**
   * Private, so a binding can only come from bind, after each child view has been found; parameter
   * order must follow the field list, since many parameters share TextView, ImageView or
   * LinearLayout types.
   */
  private ActivityTicketStoreBinding(@NonNull CoordinatorLayout rootView, @NonNull ColaBar bar,
      @NonNull ColaBarIcon cartIcon, @NonNull ErrorView errorView, @NonNull TextView fareAddress,
      @NonNull TextView itemCountText, @NonNull RecyclerView itemListRecyclerView,
      @NonNull ImageView mapMore, @NonNull MapView mapView, @NonNull LinearLayout multiMapLayout,
      @NonNull TextView multiMapTitle, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scrollTicketStore, @NonNull LinearLayout singleMapLayout,
      @NonNull ImageView singleMapTitleIcon, @NonNull TextView storeBrief,
      @NonNull TextView storeBriefMore, @NonNull ImageView storeImage,
      @NonNull ShimmerFrameLayout storeImageShimmer, @NonNull CoordinatorLayout storeLayout,
      @NonNull TextView storeName) {
    this.rootView = rootView;
    this.bar = bar;
    this.cartIcon = cartIcon;
    this.errorView = errorView;
    this.fareAddress = fareAddress;
    this.itemCountText = itemCountText;
    this.itemListRecyclerView = itemListRecyclerView;
    this.mapMore = mapMore;
    this.mapView = mapView;
    this.multiMapLayout = multiMapLayout;
    this.multiMapTitle = multiMapTitle;
    this.progressBar = progressBar;
    this.scrollTicketStore = scrollTicketStore;
    this.singleMapLayout = singleMapLayout;
    this.singleMapTitleIcon = singleMapTitleIcon;
    this.storeBrief = storeBrief;
    this.storeBriefMore = storeBriefMore;
    this.storeImage = storeImage;
    this.storeImageShimmer = storeImageShimmer;
    this.storeLayout = storeLayout;
    this.storeName = storeName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A non-null parent only supplies layout parameters here, and
    // attachment, when asked for, happens once in the branch below.
    View root = inflater.inflate(R.layout.activity_ticket_store, parent, false);
    // parent is used only when this is true, so attachToParent true with a null parent is not a
    // supported combination.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketStoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // When rootView is not a ViewGroup, this first lookup returns null, and the error names bar.
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.cartIcon;
      ColaBarIcon cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.fareAddress;
      TextView fareAddress = ViewBindings.findChildViewById(rootView, id);
      if (fareAddress == null) {
        break missingId;
      }

      id = R.id.itemCountText;
      TextView itemCountText = ViewBindings.findChildViewById(rootView, id);
      if (itemCountText == null) {
        break missingId;
      }

      id = R.id.itemListRecyclerView;
      RecyclerView itemListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemListRecyclerView == null) {
        break missingId;
      }

      id = R.id.mapMore;
      ImageView mapMore = ViewBindings.findChildViewById(rootView, id);
      if (mapMore == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.multiMapLayout;
      LinearLayout multiMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiMapLayout == null) {
        break missingId;
      }

      id = R.id.multiMapTitle;
      TextView multiMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (multiMapTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollTicketStore;
      NestedScrollView scrollTicketStore = ViewBindings.findChildViewById(rootView, id);
      if (scrollTicketStore == null) {
        break missingId;
      }

      id = R.id.singleMapLayout;
      LinearLayout singleMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleMapLayout == null) {
        break missingId;
      }

      id = R.id.singleMapTitleIcon;
      ImageView singleMapTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (singleMapTitleIcon == null) {
        break missingId;
      }

      id = R.id.storeBrief;
      TextView storeBrief = ViewBindings.findChildViewById(rootView, id);
      if (storeBrief == null) {
        break missingId;
      }

      id = R.id.storeBriefMore;
      TextView storeBriefMore = ViewBindings.findChildViewById(rootView, id);
      if (storeBriefMore == null) {
        break missingId;
      }

      id = R.id.storeImage;
      ImageView storeImage = ViewBindings.findChildViewById(rootView, id);
      if (storeImage == null) {
        break missingId;
      }

      id = R.id.storeImageShimmer;
      ShimmerFrameLayout storeImageShimmer = ViewBindings.findChildViewById(rootView, id);
      if (storeImageShimmer == null) {
        break missingId;
      }

      // Cast rather than looked up, since the child search never returns rootView itself. This
      // runs after sixteen lookups have passed, so a root that is a ViewGroup but not a
      // CoordinatorLayout fails here before storeName is checked.
      CoordinatorLayout storeLayout = (CoordinatorLayout) rootView;

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; rootView and storeLayout are the same
      // object passed twice.
      return new ActivityTicketStoreBinding((CoordinatorLayout) rootView, bar, cartIcon, errorView,
          fareAddress, itemCountText, itemListRecyclerView, mapMore, mapView, multiMapLayout,
          multiMapTitle, progressBar, scrollTicketStore, singleMapLayout, singleMapTitleIcon,
          storeBrief, storeBriefMore, storeImage, storeImageShimmer, storeLayout, storeName);
    }
    // id holds the first view missing in field order, e.g. "tw.com.valrovio:id/mapView". Later
    // views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException so a missing view stops bind at once instead of leaving a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
