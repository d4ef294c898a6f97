/*
 * Binds the custom_view_member_cola_coin_passbook_filter layout, exposing cancel and reset texts,
 * a ChipChoiceView, an orderNo EditText and a confirm Button under a LinearLayout root. inflate
 * creates the view and calls bind. bind checks the five children in the order cancel, chipGroup,
 * confirm, orderNo, reset, stops at the first one missing and reports it by resource name. The
 * private constructor runs only when all five exist.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.chip_filter.ChipChoiceView;

public final class CustomViewMemberColaCoinPassbookFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ChipChoiceView chipGroup;

  @NonNull
  public final Button confirm;

  @NonNull
  public final EditText orderNo;

  @NonNull
  public final TextView reset;

  /**
   * Receives views that bind has already checked for null.
   */
  private CustomViewMemberColaCoinPassbookFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull ChipChoiceView chipGroup, @NonNull Button confirm,
      @NonNull EditText orderNo, @NonNull TextView reset) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.chipGroup = chipGroup;
    this.confirm = confirm;
    this.orderNo = orderNo;
    this.reset = reset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewMemberColaCoinPassbookFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching; callers place getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMemberColaCoinPassbookFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters while the inflater is told not to attach. Attaching
    // is left to addView, so it happens once and only when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_member_cola_coin_passbook_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMemberColaCoinPassbookFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: with cancel, chipGroup and confirm present but orderNo missing, the break leaves id
    // at R.id.orderNo and reset is never searched.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipChoiceView chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.orderNo;
      EditText orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed.
      return new CustomViewMemberColaCoinPassbookFilterBinding((LinearLayout) rootView, cancel,
          chipGroup, confirm, orderNo, reset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
