/*
 * Binds the layout R.layout.activity_introduce. bind finds introducePointLinear,
 * introduceRecyclerView and skip by ID, in that order, and throws on the first one missing. The
 * root view is stored twice: privately as rootView_ for getRoot(), and publicly as rootView. Both
 * hold the same ConstraintLayout instance.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ActivityIntroduceBinding implements ViewBinding {
  /**
   * Backs getRoot(). The trailing underscore keeps it apart from the public rootView field, which
   * names the same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout introducePointLinear;

  @NonNull
  public final RecyclerView introduceRecyclerView;

  @NonNull
  public final TextView skip;

  /**
   * The public rootView is the fourth parameter. bind passes the cast root first and its local
   * rootView_ fourth, and both are the same view.
   */
  private ActivityIntroduceBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LinearLayout introducePointLinear, @NonNull RecyclerView introduceRecyclerView,
      @NonNull ConstraintLayout rootView, @NonNull TextView skip) {
    this.rootView_ = rootView_;
    this.introducePointLinear = introducePointLinear;
    this.introduceRecyclerView = introduceRecyclerView;
    this.rootView = rootView;
    this.skip = skip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroduceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.introducePointLinear;
      LinearLayout introducePointLinear = ViewBindings.findChildViewById(rootView, id);
      if (introducePointLinear == null) {
        break missingId;
      }

      id = R.id.introduceRecyclerView;
      RecyclerView introduceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (introduceRecyclerView == null) {
        break missingId;
      }

      // Named rootView_ because the parameter rootView is in scope. It is the root cast with no
      // lookup, so this step never breaks out.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      return new ActivityIntroduceBinding((ConstraintLayout) rootView, introducePointLinear,
          introduceRecyclerView, rootView_, skip);
    }
    // The message names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
