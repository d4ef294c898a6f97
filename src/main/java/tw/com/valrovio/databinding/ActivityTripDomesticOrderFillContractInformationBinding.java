/*
 * Inflates the layout activity_trip_domestic_order_fill_contract_information and keeps four of its
 * views, two TextViews, a ColaBar and a LinearLayout, in final fields next to the root
 * ConstraintLayout. Both inflate overloads end in bind, the only caller of the private
 * constructor. So an instance exists only when every lookup has succeeded; otherwise bind throws,
 * naming the missing id.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;

public final class ActivityTripDomesticOrderFillContractInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeButton;

  @NonNull
  public final ColaBar bar;

  /**
   * It has the same TextView type as agreeButton, so the two are told apart only by id in bind and
   * by argument position in the constructor call.
   */
  @NonNull
  public final TextView disagreeButton;

  @NonNull
  public final LinearLayout noteLayout;

  private ActivityTripDomesticOrderFillContractInformationBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView agreeButton, @NonNull ColaBar bar,
      @NonNull TextView disagreeButton, @NonNull LinearLayout noteLayout) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.bar = bar;
    this.disagreeButton = disagreeButton;
    this.noteLayout = noteLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripDomesticOrderFillContractInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripDomesticOrderFillContractInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is its root. With attachToParent
    // true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_trip_domestic_order_fill_contract_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripDomesticOrderFillContractInformationBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run agreeButton, bar, disagreeButton, noteLayout; a layout lacking both buttons
    // reports agreeButton, and the later ids are never looked up.
    missingId: {
      id = R.id.agreeButton;
      TextView agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.disagreeButton;
      TextView disagreeButton = ViewBindings.findChildViewById(rootView, id);
      if (disagreeButton == null) {
        break missingId;
      }

      id = R.id.noteLayout;
      LinearLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      // agreeButton comes before disagreeButton here exactly as in the constructor's parameters;
      // swapping them would still compile and wire each field to the other's view.
      return new ActivityTripDomesticOrderFillContractInformationBinding((ConstraintLayout) rootView,
          agreeButton, bar, disagreeButton, noteLayout);
    }
    // The name lookup uses the root's Resources, so the message carries the full resource name of
    // the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
