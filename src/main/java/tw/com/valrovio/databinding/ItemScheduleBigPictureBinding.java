/*
 * Holds typed references to the 21 named child views of the schedule item layout, under a
 * LinearLayout root, so callers can set text, images, lines and visibility without their own
 * lookups. Either inflate overload produces the root and hands it to bind. bind resolves every
 * child once, in alphabetical order of ID name, and builds the holder only when all are present.
 * The first absent ID stops the search and is reported by resource name in a NullPointerException,
 * while a view of the wrong class raises ClassCastException instead.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tw.com.valrovio.R;

public final class ItemScheduleBigPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * comingLine, timeBottomLine, timeLine and topLine are held as plain View, so bind accepts any
   * view class under those IDs and callers get only View methods.
   */
  @NonNull
  public final View comingLine;

  @NonNull
  public final LinearLayout comingSoonLayout;

  /**
   * content1 to content3 are three separate TextViews resolved independently; a layout lacking
   * content2 fails bind even when content1 and content3 exist.
   */
  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView content3;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final LinearLayout editTime;

  @NonNull
  public final LinearLayout editTimeLayout;

  @NonNull
  public final ImageView image;

  /**
   * ShimmerFrameLayout comes from the Facebook shimmer library, and bind requires the view under
   * imageShimmer to be that class, not merely a FrameLayout.
   */
  @NonNull
  public final ShimmerFrameLayout imageShimmer;

  /**
   * Unlike the root, this card is a child found beneath it; getRoot() returns the outer
   * LinearLayout, not the card.
   */
  @NonNull
  public final CardView itemScheduleBigPictureCard;

  @NonNull
  public final FrameLayout navigation;

  @NonNull
  public final View timeBottomLine;

  @NonNull
  public final TextView timeInfo;

  @NonNull
  public final View timeLine;

  @NonNull
  public final ImageView timeLineFocusPoint;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topLine;

  @NonNull
  public final ImageView typeImage;

  /**
   * Parameters follow the same alphabetical order as the lookups in bind. A new child must
   * therefore be placed consistently in the field list, the constructor, the lookup sequence and
   * the final call.
   */
  private ItemScheduleBigPictureBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull View comingLine,
      @NonNull LinearLayout comingSoonLayout, @NonNull TextView content1,
      @NonNull TextView content2, @NonNull TextView content3, @NonNull LinearLayout contentLayout,
      @NonNull TextView contentTitle, @NonNull LinearLayout editTime,
      @NonNull LinearLayout editTimeLayout, @NonNull ImageView image,
      @NonNull ShimmerFrameLayout imageShimmer, @NonNull CardView itemScheduleBigPictureCard,
      @NonNull FrameLayout navigation, @NonNull View timeBottomLine, @NonNull TextView timeInfo,
      @NonNull View timeLine, @NonNull ImageView timeLineFocusPoint, @NonNull TextView title,
      @NonNull View topLine, @NonNull ImageView typeImage) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.comingLine = comingLine;
    this.comingSoonLayout = comingSoonLayout;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.contentLayout = contentLayout;
    this.contentTitle = contentTitle;
    this.editTime = editTime;
    this.editTimeLayout = editTimeLayout;
    this.image = image;
    this.imageShimmer = imageShimmer;
    this.itemScheduleBigPictureCard = itemScheduleBigPictureCard;
    this.navigation = navigation;
    this.timeBottomLine = timeBottomLine;
    this.timeInfo = timeInfo;
    this.timeLine = timeLine;
    this.timeLineFocusPoint = timeLineFocusPoint;
    this.title = title;
    this.topLine = topLine;
    this.typeImage = typeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleBigPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the item unattached and without parent-derived layout params; the caller adds
    // getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleBigPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens through the explicit addView,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_schedule_big_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleBigPictureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      // Each lookup's assignment target fixes the expected class: a ConstraintLayout is required
      // under bottomLayout, and a different class throws ClassCastException at this line rather
      // than breaking out.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.comingLine;
      View comingLine = ViewBindings.findChildViewById(rootView, id);
      if (comingLine == null) {
        break missingId;
      }

      id = R.id.comingSoonLayout;
      LinearLayout comingSoonLayout = ViewBindings.findChildViewById(rootView, id);
      if (comingSoonLayout == null) {
        break missingId;
      }

      id = R.id.content1;
      TextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content3;
      TextView content3 = ViewBindings.findChildViewById(rootView, id);
      if (content3 == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentTitle;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.editTime;
      LinearLayout editTime = ViewBindings.findChildViewById(rootView, id);
      if (editTime == null) {
        break missingId;
      }

      id = R.id.editTimeLayout;
      LinearLayout editTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTimeLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageShimmer;
      ShimmerFrameLayout imageShimmer = ViewBindings.findChildViewById(rootView, id);
      if (imageShimmer == null) {
        break missingId;
      }

      id = R.id.itemScheduleBigPictureCard;
      CardView itemScheduleBigPictureCard = ViewBindings.findChildViewById(rootView, id);
      if (itemScheduleBigPictureCard == null) {
        break missingId;
      }

      // navigation must be a FrameLayout; any FrameLayout subclass also passes the implicit cast.
      id = R.id.navigation;
      FrameLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.timeBottomLine;
      View timeBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (timeBottomLine == null) {
        break missingId;
      }

      id = R.id.timeInfo;
      TextView timeInfo = ViewBindings.findChildViewById(rootView, id);
      if (timeInfo == null) {
        break missingId;
      }

      id = R.id.timeLine;
      View timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      id = R.id.timeLineFocusPoint;
      ImageView timeLineFocusPoint = ViewBindings.findChildViewById(rootView, id);
      if (timeLineFocusPoint == null) {
        break missingId;
      }

      // title is checked after the timeline views, so a layout missing both timeLine and title
      // reports timeLine.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.typeImage;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      // Runs only after all 21 lookups succeed; the root cast throws ClassCastException if the
      // item's top view is not a LinearLayout.
      return new ItemScheduleBigPictureBinding((LinearLayout) rootView, bottomLayout, comingLine,
          comingSoonLayout, content1, content2, content3, contentLayout, contentTitle, editTime,
          editTimeLayout, image, imageShimmer, itemScheduleBigPictureCard, navigation, timeBottomLine,
          timeInfo, timeLine, timeLineFocusPoint, title, topLine, typeImage);
    }
    // Example: with bottomLayout through contentTitle present and editTime absent, id holds
    // R.id.editTime when the break lands here, so its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
