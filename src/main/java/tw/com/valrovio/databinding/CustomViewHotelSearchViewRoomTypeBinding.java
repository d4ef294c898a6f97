/*
 * Binds the custom_view_hotel_search_view_room_type layout, a LinearLayout root plus fourteen
 * child views: three NumberSelect controls, a ColaBar, several text views, nested layouts and two
 * separator views. inflate builds the view tree and hands it to bind. bind resolves each child by
 * ID in a fixed order and passes them all to the private constructor, so a finished instance
 * exposes every view as a non-null public final field. A missing view stops binding with a
 * NullPointerException instead of producing a partial object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.NumberSelect;

public final class CustomViewHotelSearchViewRoomTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adult;

  @NonNull
  public final NumberSelect adultCountSelect;

  @NonNull
  public final TextView age;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final TextView child;

  @NonNull
  public final NumberSelect childCountSelect;

  @NonNull
  public final LinearLayout childLinear;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final TextView memo;

  @NonNull
  public final NumberSelect roomCountSelect;

  @NonNull
  public final ConstraintLayout roomLayout;

  /**
   * Typed as a plain View, so callers get only View methods on it. bind still requires it like
   * every other child.
   */
  @NonNull
  public final View separationLine1;

  @NonNull
  public final View separationLine2;

  /**
   * Only bind calls this. The argument order matches the field order, so adding a view means
   * changing the parameter list, the assignments, bind's lookups and bind's final call together.
   */
  private CustomViewHotelSearchViewRoomTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adult, @NonNull NumberSelect adultCountSelect, @NonNull TextView age,
      @NonNull ColaBar bar, @NonNull TextView child, @NonNull NumberSelect childCountSelect,
      @NonNull LinearLayout childLinear, @NonNull TextView confirm,
      @NonNull LinearLayout confirmLayout, @NonNull TextView memo,
      @NonNull NumberSelect roomCountSelect, @NonNull ConstraintLayout roomLayout,
      @NonNull View separationLine1, @NonNull View separationLine2) {
    this.rootView = rootView;
    this.adult = adult;
    this.adultCountSelect = adultCountSelect;
    this.age = age;
    this.bar = bar;
    this.child = child;
    this.childCountSelect = childCountSelect;
    this.childLinear = childLinear;
    this.confirm = confirm;
    this.confirmLayout = confirmLayout;
    this.memo = memo;
    this.roomCountSelect = roomCountSelect;
    this.roomLayout = roomLayout;
    this.separationLine1 = separationLine1;
    this.separationLine2 = separationLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewHotelSearchViewRoomTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHotelSearchViewRoomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root is always returned and bound. Adding it to
    // parent is done separately below, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.custom_view_hotel_search_view_room_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewHotelSearchViewRoomTypeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and can be named
    // in the exception.
    int id;
    // The labeled block is a single exit for all fourteen checks: any null lookup breaks straight
    // to the throw below and skips construction.
    missingId: {
      id = R.id.adult;
      // findChildViewById searches the views under rootView, not rootView itself. Its generic
      // result is cast to the declared type at this assignment, so a view of another class under
      // this ID fails with ClassCastException instead of being reported as missing.
      TextView adult = ViewBindings.findChildViewById(rootView, id);
      if (adult == null) {
        break missingId;
      }

      id = R.id.adultCountSelect;
      NumberSelect adultCountSelect = ViewBindings.findChildViewById(rootView, id);
      if (adultCountSelect == null) {
        break missingId;
      }

      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.child;
      TextView child = ViewBindings.findChildViewById(rootView, id);
      if (child == null) {
        break missingId;
      }

      id = R.id.childCountSelect;
      NumberSelect childCountSelect = ViewBindings.findChildViewById(rootView, id);
      if (childCountSelect == null) {
        break missingId;
      }

      id = R.id.childLinear;
      LinearLayout childLinear = ViewBindings.findChildViewById(rootView, id);
      if (childLinear == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      LinearLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.memo;
      TextView memo = ViewBindings.findChildViewById(rootView, id);
      if (memo == null) {
        break missingId;
      }

      id = R.id.roomCountSelect;
      NumberSelect roomCountSelect = ViewBindings.findChildViewById(rootView, id);
      if (roomCountSelect == null) {
        break missingId;
      }

      id = R.id.roomLayout;
      ConstraintLayout roomLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomLayout == null) {
        break missingId;
      }

      id = R.id.separationLine1;
      View separationLine1 = ViewBindings.findChildViewById(rootView, id);
      if (separationLine1 == null) {
        break missingId;
      }

      id = R.id.separationLine2;
      View separationLine2 = ViewBindings.findChildViewById(rootView, id);
      if (separationLine2 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. It runs only after all fourteen
      // children were found, so a root of another type fails here with ClassCastException.
      return new CustomViewHotelSearchViewRoomTypeBinding((LinearLayout) rootView, adult,
          adultCountSelect, age, bar, child, childCountSelect, childLinear, confirm, confirmLayout,
          memo, roomCountSelect, roomLayout, separationLine1, separationLine2);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, a missing
    // childLinear is reported by that name rather than by an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
