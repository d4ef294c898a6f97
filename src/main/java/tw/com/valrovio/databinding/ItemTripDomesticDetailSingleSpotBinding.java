/*
 * Binds a single-spot row made of three image views (icon, next, star) and one spot text view
 * under a LinearLayout root. inflate loads the layout and forwards the root to bind. bind looks up
 * icon, next, spot and star in that order. It builds the holder only after all four are found and
 * otherwise throws for the first one missing.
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

/**
 * Immutable holder; the fields are assigned once in the private constructor, which only bind
 * calls.
 */
public final class ItemTripDomesticDetailSingleSpotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView spot;

  @NonNull
  public final ImageView star;

  private ItemTripDomesticDetailSingleSpotBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull ImageView next, @NonNull TextView spot,
      @NonNull ImageView star) {
    this.rootView = rootView;
    this.icon = icon;
    this.next = next;
    this.spot = spot;
    this.star = star;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripDomesticDetailSingleSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripDomesticDetailSingleSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; attaching is done separately below so the
    // same path serves both flag values.
    View root = inflater.inflate(R.layout.item_trip_domestic_detail_single_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripDomesticDetailSingleSpotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Four lookups in a fixed order. If next and star are both missing, icon is found, the block
    // exits with id equal to R.id.next, spot and star are not checked, and the message names next.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.spot;
      TextView spot = ViewBindings.findChildViewById(rootView, id);
      if (spot == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      // All four views are non-null here; the cast needs a LinearLayout root and otherwise throws
      // ClassCastException.
      return new ItemTripDomesticDetailSingleSpotBinding((LinearLayout) rootView, icon, next, spot,
          star);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException carrying its resource name, never as a
    // null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
