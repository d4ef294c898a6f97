/*
 * Wraps the views of the activity_promo layout in one immutable object whose public fields give
 * typed, non-null access to each named child. A caller either hands a LayoutInflater to inflate,
 * which builds the view tree and passes its root to bind, or calls bind on a tree it already
 * holds. bind looks up every child by resource id in a fixed order and builds the binding only
 * when all are present. The first absent view stops the search and raises an exception that names
 * it.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;

public final class ActivityPromoBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, returned by getRoot; the public promoLayout field
   * refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final View buttonShadow;

  @NonNull
  public final ImageView clearPromoCode;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout linearPromoContentLayout;

  @NonNull
  public final TextView promoActivityDescriptionText;

  @NonNull
  public final EditText promoCodeText;

  @NonNull
  public final LinearLayout promoDetailLayout;

  @NonNull
  public final LinearLayout promoInput;

  @NonNull
  public final TextView promoInputLayoutButton;

  /**
   * Not looked up among the children: bind fills it by casting the root view itself, so it is
   * always the same instance as rootView.
   */
  @NonNull
  public final ConstraintLayout promoLayout;

  @NonNull
  public final LinearLayout promoListLayout;

  @NonNull
  public final TextView promoUseDetail;

  @NonNull
  public final LinearLayout promoUseDetailLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView sureButton;

  @NonNull
  public final LinearLayout sureButtonLayout;

  /**
   * Private, so instances come only from bind, which has already null-checked every view passed in
   * here.
   */
  private ActivityPromoBinding(@NonNull ConstraintLayout rootView, @NonNull ColaBar bar,
      @NonNull View buttonShadow, @NonNull ImageView clearPromoCode,
      @NonNull ConstraintLayout emptyView, @NonNull TextView errorText,
      @NonNull LinearLayout linearPromoContentLayout, @NonNull TextView promoActivityDescriptionText,
      @NonNull EditText promoCodeText, @NonNull LinearLayout promoDetailLayout,
      @NonNull LinearLayout promoInput, @NonNull TextView promoInputLayoutButton,
      @NonNull ConstraintLayout promoLayout, @NonNull LinearLayout promoListLayout,
      @NonNull TextView promoUseDetail, @NonNull LinearLayout promoUseDetailLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView sureButton,
      @NonNull LinearLayout sureButtonLayout) {
    this.rootView = rootView;
    this.bar = bar;
    this.buttonShadow = buttonShadow;
    this.clearPromoCode = clearPromoCode;
    this.emptyView = emptyView;
    this.errorText = errorText;
    this.linearPromoContentLayout = linearPromoContentLayout;
    this.promoActivityDescriptionText = promoActivityDescriptionText;
    this.promoCodeText = promoCodeText;
    this.promoDetailLayout = promoDetailLayout;
    this.promoInput = promoInput;
    this.promoInputLayoutButton = promoInputLayoutButton;
    this.promoLayout = promoLayout;
    this.promoListLayout = promoListLayout;
    this.promoUseDetail = promoUseDetail;
    this.promoUseDetailLayout = promoUseDetailLayout;
    this.scrollView = scrollView;
    this.sureButton = sureButton;
    this.sureButtonLayout = sureButtonLayout;
  }

  /**
   * Returns the concrete ConstraintLayout type rather than View, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and is attached to nothing; the
   * caller must place it in a window or hierarchy itself.
   */
  @NonNull
  public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the parent only supplies layout params for the root.
    // Passing true would make inflate return the parent, and bind would then receive the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_promo, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the code after the block, where id still holds
    // the id being searched. The return inside is reached only when all seventeen lookups succeed.
    missingId: {
      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.buttonShadow;
      View buttonShadow = ViewBindings.findChildViewById(rootView, id);
      if (buttonShadow == null) {
        break missingId;
      }

      id = R.id.clearPromoCode;
      ImageView clearPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (clearPromoCode == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.linearPromoContentLayout;
      LinearLayout linearPromoContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearPromoContentLayout == null) {
        break missingId;
      }

      id = R.id.promoActivityDescriptionText;
      TextView promoActivityDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (promoActivityDescriptionText == null) {
        break missingId;
      }

      id = R.id.promoCodeText;
      EditText promoCodeText = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeText == null) {
        break missingId;
      }

      id = R.id.promoDetailLayout;
      LinearLayout promoDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoDetailLayout == null) {
        break missingId;
      }

      id = R.id.promoInput;
      LinearLayout promoInput = ViewBindings.findChildViewById(rootView, id);
      if (promoInput == null) {
        break missingId;
      }

      id = R.id.promoInputLayoutButton;
      TextView promoInputLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (promoInputLayoutButton == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, and id is not updated, because
      // this step cannot come back empty; a root that is not a ConstraintLayout fails here with a
      // ClassCastException.
      ConstraintLayout promoLayout = (ConstraintLayout) rootView;

      id = R.id.promoListLayout;
      LinearLayout promoListLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoListLayout == null) {
        break missingId;
      }

      id = R.id.promoUseDetail;
      TextView promoUseDetail = ViewBindings.findChildViewById(rootView, id);
      if (promoUseDetail == null) {
        break missingId;
      }

      id = R.id.promoUseDetailLayout;
      LinearLayout promoUseDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoUseDetailLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sureButton;
      TextView sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.sureButtonLayout;
      LinearLayout sureButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (sureButtonLayout == null) {
        break missingId;
      }

      // The same root object is cast again for the private rootView field, so getRoot() and
      // promoLayout return one instance.
      return new ActivityPromoBinding((ConstraintLayout) rootView, bar, buttonShadow,
          clearPromoCode, emptyView, errorText, linearPromoContentLayout,
          promoActivityDescriptionText, promoCodeText, promoDetailLayout, promoInput,
          promoInputLayoutButton, promoLayout, promoListLayout, promoUseDetail,
          promoUseDetailLayout, scrollView, sureButton, sureButtonLayout);
    }
    // Example: if bar and buttonShadow are found but clearPromoCode is not, id still equals
    // R.id.clearPromoCode and getResourceName turns it into its full package:id/clearPromoCode
    // form. Later views are never checked, so only the first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind, so callers never
    // need a null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
