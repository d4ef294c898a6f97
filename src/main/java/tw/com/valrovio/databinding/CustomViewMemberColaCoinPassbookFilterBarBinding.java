/*
 * Holds the views of the custom_view_member_cola_coin_passbook_filter_bar layout: a choseDate
 * TextView, a clearDate ImageView and a ComposeView filterButton, under a LinearLayout root. The
 * inflate overloads and bind share one path. inflate creates the view, and bind verifies the three
 * children in that order before passing them to the private constructor. No content is set on the
 * ComposeView here.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewMemberColaCoinPassbookFilterBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView choseDate;

  @NonNull
  public final ImageView clearDate;

  @NonNull
  public final ComposeView filterButton;

  /**
   * Private; callers get an instance from bind or inflate.
   */
  private CustomViewMemberColaCoinPassbookFilterBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView choseDate, @NonNull ImageView clearDate,
      @NonNull ComposeView filterButton) {
    this.rootView = rootView;
    this.choseDate = choseDate;
    this.clearDate = clearDate;
    this.filterButton = filterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewMemberColaCoinPassbookFilterBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMemberColaCoinPassbookFilterBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout parameters that match the parent;
    // addView then attaches the root once, when asked.
    View root = inflater.inflate(R.layout.custom_view_member_cola_coin_passbook_filter_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMemberColaCoinPassbookFilterBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id still holds the id that failed, for example R.id.clearDate when choseDate was
    // found but clearDate was not.
    missingId: {
      id = R.id.choseDate;
      TextView choseDate = ViewBindings.findChildViewById(rootView, id);
      if (choseDate == null) {
        break missingId;
      }

      id = R.id.clearDate;
      ImageView clearDate = ViewBindings.findChildViewById(rootView, id);
      if (clearDate == null) {
        break missingId;
      }

      id = R.id.filterButton;
      ComposeView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      // Needs a LinearLayout root, or the cast throws.
      return new CustomViewMemberColaCoinPassbookFilterBarBinding((LinearLayout) rootView, choseDate,
          clearDate, filterButton);
    }
    // Builds the exception message from the failed id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
