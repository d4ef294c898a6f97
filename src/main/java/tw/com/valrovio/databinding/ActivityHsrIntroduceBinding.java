/*
 * Binds the activity_hsr_introduce layout to typed fields for its sixteen child views plus the
 * root. inflate builds the tree under an optional parent and delegates to bind, which finds each
 * child by ID in the same order as the fields and only then calls the private constructor, so a
 * returned binding never holds a null view. The root is kept private and exposed through getRoot,
 * while the children are public final fields set once.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.hsr.introduce.LabelAfterTextButton;

public final class ActivityHsrIntroduceBinding implements ViewBinding {
  /**
   * Private root of the layout; unlike the children it needs no ID lookup, since bind takes it as
   * given and casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView departureDate;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ImageView hotelIcon;

  @NonNull
  public final LabelAfterTextButton labelBtn;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout orderHotelLayout;

  @NonNull
  public final TextView orderHotelName;

  @NonNull
  public final LinearLayout orderInfoLayout;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final LinearLayout questionAndAnswerContentLayout;

  @NonNull
  public final TextView questionAndAnswerTitle;

  @NonNull
  public final LinearLayout questionAndAnswerTitleLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView termsContent;

  @NonNull
  public final TextView termsTitle;

  @NonNull
  public final ColaBar toolbar;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument against null; the constructor itself stores the references without checks.
   */
  private ActivityHsrIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView departureDate, @NonNull ErrorView errorView, @NonNull ImageView hotelIcon,
      @NonNull LabelAfterTextButton labelBtn, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout orderHotelLayout, @NonNull TextView orderHotelName,
      @NonNull LinearLayout orderInfoLayout, @NonNull RelativeLayout progressBar,
      @NonNull LinearLayout questionAndAnswerContentLayout,
      @NonNull TextView questionAndAnswerTitle,
      @NonNull LinearLayout questionAndAnswerTitleLayout, @NonNull ScrollView scrollView,
      @NonNull TextView termsContent, @NonNull TextView termsTitle, @NonNull ColaBar toolbar) {
    this.rootView = rootView;
    this.departureDate = departureDate;
    this.errorView = errorView;
    this.hotelIcon = hotelIcon;
    this.labelBtn = labelBtn;
    this.linearLayout = linearLayout;
    this.orderHotelLayout = orderHotelLayout;
    this.orderHotelName = orderHotelName;
    this.orderInfoLayout = orderInfoLayout;
    this.progressBar = progressBar;
    this.questionAndAnswerContentLayout = questionAndAnswerContentLayout;
    this.questionAndAnswerTitle = questionAndAnswerTitle;
    this.questionAndAnswerTitleLayout = questionAndAnswerTitleLayout;
    this.scrollView = scrollView;
    this.termsContent = termsContent;
    this.termsTitle = termsTitle;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root passed to bind, which is how callers put the whole layout into a view
   * hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHsrIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, leaving the caller to add
    // getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHsrIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested: parent supplies layout params during
    // inflation and addView below does the attaching, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_hsr_introduce, parent, false);
    // parent must be non-null whenever attachToParent is true; with a null parent this addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHsrIntroduceBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = R.id.departureDate;
      // findChildViewById searches below rootView and returns null when no view has the ID; each
      // null breaks to the end of the labelled block with id still set to the ID tried.
      TextView departureDate = ViewBindings.findChildViewById(rootView, id);
      if (departureDate == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.hotelIcon;
      ImageView hotelIcon = ViewBindings.findChildViewById(rootView, id);
      if (hotelIcon == null) {
        break missingId;
      }

      id = R.id.labelBtn;
      LabelAfterTextButton labelBtn = ViewBindings.findChildViewById(rootView, id);
      if (labelBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.orderHotelLayout;
      LinearLayout orderHotelLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelLayout == null) {
        break missingId;
      }

      id = R.id.orderHotelName;
      TextView orderHotelName = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelName == null) {
        break missingId;
      }

      id = R.id.orderInfoLayout;
      LinearLayout orderInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.questionAndAnswerContentLayout;
      LinearLayout questionAndAnswerContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionAndAnswerContentLayout == null) {
        break missingId;
      }

      id = R.id.questionAndAnswerTitle;
      TextView questionAndAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionAndAnswerTitle == null) {
        break missingId;
      }

      id = R.id.questionAndAnswerTitleLayout;
      LinearLayout questionAndAnswerTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionAndAnswerTitleLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.termsContent;
      TextView termsContent = ViewBindings.findChildViewById(rootView, id);
      if (termsContent == null) {
        break missingId;
      }

      id = R.id.termsTitle;
      TextView termsTitle = ViewBindings.findChildViewById(rootView, id);
      if (termsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ColaBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout, so bind must be given the root of this layout or a
      // tree of the same shape.
      return new ActivityHsrIntroduceBinding((ConstraintLayout) rootView, departureDate, errorView,
          hotelIcon, labelBtn, linearLayout, orderHotelLayout, orderHotelName, orderInfoLayout,
          progressBar, questionAndAnswerContentLayout, questionAndAnswerTitle,
          questionAndAnswerTitleLayout, scrollView, termsContent, termsTitle, toolbar);
    }
    // getResourceName turns the numeric ID into its resource name, e.g. a missing toolbar yields a
    // message ending in "id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
