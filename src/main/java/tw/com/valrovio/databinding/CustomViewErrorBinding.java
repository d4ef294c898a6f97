/*
 * Binds the image, title, message and refresh button of custom_view_error, with the LinearLayout
 * root returned by getRoot. inflate creates the layout, optionally adds it to a parent and passes
 * its root to bind, and bind can also wrap a view inflated elsewhere. bind checks the four ids in
 * a fixed order and builds the binding only when all are present; otherwise it reports the first
 * one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

/**
 * References to the views of custom_view_error; bind fills every field or throws, so none is
 * null.
 */
public final class CustomViewErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final Button refresh;

  private CustomViewErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView errorImage,
      @NonNull TextView errorMsg, @NonNull TextView errorTitle, @NonNull Button refresh) {
    this.rootView = rootView;
    this.errorImage = errorImage;
    this.errorMsg = errorMsg;
    this.errorTitle = errorTitle;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens in the next step, so bind
    // receives the layout's root and not parent.
    View root = inflater.inflate(R.layout.custom_view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run errorImage, errorMsg, errorTitle, refresh, and id keeps the last one tried, so
    // with errorMsg and refresh both missing the exception names errorMsg.
    missingId: {
      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorMsg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.refresh;
      Button refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of any other type throws ClassCastException here.
      return new CustomViewErrorBinding((LinearLayout) rootView, errorImage, errorMsg, errorTitle,
          refresh);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
