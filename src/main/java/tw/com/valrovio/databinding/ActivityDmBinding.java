/*
 * Binds the activity_dm layout, whose CoordinatorLayout root is exposed twice: through getRoot()
 * and through the public rootView field. bind() resolves six child views by ID in order and throws
 * on the first missing one. inflate() feeds a freshly inflated tree into bind().
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaToolBar;
import tw.com.valrovio.ui.common.ErrorView;

public final class ActivityDmBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private root field apart from the public rootView field.
   * Both end up referring to the same CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final ImageView dmNone;

  @NonNull
  public final RecyclerView dmRecyclerView;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ColaToolBar toolbar;

  private ActivityDmBinding(@NonNull CoordinatorLayout rootView_, @NonNull ImageView dmNone,
      @NonNull RecyclerView dmRecyclerView, @NonNull ConstraintLayout emptyView,
      @NonNull ErrorView errorView, @NonNull RelativeLayout progressBar,
      @NonNull CoordinatorLayout rootView, @NonNull ColaToolBar toolbar) {
    this.rootView_ = rootView_;
    this.dmNone = dmNone;
    this.dmRecyclerView = dmRecyclerView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns rootView_; the public rootView field holds that same object.
    return rootView_;
  }

  @NonNull
  public static ActivityDmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only on request, so a null parent is fine when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.activity_dm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dmNone;
      ImageView dmNone = ViewBindings.findChildViewById(rootView, id);
      if (dmNone == null) {
        break missingId;
      }

      id = R.id.dmRecyclerView;
      RecyclerView dmRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dmRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup is done for this field; the root itself is used, because findChildViewById only
      // searches descendants and could not return the root.
      CoordinatorLayout rootView1 = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      ColaToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The same cast root is passed twice, once as rootView_ and once as rootView1, so both
      // fields point to one view.
      return new ActivityDmBinding((CoordinatorLayout) rootView, dmNone, dmRecyclerView, emptyView,
          errorView, progressBar, rootView1, toolbar);
    }
    // id holds whichever lookup failed; for example, a layout without toolbar reports
    // R.id.toolbar's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
