/*
 * Wraps the item_mp_booking_recheck_passenger layout, exposing its root LinearLayout and four
 * TextViews: englishGivenName, englishSurName, name and type. Both inflate overloads end in bind,
 * which requires all four children before calling the private constructor, so each public field of
 * a returned binding is non-null.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemMpBookingRecheckPassengerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView englishGivenName;

  @NonNull
  public final TextView englishSurName;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView type;

  private ItemMpBookingRecheckPassengerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView englishGivenName, @NonNull TextView englishSurName, @NonNull TextView name,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.englishGivenName = englishGivenName;
    this.englishSurName = englishSurName;
    this.name = name;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMpBookingRecheckPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root's own layout params from the XML are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpBookingRecheckPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; the addView below attaches when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_mp_booking_recheck_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpBookingRecheckPassengerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out past the return with id on the failed view; if englishGivenName and
    // englishSurName are found but name is not, the message names name and type is never searched.
    missingId: {
      id = R.id.englishGivenName;
      TextView englishGivenName = ViewBindings.findChildViewById(rootView, id);
      if (englishGivenName == null) {
        break missingId;
      }

      id = R.id.englishSurName;
      TextView englishSurName = ViewBindings.findChildViewById(rootView, id);
      if (englishSurName == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The four TextViews must be passed in constructor order, since swapping two still compiles;
      // the root must be a LinearLayout for the cast.
      return new ItemMpBookingRecheckPassengerBinding((LinearLayout) rootView, englishGivenName,
          englishSurName, name, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
