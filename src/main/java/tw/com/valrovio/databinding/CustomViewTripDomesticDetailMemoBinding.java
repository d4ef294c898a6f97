/*
 * Binds the memo layout's root LinearLayout and five child views to final typed fields, so callers
 * reach them without repeated lookups. Either inflate overload parses the layout and hands its
 * root to bind. bind looks up the five child ids in a fixed order and builds the binding only when
 * all five are found. If any is absent, it throws a NullPointerException naming the first absent
 * id. The fields are set once, in the private constructor, and never reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewTripDomesticDetailMemoBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it is given to LinearLayout, so a
   * layout with a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final LinearLayout expandClickLayout;

  @NonNull
  public final TextView expandText;

  @NonNull
  public final LinearLayout memoLayout;

  @NonNull
  public final TextView title;

  private CustomViewTripDomesticDetailMemoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowDown, @NonNull LinearLayout expandClickLayout,
      @NonNull TextView expandText, @NonNull LinearLayout memoLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.expandClickLayout = expandClickLayout;
    this.expandText = expandText;
    this.memoLayout = memoLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTripDomesticDetailMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTripDomesticDetailMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because an attaching inflate returns the parent rather
    // than the layout root, and bind needs the root. The parent is still passed so the root's
    // layout params are built for it.
    View root = inflater.inflate(R.layout.custom_view_trip_domestic_detail_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTripDomesticDetailMemoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrowDown;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.expandClickLayout;
      LinearLayout expandClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandClickLayout == null) {
        break missingId;
      }

      id = R.id.expandText;
      TextView expandText = ViewBindings.findChildViewById(rootView, id);
      if (expandText == null) {
        break missingId;
      }

      id = R.id.memoLayout;
      LinearLayout memoLayout = ViewBindings.findChildViewById(rootView, id);
      if (memoLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CustomViewTripDomesticDetailMemoBinding((LinearLayout) rootView, arrowDown,
          expandClickLayout, expandText, memoLayout, title);
    }
    // id holds the value from the step that failed. For example, if arrowDown is found but
    // expandClickLayout is not, id is R.id.expandClickLayout and the message carries that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
