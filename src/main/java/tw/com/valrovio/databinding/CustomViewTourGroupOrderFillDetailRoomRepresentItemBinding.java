/*
 * Wraps the room representative item layout, a LinearLayout holding a representative spinner,
 * surname and given name inputs with their error texts, a field layout and a title, in one object
 * with a typed field per view. Both inflate methods build the view tree and pass its root to bind,
 * which looks up each required child by id and throws on the first one it cannot find. Only bind
 * calls the private constructor, so every instance has all eight child fields and the root set.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewTourGroupOrderFillDetailRoomRepresentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView givenNameErrorText;

  @NonNull
  public final EditText givenNameInput;

  @NonNull
  public final TextView nameErrorText;

  @NonNull
  public final LinearLayout representFieldLayout;

  @NonNull
  public final Spinner representSpinner;

  @NonNull
  public final TextView surnameErrorText;

  @NonNull
  public final EditText surnameInput;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way in; it stores views that bind has already checked for null
   * and runs no checks of its own.
   */
  private CustomViewTourGroupOrderFillDetailRoomRepresentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView givenNameErrorText, @NonNull EditText givenNameInput,
      @NonNull TextView nameErrorText, @NonNull LinearLayout representFieldLayout,
      @NonNull Spinner representSpinner, @NonNull TextView surnameErrorText,
      @NonNull EditText surnameInput, @NonNull TextView title) {
    this.rootView = rootView;
    this.givenNameErrorText = givenNameErrorText;
    this.givenNameInput = givenNameInput;
    this.nameErrorText = nameErrorText;
    this.representFieldLayout = representFieldLayout;
    this.representSpinner = representSpinner;
    this.surnameErrorText = surnameErrorText;
    this.surnameInput = surnameInput;
    this.title = title;
  }

  /**
   * The override narrows the return type from View to LinearLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTourGroupOrderFillDetailRoomRepresentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTourGroupOrderFillDetailRoomRepresentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies the root's layout
    // parameters and the call returns the layout's own root rather than parent; attaching, when
    // asked for, is done by addView below.
    View root = inflater.inflate(R.layout.custom_view_tour_group_order_fill_detail_room_represent_item, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTourGroupOrderFillDetailRoomRepresentItemBinding bind(
      @NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    // Every failed lookup leaves this labelled block early; only the path where all eight views
    // are found reaches the return inside it.
    missingId: {
      id = R.id.givenNameErrorText;
      TextView givenNameErrorText = ViewBindings.findChildViewById(rootView, id);
      if (givenNameErrorText == null) {
        break missingId;
      }

      id = R.id.givenNameInput;
      EditText givenNameInput = ViewBindings.findChildViewById(rootView, id);
      if (givenNameInput == null) {
        break missingId;
      }

      id = R.id.nameErrorText;
      TextView nameErrorText = ViewBindings.findChildViewById(rootView, id);
      if (nameErrorText == null) {
        break missingId;
      }

      id = R.id.representFieldLayout;
      LinearLayout representFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (representFieldLayout == null) {
        break missingId;
      }

      id = R.id.representSpinner;
      Spinner representSpinner = ViewBindings.findChildViewById(rootView, id);
      if (representSpinner == null) {
        break missingId;
      }

      id = R.id.surnameErrorText;
      TextView surnameErrorText = ViewBindings.findChildViewById(rootView, id);
      if (surnameErrorText == null) {
        break missingId;
      }

      id = R.id.surnameInput;
      EditText surnameInput = ViewBindings.findChildViewById(rootView, id);
      if (surnameInput == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root passed in is not a LinearLayout, even
      // when every child was found.
      return new CustomViewTourGroupOrderFillDetailRoomRepresentItemBinding((LinearLayout) rootView,
          givenNameErrorText, givenNameInput, nameErrorText, representFieldLayout, representSpinner,
          surnameErrorText, surnameInput, title);
    }
    // Lookups run in field order, so with both surnameInput and title absent, id still holds
    // surnameInput's id and the message names only that view, as a package:id/surnameInput
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
