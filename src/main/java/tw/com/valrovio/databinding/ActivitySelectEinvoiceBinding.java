/*
 * Wraps the activity_select_einvoice layout in a binding whose fields point at its views. inflate
 * creates the tree and passes its root to bind. bind finds the seven required children in a fixed
 * order and stops at the first one that is absent, reporting its resource name in a
 * NullPointerException. Only when all seven are present does it build the instance, with
 * rootLayout and the private root being the same view.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;

public final class ActivitySelectEinvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  /**
   * Declared as TextView, while ActivityScheduleTimeModifyBinding types its confirm as Button. The
   * layout must supply at least a TextView under this id, or the assignment in bind fails with
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final TextView confirm;

  @NonNull
  public final CheckBox invoiceBox;

  @NonNull
  public final LinearLayout invoiceConsentLayout;

  @NonNull
  public final TextView invoiceMemo;

  @NonNull
  public final LinearLayout invoiceSelectLayout;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ActivitySelectEinvoiceBinding(@NonNull ConstraintLayout rootView, @NonNull ColaBar bar,
      @NonNull TextView confirm, @NonNull CheckBox invoiceBox,
      @NonNull LinearLayout invoiceConsentLayout, @NonNull TextView invoiceMemo,
      @NonNull LinearLayout invoiceSelectLayout, @NonNull RelativeLayout progressBar,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.bar = bar;
    this.confirm = confirm;
    this.invoiceBox = invoiceBox;
    this.invoiceConsentLayout = invoiceConsentLayout;
    this.invoiceMemo = invoiceMemo;
    this.invoiceSelectLayout = invoiceSelectLayout;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectEinvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so bind always runs on the new root itself. With attachToParent
   * true, parent must be non-null. It also receives the view before bind checks it, so a failed
   * bind still leaves the view added to the parent.
   */
  @NonNull
  public static ActivitySelectEinvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_einvoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectEinvoiceBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.invoiceBox;
      CheckBox invoiceBox = ViewBindings.findChildViewById(rootView, id);
      if (invoiceBox == null) {
        break missingId;
      }

      id = R.id.invoiceConsentLayout;
      LinearLayout invoiceConsentLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceConsentLayout == null) {
        break missingId;
      }

      id = R.id.invoiceMemo;
      TextView invoiceMemo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMemo == null) {
        break missingId;
      }

      id = R.id.invoiceSelectLayout;
      LinearLayout invoiceSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceSelectLayout == null) {
        break missingId;
      }

      // Lookup order decides which id is reported. A layout missing both invoiceMemo and
      // progressBar names invoiceMemo, since it is checked first.
      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootLayout needs no lookup because it is the root itself, cast here and again in the
      // constructor call, so both arguments are the same object.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ActivitySelectEinvoiceBinding((ConstraintLayout) rootView, bar, confirm, invoiceBox,
          invoiceConsentLayout, invoiceMemo, invoiceSelectLayout, progressBar, rootLayout);
    }
    // id holds the last value assigned, which is the one whose lookup returned null.
    // getResourceName turns it into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
