/*
 * Gives typed access to the views of the activity_mp_order_detail_forward_e_ticket layout, whose
 * root is a ConstraintLayout that is also exposed publicly as rootLayout. Inflation always goes
 * through bind. bind finds eight required children by id in a fixed order and throws a
 * NullPointerException naming the first missing one; otherwise it builds the binding that holds
 * them.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;

public final class ActivityMpOrderDetailForwardETicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addEmail;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout eMailLinear;

  @NonNull
  public final ScrollView eMailScrollView;

  /**
   * This is the same object as the private rootView, since bind assigns it by casting the root
   * rather than by searching for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button send;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final View titleLine;

  /**
   * The parameters follow the same order as the lookups in bind, with rootLayout placed where its
   * cast occurs, not the field order above.
   */
  private ActivityMpOrderDetailForwardETicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addEmail, @NonNull ColaBar bar, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout eMailLinear, @NonNull ScrollView eMailScrollView,
      @NonNull TextView orderTitle, @NonNull ConstraintLayout rootLayout, @NonNull Button send,
      @NonNull View titleLine) {
    this.rootView = rootView;
    this.addEmail = addEmail;
    this.bar = bar;
    this.buttonLayout = buttonLayout;
    this.eMailLinear = eMailLinear;
    this.eMailScrollView = eMailScrollView;
    this.orderTitle = orderTitle;
    this.rootLayout = rootLayout;
    this.send = send;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMpOrderDetailForwardETicketBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMpOrderDetailForwardETicketBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root even when a parent is
    // given; the parent only supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_mp_order_detail_forward_e_ticket, parent, false);
    // Attaching requires a non-null parent; with a null parent, this addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMpOrderDetailForwardETicketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding the id it searched for. For example, if
    // addEmail and bar are found but buttonLayout is not, R.id.buttonLayout is the name reported.
    missingId: {
      id = R.id.addEmail;
      // A view under this id but of a different class throws ClassCastException on assignment, not
      // the missing-view exception.
      LinearLayout addEmail = ViewBindings.findChildViewById(rootView, id);
      if (addEmail == null) {
        break missingId;
      }

      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.eMailLinear;
      LinearLayout eMailLinear = ViewBindings.findChildViewById(rootView, id);
      if (eMailLinear == null) {
        break missingId;
      }

      id = R.id.eMailScrollView;
      ScrollView eMailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (eMailScrollView == null) {
        break missingId;
      }

      id = R.id.orderTitle;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken by casting. A root
      // that is not a ConstraintLayout throws ClassCastException here, unless an earlier lookup
      // has already failed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.titleLine;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot and once as rootLayout, so both
      // fields point to the same object.
      return new ActivityMpOrderDetailForwardETicketBinding((ConstraintLayout) rootView, addEmail,
          bar, buttonLayout, eMailLinear, eMailScrollView, orderTitle, rootLayout, send, titleLine);
    }
    // Reached only after a break; the missing id's resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
