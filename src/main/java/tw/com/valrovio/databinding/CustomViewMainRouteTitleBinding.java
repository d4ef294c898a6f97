/*
 * Gives typed access to the custom_view_main_route_title layout: two TextViews, dayNumber and
 * weekDay, and a FlexboxLayout named pointLayout, inside a FrameLayout root. Both inflate
 * overloads inflate the layout and call bind. bind finds the three children in order and
 * constructs the binding only when all exist.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import tw.com.valrovio.R;

public final class CustomViewMainRouteTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dayNumber;

  @NonNull
  public final FlexboxLayout pointLayout;

  @NonNull
  public final TextView weekDay;

  /**
   * Reachable only from bind, so all three fields are non-null.
   */
  private CustomViewMainRouteTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dayNumber, @NonNull FlexboxLayout pointLayout, @NonNull TextView weekDay) {
    this.rootView = rootView;
    this.dayNumber = dayNumber;
    this.pointLayout = pointLayout;
    this.weekDay = weekDay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewMainRouteTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full inflate with no parent; the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMainRouteTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching. addView attaches the root only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_main_route_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMainRouteTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For instance, a layout without weekDay passes the first two checks and breaks with id equal
    // to R.id.weekDay.
    missingId: {
      id = R.id.dayNumber;
      TextView dayNumber = ViewBindings.findChildViewById(rootView, id);
      if (dayNumber == null) {
        break missingId;
      }

      id = R.id.pointLayout;
      FlexboxLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointLayout == null) {
        break missingId;
      }

      id = R.id.weekDay;
      TextView weekDay = ViewBindings.findChildViewById(rootView, id);
      if (weekDay == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new CustomViewMainRouteTitleBinding((FrameLayout) rootView, dayNumber, pointLayout,
          weekDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
