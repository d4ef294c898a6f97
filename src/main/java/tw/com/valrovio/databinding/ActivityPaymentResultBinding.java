/*
 * Binds the activity_payment_result layout to ten typed view fields plus its ConstraintLayout
 * root. An instance comes from inflate, which creates the tree from the layout and passes its root
 * to bind, or from bind called on a tree built elsewhere. bind checks the required children one at
 * a time. It either returns the populated binding or throws NullPointerException naming the first
 * absent ID.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;

public final class ActivityPaymentResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView noteContent;

  @NonNull
  public final TextView noteTitle;

  @NonNull
  public final TextView paymentStatus;

  @NonNull
  public final TextView price;

  /**
   * Typed here as the platform ProgressBar, whereas the receipt and product-trace bindings declare
   * a field of the same name as a RelativeLayout, so code shared between those screens cannot
   * treat the two fields alike.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resultContent;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final TextView rightButton;

  /**
   * Private; bind has already confirmed every argument is non-null, so the constructor only stores
   * them.
   */
  private ActivityPaymentResultBinding(@NonNull ConstraintLayout rootView, @NonNull ColaBar bar,
      @NonNull TextView leftButton, @NonNull TextView noteContent, @NonNull TextView noteTitle,
      @NonNull TextView paymentStatus, @NonNull TextView price, @NonNull ProgressBar progressBar,
      @NonNull TextView resultContent, @NonNull TextView resultTitle,
      @NonNull TextView rightButton) {
    this.rootView = rootView;
    this.bar = bar;
    this.leftButton = leftButton;
    this.noteContent = noteContent;
    this.noteTitle = noteTitle;
    this.paymentStatus = paymentStatus;
    this.price = price;
    this.progressBar = progressBar;
    this.resultContent = resultContent;
    this.resultTitle = resultTitle;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent after inflation, so parent must not
   * be null in that case; when it is false, the caller remains responsible for placing the
   * returned root.
   */
  @NonNull
  public static ActivityPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten lookups run in field order, and the first null result leaves the labeled block with id
   * holding that view's ID. If all ten succeed, the root is cast to ConstraintLayout, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  public static ActivityPaymentResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.leftButton;
      TextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.noteContent;
      TextView noteContent = ViewBindings.findChildViewById(rootView, id);
      if (noteContent == null) {
        break missingId;
      }

      id = R.id.noteTitle;
      TextView noteTitle = ViewBindings.findChildViewById(rootView, id);
      if (noteTitle == null) {
        break missingId;
      }

      id = R.id.paymentStatus;
      TextView paymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatus == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resultContent;
      TextView resultContent = ViewBindings.findChildViewById(rootView, id);
      if (resultContent == null) {
        break missingId;
      }

      id = R.id.resultTitle;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      id = R.id.rightButton;
      TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      return new ActivityPaymentResultBinding((ConstraintLayout) rootView, bar, leftButton,
          noteContent, noteTitle, paymentStatus, price, progressBar, resultContent, resultTitle,
          rightButton);
    }
    // Resolves the failed ID to its resource name, so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
