/*
 * Binds the activity_eticket_list layout. The LinearLayout root is kept both as the private root
 * and as the public eTicketActivityLayout field, alongside six child views found by ID. inflate()
 * inflates detached, optionally attaches the result to a parent and calls bind(). bind() throws an
 * exception naming the first missing child.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;

public final class ActivityEticketListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColaBar bar;

  /**
   * Same object as the private rootView; it is set from the root, not looked up.
   */
  @NonNull
  public final LinearLayout eTicketActivityLayout;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityEticketListBinding(@NonNull LinearLayout rootView, @NonNull ColaBar bar,
      @NonNull LinearLayout eTicketActivityLayout, @NonNull ConstraintLayout emptyView,
      @NonNull ImageView errorImage, @NonNull ErrorView errorView,
      @NonNull ConstraintLayout progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bar = bar;
    this.eTicketActivityLayout = eTicketActivityLayout;
    this.emptyView = emptyView;
    this.errorImage = errorImage;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEticketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEticketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so a null parent is allowed when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.activity_eticket_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEticketListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      // Taken from the root rather than found by lookup, because findChildViewById only searches
      // descendants. The cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout eTicketActivityLayout = (LinearLayout) rootView;

      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A ConstraintLayout under the progressBar ID; a view of another type here throws
      // ClassCastException at this assignment.
      ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast again for the private field, so eTicketActivityLayout and getRoot()
      // return the same view.
      return new ActivityEticketListBinding((LinearLayout) rootView, bar, eTicketActivityLayout,
          emptyView, errorImage, errorView, progressBar, recyclerView);
    }
    // Example: a layout lacking errorImage breaks out with id equal to R.id.errorImage, and that
    // resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
