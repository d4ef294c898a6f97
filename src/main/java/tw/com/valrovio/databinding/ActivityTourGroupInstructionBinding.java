/*
 * Binds the tour-group instruction layout, with a ConstraintLayout root, to typed references for a
 * bar, a GridLayout, several LinearLayout containers, two text views and a WebView. inflate builds
 * the tree and passes it to bind. bind looks up ten children in field order, takes the root itself
 * for rootLayout, and builds the binding only if nothing is missing. Otherwise it throws with the
 * first missing id.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;

public final class ActivityTourGroupInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final LinearLayout domInfoLayout;

  @NonNull
  public final LinearLayout foreignInfoLayout;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The same object as rootView, exposed as a public field, while rootView is only reachable
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout tourOrderDetailLayout;

  @NonNull
  public final LinearLayout waringLayout;

  @NonNull
  public final TextView waringTitle;

  @NonNull
  public final WebView waringWebView;

  private ActivityTourGroupInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar bar, @NonNull LinearLayout domInfoLayout,
      @NonNull LinearLayout foreignInfoLayout, @NonNull GridLayout gridLayout,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView title, @NonNull LinearLayout tourOrderDetailLayout,
      @NonNull LinearLayout waringLayout, @NonNull TextView waringTitle,
      @NonNull WebView waringWebView) {
    this.rootView = rootView;
    this.bar = bar;
    this.domInfoLayout = domInfoLayout;
    this.foreignInfoLayout = foreignInfoLayout;
    this.gridLayout = gridLayout;
    this.linearLayout = linearLayout;
    this.rootLayout = rootLayout;
    this.title = title;
    this.tourOrderDetailLayout = tourOrderDetailLayout;
    this.waringLayout = waringLayout;
    this.waringTitle = waringTitle;
    this.waringWebView = waringWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourGroupInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourGroupInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflater never attaches the root. The parent still
    // shapes its layout parameters, and attaching is done by hand below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_tour_group_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourGroupInstructionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // If gridLayout were absent, the walk would break there with id holding gridLayout, and
    // linearLayout, title and the later children would never be looked up.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.domInfoLayout;
      // findChildViewById searches only the views below rootView and returns null when no view has
      // the id.
      LinearLayout domInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (domInfoLayout == null) {
        break missingId;
      }

      id = R.id.foreignInfoLayout;
      LinearLayout foreignInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (foreignInfoLayout == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Cast instead of looked up, since the search never matches the root itself. A root of the
      // wrong class throws ClassCastException here, after bar through linearLayout were found but
      // before title is looked up.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tourOrderDetailLayout;
      LinearLayout tourOrderDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (tourOrderDetailLayout == null) {
        break missingId;
      }

      id = R.id.waringLayout;
      LinearLayout waringLayout = ViewBindings.findChildViewById(rootView, id);
      if (waringLayout == null) {
        break missingId;
      }

      id = R.id.waringTitle;
      TextView waringTitle = ViewBindings.findChildViewById(rootView, id);
      if (waringTitle == null) {
        break missingId;
      }

      id = R.id.waringWebView;
      WebView waringWebView = ViewBindings.findChildViewById(rootView, id);
      if (waringWebView == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned a view. rootView and rootLayout are passed the
      // same root object.
      return new ActivityTourGroupInstructionBinding((ConstraintLayout) rootView, bar, domInfoLayout,
          foreignInfoLayout, gridLayout, linearLayout, rootLayout, title, tourOrderDetailLayout,
          waringLayout, waringTitle, waringWebView);
    }
    // The message reads e.g. "Missing required view with ID: tw.com.valrovio:id/waringWebView".
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this line, so id holds a child whose lookup failed. The unchecked
    // exception also escapes both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
