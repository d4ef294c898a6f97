/*
 * Holds typed references to the views of the booking step-two layout, so callers reach them
 * without repeated ID lookups. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated view to bind. Both paths end in bind, which resolves
 * every required view by ID and hands them all to the private constructor. Construction is
 * all-or-nothing: if any required ID is absent, bind throws instead of returning a partly filled
 * object. Once built, the binding never changes, and getRoot returns the top ConstraintLayout of
 * the hierarchy.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.AnimationCustomView;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.MpErrorView;
import tw.com.valrovio.ui.common.cola_coins.ColaCoinsCustomView;
import tw.com.valrovio.ui.mp.booking.step2.MpBookingStepTwoOrdererCustomView;
import tw.com.valrovio.ui.mp.booking.step2.MpBookingStepTwoPassengerCustomView;
import tw.com.valrovio.ui.mp.booking.step2.MpBookingStepTwoPriceCustomView;
import tw.com.valrovio.ui.mp.booking.step2.MpBookingStepTwoReceiptCustomView;

/**
 * Implements ViewBinding so that generic code can call getRoot without knowing this layout's
 * concrete fields.
 */
public final class ActivityMpBookingStepTwoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object as rootLayout, because
   * bind casts the root view instead of looking it up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColaBar animationBar;

  @NonNull
  public final AnimationCustomView animationCustomView;

  @NonNull
  public final ConstraintLayout animationLayout;

  @NonNull
  public final LinearLayout apiFailView;

  @NonNull
  public final ColaBar apiFailViewBar;

  @NonNull
  public final ColaBar bar;

  @NonNull
  public final LinearLayout chevron;

  @NonNull
  public final ImageView clearPromoCodeBtn;

  @NonNull
  public final ColaCoinsCustomView colaCoinsCustomView;

  @NonNull
  public final MpErrorView errorView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView loadingTextView1;

  @NonNull
  public final Button nextStep;

  @NonNull
  public final MpBookingStepTwoOrdererCustomView ordererCustomView;

  @NonNull
  public final MpBookingStepTwoPassengerCustomView passengerCustomView;

  @NonNull
  public final MpBookingStepTwoPriceCustomView priceCustomView;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView promoCodeTextView;

  @NonNull
  public final LinearLayout promoEditLayout;

  @NonNull
  public final TextView promoErrorText;

  @NonNull
  public final ImageView promoImage;

  @NonNull
  public final ConstraintLayout promoLayout;

  @NonNull
  public final TextView promoText;

  @NonNull
  public final MpBookingStepTwoReceiptCustomView receiptCustomView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not found by ID. bind assigns the cast root view here, so rootLayout and getRoot() are the
   * same instance for every binding that bind builds.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView searchAgain;

  @NonNull
  public final LinearLayout searchAgainLayout;

  /**
   * Private, so instances come only from bind, which has already confirmed that each argument is
   * non-null. The constructor itself does no checks.
   */
  private ActivityMpBookingStepTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColaBar animationBar, @NonNull AnimationCustomView animationCustomView,
      @NonNull ConstraintLayout animationLayout, @NonNull LinearLayout apiFailView,
      @NonNull ColaBar apiFailViewBar, @NonNull ColaBar bar, @NonNull LinearLayout chevron,
      @NonNull ImageView clearPromoCodeBtn, @NonNull ColaCoinsCustomView colaCoinsCustomView,
      @NonNull MpErrorView errorView, @NonNull ImageView imageView,
      @NonNull TextView loadingTextView1, @NonNull Button nextStep,
      @NonNull MpBookingStepTwoOrdererCustomView ordererCustomView,
      @NonNull MpBookingStepTwoPassengerCustomView passengerCustomView,
      @NonNull MpBookingStepTwoPriceCustomView priceCustomView,
      @NonNull RelativeLayout progressBar, @NonNull TextView promoCodeTextView,
      @NonNull LinearLayout promoEditLayout, @NonNull TextView promoErrorText,
      @NonNull ImageView promoImage, @NonNull ConstraintLayout promoLayout,
      @NonNull TextView promoText, @NonNull MpBookingStepTwoReceiptCustomView receiptCustomView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView searchAgain,
      @NonNull LinearLayout searchAgainLayout) {
    this.rootView = rootView;
    this.animationBar = animationBar;
    this.animationCustomView = animationCustomView;
    this.animationLayout = animationLayout;
    this.apiFailView = apiFailView;
    this.apiFailViewBar = apiFailViewBar;
    this.bar = bar;
    this.chevron = chevron;
    this.clearPromoCodeBtn = clearPromoCodeBtn;
    this.colaCoinsCustomView = colaCoinsCustomView;
    this.errorView = errorView;
    this.imageView = imageView;
    this.loadingTextView1 = loadingTextView1;
    this.nextStep = nextStep;
    this.ordererCustomView = ordererCustomView;
    this.passengerCustomView = passengerCustomView;
    this.priceCustomView = priceCustomView;
    this.progressBar = progressBar;
    this.promoCodeTextView = promoCodeTextView;
    this.promoEditLayout = promoEditLayout;
    this.promoErrorText = promoErrorText;
    this.promoImage = promoImage;
    this.promoLayout = promoLayout;
    this.promoText = promoText;
    this.receiptCustomView = receiptCustomView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.searchAgain = searchAgain;
    this.searchAgainLayout = searchAgainLayout;
  }

  /**
   * Returns exactly the view that was passed to bind, typed as ConstraintLayout. The cast in bind
   * guarantees that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters derived from a parent and is
   * not attached anywhere. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityMpBookingStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMpBookingStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout's own root
    // rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_mp_booking_step_two, parent, false);
    // Attaching is done here with addView instead. Passing attachToParent as true with a null
    // parent throws NullPointerException at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view by its ID and stops at the first one that is absent. The checks
   * run in field-name order, so if both promoText and scrollView were missing, the exception would
   * name only promoText. rootView must be a ConstraintLayout, or the cast for rootLayout throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityMpBookingStepTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the ID just
    // tried. The only way out of the block without a break is the return of a complete binding.
    missingId: {
      // id must be assigned before each lookup, because the error path after the block reads it to
      // name the missing view.
      id = R.id.animationBar;
      // findChildViewById searches below rootView. A null result means the view passed in has no
      // child with this ID, which sends control to the exception.
      ColaBar animationBar = ViewBindings.findChildViewById(rootView, id);
      if (animationBar == null) {
        break missingId;
      }

      id = R.id.animationCustomView;
      AnimationCustomView animationCustomView = ViewBindings.findChildViewById(rootView, id);
      if (animationCustomView == null) {
        break missingId;
      }

      id = R.id.animationLayout;
      ConstraintLayout animationLayout = ViewBindings.findChildViewById(rootView, id);
      if (animationLayout == null) {
        break missingId;
      }

      id = R.id.apiFailView;
      LinearLayout apiFailView = ViewBindings.findChildViewById(rootView, id);
      if (apiFailView == null) {
        break missingId;
      }

      id = R.id.apiFailViewBar;
      ColaBar apiFailViewBar = ViewBindings.findChildViewById(rootView, id);
      if (apiFailViewBar == null) {
        break missingId;
      }

      id = R.id.bar;
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.chevron;
      LinearLayout chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.clearPromoCodeBtn;
      ImageView clearPromoCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearPromoCodeBtn == null) {
        break missingId;
      }

      id = R.id.colaCoinsCustomView;
      ColaCoinsCustomView colaCoinsCustomView = ViewBindings.findChildViewById(rootView, id);
      if (colaCoinsCustomView == null) {
        break missingId;
      }

      id = R.id.errorView;
      MpErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loadingTextView1;
      TextView loadingTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextView1 == null) {
        break missingId;
      }

      id = R.id.nextStep;
      Button nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.ordererCustomView;
      MpBookingStepTwoOrdererCustomView ordererCustomView = ViewBindings.findChildViewById(rootView, id);
      if (ordererCustomView == null) {
        break missingId;
      }

      id = R.id.passengerCustomView;
      MpBookingStepTwoPassengerCustomView passengerCustomView = ViewBindings.findChildViewById(rootView, id);
      if (passengerCustomView == null) {
        break missingId;
      }

      id = R.id.priceCustomView;
      MpBookingStepTwoPriceCustomView priceCustomView = ViewBindings.findChildViewById(rootView, id);
      if (priceCustomView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promoCodeTextView;
      TextView promoCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeTextView == null) {
        break missingId;
      }

      id = R.id.promoEditLayout;
      LinearLayout promoEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoEditLayout == null) {
        break missingId;
      }

      id = R.id.promoErrorText;
      TextView promoErrorText = ViewBindings.findChildViewById(rootView, id);
      if (promoErrorText == null) {
        break missingId;
      }

      id = R.id.promoImage;
      ImageView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      id = R.id.promoLayout;
      ConstraintLayout promoLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }

      id = R.id.promoText;
      TextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.receiptCustomView;
      MpBookingStepTwoReceiptCustomView receiptCustomView = ViewBindings.findChildViewById(rootView, id);
      if (receiptCustomView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is not searched for but cast directly. A root of any other type throws
      // ClassCastException here, not the missing-view exception below, and scrollView and later
      // lookups are never reached.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchAgain;
      TextView searchAgain = ViewBindings.findChildViewById(rootView, id);
      if (searchAgain == null) {
        break missingId;
      }

      id = R.id.searchAgainLayout;
      LinearLayout searchAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchAgainLayout == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again for the private
      // rootView field, so rootView and rootLayout hold the same reference.
      return new ActivityMpBookingStepTwoBinding((ConstraintLayout) rootView, animationBar,
          animationCustomView, animationLayout, apiFailView, apiFailViewBar, bar, chevron,
          clearPromoCodeBtn, colaCoinsCustomView, errorView, imageView, loadingTextView1, nextStep,
          ordererCustomView, passengerCustomView, priceCustomView, progressBar, promoCodeTextView,
          promoEditLayout, promoErrorText, promoImage, promoLayout, promoText, receiptCustomView,
          recyclerView, rootLayout, scrollView, searchAgain, searchAgainLayout);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. It throws
    // Resources.NotFoundException instead if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind never need to null-check the result.
    // Any layout variant missing one of these IDs fails at bind time, not later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
