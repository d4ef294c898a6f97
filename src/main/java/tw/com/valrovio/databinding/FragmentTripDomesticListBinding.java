/*
 * Collects the twelve child views of fragment_trip_domestic_list under its ConstraintLayout root.
 * The children are two LinearLayouts, an ImageView, two CardViews, five TextViews, a RecyclerView
 * and a nested ConstraintLayout. Both inflate overloads produce the view tree and pass it to bind.
 * bind looks each child up by id in declaration order and constructs the binding only when every
 * lookup succeeds. Otherwise it stops at the first gap and throws a NullPointerException naming
 * that id, so a returned binding never holds a null field.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class FragmentTripDomesticListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView noKeywordIcon;

  @NonNull
  public final CardView noKeywordLayout;

  @NonNull
  public final TextView noKeywordText;

  @NonNull
  public final TextView note;

  /**
   * Typed as TextView rather than Button, so any click behaviour comes only from listeners set on
   * it.
   */
  @NonNull
  public final TextView reSearchButton;

  /**
   * The lower-case field name matches the id R.id.recyclerview used in bind; renaming the field
   * alone would not change which view is looked up.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * A child ConstraintLayout found by id, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout resultLayout;

  @NonNull
  public final TextView resultNumber;

  /**
   * Both sortLayout and noKeywordLayout are CardViews; sortText and noKeywordText are separate
   * fields, each found by its own id.
   */
  @NonNull
  public final CardView sortLayout;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final LinearLayout topLayout;

  private FragmentTripDomesticListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull ImageView noKeywordIcon,
      @NonNull CardView noKeywordLayout, @NonNull TextView noKeywordText, @NonNull TextView note,
      @NonNull TextView reSearchButton, @NonNull RecyclerView recyclerview,
      @NonNull ConstraintLayout resultLayout, @NonNull TextView resultNumber,
      @NonNull CardView sortLayout, @NonNull TextView sortText, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.noKeywordIcon = noKeywordIcon;
    this.noKeywordLayout = noKeywordLayout;
    this.noKeywordText = noKeywordText;
    this.note = note;
    this.reSearchButton = reSearchButton;
    this.recyclerview = recyclerview;
    this.resultLayout = resultLayout;
    this.resultNumber = resultNumber;
    this.sortLayout = sortLayout;
    this.sortText = sortText;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripDomesticListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout params and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripDomesticListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attach is false here and addView below attaches
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trip_domestic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripDomesticListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With twelve checks in sequence, a layout lacking both note and sortText reports note, since
    // note is checked fifth and sortText eleventh; nothing after the first failure is looked up.
    missingId: {
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.noKeywordIcon;
      ImageView noKeywordIcon = ViewBindings.findChildViewById(rootView, id);
      if (noKeywordIcon == null) {
        break missingId;
      }

      id = R.id.noKeywordLayout;
      CardView noKeywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (noKeywordLayout == null) {
        break missingId;
      }

      id = R.id.noKeywordText;
      TextView noKeywordText = ViewBindings.findChildViewById(rootView, id);
      if (noKeywordText == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.reSearchButton;
      TextView reSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (reSearchButton == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      ConstraintLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.resultNumber;
      TextView resultNumber = ViewBindings.findChildViewById(rootView, id);
      if (resultNumber == null) {
        break missingId;
      }

      id = R.id.sortLayout;
      CardView sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.sortText;
      TextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Every child is non-null at this point; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new FragmentTripDomesticListBinding((ConstraintLayout) rootView, emptyView,
          noKeywordIcon, noKeywordLayout, noKeywordText, note, reSearchButton, recyclerview,
          resultLayout, resultNumber, sortLayout, sortText, topLayout);
    }
    // getResourceName maps the failing id to its package:type/entry name, so a missing topLayout
    // gives a message ending in id/topLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
