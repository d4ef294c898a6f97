/*
 * Holds typed references to the views of the activity_member_phone_verify layout so callers can
 * reach them without repeated lookups. Either inflate overload creates the layout and hands its
 * root to bind. bind looks up each required child by id, stops at the first one that is absent and
 * reports it by resource name, and otherwise passes every found view to the private constructor.
 * The resulting object only stores references set once at construction, and the views stay part of
 * the hierarchy under getRoot.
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
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.member.common.MemberTextFieldGroupView;

/**
 * Instances come only from bind, so every public field is non-null once an instance exists.
 */
public final class ActivityMemberPhoneVerifyBinding implements ViewBinding {
  /**
   * Returned by getRoot and kept private, so callers reach the root through the ViewBinding
   * interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView inputNewPhoneNumber;

  @NonNull
  public final TextView noTransfer;

  @NonNull
  public final TextView note;

  @NonNull
  public final MemberTextFieldGroupView phoneNumberInput;

  @NonNull
  public final LinearLayout phoneNumberLayout;

  @NonNull
  public final TextView phoneNumberTextView;

  /**
   * Refers to the root view itself rather than a child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView sendPhoneNumber;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout transferLayout;

  /**
   * Private so that only bind, after checking each view, can build an instance; the arguments
   * arrive in the same order as the fields.
   */
  private ActivityMemberPhoneVerifyBinding(@NonNull ConstraintLayout rootView, @NonNull ColaBar bar,
      @NonNull ImageView imageView, @NonNull TextView inputNewPhoneNumber,
      @NonNull TextView noTransfer, @NonNull TextView note,
      @NonNull MemberTextFieldGroupView phoneNumberInput,
      @NonNull LinearLayout phoneNumberLayout, @NonNull TextView phoneNumberTextView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView sendPhoneNumber,
      @NonNull TextView subTitle, @NonNull TextView titleTextView,
      @NonNull LinearLayout transferLayout) {
    this.rootView = rootView;
    this.bar = bar;
    this.imageView = imageView;
    this.inputNewPhoneNumber = inputNewPhoneNumber;
    this.noTransfer = noTransfer;
    this.note = note;
    this.phoneNumberInput = phoneNumberInput;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneNumberTextView = phoneNumberTextView;
    this.rootLayout = rootLayout;
    this.sendPhoneNumber = sendPhoneNumber;
    this.subTitle = subTitle;
    this.titleTextView = titleTextView;
    this.transferLayout = transferLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and the view is left unattached.
   */
  @NonNull
  public static ActivityMemberPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards by hand, so bind gets the layout's own root
    // whether or not it was added; a given parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_member_phone_verify, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberPhoneVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id in id before searching, so a break carries exactly the id that
    // failed. Example: if bar, imageView, inputNewPhoneNumber and noTransfer are found but note is
    // not, id is R.id.note at the break and the later views are never looked up.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.inputNewPhoneNumber;
      TextView inputNewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputNewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.noTransfer;
      TextView noTransfer = ViewBindings.findChildViewById(rootView, id);
      if (noTransfer == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.phoneNumberInput;
      MemberTextFieldGroupView phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.phoneNumberLayout;
      LinearLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextView;
      TextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      // The root itself serves as rootLayout instead of a child lookup; the cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.sendPhoneNumber;
      TextView sendPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (sendPhoneNumber == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.transferLayout;
      LinearLayout transferLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferLayout == null) {
        break missingId;
      }

      return new ActivityMemberPhoneVerifyBinding((ConstraintLayout) rootView, bar, imageView,
          inputNewPhoneNumber, noTransfer, note, phoneNumberInput, phoneNumberLayout,
          phoneNumberTextView, rootLayout, sendPhoneNumber, subTitle, titleTextView,
          transferLayout);
    }
    // Turns the failing id into its full resource name so the exception names the missing view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
