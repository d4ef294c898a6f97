/*
 * Binds the custom_view_cola_coins layout, a ConstraintLayout root whose eighteen named
 * descendants cover a title row, a status area, an input row with a clear control, and a discount
 * area. Both inflate methods end in bind, which finds each view by id in a fixed order. bind hands
 * the whole set to the private constructor only when all of them exist, so a returned binding
 * never holds a null field. When the first lookup fails, bind stops there and throws an exception
 * naming that id. Callers then read or change the views through the public final fields and reach
 * the whole tree through getRoot.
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
 * One instance is bound to one inflated view tree. The fields are final, so rebinding a different
 * tree means calling bind again and using the new object.
 */
public final class CustomViewColaCoinsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field's declared type must match the class of the view carrying that id in the
   * layout. bind assigns through an inferred generic type, so a mismatch shows up as a
   * ClassCastException during bind.
   */
  @NonNull
  public final LinearLayout clearInputCoinsClickLayout;

  @NonNull
  public final TextView coinsDiscount;

  @NonNull
  public final TextView colaCoinsCount;

  @NonNull
  public final LinearLayout colaCoinsEnoughLayout;

  @NonNull
  public final ImageView colaCoinsImage;

  @NonNull
  public final ConstraintLayout colaCoinsInputLayout;

  @NonNull
  public final LinearLayout colaCoinsNotEnoughLayout;

  @NonNull
  public final TextView colaCoinsNotEnoughText;

  @NonNull
  public final TextView colaCoinsRemark;

  @NonNull
  public final ConstraintLayout colaCoinsStatusLayout;

  @NonNull
  public final TextView colaCoinsTitle;

  @NonNull
  public final ConstraintLayout colaCoinsTitleLayout;

  @NonNull
  public final LinearLayout colaCoinsUseLayout;

  @NonNull
  public final ConstraintLayout discountLayout;

  @NonNull
  public final TextView dolor;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView inputColaCoinsCount;

  @NonNull
  public final TextView inputColaCoinsHint;

  /**
   * The parameter order matches the order of the lookups in bind; only bind calls this
   * constructor.
   */
  private CustomViewColaCoinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clearInputCoinsClickLayout, @NonNull TextView coinsDiscount,
      @NonNull TextView colaCoinsCount, @NonNull LinearLayout colaCoinsEnoughLayout,
      @NonNull ImageView colaCoinsImage, @NonNull ConstraintLayout colaCoinsInputLayout,
      @NonNull LinearLayout colaCoinsNotEnoughLayout, @NonNull TextView colaCoinsNotEnoughText,
      @NonNull TextView colaCoinsRemark, @NonNull ConstraintLayout colaCoinsStatusLayout,
      @NonNull TextView colaCoinsTitle, @NonNull ConstraintLayout colaCoinsTitleLayout,
      @NonNull LinearLayout colaCoinsUseLayout, @NonNull ConstraintLayout discountLayout,
      @NonNull TextView dolor, @NonNull TextView errorText, @NonNull TextView inputColaCoinsCount,
      @NonNull TextView inputColaCoinsHint) {
    this.rootView = rootView;
    this.clearInputCoinsClickLayout = clearInputCoinsClickLayout;
    this.coinsDiscount = coinsDiscount;
    this.colaCoinsCount = colaCoinsCount;
    this.colaCoinsEnoughLayout = colaCoinsEnoughLayout;
    this.colaCoinsImage = colaCoinsImage;
    this.colaCoinsInputLayout = colaCoinsInputLayout;
    this.colaCoinsNotEnoughLayout = colaCoinsNotEnoughLayout;
    this.colaCoinsNotEnoughText = colaCoinsNotEnoughText;
    this.colaCoinsRemark = colaCoinsRemark;
    this.colaCoinsStatusLayout = colaCoinsStatusLayout;
    this.colaCoinsTitle = colaCoinsTitle;
    this.colaCoinsTitleLayout = colaCoinsTitleLayout;
    this.colaCoinsUseLayout = colaCoinsUseLayout;
    this.discountLayout = discountLayout;
    this.dolor = dolor;
    this.errorText = errorText;
    this.inputColaCoinsCount = inputColaCoinsCount;
    this.inputColaCoinsHint = inputColaCoinsHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, so callers can add it to a
    // container or set it as content.
    return rootView;
  }

  @NonNull
  public static CustomViewColaCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not applied, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewColaCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build fitting layout params. Attaching is
    // done with addView below, so the returned View is always the inflated root. attachToParent
    // set to true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.custom_view_cola_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewColaCoinsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup and only read after the block. On a break it still names
    // the view that was not found, and bind never reaches that point once all eighteen views are
    // found.
    missingId: {
      id = R.id.clearInputCoinsClickLayout;
      // findChildViewById searches below rootView rather than matching rootView itself, so these
      // ids must belong to descendants of the root.
      LinearLayout clearInputCoinsClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearInputCoinsClickLayout == null) {
        break missingId;
      }

      id = R.id.coinsDiscount;
      TextView coinsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (coinsDiscount == null) {
        break missingId;
      }

      id = R.id.colaCoinsCount;
      TextView colaCoinsCount = ViewBindings.findChildViewById(rootView, id);
      if (colaCoinsCount == null) {
        break missingId;
      }

      id = R.id.colaCoinsEnoughLayout;
      LinearLayout colaCoinsEnoughLayout = ViewBindings.findChildViewById(rootView, id);
      if (colaCoinsEnoughLayout == null) {
        break missingId;
      }

      id = R.id.colaCoinsImage;
      ImageView colaCoinsImage = ViewBindings.findChildViewById(rootView, id);
      if (colaCoinsImage == null) {
        break missingId;
      }

      id = R.id.colaCoinsInputLayout;
      ConstraintLayout colaCoinsInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (colaCoinsInputLayout == null) {
        break missingId;
      }

      id = R.id.colaCoinsNotEnoughLayout;
      LinearLayout colaCoinsNotEnoughLayout = ViewBindings.findChildViewById(rootView, id);
      if (colaCoinsNotEnoughLayout == null) {
        break missingId;
      }

      id = R.id.colaCoinsNotEnoughText;
      TextView colaCoinsNotEnoughText = ViewBindings.findChildViewById(rootView, id);
      if (colaCoinsNotEnoughText == null) {
        break missingId;
      }

      id = R.id.colaCoinsRemark;
      TextView colaCoinsRemark = ViewBindings.findChildViewById(rootView, id);
      if (colaCoinsRemark == null) {
        break missingId;
      }

      id = R.id.colaCoinsStatusLayout;
      ConstraintLayout colaCoinsStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (colaCoinsStatusLayout == null) {
        break missingId;
      }

      id = R.id.colaCoinsTitle;
      TextView colaCoinsTitle = ViewBindings.findChildViewById(rootView, id);
      if (colaCoinsTitle == null) {
        break missingId;
      }

      id = R.id.colaCoinsTitleLayout;
      ConstraintLayout colaCoinsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (colaCoinsTitleLayout == null) {
        break missingId;
      }

      id = R.id.colaCoinsUseLayout;
      LinearLayout colaCoinsUseLayout = ViewBindings.findChildViewById(rootView, id);
      if (colaCoinsUseLayout == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      ConstraintLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      // The name dolor is used as it stands; like the others, it must match a TextView id in the
      // layout.
      id = R.id.dolor;
      TextView dolor = ViewBindings.findChildViewById(rootView, id);
      if (dolor == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.inputColaCoinsCount;
      TextView inputColaCoinsCount = ViewBindings.findChildViewById(rootView, id);
      if (inputColaCoinsCount == null) {
        break missingId;
      }

      // This is the last lookup. If only inputColaCoinsHint is absent, all seventeen earlier views
      // are found and then discarded, and the exception names this id.
      id = R.id.inputColaCoinsHint;
      TextView inputColaCoinsHint = ViewBindings.findChildViewById(rootView, id);
      if (inputColaCoinsHint == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws a
      // ClassCastException. The argument order must follow the constructor's parameter list
      // exactly, because many parameters share a type and a swap would still compile.
      return new CustomViewColaCoinsBinding((ConstraintLayout) rootView,
          clearInputCoinsClickLayout, coinsDiscount, colaCoinsCount, colaCoinsEnoughLayout,
          colaCoinsImage, colaCoinsInputLayout, colaCoinsNotEnoughLayout, colaCoinsNotEnoughText,
          colaCoinsRemark, colaCoinsStatusLayout, colaCoinsTitle, colaCoinsTitleLayout,
          colaCoinsUseLayout, discountLayout, dolor, errorText, inputColaCoinsCount,
          inputColaCoinsHint);
    }
    // getResourceName produces the package:type/entry form of the failing id, which is appended to
    // the fixed message before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
