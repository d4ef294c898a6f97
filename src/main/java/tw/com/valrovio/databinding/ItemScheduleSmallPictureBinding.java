/*
 * Binds twenty views of the item_schedule_small_picture layout to public fields, mixing framework
 * widgets with a CardView, a ConstraintLayout, a ShimmerFrameLayout from the Shimmer library and
 * the app's RadiusImageView. Both inflate overloads build the layout and hand its root to bind,
 * and bind also accepts an already inflated root. bind resolves the views one by one, stops at the
 * first missing id and throws, and only a full match reaches the private constructor. The returned
 * binding holds these references and nothing else.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.RadiusImageView;

public final class ItemScheduleSmallPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Typed as plain View, so any widget class under this id is accepted; the same holds for
   * timeBottomLine, timeLine and topLine, which only need to exist.
   */
  @NonNull
  public final View comingLine;

  @NonNull
  public final LinearLayout comingSoonLayout;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView content3;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final LinearLayout editTime;

  @NonNull
  public final LinearLayout editTimeLayout;

  @NonNull
  public final RadiusImageView image;

  /**
   * A ShimmerFrameLayout, the Shimmer library's container view; this class only looks it up and
   * stores it, with no animation started.
   */
  @NonNull
  public final ShimmerFrameLayout imageShimmer;

  /**
   * Named after the layout itself, but found by id among rootView's children like every other
   * field, not taken from the root.
   */
  @NonNull
  public final CardView itemScheduleSmallPictureCard;

  @NonNull
  public final TextView navigation;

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
   * Twenty-one parameters, the root plus twenty children; their order must match the constructor
   * call in bind, since several share a type and a swapped pair would still compile.
   */
  private ItemScheduleSmallPictureBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull View comingLine,
      @NonNull LinearLayout comingSoonLayout, @NonNull TextView content1, @NonNull TextView content2,
      @NonNull TextView content3, @NonNull TextView contentTitle, @NonNull LinearLayout editTime,
      @NonNull LinearLayout editTimeLayout, @NonNull RadiusImageView image,
      @NonNull ShimmerFrameLayout imageShimmer, @NonNull CardView itemScheduleSmallPictureCard,
      @NonNull TextView navigation, @NonNull View timeBottomLine, @NonNull TextView timeInfo,
      @NonNull View timeLine, @NonNull ImageView timeLineFocusPoint, @NonNull TextView title,
      @NonNull View topLine, @NonNull ImageView typeImage) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.comingLine = comingLine;
    this.comingSoonLayout = comingSoonLayout;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.contentTitle = contentTitle;
    this.editTime = editTime;
    this.editTimeLayout = editTimeLayout;
    this.image = image;
    this.imageShimmer = imageShimmer;
    this.itemScheduleSmallPictureCard = itemScheduleSmallPictureCard;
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
  public static ItemScheduleSmallPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached and its XML layout params are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleSmallPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root rather than parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.item_schedule_small_picture, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleSmallPictureBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      // bottomLayout is tried first; findChildViewById only looks below rootView, so an id carried
      // by rootView itself would not be found and would count as missing.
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
      RadiusImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageShimmer;
      // The generic lookup is cast to ShimmerFrameLayout on assignment; a different class under
      // this id throws ClassCastException instead of the missing-view message.
      ShimmerFrameLayout imageShimmer = ViewBindings.findChildViewById(rootView, id);
      if (imageShimmer == null) {
        break missingId;
      }

      id = R.id.itemScheduleSmallPictureCard;
      CardView itemScheduleSmallPictureCard = ViewBindings.findChildViewById(rootView, id);
      if (itemScheduleSmallPictureCard == null) {
        break missingId;
      }

      id = R.id.navigation;
      TextView navigation = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast to LinearLayout only after all twenty lookups pass; a root of another
      // class throws ClassCastException here.
      return new ItemScheduleSmallPictureBinding((LinearLayout) rootView, bottomLayout, comingLine,
          comingSoonLayout, content1, content2, content3, contentTitle, editTime, editTimeLayout,
          image, imageShimmer, itemScheduleSmallPictureCard, navigation, timeBottomLine, timeInfo,
          timeLine, timeLineFocusPoint, title, topLine, typeImage);
    }
    // Reached by break with id set to the failing lookup; if navigation and typeImage are both
    // missing, twelve lookups succeed, navigation fails as the thirteenth, and the message names
    // it as package:id/navigation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
