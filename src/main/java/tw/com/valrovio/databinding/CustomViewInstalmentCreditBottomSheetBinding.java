/*
 * Exposes the views of the custom_view_instalment_credit_bottom_sheet layout: a title, a close
 * text, a TabLayout and a ViewPager2, under a ConstraintLayout root. Inflating goes through bind,
 * which resolves the four children in the order close, tabLayout, title, viewPager. It builds the
 * binding only when all four are present. This class does not connect the tabs to the pager.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import tw.com.valrovio.R;

public final class CustomViewInstalmentCreditBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind is the single path that creates an instance.
   */
  private CustomViewInstalmentCreditBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView close, @NonNull TabLayout tabLayout, @NonNull TextView title,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.close = close;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewInstalmentCreditBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewInstalmentCreditBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the root is added to parent only by the
    // addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_instalment_credit_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewInstalmentCreditBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if close and tabLayout exist but title does not, the block breaks with id set to
    // R.id.title, and viewPager is never looked up.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CustomViewInstalmentCreditBottomSheetBinding((ConstraintLayout) rootView, close,
          tabLayout, title, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
