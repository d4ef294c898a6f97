/*
 * Binds the layout custom_view_hsr_ticket_bottom_sheet to four typed child views plus its
 * LinearLayout root. inflate builds the tree, and bind fills the fields or throws on the first id
 * it cannot find.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;

public final class CustomViewHsrTicketBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLinear;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView note;

  private CustomViewHsrTicketBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetLinear, @NonNull CardView cardView,
      @NonNull TextView confirm, @NonNull TextView note) {
    this.rootView = rootView;
    this.bottomSheetLinear = bottomSheetLinear;
    this.cardView = cardView;
    this.confirm = confirm;
    this.note = note;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewHsrTicketBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHsrTicketBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout root, which bind needs; attaching is done
    // separately and throws NullPointerException if attachToParent is true with no parent.
    View root = inflater.inflate(R.layout.custom_view_hsr_ticket_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewHsrTicketBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id kept for the error below.
    int id;
    // Checks run in field order, so if both cardView and note are absent, the error names
    // cardView.
    missingId: {
      id = R.id.bottomSheetLinear;
      LinearLayout bottomSheetLinear = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLinear == null) {
        break missingId;
      }

      id = R.id.cardView;
      // A view with this id that is not a CardView fails with ClassCastException here, not with
      // the missing-view message.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class throws ClassCastException here after all
      // four lookups succeed.
      return new CustomViewHsrTicketBottomSheetBinding((LinearLayout) rootView, bottomSheetLinear,
          cardView, confirm, note);
    }
    // getResourceName yields a name of the form package:id/entry, so a missing note ends the
    // message with id/note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
