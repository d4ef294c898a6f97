/*
 * Binds the activity_member_customer_service_detail layout to thirteen typed child-view
 * references. inflate inflates the layout unattached, may add it to a parent, and passes the root
 * to bind. bind looks up each ID in turn, so the public fields are all non-null once an instance
 * exists. The first missing ID ends binding with a NullPointerException naming it, and the root
 * has to be a ConstraintLayout.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;

public final class ActivityMemberCustomerServiceDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the root view that bind searched.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  /**
   * Two child fields, bottomLayout and sendLayout, are ConstraintLayouts as well; the root cast in
   * bind applies only to the root, and these are typed through their own lookups.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView floatingDate;

  @NonNull
  public final CardView floatingView;

  @NonNull
  public final TextView newIssuesButton;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final EditText sendInput;

  @NonNull
  public final ConstraintLayout sendLayout;

  /**
   * Only bind calls this private constructor, after checking each view for null.
   */
  private ActivityMemberCustomerServiceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull ConstraintLayout bottomLayout,
      @NonNull LinearLayout closeLayout, @NonNull TextView closeText, @NonNull ErrorView errorView,
      @NonNull TextView floatingDate, @NonNull CardView floatingView,
      @NonNull TextView newIssuesButton, @NonNull RelativeLayout progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ImageView sendButton,
      @NonNull EditText sendInput, @NonNull ConstraintLayout sendLayout) {
    this.rootView = rootView;
    this.bar = bar;
    this.bottomLayout = bottomLayout;
    this.closeLayout = closeLayout;
    this.closeText = closeText;
    this.errorView = errorView;
    this.floatingDate = floatingDate;
    this.floatingView = floatingView;
    this.newIssuesButton = newIssuesButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.sendButton = sendButton;
    this.sendInput = sendInput;
    this.sendLayout = sendLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, so no cast is needed at the call site.
    return rootView;
  }

  @NonNull
  public static ActivityMemberCustomerServiceDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCustomerServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView below. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_member_customer_service_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a failed bind leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCustomerServiceDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id set to the ID that failed; completing the
    // block returns the new binding.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.closeLayout;
      LinearLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.closeText;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.floatingDate;
      TextView floatingDate = ViewBindings.findChildViewById(rootView, id);
      if (floatingDate == null) {
        break missingId;
      }

      id = R.id.floatingView;
      // Each lookup's result is assigned to a typed local, so a view with the right ID but a
      // different class throws ClassCastException on that line rather than giving null.
      CardView floatingView = ViewBindings.findChildViewById(rootView, id);
      if (floatingView == null) {
        break missingId;
      }

      id = R.id.newIssuesButton;
      TextView newIssuesButton = ViewBindings.findChildViewById(rootView, id);
      if (newIssuesButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sendButton;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.sendInput;
      EditText sendInput = ViewBindings.findChildViewById(rootView, id);
      if (sendInput == null) {
        break missingId;
      }

      id = R.id.sendLayout;
      ConstraintLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the root cast happens last.
      return new ActivityMemberCustomerServiceDetailBinding((ConstraintLayout) rootView, bar,
          bottomLayout, closeLayout, closeText, errorView, floatingDate, floatingView,
          newIssuesButton, progressBar, recyclerView, sendButton, sendInput, sendLayout);
    }
    // The resource name has the package:id/entry form; with floatingView missing, for example, the
    // message ends in ":id/floatingView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
