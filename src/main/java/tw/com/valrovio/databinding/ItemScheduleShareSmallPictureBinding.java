/*
 * Binds eleven views of the item_schedule_share_small_picture layout to typed fields, among them a
 * RadiusImageView, a CheckBox and several TextViews. The inflate overloads build the layout and
 * pass its root to bind, which must find every view before the private constructor runs. A failed
 * lookup ends bind with a NullPointerException naming the missing id, so a returned binding never
 * holds a null field.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.RadiusImageView;

public final class ItemScheduleShareSmallPictureBinding implements ViewBinding {
  /**
   * Held privately and reachable only through getRoot, which narrows the ViewBinding return type
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView content3;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final RadiusImageView image;

  @NonNull
  public final CheckBox shareItemCheckBox;

  @NonNull
  public final TextView timeInfo;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final ImageView typeImage;

  /**
   * Private, so every instance comes from bind after all eleven lookups succeed; the argument
   * order here must match the constructor call at the end of bind.
   */
  private ItemScheduleShareSmallPictureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clickLayout, @NonNull TextView content1, @NonNull TextView content2,
      @NonNull TextView content3, @NonNull TextView contentTitle,
      @NonNull RadiusImageView image, @NonNull CheckBox shareItemCheckBox,
      @NonNull TextView timeInfo, @NonNull TextView title, @NonNull LinearLayout topView,
      @NonNull ImageView typeImage) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.contentTitle = contentTitle;
    this.image = image;
    this.shareItemCheckBox = shareItemCheckBox;
    this.timeInfo = timeInfo;
    this.title = title;
    this.topView = topView;
    this.typeImage = typeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleShareSmallPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the root
    // is returned detached for the caller to add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleShareSmallPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_schedule_share_small_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleShareSmallPictureBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clickLayout;
      LinearLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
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

      id = R.id.image;
      // The declared type fixes the cast of the generic result: a view found under R.id.image that
      // is not a RadiusImageView throws ClassCastException here, not the missing-view message.
      RadiusImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.shareItemCheckBox;
      CheckBox shareItemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (shareItemCheckBox == null) {
        break missingId;
      }

      id = R.id.timeInfo;
      TextView timeInfo = ViewBindings.findChildViewById(rootView, id);
      if (timeInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.typeImage;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a layout whose root is not a
      // LinearLayout fails with ClassCastException at this point.
      return new ItemScheduleShareSmallPictureBinding((LinearLayout) rootView, clickLayout, content1,
          content2, content3, contentTitle, image, shareItemCheckBox, timeInfo, title, topView,
          typeImage);
    }
    // Lookups run in alphabetical order of id names, and only the first failure is reported: with
    // content2 and typeImage both missing, content2 breaks first and the message names it in the
    // form package:id/content2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
