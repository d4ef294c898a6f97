/*
 * Binds the flight date selector layout, which holds a calendar icon, a date list, a shimmer
 * container and an included placeholder. bind finds each child by id in a fixed order. The
 * placeholder is found as a plain view and then bound by its own binding class, whose bind can
 * throw on its own. When all four are present the private constructor stores them; otherwise the
 * first missing id is named in a NullPointerException.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tw.com.valrovio.R;

public final class CustomViewMpFlightDateSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView calendar;

  @NonNull
  public final RecyclerView dateRecyclerView;

  /**
   * Holds the included layout's binding, not a view; its getRoot gives the placeholder view
   * itself.
   */
  @NonNull
  public final ItemMpFlightDateSelectorPlaceholderBinding lastPlaceholder;

  /**
   * Container from the Facebook shimmer library; the view under this id must be a
   * ShimmerFrameLayout or a subclass.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private CustomViewMpFlightDateSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView calendar, @NonNull RecyclerView dateRecyclerView,
      @NonNull ItemMpFlightDateSelectorPlaceholderBinding lastPlaceholder,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.dateRecyclerView = dateRecyclerView;
    this.lastPlaceholder = lastPlaceholder;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewMpFlightDateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMpFlightDateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; when attaching is asked for, addView does it, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.custom_view_mp_flight_date_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMpFlightDateSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.calendar;
      ImageView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.dateRecyclerView;
      RecyclerView dateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dateRecyclerView == null) {
        break missingId;
      }

      id = R.id.lastPlaceholder;
      // Found as a plain View, because at this level only its id is checked; its own views are
      // checked in the next step.
      View lastPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (lastPlaceholder == null) {
        break missingId;
      }
      // Runs before shimmerLayout is looked up, so an error inside the placeholder is thrown first
      // even when shimmerLayout is also missing.
      ItemMpFlightDateSelectorPlaceholderBinding binding_lastPlaceholder = ItemMpFlightDateSelectorPlaceholderBinding.bind(lastPlaceholder);

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new CustomViewMpFlightDateSelectorBinding((LinearLayout) rootView, calendar,
          dateRecyclerView, binding_lastPlaceholder, shimmerLayout);
    }
    // Names the first missing id at this level, e.g. "tw.com.valrovio:id/calendar". Views inside
    // the placeholder are reported by its own binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
