/*
 * Holds typed references to eighteen views in the fragment_mp_search_result_flight layout, among
 * them a RecyclerView, a ScrollView, two ProgressBars with a FrameLayout, price TextViews, expand
 * and close ImageViews and a nextStep Button. The root is stored and returned as a plain View, and
 * bind passes it to the constructor without a cast. bind therefore accepts any View that contains
 * all eighteen ids below it. inflate creates the tree and delegates to bind, which resolves the
 * ids in alphabetical field order and throws on the first missing one.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

/**
 * Binding for fragment_mp_search_result_flight, whose root is a LinearLayout. The root is held as a
 * View: MpFlightListCustomView binds the layout through the view it was inflated into (itself).
 */
public final class FragmentMpSearchResultFlightBinding implements ViewBinding {
  /**
   * Typed as View, not LinearLayout, so getRoot returns View and a caller needing LinearLayout
   * methods must cast it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout detailLinear;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final ImageView fareRuleArrow;

  @NonNull
  public final LinearLayout fareRuleLayout;

  /**
   * Separate from progressBar below; bind requires both, so the layout must keep both ids.
   */
  @NonNull
  public final ProgressBar fareRuleProgressBar;

  @NonNull
  public final Button nextStep;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceDetailLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressBarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalRetailPrice;

  /**
   * Private; reached only from bind once all eighteen lookups succeed. The parameters follow the
   * same alphabetical order as the lookups. Since several share a type, swapping two same-typed
   * arguments would compile but wire the wrong views.
   */
  private FragmentMpSearchResultFlightBinding(@NonNull View rootView, @NonNull LinearLayout bottomLayout, @NonNull ImageView close, @NonNull LinearLayout detailLinear, @NonNull ImageView expand, @NonNull ImageView fareRuleArrow, @NonNull LinearLayout fareRuleLayout, @NonNull ProgressBar fareRuleProgressBar, @NonNull Button nextStep, @NonNull TextView price, @NonNull LinearLayout priceDetailLayout, @NonNull LinearLayout priceLayout, @NonNull ProgressBar progressBar, @NonNull FrameLayout progressBarLayout, @NonNull RecyclerView recyclerView, @NonNull ScrollView scrollView, @NonNull TextView titleTextView, @NonNull TextView totalPrice, @NonNull TextView totalRetailPrice) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.close = close;
    this.detailLinear = detailLinear;
    this.expand = expand;
    this.fareRuleArrow = fareRuleArrow;
    this.fareRuleLayout = fareRuleLayout;
    this.fareRuleProgressBar = fareRuleProgressBar;
    this.nextStep = nextStep;
    this.price = price;
    this.priceDetailLayout = priceDetailLayout;
    this.priceLayout = priceLayout;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleTextView = titleTextView;
    this.totalPrice = totalPrice;
    this.totalRetailPrice = totalRetailPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMpSearchResultFlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMpSearchResultFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets matching layout params; addView attaches it when asked
    // and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_mp_search_result_flight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMpSearchResultFlightBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so on a break the throw below can name the missing view.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      // findChildViewById looks only among the root's descendants and returns null when the root
      // is not a ViewGroup, so a leaf root fails here with bottomLayout named.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.detailLinear;
      LinearLayout detailLinear = ViewBindings.findChildViewById(rootView, id);
      if (detailLinear == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.fareRuleArrow;
      ImageView fareRuleArrow = ViewBindings.findChildViewById(rootView, id);
      if (fareRuleArrow == null) {
        break missingId;
      }

      id = R.id.fareRuleLayout;
      LinearLayout fareRuleLayout = ViewBindings.findChildViewById(rootView, id);
      if (fareRuleLayout == null) {
        break missingId;
      }

      id = R.id.fareRuleProgressBar;
      ProgressBar fareRuleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fareRuleProgressBar == null) {
        break missingId;
      }

      id = R.id.nextStep;
      // The generic result is cast to Button on assignment; a different view type under this id
      // throws ClassCastException rather than taking the missing-view path.
      Button nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceDetailLayout;
      LinearLayout priceDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailLayout == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      FrameLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // If two descendants share an id, the one reached first in child order, searching each
      // child's subtree in turn, is returned.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.totalRetailPrice;
      TextView totalRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalRetailPrice == null) {
        break missingId;
      }

      // There is no cast on rootView here, matching the View-typed field, so this never throws
      // ClassCastException for the root.
      return new FragmentMpSearchResultFlightBinding(rootView, bottomLayout, close, detailLinear, expand, fareRuleArrow, fareRuleLayout, fareRuleProgressBar, nextStep, price, priceDetailLayout, priceLayout, progressBar, progressBarLayout, recyclerView, scrollView, titleTextView, totalPrice, totalRetailPrice);
    }
    // Example: if price and totalPrice are both absent, price is reached first, so only it is
    // named, as package:id/price; getResourceName returns that package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
