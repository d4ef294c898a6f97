/*
 * Gives typed access to the views of the activity_mp_flight_list layout, whose root is a
 * DrawerLayout. Both inflate overloads inflate the layout, optionally add it to a parent, and hand
 * the root to bind; bind can also be called on a root inflated elsewhere. bind looks up each
 * required child by id in a fixed order, stops at the first one that is absent and throws a
 * NullPointerException naming that id. When every lookup succeeds, it passes the views to the
 * private constructor, which stores them in final fields. getRoot returns the same root object
 * that bind received.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.AnimationImageView;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ColaBarIcon;
import tw.com.valrovio.ui.common.MpErrorView;
import tw.com.valrovio.ui.mp.filter.MpFilterCustomView;
import tw.com.valrovio.ui.mp.list.date_selector.MpFlightDateSelectorCustomView;

/**
 * Instances come only from bind, since the constructor is private, so every public field is set
 * once and is non-null for the life of the binding.
 */
public final class ActivityMpFlightListBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to DrawerLayout; getRoot returns it unchanged, and it is the
   * same object as the public drawerLayout field.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final View blackView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final FrameLayout progressBarLayout;

  @NonNull
  public final ScrollView reSearchAnimationView;

  @NonNull
  public final CollapsingToolbarLayout collapseLayout;

  @NonNull
  public final MpFlightDateSelectorCustomView dateSelector;

  @NonNull
  public final MpErrorView errorView;

  @NonNull
  public final MpFilterCustomView filterCustomView;

  @NonNull
  public final ColaBarIcon filterLayout;

  @NonNull
  public final LinearLayout loadingTextLayout;

  @NonNull
  public final ConstraintLayout loadingAnimationLayout;

  @NonNull
  public final AnimationImageView loadingImageView;

  @NonNull
  public final ImageView loadingDoubleArrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout reSearchLoadingAnimation;

  @NonNull
  public final TextView locationTextView1;

  @NonNull
  public final TextView locationTextView2;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView paxTextView;

  /**
   * Holds a nested binding rather than a View: it wraps the included view found under
   * R.id.selectedFlightItem, and that view's children are reached through this object.
   */
  @NonNull
  public final ItemMpFlightListSelectedFlightBinding selectedFlightItem;

  @NonNull
  public final TextView sort;

  @NonNull
  public final TextView taxNote;

  @NonNull
  public final TextView title;

  /**
   * Refers to the same object as rootView, because bind obtains it by casting the root instead of
   * searching for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayoutCompat warningInfoLayout;

  @NonNull
  public final AppCompatTextView warningMessage;

  /**
   * The parameters follow the order of the lookups in bind, not the field order above, and the
   * call at the end of bind passes the views in that same order.
   */
  private ActivityMpFlightListBinding(@NonNull DrawerLayout rootView, @NonNull ColaBar bar,
      @NonNull View blackView, @NonNull CollapsingToolbarLayout collapseLayout,
      @NonNull MpFlightDateSelectorCustomView dateSelector, @NonNull TextView dateTextView,
      @NonNull DrawerLayout drawerLayout, @NonNull MpErrorView errorView,
      @NonNull MpFilterCustomView filterCustomView, @NonNull ColaBarIcon filterLayout,
      @NonNull ConstraintLayout loadingAnimationLayout, @NonNull ImageView loadingDoubleArrow,
      @NonNull AnimationImageView loadingImageView, @NonNull LinearLayout loadingTextLayout,
      @NonNull TextView locationTextView1, @NonNull TextView locationTextView2,
      @NonNull TextView paxTextView, @NonNull FrameLayout progressBarLayout,
      @NonNull ScrollView reSearchAnimationView,
      @NonNull ShimmerFrameLayout reSearchLoadingAnimation, @NonNull RecyclerView recyclerView,
      @NonNull ItemMpFlightListSelectedFlightBinding selectedFlightItem, @NonNull TextView sort,
      @NonNull TextView taxNote, @NonNull TextView title,
      @NonNull LinearLayoutCompat warningInfoLayout, @NonNull AppCompatTextView warningMessage) {
    this.rootView = rootView;
    this.bar = bar;
    this.blackView = blackView;
    this.collapseLayout = collapseLayout;
    this.dateSelector = dateSelector;
    this.dateTextView = dateTextView;
    this.drawerLayout = drawerLayout;
    this.errorView = errorView;
    this.filterCustomView = filterCustomView;
    this.filterLayout = filterLayout;
    this.loadingAnimationLayout = loadingAnimationLayout;
    this.loadingDoubleArrow = loadingDoubleArrow;
    this.loadingImageView = loadingImageView;
    this.loadingTextLayout = loadingTextLayout;
    this.locationTextView1 = locationTextView1;
    this.locationTextView2 = locationTextView2;
    this.paxTextView = paxTextView;
    this.progressBarLayout = progressBarLayout;
    this.reSearchAnimationView = reSearchAnimationView;
    this.reSearchLoadingAnimation = reSearchLoadingAnimation;
    this.recyclerView = recyclerView;
    this.selectedFlightItem = selectedFlightItem;
    this.sort = sort;
    this.taxNote = taxNote;
    this.title = title;
    this.warningInfoLayout = warningInfoLayout;
    this.warningMessage = warningMessage;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMpFlightListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMpFlightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root instead of the
    // parent, which is what bind needs; a non-null parent only supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_mp_flight_list, parent, false);
    // A true flag with a null parent makes this addView call throw a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the exception is thrown while the
    // root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMpFlightListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, and only full success reaches the return
    // inside it. For example, if bar and blackView are found but collapseLayout is not, id still
    // holds R.id.collapseLayout at the break, and that name is reported.
    missingId: {
      id = R.id.bar;
      // findChildViewById searches the root's descendants, not the root itself. The result is cast
      // to the declared type on assignment, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.blackView;
      View blackView = ViewBindings.findChildViewById(rootView, id);
      if (blackView == null) {
        break missingId;
      }

      id = R.id.collapseLayout;
      CollapsingToolbarLayout collapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapseLayout == null) {
        break missingId;
      }

      id = R.id.dateSelector;
      MpFlightDateSelectorCustomView dateSelector = ViewBindings.findChildViewById(rootView, id);
      if (dateSelector == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      // The drawer is the root itself, which findChildViewById would not find, so it is taken by
      // casting.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.errorView;
      MpErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.filterCustomView;
      MpFilterCustomView filterCustomView = ViewBindings.findChildViewById(rootView, id);
      if (filterCustomView == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      ColaBarIcon filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.loadingAnimationLayout;
      ConstraintLayout loadingAnimationLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimationLayout == null) {
        break missingId;
      }

      id = R.id.loadingDoubleArrow;
      ImageView loadingDoubleArrow = ViewBindings.findChildViewById(rootView, id);
      if (loadingDoubleArrow == null) {
        break missingId;
      }

      id = R.id.loadingImageView;
      AnimationImageView loadingImageView = ViewBindings.findChildViewById(rootView, id);
      if (loadingImageView == null) {
        break missingId;
      }

      id = R.id.loadingTextLayout;
      LinearLayout loadingTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextLayout == null) {
        break missingId;
      }

      id = R.id.locationTextView1;
      TextView locationTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView1 == null) {
        break missingId;
      }

      id = R.id.locationTextView2;
      TextView locationTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView2 == null) {
        break missingId;
      }

      id = R.id.paxTextView;
      TextView paxTextView = ViewBindings.findChildViewById(rootView, id);
      if (paxTextView == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      FrameLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.reSearchAnimationView;
      ScrollView reSearchAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (reSearchAnimationView == null) {
        break missingId;
      }

      id = R.id.reSearchLoadingAnimation;
      ShimmerFrameLayout reSearchLoadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (reSearchLoadingAnimation == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectedFlightItem;
      // This is kept as a plain View because its own children are bound by the nested binding on
      // the next line.
      View selectedFlightItem = ViewBindings.findChildViewById(rootView, id);
      if (selectedFlightItem == null) {
        break missingId;
      }
      // Builds the nested binding with the included view as its root before the remaining lookups
      // run.
      ItemMpFlightListSelectedFlightBinding binding_selectedFlightItem = ItemMpFlightListSelectedFlightBinding.bind(selectedFlightItem);

      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.taxNote;
      TextView taxNote = ViewBindings.findChildViewById(rootView, id);
      if (taxNote == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warningInfoLayout;
      LinearLayoutCompat warningInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningInfoLayout == null) {
        break missingId;
      }

      id = R.id.warningMessage;
      AppCompatTextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      // This is reached only when all lookups above succeed; the root is cast again for rootView,
      // so rootView and drawerLayout end up as the same object.
      return new ActivityMpFlightListBinding((DrawerLayout) rootView, bar, blackView,
          collapseLayout, dateSelector, dateTextView, drawerLayout, errorView, filterCustomView,
          filterLayout, loadingAnimationLayout, loadingDoubleArrow, loadingImageView,
          loadingTextLayout, locationTextView1, locationTextView2, paxTextView, progressBarLayout,
          reSearchAnimationView, reSearchLoadingAnimation, recyclerView, binding_selectedFlightItem,
          sort, taxNote, title, warningInfoLayout, warningMessage);
    }
    // This runs only after a break. getResourceName turns the numeric id into its full resource
    // name for the message. The local variable shares the label's name without a clash, because
    // Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure reaches the caller of bind, or of whichever inflate overload called it, as a
    // NullPointerException that names the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
