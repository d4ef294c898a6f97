/*
 * Wraps the views of the activity_member_pax layout in one object, so callers reach them through
 * typed fields instead of repeated lookups. Either inflate overload builds the layout and hands
 * its root to bind; bind can also be called directly on a root that is already inflated. bind
 * finds each required child by id and calls the private constructor only after all six are found.
 * A missing child stops binding with a NullPointerException that names its id, so a returned
 * instance never holds a null field.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;

public final class ActivityMemberPaxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addMemberPax;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final TextView description;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView memberPaxRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private ActivityMemberPaxBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addMemberPax, @NonNull ColaBar bar, @NonNull TextView description,
      @NonNull ErrorView errorView, @NonNull RecyclerView memberPaxRecyclerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.addMemberPax = addMemberPax;
    this.bar = bar;
    this.description = description;
    this.errorView = errorView;
    this.memberPaxRecyclerView = memberPaxRecyclerView;
    this.progressBar = progressBar;
  }

  /**
   * Returns the same view that bind received, typed as the layout's ConstraintLayout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberPaxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberPaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than the parent, which
    // bind needs; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_member_pax, parent, false);
    // attachToParent true requires a non-null parent, because the root is then added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberPaxBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the search.
    int id;
    missingId: {
      id = R.id.addMemberPax;
      // The result is cast to the declared type, so a view with this id but another class throws
      // ClassCastException rather than breaking out.
      TextView addMemberPax = ViewBindings.findChildViewById(rootView, id);
      if (addMemberPax == null) {
        break missingId;
      }

      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.memberPaxRecyclerView;
      RecyclerView memberPaxRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (memberPaxRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMemberPaxBinding((ConstraintLayout) rootView, addMemberPax, bar,
          description, errorView, memberPaxRecyclerView, progressBar);
    }
    // Reached only through a break, while id still holds the id that failed, so the message names
    // the first missing view; if bar were absent it would carry a name of the form package:id/bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
