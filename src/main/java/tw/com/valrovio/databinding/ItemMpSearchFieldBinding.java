/*
 * Holds a LinearLayout-rooted tree from R.layout.item_mp_search_field and twenty-one child views
 * found by id: layouts, text views and images. An inflate overload or the caller supplies the tree
 * to bind, which resolves the children one by one in declaration order. Any missing child stops
 * the lookups at once and raises a NullPointerException carrying that child's resource name. Only
 * a fully resolved tree yields a binding, so every public field can be used without null checks.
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

import tw.com.valrovio.R;

/**
 * Instances are immutable once built; the fields keep references to views owned by the inflated
 * tree, and nothing here changes their state.
 */
public final class ItemMpSearchFieldBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the LinearLayout that bind received and cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateClickLayout;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ConstraintLayout departureClickLayout;

  @NonNull
  public final TextView departureCode;

  @NonNull
  public final TextView departureDate;

  @NonNull
  public final TextView departureDateHint;

  @NonNull
  public final LinearLayout departureDateLayout;

  @NonNull
  public final TextView departureHint;

  @NonNull
  public final LinearLayout departureLayout;

  @NonNull
  public final TextView departureName;

  @NonNull
  public final ConstraintLayout destinationClickLayout;

  @NonNull
  public final TextView destinationCode;

  @NonNull
  public final TextView destinationDate;

  @NonNull
  public final TextView destinationDateHint;

  @NonNull
  public final LinearLayout destinationDateLayout;

  @NonNull
  public final TextView destinationHint;

  @NonNull
  public final LinearLayout destinationLayout;

  @NonNull
  public final TextView destinationName;

  @NonNull
  public final ImageView exchangeImage;

  @NonNull
  public final LinearLayout exchangeImageLayout;

  @NonNull
  public final TextView indexTextView;

  /**
   * Reachable only from bind, after all twenty-one lookups have succeeded; it assigns each
   * argument to its matching field and does nothing else.
   */
  private ItemMpSearchFieldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dateClickLayout, @NonNull ImageView delete,
      @NonNull ConstraintLayout departureClickLayout, @NonNull TextView departureCode,
      @NonNull TextView departureDate, @NonNull TextView departureDateHint,
      @NonNull LinearLayout departureDateLayout, @NonNull TextView departureHint,
      @NonNull LinearLayout departureLayout, @NonNull TextView departureName,
      @NonNull ConstraintLayout destinationClickLayout, @NonNull TextView destinationCode,
      @NonNull TextView destinationDate, @NonNull TextView destinationDateHint,
      @NonNull LinearLayout destinationDateLayout, @NonNull TextView destinationHint,
      @NonNull LinearLayout destinationLayout, @NonNull TextView destinationName,
      @NonNull ImageView exchangeImage, @NonNull LinearLayout exchangeImageLayout,
      @NonNull TextView indexTextView) {
    this.rootView = rootView;
    this.dateClickLayout = dateClickLayout;
    this.delete = delete;
    this.departureClickLayout = departureClickLayout;
    this.departureCode = departureCode;
    this.departureDate = departureDate;
    this.departureDateHint = departureDateHint;
    this.departureDateLayout = departureDateLayout;
    this.departureHint = departureHint;
    this.departureLayout = departureLayout;
    this.departureName = departureName;
    this.destinationClickLayout = destinationClickLayout;
    this.destinationCode = destinationCode;
    this.destinationDate = destinationDate;
    this.destinationDateHint = destinationDateHint;
    this.destinationDateLayout = destinationDateLayout;
    this.destinationHint = destinationHint;
    this.destinationLayout = destinationLayout;
    this.destinationName = destinationName;
    this.exchangeImage = exchangeImage;
    this.exchangeImageLayout = exchangeImageLayout;
    this.indexTextView = indexTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false, so the inflated root
   * carries no parent-specific layout params.
   */
  @NonNull
  public static ItemMpSearchFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpSearchFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed deliberately: inflating with true would return the parent instead of this
    // tree's root, and bind must cast that root to LinearLayout.
    View root = inflater.inflate(R.layout.item_mp_search_field, parent, false);
    // A true flag requires a non-null parent, or addView throws; attaching happens before bind, so
    // the root is already in the parent when any lookup error is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all children in a fixed order and returns a binding only when every one exists; the
   * order decides which id is reported when several are missing.
   */
  @NonNull
  public static ItemMpSearchFieldBinding bind(@NonNull View rootView) {
    // Written before each lookup, so at the throw it holds the id of the view that was not found.
    int id;
    // Breaking out of this labelled block is the single failure path; falling off the end of the
    // block can only happen through a break, because a successful pass returns from inside it.
    missingId: {
      id = R.id.dateClickLayout;
      LinearLayout dateClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateClickLayout == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // findChildViewById is generic and its result type comes from this variable, so a view with
      // this id that is not a ConstraintLayout fails with a ClassCastException here rather than
      // returning null.
      id = R.id.departureClickLayout;
      ConstraintLayout departureClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (departureClickLayout == null) {
        break missingId;
      }

      id = R.id.departureCode;
      TextView departureCode = ViewBindings.findChildViewById(rootView, id);
      if (departureCode == null) {
        break missingId;
      }

      id = R.id.departureDate;
      TextView departureDate = ViewBindings.findChildViewById(rootView, id);
      if (departureDate == null) {
        break missingId;
      }

      id = R.id.departureDateHint;
      TextView departureDateHint = ViewBindings.findChildViewById(rootView, id);
      if (departureDateHint == null) {
        break missingId;
      }

      id = R.id.departureDateLayout;
      LinearLayout departureDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (departureDateLayout == null) {
        break missingId;
      }

      id = R.id.departureHint;
      TextView departureHint = ViewBindings.findChildViewById(rootView, id);
      if (departureHint == null) {
        break missingId;
      }

      id = R.id.departureLayout;
      LinearLayout departureLayout = ViewBindings.findChildViewById(rootView, id);
      if (departureLayout == null) {
        break missingId;
      }

      id = R.id.departureName;
      TextView departureName = ViewBindings.findChildViewById(rootView, id);
      if (departureName == null) {
        break missingId;
      }

      // If both departure lookups above succeed but destinationClickLayout is missing, id equals
      // R.id.destinationClickLayout at the break, and the message names it while the eight later
      // lookups never run.
      id = R.id.destinationClickLayout;
      ConstraintLayout destinationClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (destinationClickLayout == null) {
        break missingId;
      }

      id = R.id.destinationCode;
      TextView destinationCode = ViewBindings.findChildViewById(rootView, id);
      if (destinationCode == null) {
        break missingId;
      }

      id = R.id.destinationDate;
      TextView destinationDate = ViewBindings.findChildViewById(rootView, id);
      if (destinationDate == null) {
        break missingId;
      }

      id = R.id.destinationDateHint;
      TextView destinationDateHint = ViewBindings.findChildViewById(rootView, id);
      if (destinationDateHint == null) {
        break missingId;
      }

      id = R.id.destinationDateLayout;
      LinearLayout destinationDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (destinationDateLayout == null) {
        break missingId;
      }

      id = R.id.destinationHint;
      TextView destinationHint = ViewBindings.findChildViewById(rootView, id);
      if (destinationHint == null) {
        break missingId;
      }

      id = R.id.destinationLayout;
      LinearLayout destinationLayout = ViewBindings.findChildViewById(rootView, id);
      if (destinationLayout == null) {
        break missingId;
      }

      id = R.id.destinationName;
      TextView destinationName = ViewBindings.findChildViewById(rootView, id);
      if (destinationName == null) {
        break missingId;
      }

      // The last three children are still required; a layout that lacks only indexTextView fails
      // after twenty successful lookups.
      id = R.id.exchangeImage;
      ImageView exchangeImage = ViewBindings.findChildViewById(rootView, id);
      if (exchangeImage == null) {
        break missingId;
      }

      id = R.id.exchangeImageLayout;
      LinearLayout exchangeImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchangeImageLayout == null) {
        break missingId;
      }

      id = R.id.indexTextView;
      TextView indexTextView = ViewBindings.findChildViewById(rootView, id);
      if (indexTextView == null) {
        break missingId;
      }

      // The root cast is the final check, so a non-LinearLayout root that contains all twenty-one
      // children throws a ClassCastException here.
      return new ItemMpSearchFieldBinding((LinearLayout) rootView, dateClickLayout, delete,
          departureClickLayout, departureCode, departureDate, departureDateHint, departureDateLayout,
          departureHint, departureLayout, departureName, destinationClickLayout, destinationCode,
          destinationDate, destinationDateHint, destinationDateLayout, destinationHint,
          destinationLayout, destinationName, exchangeImage, exchangeImageLayout, indexTextView);
    }
    // Converts the numeric id to a readable name of the form package:id/entry for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
