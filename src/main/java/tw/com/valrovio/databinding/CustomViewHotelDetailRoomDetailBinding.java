/*
 * Binds the hotel-detail room layout: a title bar, a photo area with one large and two small
 * images each paired with a shimmer placeholder, a RecyclerView inside a CustomScrollView, and a
 * bottom area of price and order views. The inflate overloads inflate the layout and pass the root
 * to bind. bind resolves twenty-four child views in ascending order of their id names and throws
 * on the first one missing. Only then does the private constructor run, so a binding always has
 * every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.hotel.detail.CustomScrollView;

public final class CustomViewHotelDetailRoomDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final View barLine;

  @NonNull
  public final ImageView bigImageView;

  @NonNull
  public final ShimmerFrameLayout bigImageViewShimmer;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * The id for this field is guideLine_orderBtn. The underscore form is the name to search for in
   * the layout, not the field name.
   */
  @NonNull
  public final Guideline guideLineOrderBtn;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final View line;

  @NonNull
  public final TextView memberLabel;

  @NonNull
  public final TextView memo;

  @NonNull
  public final TextView moreImageCount;

  @NonNull
  public final ConstraintLayout moreImageLayout;

  @NonNull
  public final TextView orderBtn;

  @NonNull
  public final ConstraintLayout photoLayout;

  @NonNull
  public final TextView priceNote;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView retailPrice;

  /**
   * Typed as CustomScrollView, so the view with this id must be that class or a subclass of it. A
   * plain ScrollView would make the typed assignment in bind fail.
   */
  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final ImageView smallImageView1;

  @NonNull
  public final ShimmerFrameLayout smallImageView1Shimmer;

  @NonNull
  public final ImageView smallImageView2;

  @NonNull
  public final ShimmerFrameLayout smallImageView2Shimmer;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow the same order as the lookups in bind, so a view added to the layout needs a
   * matching field, parameter and lookup in that order.
   */
  private CustomViewHotelDetailRoomDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ColaBar bar, @NonNull View barLine, @NonNull ImageView bigImageView,
      @NonNull ShimmerFrameLayout bigImageViewShimmer, @NonNull ConstraintLayout bottomLayout,
      @NonNull Guideline guideLineOrderBtn, @NonNull Guideline guideline,
      @NonNull Guideline guideline1, @NonNull View line, @NonNull TextView memberLabel,
      @NonNull TextView memo, @NonNull TextView moreImageCount,
      @NonNull ConstraintLayout moreImageLayout, @NonNull TextView orderBtn,
      @NonNull ConstraintLayout photoLayout, @NonNull TextView priceNote,
      @NonNull RecyclerView recyclerView, @NonNull TextView retailPrice,
      @NonNull CustomScrollView scrollView, @NonNull ImageView smallImageView1,
      @NonNull ShimmerFrameLayout smallImageView1Shimmer, @NonNull ImageView smallImageView2,
      @NonNull ShimmerFrameLayout smallImageView2Shimmer, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bar = bar;
    this.barLine = barLine;
    this.bigImageView = bigImageView;
    this.bigImageViewShimmer = bigImageViewShimmer;
    this.bottomLayout = bottomLayout;
    this.guideLineOrderBtn = guideLineOrderBtn;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.line = line;
    this.memberLabel = memberLabel;
    this.memo = memo;
    this.moreImageCount = moreImageCount;
    this.moreImageLayout = moreImageLayout;
    this.orderBtn = orderBtn;
    this.photoLayout = photoLayout;
    this.priceNote = priceNote;
    this.recyclerView = recyclerView;
    this.retailPrice = retailPrice;
    this.scrollView = scrollView;
    this.smallImageView1 = smallImageView1;
    this.smallImageView1Shimmer = smallImageView1Shimmer;
    this.smallImageView2 = smallImageView2;
    this.smallImageView2Shimmer = smallImageView2Shimmer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static CustomViewHotelDetailRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root has no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHotelDetailRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching it, so
    // bind searches the new root and not parent. parent must be non-null when attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.custom_view_hotel_detail_room_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewHotelDetailRoomDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // The lookup order is alphabetical by id name in character order, which puts
    // guideLine_orderBtn before guideline because an uppercase L sorts before a lowercase l. The
    // first id that fails stays in id. For example, if both memo and titleText are missing, the
    // break happens at memo and only memo is reported.
    missingId: {
      id = R.id.bar;
      // findChildViewById returns the type the variable asks for. A view that exists with this id
      // but has another class throws ClassCastException here, not the missing-view exception
      // below.
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.barLine;
      View barLine = ViewBindings.findChildViewById(rootView, id);
      if (barLine == null) {
        break missingId;
      }

      id = R.id.bigImageView;
      ImageView bigImageView = ViewBindings.findChildViewById(rootView, id);
      if (bigImageView == null) {
        break missingId;
      }

      id = R.id.bigImageViewShimmer;
      ShimmerFrameLayout bigImageViewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bigImageViewShimmer == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.guideLine_orderBtn;
      Guideline guideLineOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideLineOrderBtn == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.memberLabel;
      TextView memberLabel = ViewBindings.findChildViewById(rootView, id);
      if (memberLabel == null) {
        break missingId;
      }

      id = R.id.memo;
      TextView memo = ViewBindings.findChildViewById(rootView, id);
      if (memo == null) {
        break missingId;
      }

      id = R.id.moreImageCount;
      TextView moreImageCount = ViewBindings.findChildViewById(rootView, id);
      if (moreImageCount == null) {
        break missingId;
      }

      id = R.id.moreImageLayout;
      ConstraintLayout moreImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreImageLayout == null) {
        break missingId;
      }

      id = R.id.orderBtn;
      TextView orderBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.photoLayout;
      ConstraintLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.priceNote;
      TextView priceNote = ViewBindings.findChildViewById(rootView, id);
      if (priceNote == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retailPrice;
      TextView retailPrice = ViewBindings.findChildViewById(rootView, id);
      if (retailPrice == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smallImageView1;
      ImageView smallImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (smallImageView1 == null) {
        break missingId;
      }

      id = R.id.smallImageView1Shimmer;
      ShimmerFrameLayout smallImageView1Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (smallImageView1Shimmer == null) {
        break missingId;
      }

      id = R.id.smallImageView2;
      ImageView smallImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (smallImageView2 == null) {
        break missingId;
      }

      id = R.id.smallImageView2Shimmer;
      ShimmerFrameLayout smallImageView2Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (smallImageView2Shimmer == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups return non-null views. The cast needs the root
      // to be a LinearLayout.
      return new CustomViewHotelDetailRoomDetailBinding((LinearLayout) rootView, bar, barLine,
          bigImageView, bigImageViewShimmer, bottomLayout, guideLineOrderBtn, guideline, guideline1,
          line, memberLabel, memo, moreImageCount, moreImageLayout, orderBtn, photoLayout, priceNote,
          recyclerView, retailPrice, scrollView, smallImageView1, smallImageView1Shimmer,
          smallImageView2, smallImageView2Shimmer, titleText);
    }
    // Uses the id held when the block was left, which is always the first id that failed.
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
