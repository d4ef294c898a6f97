/*
 * Binds custom_view_tour_group_bar_search, exposing its root LinearLayout and five fields, one of
 * which, searchView, is the root itself rather than a child. The inflate overloads create the tree
 * and call bind. bind finds four children by ID and stops at the first missing one with a
 * NullPointerException naming it; otherwise it builds the binding through the private constructor.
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

public final class CustomViewTourGroupBarSearchBinding implements ViewBinding {
  /**
   * Same object as searchView, since bind casts the one root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView departureCityText;

  @NonNull
  public final TextView destinationCityText;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Not looked up by ID; it aliases the root, so changes made through searchView or getRoot()
   * touch the same view.
   */
  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final TextView timeRangeText;

  private CustomViewTourGroupBarSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView departureCityText, @NonNull TextView destinationCityText,
      @NonNull ImageView searchIcon, @NonNull LinearLayout searchView,
      @NonNull TextView timeRangeText) {
    this.rootView = rootView;
    this.departureCityText = departureCityText;
    this.destinationCityText = destinationCityText;
    this.searchIcon = searchIcon;
    this.searchView = searchView;
    this.timeRangeText = timeRangeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTourGroupBarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTourGroupBarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached against the parent, then added by hand only when attachToParent is true;
    // that path needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_tour_group_bar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTourGroupBarSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.departureCityText;
      TextView departureCityText = ViewBindings.findChildViewById(rootView, id);
      if (departureCityText == null) {
        break missingId;
      }

      id = R.id.destinationCityText;
      TextView destinationCityText = ViewBindings.findChildViewById(rootView, id);
      if (destinationCityText == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The root layout itself is the search view.
      LinearLayout searchView = (LinearLayout) rootView;

      // The root cast just above runs first, so a root that is not a LinearLayout throws
      // ClassCastException before timeRangeText is looked up.
      id = R.id.timeRangeText;
      TextView timeRangeText = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeText == null) {
        break missingId;
      }

      // Both casts of rootView give the same reference, which becomes rootView and searchView
      // alike.
      return new CustomViewTourGroupBarSearchBinding((LinearLayout) rootView, departureCityText,
          destinationCityText, searchIcon, searchView, timeRangeText);
    }
    // With searchIcon absent, for example, id still equals R.id.searchIcon at the break, the root
    // cast and the timeRangeText lookup are skipped, and the message names searchIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
