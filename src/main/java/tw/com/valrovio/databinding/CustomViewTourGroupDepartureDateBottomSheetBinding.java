/*
 * Binds custom_view_tour_group_departure_date_bottom_sheet: a root LinearLayout holding eight
 * required children, among them a TabLayout, a ViewPager2 and a ConstraintLayout kept as confirm.
 * The inflate overloads produce the tree and pass it to bind. bind looks each child up by ID in a
 * fixed order and aborts at the first absent one with a NullPointerException naming it; otherwise
 * it hands all references to the private constructor. The binding neither links tabLayout to
 * viewPager nor sets any listener; such wiring happens outside this class.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import tw.com.valrovio.R;

public final class CustomViewTourGroupDepartureDateBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as ConstraintLayout; if the layout gives this ID to another widget type, the lookup
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout confirm;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final TextView iconText;

  /**
   * Found independently of viewPager; nothing here pairs the two.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private CustomViewTourGroupDepartureDateBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull CardView cardView, @NonNull ConstraintLayout confirm,
      @NonNull ImageView icon, @NonNull LinearLayout iconLayout, @NonNull TextView iconText,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cardView = cardView;
    this.confirm = confirm;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.iconText = iconText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTourGroupDepartureDateBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: no container layout parameters and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTourGroupDepartureDateBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; attaching happens through addView, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_tour_group_departure_date_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTourGroupDepartureDateBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.confirm;
      ConstraintLayout confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Each lookup searches every view beneath the root, so iconLayout, icon and iconText are
      // found whether or not they are direct children of it.
      id = R.id.iconLayout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.iconText;
      TextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new CustomViewTourGroupDepartureDateBottomSheetBinding((LinearLayout) rootView, cancel,
          cardView, confirm, icon, iconLayout, iconText, tabLayout, viewPager);
    }
    // id keeps the failed ID: with icon absent, cancel, cardView and confirm were found,
    // iconLayout onward are skipped, and the message names icon's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
