/*
 * Holds typed references to the views of the activity_member_epaper layout so callers can reach
 * them without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated root to bind. Both routes end in bind, which looks up each
 * required child in field order. If any child is absent it throws a NullPointerException naming
 * the first absent ID; otherwise it builds one instance whose final fields stay fixed afterwards.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;

public final class ActivityMemberEpaperBinding implements ViewBinding {
  /**
   * The inflated layout's top view, reached only through getRoot. bind casts it to
   * ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final ConstraintLayout ePaperContent;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView remark;

  @NonNull
  public final NestedScrollView scrollView;

  private ActivityMemberEpaperBinding(@NonNull ConstraintLayout rootView, @NonNull ColaBar bar,
      @NonNull ConstraintLayout ePaperContent, @NonNull ErrorView errorView,
      @NonNull LinearLayoutCompat linearLayout, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView remark, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.bar = bar;
    this.ePaperContent = ePaperContent;
    this.errorView = errorView;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.remark = remark;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberEpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberEpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own top view rather than parent, which
    // bind needs; parent only supplies layout params, and attaching is done separately below. A
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_member_epaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberEpaperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID to id before searching, so a break leaves id holding the ID that
    // was not found, which the code after the block turns into the error message.
    missingId: {
      id = R.id.bar;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // returns null on a miss instead of throwing.
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.ePaperContent;
      ConstraintLayout ePaperContent = ViewBindings.findChildViewById(rootView, id);
      if (ePaperContent == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remark;
      AppCompatTextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new ActivityMemberEpaperBinding((ConstraintLayout) rootView, bar, ePaperContent,
          errorView, linearLayout, progressBar, remark, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, e.g. "tw.com.valrovio:id/bar" even
    // when remark is absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
