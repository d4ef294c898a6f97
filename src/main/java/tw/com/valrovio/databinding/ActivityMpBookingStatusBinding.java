/*
 * Binds six required child views under a ConstraintLayout root and exposes them as public final
 * fields. Every path to an instance runs through bind, which looks the ids up in a fixed order and
 * either builds the binding or throws on the first absent one.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;

public final class ActivityMpBookingStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final Button bottomButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind calls this, after each reference has been checked against null.
   */
  private ActivityMpBookingStatusBinding(@NonNull ConstraintLayout rootView, @NonNull ColaBar bar,
      @NonNull Button bottomButton, @NonNull LinearLayout bottomLayout,
      @NonNull TextView contentTextView, @NonNull ImageView imageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bar = bar;
    this.bottomButton = bottomButton;
    this.bottomLayout = bottomLayout;
    this.contentTextView = contentTextView;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMpBookingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root keeps no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMpBookingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mp_booking_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMpBookingStatusBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, leaving its id in id.
    int id;
    // For example, with contentTextView absent, bar, bottomButton and bottomLayout resolve, the
    // fourth lookup breaks with id still set to R.id.contentTextView, and imageView and
    // titleTextView are skipped.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bottomButton;
      Button bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // A root view that is not a ConstraintLayout fails this cast, but only after all six lookups
      // succeed.
      return new ActivityMpBookingStatusBinding((ConstraintLayout) rootView, bar, bottomButton,
          bottomLayout, contentTextView, imageView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name, so the thrown NullPointerException names the
    // missing id instead of its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
