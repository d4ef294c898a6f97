/*
 * Binds the custom_view_trip_domestic_detail_introduce layout, a LinearLayout whose children make
 * up the product summary section. This includes promotion blocks, bank info, price views, a tag
 * FlexboxLayout, a top photo and a ShimmerFrameLayout loading placeholder. Both inflate paths end
 * in bind, which resolves twenty children by ID in a fixed order and stops at the first missing
 * one by throwing NullPointerException. Callers receive one instance whose final fields stay fixed
 * for the life of that view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;

import tw.com.valrovio.R;

public final class CustomViewTripDomesticDetailIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appPromo;

  @NonNull
  public final TextView appPromoContent;

  @NonNull
  public final TextView appPromoTitle;

  @NonNull
  public final LinearLayout bankInfo;

  @NonNull
  public final TextView bankTitle;

  @NonNull
  public final TextView departurePlace;

  /**
   * A ShimmerFrameLayout from the Facebook shimmer library; this binding only holds the reference
   * and does not start or stop it.
   */
  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final LinearLayout normalPromo;

  @NonNull
  public final TextView normalPromoContent;

  @NonNull
  public final TextView normalPromoTitle;

  @NonNull
  public final TextView originalPriceLastText;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout promoAreaLayout;

  @NonNull
  public final LinearLayout sellingPointLayout;

  /**
   * A FlexboxLayout from the Google flexbox library; it is returned as found, with no children
   * added here.
   */
  @NonNull
  public final FlexboxLayout tagFlexLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topPhoto;

  @NonNull
  public final TextView tourCodeText;

  @NonNull
  public final LinearLayout tripSummaryLayout;

  /**
   * Private so that construction goes through bind, which supplies every argument only after
   * checking it is non-null.
   */
  private CustomViewTripDomesticDetailIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appPromo, @NonNull TextView appPromoContent,
      @NonNull TextView appPromoTitle, @NonNull LinearLayout bankInfo,
      @NonNull TextView bankTitle, @NonNull TextView departurePlace,
      @NonNull ShimmerFrameLayout loadingShimmer, @NonNull LinearLayout normalPromo,
      @NonNull TextView normalPromoContent, @NonNull TextView normalPromoTitle,
      @NonNull TextView originalPriceLastText, @NonNull TextView price,
      @NonNull LinearLayout priceLayout, @NonNull LinearLayout promoAreaLayout,
      @NonNull LinearLayout sellingPointLayout, @NonNull FlexboxLayout tagFlexLayout,
      @NonNull TextView title, @NonNull ImageView topPhoto, @NonNull TextView tourCodeText,
      @NonNull LinearLayout tripSummaryLayout) {
    this.rootView = rootView;
    this.appPromo = appPromo;
    this.appPromoContent = appPromoContent;
    this.appPromoTitle = appPromoTitle;
    this.bankInfo = bankInfo;
    this.bankTitle = bankTitle;
    this.departurePlace = departurePlace;
    this.loadingShimmer = loadingShimmer;
    this.normalPromo = normalPromo;
    this.normalPromoContent = normalPromoContent;
    this.normalPromoTitle = normalPromoTitle;
    this.originalPriceLastText = originalPriceLastText;
    this.price = price;
    this.priceLayout = priceLayout;
    this.promoAreaLayout = promoAreaLayout;
    this.sellingPointLayout = sellingPointLayout;
    this.tagFlexLayout = tagFlexLayout;
    this.title = title;
    this.topPhoto = topPhoto;
    this.tourCodeText = tourCodeText;
    this.tripSummaryLayout = tripSummaryLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticDetailIntroduceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticDetailIntroduceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call; attaching is done separately by addView so that
    // inflation behaves the same either way. parent, when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_detail_introduce, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticDetailIntroduceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for all twenty lookups. Because id is updated before
    // each search, after a break it names exactly the view that was not found.
    missingId: {
      // Some resource IDs use underscores, such as app_promo, while the matching fields are
      // camelCase, such as appPromo; renaming an ID in the layout must be matched here.
      id = R.id.app_promo;
      // The search covers only views below rootView, so the same ID in another layout does not
      // interfere.
      LinearLayout appPromo = ViewBindings.findChildViewById(rootView, id);
      if (appPromo == null) {
        break missingId;
      }

      id = R.id.app_promo_content;
      TextView appPromoContent = ViewBindings.findChildViewById(rootView, id);
      if (appPromoContent == null) {
        break missingId;
      }

      id = R.id.app_promo_title;
      TextView appPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (appPromoTitle == null) {
        break missingId;
      }

      id = R.id.bankInfo;
      LinearLayout bankInfo = ViewBindings.findChildViewById(rootView, id);
      if (bankInfo == null) {
        break missingId;
      }

      id = R.id.bankTitle;
      TextView bankTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankTitle == null) {
        break missingId;
      }

      id = R.id.departurePlace;
      TextView departurePlace = ViewBindings.findChildViewById(rootView, id);
      if (departurePlace == null) {
        break missingId;
      }

      id = R.id.loadingShimmer;
      ShimmerFrameLayout loadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }

      id = R.id.normal_promo;
      LinearLayout normalPromo = ViewBindings.findChildViewById(rootView, id);
      if (normalPromo == null) {
        break missingId;
      }

      id = R.id.normal_promo_content;
      TextView normalPromoContent = ViewBindings.findChildViewById(rootView, id);
      if (normalPromoContent == null) {
        break missingId;
      }

      id = R.id.normal_promo_title;
      TextView normalPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (normalPromoTitle == null) {
        break missingId;
      }

      id = R.id.originalPriceLastText;
      TextView originalPriceLastText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceLastText == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.promoAreaLayout;
      LinearLayout promoAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoAreaLayout == null) {
        break missingId;
      }

      id = R.id.sellingPointLayout;
      LinearLayout sellingPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellingPointLayout == null) {
        break missingId;
      }

      id = R.id.tagFlexLayout;
      FlexboxLayout tagFlexLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlexLayout == null) {
        break missingId;
      }

      // R.id.title is also used by the additional product layout; each binding resolves it within
      // its own root, so the two do not collide.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topPhoto;
      ImageView topPhoto = ViewBindings.findChildViewById(rootView, id);
      if (topPhoto == null) {
        break missingId;
      }

      id = R.id.tourCodeText;
      TextView tourCodeText = ViewBindings.findChildViewById(rootView, id);
      if (tourCodeText == null) {
        break missingId;
      }

      id = R.id.tripSummaryLayout;
      LinearLayout tripSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripSummaryLayout == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast means a root element other than
      // LinearLayout throws ClassCastException.
      return new CustomViewTripDomesticDetailIntroduceBinding((LinearLayout) rootView, appPromo,
          appPromoContent, appPromoTitle, bankInfo, bankTitle, departurePlace, loadingShimmer,
          normalPromo, normalPromoContent, normalPromoTitle, originalPriceLastText, price,
          priceLayout, promoAreaLayout, sellingPointLayout, tagFlexLayout, title, topPhoto,
          tourCodeText, tripSummaryLayout);
    }
    // Example: if normal_promo and topPhoto are both absent, normal_promo is searched first, so
    // the message carries the full resource name of R.id.normal_promo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
