/*
 * Binds the dialog_mp_booking_recheck_passenger layout: a ConstraintLayout root with title and
 * subtitle text, a NestedScrollView, a RecyclerView, text views such as email and phone, an
 * agreement CheckBox and two LinearLayouts. The inflate overloads create the view tree and pass
 * its root to bind, which finds all fourteen children and either returns the binding or throws, so
 * every public field is non-null once a binding exists. Filling the RecyclerView, reading the
 * checkbox and handling clicks are left to the code that owns the binding.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class DialogMpBookingRecheckPassengerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backToHome;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CheckBox checkboxAgree;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView email;

  /**
   * Only View methods are available through this field, since it is typed as plain View; it is
   * still required, so bind fails if the layout drops it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView modify;

  @NonNull
  public final LinearLayout normalButtonLayout;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView remark;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private DialogMpBookingRecheckPassengerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backToHome, @NonNull LinearLayout bottomLayout,
      @NonNull CheckBox checkboxAgree, @NonNull TextView confirm, @NonNull TextView email,
      @NonNull View line, @NonNull TextView modify, @NonNull LinearLayout normalButtonLayout,
      @NonNull TextView phone, @NonNull RecyclerView recyclerView, @NonNull TextView remark,
      @NonNull NestedScrollView scrollView, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.backToHome = backToHome;
    this.bottomLayout = bottomLayout;
    this.checkboxAgree = checkboxAgree;
    this.confirm = confirm;
    this.email = email;
    this.line = line;
    this.modify = modify;
    this.normalButtonLayout = normalButtonLayout;
    this.phone = phone;
    this.recyclerView = recyclerView;
    this.remark = remark;
    this.scrollView = scrollView;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMpBookingRecheckPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent and without attaching it, for callers that place the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMpBookingRecheckPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params for the root; attaching is done by the
    // explicit addView below so that bind always receives the inflated root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_mp_booking_recheck_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMpBookingRecheckPassengerBinding bind(@NonNull View rootView) {
    // On each failed lookup, the labeled break leaves id at the ID that was not found, so the
    // thrown message identifies that view by name.
    int id;
    missingId: {
      id = R.id.backToHome;
      TextView backToHome = ViewBindings.findChildViewById(rootView, id);
      if (backToHome == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The Java field is checkboxAgree while the layout ID is checkbox_agree; this lookup must
      // keep matching the ID as written in the layout.
      id = R.id.checkbox_agree;
      CheckBox checkboxAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgree == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.modify;
      TextView modify = ViewBindings.findChildViewById(rootView, id);
      if (modify == null) {
        break missingId;
      }

      id = R.id.normalButtonLayout;
      LinearLayout normalButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalButtonLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All fourteen children were found at this point; the cast assumes the inflated root is a
      // ConstraintLayout and throws ClassCastException for any other root type.
      return new DialogMpBookingRecheckPassengerBinding((ConstraintLayout) rootView, backToHome,
          bottomLayout, checkboxAgree, confirm, email, line, modify, normalButtonLayout, phone,
          recyclerView, remark, scrollView, subTitle, title);
    }
    // A missing child surfaces as a NullPointerException carrying its resource name: a layout
    // without the scrollView ID fails with a message ending in id/scrollView. Earlier checks take
    // priority, so if title is also absent the message still reports scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
