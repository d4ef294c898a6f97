/*
 * Gives typed access to the six child views of the custom_view_hsr_train_list_button layout: an
 * icon, a text and a click layout for both an earlier and a later entry. Both inflate overloads
 * end in bind, which can also be called on a view that is already inflated. bind looks up every
 * child and only then calls the private constructor, so no field of a returned instance is null.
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

import tw.com.valrovio.R;

public final class CustomViewHsrTrainListButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView earlierIcon;

  @NonNull
  public final LinearLayout earlierListClickLayout;

  @NonNull
  public final TextView earlierText;

  @NonNull
  public final ImageView laterIcon;

  @NonNull
  public final LinearLayout laterListClickLayout;

  @NonNull
  public final TextView laterText;

  /**
   * Private, so instances come only from bind, once all six lookups have succeeded.
   */
  private CustomViewHsrTrainListButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView earlierIcon, @NonNull LinearLayout earlierListClickLayout,
      @NonNull TextView earlierText, @NonNull ImageView laterIcon,
      @NonNull LinearLayout laterListClickLayout, @NonNull TextView laterText) {
    this.rootView = rootView;
    this.earlierIcon = earlierIcon;
    this.earlierListClickLayout = earlierListClickLayout;
    this.earlierText = earlierText;
    this.laterIcon = laterIcon;
    this.laterListClickLayout = laterListClickLayout;
    this.laterText = laterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewHsrTrainListButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHsrTrainListButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout parameters apply to the root, while false stops the inflater
    // from attaching. Attaching happens once, below, and only when asked, in which case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.custom_view_hsr_train_list_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewHsrTrainListButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view. For
    // example, if both earlier views are found but earlierText is not, id holds R.id.earlierText.
    missingId: {
      id = R.id.earlierIcon;
      ImageView earlierIcon = ViewBindings.findChildViewById(rootView, id);
      if (earlierIcon == null) {
        break missingId;
      }

      id = R.id.earlierListClickLayout;
      LinearLayout earlierListClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (earlierListClickLayout == null) {
        break missingId;
      }

      id = R.id.earlierText;
      TextView earlierText = ViewBindings.findChildViewById(rootView, id);
      if (earlierText == null) {
        break missingId;
      }

      id = R.id.laterIcon;
      ImageView laterIcon = ViewBindings.findChildViewById(rootView, id);
      if (laterIcon == null) {
        break missingId;
      }

      id = R.id.laterListClickLayout;
      LinearLayout laterListClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (laterListClickLayout == null) {
        break missingId;
      }

      id = R.id.laterText;
      TextView laterText = ViewBindings.findChildViewById(rootView, id);
      if (laterText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new CustomViewHsrTrainListButtonBinding((LinearLayout) rootView, earlierIcon,
          earlierListClickLayout, earlierText, laterIcon, laterListClickLayout, laterText);
    }
    // Reached only by a break; the resource name turns the missing id into a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
