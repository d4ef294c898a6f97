/*
 * Wraps the activity_tour_partner layout, giving typed access to three EditText fields, their
 * TextInputLayout wrappers, a confirm view, an error text view and the bar. inflate builds the
 * tree and calls bind. bind resolves nine child ids in order and throws a NullPointerException
 * naming the first missing one. tourPartnerLayout is not looked up; it is the root view itself, so
 * the getRoot result and that field refer to the same object.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;

public final class ActivityTourPartnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final EditText code;

  @NonNull
  public final TextInputLayout codeTitle;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final EditText orderNo;

  @NonNull
  public final TextInputLayout orderNoTitle;

  @NonNull
  public final EditText partner;

  @NonNull
  public final TextInputLayout partnerTitle;

  /**
   * Same object as rootView, because bind fills it from the root rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout tourPartnerLayout;

  private ActivityTourPartnerBinding(@NonNull LinearLayout rootView, @NonNull ColaBar bar,
      @NonNull EditText code, @NonNull TextInputLayout codeTitle, @NonNull TextView confirm,
      @NonNull TextView errorText, @NonNull EditText orderNo,
      @NonNull TextInputLayout orderNoTitle, @NonNull EditText partner,
      @NonNull TextInputLayout partnerTitle, @NonNull LinearLayout tourPartnerLayout) {
    this.rootView = rootView;
    this.bar = bar;
    this.code = code;
    this.codeTitle = codeTitle;
    this.confirm = confirm;
    this.errorText = errorText;
    this.orderNo = orderNo;
    this.orderNoTitle = orderNoTitle;
    this.partner = partner;
    this.partnerTitle = partnerTitle;
    this.tourPartnerLayout = tourPartnerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when attachToParent is true it is added to
    // parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_tour_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourPartnerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // id is updated before each lookup so after a break it names the view that was not found; the
    // lookup order runs from bar to partnerTitle.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.codeTitle;
      TextInputLayout codeTitle = ViewBindings.findChildViewById(rootView, id);
      if (codeTitle == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.orderNo;
      EditText orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.orderNoTitle;
      TextInputLayout orderNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTitle == null) {
        break missingId;
      }

      id = R.id.partner;
      EditText partner = ViewBindings.findChildViewById(rootView, id);
      if (partner == null) {
        break missingId;
      }

      id = R.id.partnerTitle;
      TextInputLayout partnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (partnerTitle == null) {
        break missingId;
      }

      // No lookup or null check here, because this id belongs to the root itself and is not
      // searched for beneath it.
      LinearLayout tourPartnerLayout = (LinearLayout) rootView;

      // Every required child was found; the LinearLayout cast throws ClassCastException if the
      // root is another type.
      return new ActivityTourPartnerBinding((LinearLayout) rootView, bar, code, codeTitle, confirm,
          errorText, orderNo, orderNoTitle, partner, partnerTitle, tourPartnerLayout);
    }
    // Reached only after a break; for example, if bar and code are found but codeTitle is missing,
    // id is R.id.codeTitle and the message ends in "id/codeTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
