/*
 * Wraps an inflated card layout holding three text views, so callers reach each one as a typed
 * field instead of repeating lookups. Both inflate overloads lead into bind, which finds every
 * child by id and either builds the holder or throws, naming the first id it could not find. The
 * root card is exposed twice, through getRoot and as recentCard.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class TripDomesticRecentSearchItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView location;

  @NonNull
  public final CardView recentCard;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView tripDate;

  private TripDomesticRecentSearchItemBinding(@NonNull CardView rootView,
      @NonNull TextView location, @NonNull CardView recentCard, @NonNull TextView startDate,
      @NonNull TextView tripDate) {
    this.rootView = rootView;
    this.location = location;
    this.recentCard = recentCard;
    this.startDate = startDate;
    this.tripDate = tripDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TripDomesticRecentSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripDomesticRecentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the card itself rather than the parent, while a
    // non-null parent still supplies layout params; attaching, if asked for, happens just below.
    View root = inflater.inflate(R.layout.trip_domestic_recent_search_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripDomesticRecentSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null lookup that breaks out of this block leaves it
    // holding the id that failed; the order location, startDate, tripDate decides which missing id
    // is reported.
    missingId: {
      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, R.id.location);
      if (location == null) {
        break missingId;
      }

      // recentCard needs no lookup because it is the root; the cast throws ClassCastException if
      // the root is not a CardView.
      CardView recentCard = (CardView) rootView;

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, R.id.startDate);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.tripDate;
      TextView tripDate = ViewBindings.findChildViewById(rootView, R.id.tripDate);
      if (tripDate == null) {
        break missingId;
      }

      return new TripDomesticRecentSearchItemBinding((CardView) rootView, location, recentCard,
          startDate, tripDate);
    }
    // Reached only through a break; turns the int id into its resource name, such as
    // package:id/startDate, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
