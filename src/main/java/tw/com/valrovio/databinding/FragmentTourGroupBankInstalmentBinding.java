/*
 * Binds the fragment_tour_group_bank_instalment layout, whose root is a LinearLayout. inflate
 * builds the tree and hands the root to bind. bind looks up five children by id in a fixed order,
 * among them a GridLayout from the androidx gridlayout library and a WebView, and builds an
 * instance holding them only when none is missing. Otherwise it throws a NullPointerException
 * whose message carries the resource name of the first absent id.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class FragmentTourGroupBankInstalmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bankDividend;

  @NonNull
  public final TextView dividendText;

  /**
   * This is the androidx gridlayout GridLayout, not android.widget.GridLayout. The layout must
   * declare a matching class, or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final TextView memo;

  @NonNull
  public final WebView noCardContent;

  private FragmentTourGroupBankInstalmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bankDividend, @NonNull TextView dividendText,
      @NonNull GridLayout gridLayout, @NonNull TextView memo, @NonNull WebView noCardContent) {
    this.rootView = rootView;
    this.bankDividend = bankDividend;
    this.dividendText = dividendText;
    this.gridLayout = gridLayout;
    this.memo = memo;
    this.noCardContent = noCardContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourGroupBankInstalmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourGroupBankInstalmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. parent, if given, only
    // supplies layout parameters until the manual addView below.
    View root = inflater.inflate(R.layout.fragment_tour_group_bank_instalment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourGroupBankInstalmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bankDividend;
      LinearLayout bankDividend = ViewBindings.findChildViewById(rootView, id);
      if (bankDividend == null) {
        break missingId;
      }

      id = R.id.dividendText;
      TextView dividendText = ViewBindings.findChildViewById(rootView, id);
      if (dividendText == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.memo;
      TextView memo = ViewBindings.findChildViewById(rootView, id);
      if (memo == null) {
        break missingId;
      }

      id = R.id.noCardContent;
      WebView noCardContent = ViewBindings.findChildViewById(rootView, id);
      if (noCardContent == null) {
        break missingId;
      }

      // The root cast and the construction happen only after all five lookups succeed, so a partly
      // filled binding is never created.
      return new FragmentTourGroupBankInstalmentBinding((LinearLayout) rootView, bankDividend,
          dividendText, gridLayout, memo, noCardContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
