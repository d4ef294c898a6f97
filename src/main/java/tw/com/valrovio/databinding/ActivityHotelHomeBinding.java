/*
 * Binds the activity_hotel_home layout to 24 typed child views plus its ConstraintLayout root.
 * inflate creates the view tree, and bind looks up each child by ID in a fixed order. Only after
 * every lookup succeeds does bind call the private constructor, so every public field of a
 * returned binding refers to a view. If any lookup fails, nothing is built and a
 * NullPointerException names the first missing ID.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.hotel.home.HotelHomeSpecialCustomView;
import tw.com.valrovio.ui.hotel.search_view.HotelSearchView;

/**
 * Holds references only; it performs no view logic, and the public final fields cannot be
 * reassigned after bind.
 */
public final class ActivityHotelHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; unlike ActivityHomePageBinding, the root is not
   * also stored as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three ad layouts are separate required views, each found and checked on its own.
   */
  @NonNull
  public final LinearLayout ad1LinearLayout;

  @NonNull
  public final LinearLayout ad2LinearLayout;

  @NonNull
  public final LinearLayout ad3LinearLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Declared as a plain View, so the layout may place any View subclass under this ID without
   * failing the cast in bind.
   */
  @NonNull
  public final View blackView;

  @NonNull
  public final TextView clearRecentSearch;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView colaCompanyText;

  /**
   * The field type must match the layout element, because findChildViewById's generic result is
   * cast to the declared type on assignment.
   */
  @NonNull
  public final ConstraintLayout geToFavoriteList;

  /**
   * An app-specific view type; if the layout puts another class under this ID, bind fails with
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final HotelSearchView homeSearchView;

  @NonNull
  public final TextView hotelName1;

  @NonNull
  public final TextView hotelName2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView roomType1;

  @NonNull
  public final TextView roomType2;

  @NonNull
  public final CardView searchRecordCardView1;

  @NonNull
  public final CardView searchRecordCardView2;

  @NonNull
  public final ImageView searchRecordImageView1;

  @NonNull
  public final ImageView searchRecordImageView2;

  @NonNull
  public final LinearLayout searchRecordLayout;

  @NonNull
  public final HotelHomeSpecialCustomView specialCustomView;

  @NonNull
  public final TextView traceCount;

  /**
   * A ConstraintLayout Guideline is still a View with an ID, so it is found and required like the
   * others.
   */
  @NonNull
  public final Guideline traceGuideLine;

  @NonNull
  public final ImageView traceImage;

  /**
   * Private so that bind, after all its checks, is the only way to create a binding; arguments are
   * stored unchanged in parameter order.
   */
  private ActivityHotelHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ad1LinearLayout, @NonNull LinearLayout ad2LinearLayout,
      @NonNull LinearLayout ad3LinearLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull View blackView, @NonNull TextView clearRecentSearch, @NonNull ImageView close,
      @NonNull TextView colaCompanyText, @NonNull ConstraintLayout geToFavoriteList,
      @NonNull HotelSearchView homeSearchView, @NonNull TextView hotelName1,
      @NonNull TextView hotelName2, @NonNull LinearLayout linearLayout,
      @NonNull TextView roomType1, @NonNull TextView roomType2,
      @NonNull CardView searchRecordCardView1, @NonNull CardView searchRecordCardView2,
      @NonNull ImageView searchRecordImageView1, @NonNull ImageView searchRecordImageView2,
      @NonNull LinearLayout searchRecordLayout,
      @NonNull HotelHomeSpecialCustomView specialCustomView, @NonNull TextView traceCount,
      @NonNull Guideline traceGuideLine, @NonNull ImageView traceImage) {
    this.rootView = rootView;
    this.ad1LinearLayout = ad1LinearLayout;
    this.ad2LinearLayout = ad2LinearLayout;
    this.ad3LinearLayout = ad3LinearLayout;
    this.appBarLayout = appBarLayout;
    this.blackView = blackView;
    this.clearRecentSearch = clearRecentSearch;
    this.close = close;
    this.colaCompanyText = colaCompanyText;
    this.geToFavoriteList = geToFavoriteList;
    this.homeSearchView = homeSearchView;
    this.hotelName1 = hotelName1;
    this.hotelName2 = hotelName2;
    this.linearLayout = linearLayout;
    this.roomType1 = roomType1;
    this.roomType2 = roomType2;
    this.searchRecordCardView1 = searchRecordCardView1;
    this.searchRecordCardView2 = searchRecordCardView2;
    this.searchRecordImageView1 = searchRecordImageView1;
    this.searchRecordImageView2 = searchRecordImageView2;
    this.searchRecordLayout = searchRecordLayout;
    this.specialCustomView = specialCustomView;
    this.traceCount = traceCount;
    this.traceGuideLine = traceGuideLine;
    this.traceImage = traceImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's root view, which an activity would pass to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityHotelHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build LayoutParams, so the
    // root's layout_ attributes are not turned into LayoutParams when inflated this way.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is delayed for the same reason as in ActivityHomePageBinding: inflate with false,
    // then add the root itself.
    View root = inflater.inflate(R.layout.activity_hotel_home, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since it is dereferenced directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, skipping
    // the remaining lookups and the constructor.
    missingId: {
      // Lookups run in this fixed order, and the first null ends binding. For example, if both
      // ad1LinearLayout and traceImage are absent, only ad1LinearLayout is named in the exception.
      id = R.id.ad1LinearLayout;
      LinearLayout ad1LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (ad1LinearLayout == null) {
        break missingId;
      }

      id = R.id.ad2LinearLayout;
      LinearLayout ad2LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (ad2LinearLayout == null) {
        break missingId;
      }

      id = R.id.ad3LinearLayout;
      LinearLayout ad3LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (ad3LinearLayout == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The search covers the whole subtree under the root, not only its direct children, so
      // nested views are found too.
      id = R.id.blackView;
      View blackView = ViewBindings.findChildViewById(rootView, id);
      if (blackView == null) {
        break missingId;
      }

      id = R.id.clearRecentSearch;
      TextView clearRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearRecentSearch == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.colaCompanyText;
      TextView colaCompanyText = ViewBindings.findChildViewById(rootView, id);
      if (colaCompanyText == null) {
        break missingId;
      }

      id = R.id.geToFavoriteList;
      ConstraintLayout geToFavoriteList = ViewBindings.findChildViewById(rootView, id);
      if (geToFavoriteList == null) {
        break missingId;
      }

      // Each custom view is already constructed by inflation at this point; bind only retrieves
      // it.
      id = R.id.homeSearchView;
      HotelSearchView homeSearchView = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchView == null) {
        break missingId;
      }

      id = R.id.hotelName1;
      TextView hotelName1 = ViewBindings.findChildViewById(rootView, id);
      if (hotelName1 == null) {
        break missingId;
      }

      id = R.id.hotelName2;
      TextView hotelName2 = ViewBindings.findChildViewById(rootView, id);
      if (hotelName2 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.roomType1;
      TextView roomType1 = ViewBindings.findChildViewById(rootView, id);
      if (roomType1 == null) {
        break missingId;
      }

      id = R.id.roomType2;
      TextView roomType2 = ViewBindings.findChildViewById(rootView, id);
      if (roomType2 == null) {
        break missingId;
      }

      id = R.id.searchRecordCardView1;
      CardView searchRecordCardView1 = ViewBindings.findChildViewById(rootView, id);
      if (searchRecordCardView1 == null) {
        break missingId;
      }

      id = R.id.searchRecordCardView2;
      CardView searchRecordCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (searchRecordCardView2 == null) {
        break missingId;
      }

      id = R.id.searchRecordImageView1;
      ImageView searchRecordImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (searchRecordImageView1 == null) {
        break missingId;
      }

      id = R.id.searchRecordImageView2;
      ImageView searchRecordImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (searchRecordImageView2 == null) {
        break missingId;
      }

      id = R.id.searchRecordLayout;
      LinearLayout searchRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchRecordLayout == null) {
        break missingId;
      }

      // A failure at this late lookup still discards every view found before it, since no partial
      // binding is returned.
      id = R.id.specialCustomView;
      HotelHomeSpecialCustomView specialCustomView = ViewBindings.findChildViewById(rootView, id);
      if (specialCustomView == null) {
        break missingId;
      }

      id = R.id.traceCount;
      TextView traceCount = ViewBindings.findChildViewById(rootView, id);
      if (traceCount == null) {
        break missingId;
      }

      id = R.id.traceGuideLine;
      Guideline traceGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (traceGuideLine == null) {
        break missingId;
      }

      // The last required view; reaching the return means all 24 lookups produced a view.
      id = R.id.traceImage;
      ImageView traceImage = ViewBindings.findChildViewById(rootView, id);
      if (traceImage == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than earlier.
      return new ActivityHotelHomeBinding((ConstraintLayout) rootView, ad1LinearLayout,
          ad2LinearLayout, ad3LinearLayout, appBarLayout, blackView, clearRecentSearch, close,
          colaCompanyText, geToFavoriteList, homeSearchView, hotelName1, hotelName2, linearLayout,
          roomType1, roomType2, searchRecordCardView1, searchRecordCardView2, searchRecordImageView1,
          searchRecordImageView2, searchRecordLayout, specialCustomView, traceCount, traceGuideLine,
          traceImage);
    }
    // id still holds the value of the lookup that broke out of the block, so the message names the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
