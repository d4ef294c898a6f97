/*
 * Binds the ticket list result item, a LinearLayout root holding a ConstraintLayout, an image with
 * its ShimmerFrameLayout, an inner LinearLayout and two TextViews. inflate creates the tree and
 * hands it to bind. bind checks six ids in declaration order and builds the binding only if all
 * resolve. Otherwise it throws with the first missing id's resource name, so no field of a
 * returned instance is null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tw.com.valrovio.R;

public final class ItemTicketListResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView more;

  @NonNull
  public final ImageView ticketPic;

  @NonNull
  public final ShimmerFrameLayout ticketPicShimmer;

  @NonNull
  public final LinearLayout ticketTextLinear;

  @NonNull
  public final TextView ticketTitle;

  /**
   * This is typed as ConstraintLayout, so a layout that declares this id on another container
   * class fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout ticketTitleAndPic;

  private ItemTicketListResultBinding(@NonNull LinearLayout rootView, @NonNull TextView more,
      @NonNull ImageView ticketPic, @NonNull ShimmerFrameLayout ticketPicShimmer,
      @NonNull LinearLayout ticketTextLinear, @NonNull TextView ticketTitle,
      @NonNull ConstraintLayout ticketTitleAndPic) {
    this.rootView = rootView;
    this.more = more;
    this.ticketPic = ticketPic;
    this.ticketPicShimmer = ticketPicShimmer;
    this.ticketTextLinear = ticketTextLinear;
    this.ticketTitle = ticketTitle;
    this.ticketTitleAndPic = ticketTitleAndPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketListResultBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent, so the root is detached and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketListResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false and is applied below with addView.
    // That means a null parent with attachToParent true fails only at addView.
    View root = inflater.inflate(R.layout.item_ticket_list_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketListResultBinding bind(@NonNull View rootView) {
    int id;
    // On each break, id keeps the value set just before the failing lookup, which is the only way
    // the message after the block knows which view was missing.
    missingId: {
      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.ticketPic;
      ImageView ticketPic = ViewBindings.findChildViewById(rootView, id);
      if (ticketPic == null) {
        break missingId;
      }

      id = R.id.ticketPicShimmer;
      ShimmerFrameLayout ticketPicShimmer = ViewBindings.findChildViewById(rootView, id);
      if (ticketPicShimmer == null) {
        break missingId;
      }

      id = R.id.ticketTextLinear;
      LinearLayout ticketTextLinear = ViewBindings.findChildViewById(rootView, id);
      if (ticketTextLinear == null) {
        break missingId;
      }

      id = R.id.ticketTitle;
      TextView ticketTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketTitle == null) {
        break missingId;
      }

      id = R.id.ticketTitleAndPic;
      // findChildViewById searches under rootView, so the root itself is never returned for this
      // id even if it carried it.
      ConstraintLayout ticketTitleAndPic = ViewBindings.findChildViewById(rootView, id);
      if (ticketTitleAndPic == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a LinearLayout, and it runs
      // only after all six lookups pass.
      return new ItemTicketListResultBinding((LinearLayout) rootView, more, ticketPic,
          ticketPicShimmer, ticketTextLinear, ticketTitle, ticketTitleAndPic);
    }
    // Example: with more and ticketPic present but ticketPicShimmer absent, the third check breaks
    // and the message names the ticketPicShimmer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
