/*
 * Inflates or wraps the activity_notification_bulletin layout and holds non-null references to
 * twelve views in it along with its ConstraintLayout root. Both inflate overloads produce the tree
 * and pass it to bind. bind checks eleven ids in a fixed order and calls the private constructor
 * only once all are found. notificationBulletinActivityLayout is the root itself, taken by cast,
 * so it and getRoot() are the same object. A missing view stops construction with a
 * NullPointerException naming its id.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;

public final class ActivityNotificationBulletinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout apiFailView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final TextView bulletinTitle;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button linkButton;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout notificationBulletinActivityLayout;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final ImageView typeImage;

  /**
   * Reachable only from bind, which has already checked every argument, so fields are stored as
   * given.
   */
  private ActivityNotificationBulletinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout apiFailView, @NonNull ColaBar bar,
      @NonNull TextView bulletinTitle, @NonNull TextView content, @NonNull TextView date,
      @NonNull ErrorView errorView, @NonNull ImageView image, @NonNull ImageView imageView,
      @NonNull Button linkButton, @NonNull ConstraintLayout notificationBulletinActivityLayout,
      @NonNull RelativeLayout progressBar, @NonNull ImageView typeImage) {
    this.rootView = rootView;
    this.apiFailView = apiFailView;
    this.bar = bar;
    this.bulletinTitle = bulletinTitle;
    this.content = content;
    this.date = date;
    this.errorView = errorView;
    this.image = image;
    this.imageView = imageView;
    this.linkButton = linkButton;
    this.notificationBulletinActivityLayout = notificationBulletinActivityLayout;
    this.progressBar = progressBar;
    this.typeImage = typeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBulletinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params reach the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind expects, and attaching
    // happens through addView. A null parent with attachToParent true throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_notification_bulletin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBulletinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Leaving this block early means id names the missing view. If image is absent, apiFailView
    // through errorView pass first, and imageView, linkButton and the rest are never checked.
    missingId: {
      id = R.id.apiFailView;
      ConstraintLayout apiFailView = ViewBindings.findChildViewById(rootView, id);
      if (apiFailView == null) {
        break missingId;
      }

      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bulletinTitle;
      TextView bulletinTitle = ViewBindings.findChildViewById(rootView, id);
      if (bulletinTitle == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linkButton;
      Button linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById only searches below the
      // root. A root of another type throws ClassCastException here, ahead of the progressBar and
      // typeImage checks.
      ConstraintLayout notificationBulletinActivityLayout = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.typeImage;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; both casts yield the same object.
      return new ActivityNotificationBulletinBinding((ConstraintLayout) rootView, apiFailView, bar,
          bulletinTitle, content, date, errorView, image, imageView, linkButton,
          notificationBulletinActivityLayout, progressBar, typeImage);
    }
    // getResourceName returns the package:type/entry form, so a missing date view yields a message
    // ending in id/date. An id unknown to these resources throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
