/*
 * Inflates or wraps the activity_mp_search layout and holds non-null references to thirteen views
 * along with its ConstraintLayout root. Both inflate overloads build the tree and hand it to bind.
 * bind checks twelve ids in a fixed order and builds the instance only when every one is found.
 * rootLayout is not looked up: it is the root itself, so rootLayout and getRoot() return the same
 * object. The first missing view aborts with a NullPointerException naming its id.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.mp.search.keyword.MpSearchKeywordCustomView;

public final class ActivityMpSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bar;

  @NonNull
  public final ImageView barClean;

  @NonNull
  public final View barLine;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ImageView emptyViewImage;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final MpSearchKeywordCustomView keywordCustomView;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as the private rootView; both refer to the inflated root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText search;

  /**
   * Private so bind is the only builder; it stores each argument without checks because bind has
   * already rejected nulls.
   */
  private ActivityMpSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bar, @NonNull ImageView barClean, @NonNull View barLine,
      @NonNull ImageView close, @NonNull ConstraintLayout emptyView,
      @NonNull ImageView emptyViewImage, @NonNull ErrorView errorView,
      @NonNull MpSearchKeywordCustomView keywordCustomView, @NonNull RelativeLayout progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootLayout,
      @NonNull NestedScrollView scrollView, @NonNull EditText search) {
    this.rootView = rootView;
    this.bar = bar;
    this.barClean = barClean;
    this.barLine = barLine;
    this.close = close;
    this.emptyView = emptyView;
    this.emptyViewImage = emptyViewImage;
    this.errorView = errorView;
    this.keywordCustomView = keywordCustomView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMpSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied to the root, and the result is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMpSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root, which bind requires. A
    // given parent still shapes the root's layout params, and addView then attaches it.
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_mp_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMpSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed check breaks here with id left on that view, so only the first gap in this order
    // is reported. If both errorView and search are missing, the message names errorView.
    missingId: {
      id = R.id.bar;
      ConstraintLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.barClean;
      ImageView barClean = ViewBindings.findChildViewById(rootView, id);
      if (barClean == null) {
        break missingId;
      }

      id = R.id.barLine;
      View barLine = ViewBindings.findChildViewById(rootView, id);
      if (barLine == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.emptyViewImage;
      ImageView emptyViewImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewImage == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.keywordCustomView;
      MpSearchKeywordCustomView keywordCustomView = ViewBindings.findChildViewById(rootView, id);
      if (keywordCustomView == null) {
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

      // findChildViewById searches only the root's descendants, so the root is taken by cast
      // instead of lookup. A root that is not a ConstraintLayout throws ClassCastException here,
      // before scrollView and search are checked.
      ConstraintLayout rootLayout_ = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new ActivityMpSearchBinding((ConstraintLayout) rootView, bar, barClean, barLine, close,
          emptyView, emptyViewImage, errorView, keywordCustomView, progressBar, recyclerView,
          rootLayout_, scrollView, search);
    }
    // getResourceName gives the package:type/entry form, so a missing search view yields a message
    // ending in id/search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
