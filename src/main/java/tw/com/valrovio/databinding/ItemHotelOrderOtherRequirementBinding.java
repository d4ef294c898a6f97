/*
 * Exposes the text field, nested layout, two spinners and check box of a LinearLayout-rooted item
 * layout as public fields. inflate builds the view tree and hands its root to bind. bind resolves
 * the five views by id in a fixed order and throws with the resource name of the first one absent.
 * Otherwise it passes all five to the private constructor, so every field of a built binding is
 * non-null.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class ItemHotelOrderOtherRequirementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText airlineNo;

  @NonNull
  public final LinearLayout arriveDelayLayout;

  @NonNull
  public final Spinner arriveHour;

  @NonNull
  public final Spinner arriveMinute;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Private, so bind is the only way to get an instance, and each field is assigned once here.
   */
  private ItemHotelOrderOtherRequirementBinding(@NonNull LinearLayout rootView,
      @NonNull EditText airlineNo, @NonNull LinearLayout arriveDelayLayout,
      @NonNull Spinner arriveHour, @NonNull Spinner arriveMinute, @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.airlineNo = airlineNo;
    this.arriveDelayLayout = arriveDelayLayout;
    this.arriveHour = arriveHour;
    this.arriveMinute = arriveMinute;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotelOrderOtherRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelOrderOtherRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches, so root is the
    // layout's own root. Adding it by hand keeps bind working on that root.
    View root = inflater.inflate(R.layout.item_hotel_order_other_requirement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelOrderOtherRequirementBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // findChildViewById searches below rootView's children, not rootView itself. Its result is
    // cast to the declared variable type, so an id placed on a widget of another class throws
    // ClassCastException rather than being reported as missing.
    missingId: {
      id = R.id.airlineNo;
      EditText airlineNo = ViewBindings.findChildViewById(rootView, id);
      if (airlineNo == null) {
        break missingId;
      }

      id = R.id.arriveDelayLayout;
      LinearLayout arriveDelayLayout = ViewBindings.findChildViewById(rootView, id);
      if (arriveDelayLayout == null) {
        break missingId;
      }

      id = R.id.arriveHour;
      Spinner arriveHour = ViewBindings.findChildViewById(rootView, id);
      if (arriveHour == null) {
        break missingId;
      }

      id = R.id.arriveMinute;
      Spinner arriveMinute = ViewBindings.findChildViewById(rootView, id);
      if (arriveMinute == null) {
        break missingId;
      }

      // checkBox is checked last, so it is named only when the four views before it were all
      // found.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemHotelOrderOtherRequirementBinding((LinearLayout) rootView, airlineNo,
          arriveDelayLayout, arriveHour, arriveMinute, checkBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
