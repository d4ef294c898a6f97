/*
 * Holds typed references to the views of the fragment_member layout, so callers reach them as
 * fields instead of by id lookups. A caller gets an instance from inflate, which builds the layout
 * and hands the new root to bind, or from bind directly on a view that is already inflated. bind
 * resolves each required view in turn. It then either builds the instance through the private
 * constructor or throws, naming the first id it could not find. Every field is final and set once,
 * so an instance stays tied to the one view tree it was bound to.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.RowSelectorsCustomView;
import tw.com.valrovio.ui.member.MemberTabsCustomView;

public final class FragmentMemberBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. It is the same object as memberFragmentLayout,
   * because bind uses the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView login;

  @NonNull
  public final RowSelectorsCustomView logout;

  /**
   * Not looked up by id: bind casts the root view itself into this slot, so this field and
   * getRoot() always return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout memberFragmentLayout;

  @NonNull
  public final LinearLayout memberServiceAreaOne;

  @NonNull
  public final LinearLayout memberServiceAreaTwo;

  @NonNull
  public final TextView memberTitle;

  @NonNull
  public final MemberTabsCustomView myCertificationList;

  @NonNull
  public final MemberTabsCustomView myOrderList;

  @NonNull
  public final MemberTabsCustomView myPassbookList;

  @NonNull
  public final MemberTabsCustomView myTraceList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView qrScan;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final TextView versionName;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentMemberBinding(@NonNull ConstraintLayout rootView, @NonNull TextView login,
      @NonNull RowSelectorsCustomView logout, @NonNull ConstraintLayout memberFragmentLayout,
      @NonNull LinearLayout memberServiceAreaOne, @NonNull LinearLayout memberServiceAreaTwo,
      @NonNull TextView memberTitle, @NonNull MemberTabsCustomView myCertificationList,
      @NonNull MemberTabsCustomView myOrderList, @NonNull MemberTabsCustomView myPassbookList,
      @NonNull MemberTabsCustomView myTraceList, @NonNull ProgressBar progressBar,
      @NonNull ImageView qrScan, @NonNull NestedScrollView scrollView,
      @NonNull View statusBarBackground, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.login = login;
    this.logout = logout;
    this.memberFragmentLayout = memberFragmentLayout;
    this.memberServiceAreaOne = memberServiceAreaOne;
    this.memberServiceAreaTwo = memberServiceAreaTwo;
    this.memberTitle = memberTitle;
    this.myCertificationList = myCertificationList;
    this.myOrderList = myOrderList;
    this.myPassbookList = myPassbookList;
    this.myTraceList = myTraceList;
    this.progressBar = progressBar;
    this.qrScan = qrScan;
    this.scrollView = scrollView;
    this.statusBarBackground = statusBarBackground;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so the root gets no layout params from a
   * parent container.
   */
  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent, and bind
    // needs that root. A non-null parent still supplies layout params for the root before addView
    // below.
    View root = inflater.inflate(R.layout.fragment_member, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Required ids are looked up under rootView in field-name order, and the first that comes back
   * null ends the search. If both qrScan and versionName were absent, the error would name qrScan
   * only. rootView must itself be a ConstraintLayout, or the casts throw ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public static FragmentMemberBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed.
      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.logout;
      RowSelectorsCustomView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      // The root fills this slot without a lookup, so id is left unchanged. A root of the wrong
      // type surfaces here as ClassCastException, not through the message below.
      ConstraintLayout memberFragmentLayout = (ConstraintLayout) rootView;

      id = R.id.memberServiceAreaOne;
      LinearLayout memberServiceAreaOne = ViewBindings.findChildViewById(rootView, id);
      if (memberServiceAreaOne == null) {
        break missingId;
      }

      id = R.id.memberServiceAreaTwo;
      LinearLayout memberServiceAreaTwo = ViewBindings.findChildViewById(rootView, id);
      if (memberServiceAreaTwo == null) {
        break missingId;
      }

      id = R.id.memberTitle;
      TextView memberTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberTitle == null) {
        break missingId;
      }

      id = R.id.myCertificationList;
      MemberTabsCustomView myCertificationList = ViewBindings.findChildViewById(rootView, id);
      if (myCertificationList == null) {
        break missingId;
      }

      id = R.id.myOrderList;
      MemberTabsCustomView myOrderList = ViewBindings.findChildViewById(rootView, id);
      if (myOrderList == null) {
        break missingId;
      }

      id = R.id.myPassbookList;
      MemberTabsCustomView myPassbookList = ViewBindings.findChildViewById(rootView, id);
      if (myPassbookList == null) {
        break missingId;
      }

      id = R.id.myTraceList;
      MemberTabsCustomView myTraceList = ViewBindings.findChildViewById(rootView, id);
      if (myTraceList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.qrScan;
      ImageView qrScan = ViewBindings.findChildViewById(rootView, id);
      if (qrScan == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.versionName;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new FragmentMemberBinding((ConstraintLayout) rootView, login, logout,
          memberFragmentLayout, memberServiceAreaOne, memberServiceAreaTwo, memberTitle,
          myCertificationList, myOrderList, myPassbookList, myTraceList, progressBar, qrScan,
          scrollView, statusBarBackground, versionName);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. A
    // missing login view therefore gives a message ending in id/login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
