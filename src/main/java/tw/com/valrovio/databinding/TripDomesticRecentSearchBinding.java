/*
 * Holds the clear button and the recentItemLayout container of the trip_domestic_recent_search
 * layout, together with its LinearLayout root. inflate builds the view tree and passes it to bind,
 * which finds both children by id and throws NullPointerException naming the first absent one.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class TripDomesticRecentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clear;

  @NonNull
  public final LinearLayout recentItemLayout;

  private TripDomesticRecentSearchBinding(@NonNull LinearLayout rootView, @NonNull Button clear,
      @NonNull LinearLayout recentItemLayout) {
    this.rootView = rootView;
    this.clear = clear;
    this.recentItemLayout = recentItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripDomesticRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripDomesticRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the parent, if any, only supplies layout params. addView below
    // attaches the root when asked, failing if parent is null.
    View root = inflater.inflate(R.layout.trip_domestic_recent_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripDomesticRecentSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // clear is checked first, so if both views are missing the error names clear, not
    // recentItemLayout.
    missingId: {
      id = R.id.clear;
      Button clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.recentItemLayout;
      LinearLayout recentItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentItemLayout == null) {
        break missingId;
      }

      // Only reached after both lookups succeed; the root must be a LinearLayout for the cast to
      // hold.
      return new TripDomesticRecentSearchBinding((LinearLayout) rootView, clear, recentItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
