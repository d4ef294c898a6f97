/*
 * Binds the selected flight summary layout: a price container, price text, segment detail
 * container and tax note, plus rootLayout, which is the LinearLayout root itself. bind looks up
 * the four children in that order and takes rootLayout straight from the root between the second
 * and third. It builds the binding only when every lookup succeeds, and otherwise throws a
 * NullPointerException naming the first missing id.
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

public final class CustomViewMpFlightListSelectedLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceTextView;

  /**
   * Same object as the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * An empty LinearLayout is enough to pass the lookup; this binding doesn't check what the
   * container holds.
   */
  @NonNull
  public final LinearLayout segmentDetailLinear;

  @NonNull
  public final TextView taxNoteTextView;

  private CustomViewMpFlightListSelectedLinearBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout priceLayout, @NonNull TextView priceTextView,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout segmentDetailLinear,
      @NonNull TextView taxNoteTextView) {
    this.rootView = rootView;
    this.priceLayout = priceLayout;
    this.priceTextView = priceTextView;
    this.rootLayout = rootLayout;
    this.segmentDetailLinear = segmentDetailLinear;
    this.taxNoteTextView = taxNoteTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewMpFlightListSelectedLinearBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMpFlightListSelectedLinearBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here; addView below does the attaching when asked, so bind can still throw
    // after the root has been added to parent.
    View root = inflater.inflate(R.layout.custom_view_mp_flight_list_selected_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMpFlightListSelectedLinearBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // Needs no lookup and has no failure path; if the root isn't a LinearLayout this cast throws
      // ClassCastException before segmentDetailLinear and taxNoteTextView are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.segmentDetailLinear;
      LinearLayout segmentDetailLinear = ViewBindings.findChildViewById(rootView, id);
      if (segmentDetailLinear == null) {
        break missingId;
      }

      id = R.id.taxNoteTextView;
      TextView taxNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (taxNoteTextView == null) {
        break missingId;
      }

      // The first argument and rootLayout are both the root, so callers get the same view through
      // getRoot and through rootLayout.
      return new CustomViewMpFlightListSelectedLinearBinding((LinearLayout) rootView, priceLayout,
          priceTextView, rootLayout, segmentDetailLinear, taxNoteTextView);
    }
    // Names the first missing id in lookup order, e.g. "tw.com.valrovio:id/priceLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
