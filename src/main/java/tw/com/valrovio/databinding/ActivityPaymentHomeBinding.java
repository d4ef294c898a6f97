/*
 * Binds the views of the activity_payment_home layout to typed, final fields, so callers reach
 * each child without doing their own lookups. Callers either use one of the inflate overloads,
 * which inflates the layout and hands its root to bind, or call bind directly on a view that was
 * already inflated. bind looks up each child id beneath the root in a fixed order. It stops at the
 * first id it cannot find and throws a NullPointerException naming that id, and it calls the
 * private constructor only when every lookup succeeds. The resulting object holds nothing but
 * those view references and the root, which getRoot returns.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tech.velreto.tpdirect.api.TPDForm;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.common.Title;
import tw.com.valrovio.ui.payment.home.PaymentHomeOrderDetail;
import tw.com.valrovio.ui.payment.method.SelectMethod;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Instances are immutable
 * holders that can only be created by bind, through the private constructor.
 */
public final class ActivityPaymentHomeBinding implements ViewBinding {
  /**
   * Private and typed ConstraintLayout because bind casts the given root to that type. It is
   * exposed only through getRoot, which narrows the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and holds the child found under the root by the id of the
   * same name. Because bind refuses to build a binding when any lookup returns null, the NonNull
   * annotations hold for every instance.
   */
  @NonNull
  public final ColaBar bar;

  /**
   * A TextInputLayout and its EditText, such as cardHolderEmailError and cardHolderEmailText, are
   * looked up by separate ids, so the binding never checks that one sits inside the other.
   */
  @NonNull
  public final TextInputLayout cardHolderEmailError;

  @NonNull
  public final EditText cardHolderEmailText;

  @NonNull
  public final TextInputLayout cardHolderEnglishNameError;

  @NonNull
  public final EditText cardHolderEnglishNameText;

  /**
   * Unlike the other card holder inputs, the mobile number EditText has no TextInputLayout field
   * paired with it in this binding.
   */
  @NonNull
  public final EditText cardHolderMobileNoText;

  @NonNull
  public final TextInputLayout cardHolderNameError;

  @NonNull
  public final EditText cardHolderNameText;

  @NonNull
  public final LinearLayout cardLinear;

  @NonNull
  public final Title cardTitle;

  @NonNull
  public final LinearLayout couponDiscountDetailLinear;

  @NonNull
  public final LinearLayout couponLinear;

  @NonNull
  public final Title couponTitle;

  @NonNull
  public final TextView creditCardNote;

  @NonNull
  public final TextView creditCardNoteDescription;

  @NonNull
  public final TextView creditCardTitle;

  @NonNull
  public final LinearLayout eInvoiceDataLayout;

  @NonNull
  public final Title eInvoiceDataTitle;

  @NonNull
  public final TextView eInvoiceErrorText;

  @NonNull
  public final TextView eInvoiceOneEntry;

  @NonNull
  public final TextView eInvoiceRemark;

  @NonNull
  public final TextView eInvoiceSecondEntry;

  @NonNull
  public final TextView eInvoiceText;

  @NonNull
  public final LinearLayout eTaxCompanyLayout;

  /**
   * The radio group and both radio buttons are bound as separate fields, so each button can be
   * reached directly without going through the group.
   */
  @NonNull
  public final RadioGroup eTaxCompanyOrPersonalRadioGroup;

  @NonNull
  public final RadioButton eTaxCompanyRadioButton;

  @NonNull
  public final EditText eTaxInvoiceNoEditText;

  @NonNull
  public final TextInputLayout eTaxInvoiceNoTextInput;

  @NonNull
  public final EditText eTaxInvoiceTitleEditText;

  @NonNull
  public final TextInputLayout eTaxInvoiceTitleTextInput;

  @NonNull
  public final LinearLayout eTaxLayout;

  @NonNull
  public final EditText eTaxOrdererNameEditText;

  @NonNull
  public final TextInputLayout eTaxOrdererNameTextInput;

  @NonNull
  public final LinearLayout eTaxPersonalLayout;

  @NonNull
  public final RadioButton eTaxPersonalRadioButton;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView holderEnglishNameNote;

  @NonNull
  public final TextView holderNote;

  @NonNull
  public final TextView hotelCheckInDate;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final TextView orderContent;

  @NonNull
  public final PaymentHomeOrderDetail orderDetail;

  @NonNull
  public final Title orderDetailTitle;

  @NonNull
  public final TextView orderNoText;

  /**
   * Named progressBar but typed RelativeLayout, so calls through this field reach only
   * RelativeLayout members, not those of a ProgressBar widget.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final LinearLayout receiptDataLayout;

  @NonNull
  public final Title receiptDataTitle;

  @NonNull
  public final TextView receiptText;

  @NonNull
  public final CheckBox ruleBox;

  @NonNull
  public final LinearLayout ruleLayout;

  @NonNull
  public final TextView ruleMemo;

  @NonNull
  public final SelectMethod selectMethod;

  @NonNull
  public final TextView tpdCardPayErrorView;

  /**
   * Typed TPDForm from the tech.velreto.tpdirect.api package. The layout must declare that class
   * or a subclass at this id, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final TPDForm tpdCardPayView;

  @NonNull
  public final LinearLayout travelVoucher;

  @NonNull
  public final Title travelVoucherTitle;

  @NonNull
  public final LinearLayout useTravelVoucher;

  /**
   * Private, so bind is the only way to get an instance. Many parameters share a type, such as the
   * TextView ones, so swapping two arguments in the call at the end of bind still compiles but
   * binds the wrong views. Keep the order of parameters, fields and arguments in step.
   */
  private ActivityPaymentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ColaBar bar,
      @NonNull TextInputLayout cardHolderEmailError, @NonNull EditText cardHolderEmailText,
      @NonNull TextInputLayout cardHolderEnglishNameError, @NonNull EditText cardHolderEnglishNameText,
      @NonNull EditText cardHolderMobileNoText, @NonNull TextInputLayout cardHolderNameError,
      @NonNull EditText cardHolderNameText, @NonNull LinearLayout cardLinear,
      @NonNull Title cardTitle, @NonNull LinearLayout couponDiscountDetailLinear,
      @NonNull LinearLayout couponLinear, @NonNull Title couponTitle,
      @NonNull TextView creditCardNote, @NonNull TextView creditCardNoteDescription,
      @NonNull TextView creditCardTitle, @NonNull LinearLayout eInvoiceDataLayout,
      @NonNull Title eInvoiceDataTitle, @NonNull TextView eInvoiceErrorText,
      @NonNull TextView eInvoiceOneEntry, @NonNull TextView eInvoiceRemark,
      @NonNull TextView eInvoiceSecondEntry, @NonNull TextView eInvoiceText,
      @NonNull LinearLayout eTaxCompanyLayout, @NonNull RadioGroup eTaxCompanyOrPersonalRadioGroup,
      @NonNull RadioButton eTaxCompanyRadioButton, @NonNull EditText eTaxInvoiceNoEditText,
      @NonNull TextInputLayout eTaxInvoiceNoTextInput, @NonNull EditText eTaxInvoiceTitleEditText,
      @NonNull TextInputLayout eTaxInvoiceTitleTextInput, @NonNull LinearLayout eTaxLayout,
      @NonNull EditText eTaxOrdererNameEditText, @NonNull TextInputLayout eTaxOrdererNameTextInput,
      @NonNull LinearLayout eTaxPersonalLayout, @NonNull RadioButton eTaxPersonalRadioButton,
      @NonNull ErrorView errorView, @NonNull TextView holderEnglishNameNote,
      @NonNull TextView holderNote, @NonNull TextView hotelCheckInDate, @NonNull TextView nextStep,
      @NonNull TextView orderContent, @NonNull PaymentHomeOrderDetail orderDetail,
      @NonNull Title orderDetailTitle, @NonNull TextView orderNoText,
      @NonNull RelativeLayout progressBar, @NonNull LinearLayout receiptDataLayout,
      @NonNull Title receiptDataTitle, @NonNull TextView receiptText, @NonNull CheckBox ruleBox,
      @NonNull LinearLayout ruleLayout, @NonNull TextView ruleMemo,
      @NonNull SelectMethod selectMethod, @NonNull TextView tpdCardPayErrorView,
      @NonNull TPDForm tpdCardPayView, @NonNull LinearLayout travelVoucher,
      @NonNull Title travelVoucherTitle, @NonNull LinearLayout useTravelVoucher) {
    // Stores each reference exactly as given and checks nothing, because bind has already rejected
    // every null lookup before calling this constructor.
    this.rootView = rootView;
    this.bar = bar;
    this.cardHolderEmailError = cardHolderEmailError;
    this.cardHolderEmailText = cardHolderEmailText;
    this.cardHolderEnglishNameError = cardHolderEnglishNameError;
    this.cardHolderEnglishNameText = cardHolderEnglishNameText;
    this.cardHolderMobileNoText = cardHolderMobileNoText;
    this.cardHolderNameError = cardHolderNameError;
    this.cardHolderNameText = cardHolderNameText;
    this.cardLinear = cardLinear;
    this.cardTitle = cardTitle;
    this.couponDiscountDetailLinear = couponDiscountDetailLinear;
    this.couponLinear = couponLinear;
    this.couponTitle = couponTitle;
    this.creditCardNote = creditCardNote;
    this.creditCardNoteDescription = creditCardNoteDescription;
    this.creditCardTitle = creditCardTitle;
    this.eInvoiceDataLayout = eInvoiceDataLayout;
    this.eInvoiceDataTitle = eInvoiceDataTitle;
    this.eInvoiceErrorText = eInvoiceErrorText;
    this.eInvoiceOneEntry = eInvoiceOneEntry;
    this.eInvoiceRemark = eInvoiceRemark;
    this.eInvoiceSecondEntry = eInvoiceSecondEntry;
    this.eInvoiceText = eInvoiceText;
    this.eTaxCompanyLayout = eTaxCompanyLayout;
    this.eTaxCompanyOrPersonalRadioGroup = eTaxCompanyOrPersonalRadioGroup;
    this.eTaxCompanyRadioButton = eTaxCompanyRadioButton;
    this.eTaxInvoiceNoEditText = eTaxInvoiceNoEditText;
    this.eTaxInvoiceNoTextInput = eTaxInvoiceNoTextInput;
    this.eTaxInvoiceTitleEditText = eTaxInvoiceTitleEditText;
    this.eTaxInvoiceTitleTextInput = eTaxInvoiceTitleTextInput;
    this.eTaxLayout = eTaxLayout;
    this.eTaxOrdererNameEditText = eTaxOrdererNameEditText;
    this.eTaxOrdererNameTextInput = eTaxOrdererNameTextInput;
    this.eTaxPersonalLayout = eTaxPersonalLayout;
    this.eTaxPersonalRadioButton = eTaxPersonalRadioButton;
    this.errorView = errorView;
    this.holderEnglishNameNote = holderEnglishNameNote;
    this.holderNote = holderNote;
    this.hotelCheckInDate = hotelCheckInDate;
    this.nextStep = nextStep;
    this.orderContent = orderContent;
    this.orderDetail = orderDetail;
    this.orderDetailTitle = orderDetailTitle;
    this.orderNoText = orderNoText;
    this.progressBar = progressBar;
    this.receiptDataLayout = receiptDataLayout;
    this.receiptDataTitle = receiptDataTitle;
    this.receiptText = receiptText;
    this.ruleBox = ruleBox;
    this.ruleLayout = ruleLayout;
    this.ruleMemo = ruleMemo;
    this.selectMethod = selectMethod;
    this.tpdCardPayErrorView = tpdCardPayErrorView;
    this.tpdCardPayView = tpdCardPayView;
    this.travelVoucher = travelVoucher;
    this.travelVoucherTitle = travelVoucherTitle;
    this.useTravelVoucher = useTravelVoucher;
  }

  /**
   * Returns the same stored root on every call. All the fields were looked up beneath this view,
   * so it is the view that must be placed on screen for them to be visible.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the returned root is not attached anywhere, and no
   * parent takes part in building its LayoutParams during inflation.
   */
  @NonNull
  public static ActivityPaymentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it to build the root's LayoutParams. Passing
   * attachToParent as true requires a non-null parent, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static ActivityPaymentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, so inflate returns the layout's own root rather than the
    // parent. bind needs that root, since it searches beneath it and casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_payment_home, parent, false);
    // Attaching by hand here adds the root as the parent's last child, keeping the LayoutParams
    // built during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup failures in bind propagate to the caller of either inflate overload. In the attach
    // case, the root has already been added to the parent by the time that happens.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the layout's ids, and inflates nothing itself, so it also
   * works for a root inflated elsewhere. The root must be a ConstraintLayout, otherwise the cast
   * that builds the binding throws ClassCastException after every lookup has already passed.
   */
  @NonNull
  public static ActivityPaymentHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block gives every failure one exit. A successful run returns from inside the
    // block, so control reaches the code after it only through a break.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one id is ever
      // reported. For example, if both bar and useTravelVoucher were absent, the message names bar
      // alone; restoring bar would then expose useTravelVoucher on the next run.
      id = R.id.bar;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when no view has the id. The result is assigned to the declared type, so
      // a view of another class at this id throws ClassCastException instead of breaking out.
      ColaBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.cardHolderEmailError;
      TextInputLayout cardHolderEmailError = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderEmailError == null) {
        break missingId;
      }

      id = R.id.cardHolderEmailText;
      EditText cardHolderEmailText = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderEmailText == null) {
        break missingId;
      }

      id = R.id.cardHolderEnglishNameError;
      TextInputLayout cardHolderEnglishNameError = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderEnglishNameError == null) {
        break missingId;
      }

      id = R.id.cardHolderEnglishNameText;
      EditText cardHolderEnglishNameText = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderEnglishNameText == null) {
        break missingId;
      }

      id = R.id.cardHolderMobileNoText;
      EditText cardHolderMobileNoText = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderMobileNoText == null) {
        break missingId;
      }

      id = R.id.cardHolderNameError;
      TextInputLayout cardHolderNameError = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderNameError == null) {
        break missingId;
      }

      id = R.id.cardHolderNameText;
      EditText cardHolderNameText = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderNameText == null) {
        break missingId;
      }

      id = R.id.cardLinear;
      LinearLayout cardLinear = ViewBindings.findChildViewById(rootView, id);
      if (cardLinear == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      Title cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.couponDiscountDetailLinear;
      LinearLayout couponDiscountDetailLinear = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscountDetailLinear == null) {
        break missingId;
      }

      id = R.id.couponLinear;
      LinearLayout couponLinear = ViewBindings.findChildViewById(rootView, id);
      if (couponLinear == null) {
        break missingId;
      }

      id = R.id.couponTitle;
      Title couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.creditCardNote;
      TextView creditCardNote = ViewBindings.findChildViewById(rootView, id);
      if (creditCardNote == null) {
        break missingId;
      }

      id = R.id.creditCardNoteDescription;
      TextView creditCardNoteDescription = ViewBindings.findChildViewById(rootView, id);
      if (creditCardNoteDescription == null) {
        break missingId;
      }

      id = R.id.creditCardTitle;
      TextView creditCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditCardTitle == null) {
        break missingId;
      }

      id = R.id.eInvoiceDataLayout;
      LinearLayout eInvoiceDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDataLayout == null) {
        break missingId;
      }

      id = R.id.eInvoiceDataTitle;
      Title eInvoiceDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDataTitle == null) {
        break missingId;
      }

      id = R.id.eInvoiceErrorText;
      TextView eInvoiceErrorText = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceErrorText == null) {
        break missingId;
      }

      id = R.id.eInvoiceOneEntry;
      TextView eInvoiceOneEntry = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceOneEntry == null) {
        break missingId;
      }

      id = R.id.eInvoiceRemark;
      TextView eInvoiceRemark = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceRemark == null) {
        break missingId;
      }

      id = R.id.eInvoiceSecondEntry;
      TextView eInvoiceSecondEntry = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSecondEntry == null) {
        break missingId;
      }

      id = R.id.eInvoiceText;
      TextView eInvoiceText = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceText == null) {
        break missingId;
      }

      id = R.id.eTaxCompanyLayout;
      LinearLayout eTaxCompanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (eTaxCompanyLayout == null) {
        break missingId;
      }

      // The group and its buttons are each looked up from the root on their own, so the buttons
      // are found whether or not they are children of the group.
      id = R.id.eTaxCompanyOrPersonalRadioGroup;
      RadioGroup eTaxCompanyOrPersonalRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (eTaxCompanyOrPersonalRadioGroup == null) {
        break missingId;
      }

      id = R.id.eTaxCompanyRadioButton;
      RadioButton eTaxCompanyRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (eTaxCompanyRadioButton == null) {
        break missingId;
      }

      id = R.id.eTaxInvoiceNoEditText;
      EditText eTaxInvoiceNoEditText = ViewBindings.findChildViewById(rootView, id);
      if (eTaxInvoiceNoEditText == null) {
        break missingId;
      }

      id = R.id.eTaxInvoiceNoTextInput;
      TextInputLayout eTaxInvoiceNoTextInput = ViewBindings.findChildViewById(rootView, id);
      if (eTaxInvoiceNoTextInput == null) {
        break missingId;
      }

      id = R.id.eTaxInvoiceTitleEditText;
      EditText eTaxInvoiceTitleEditText = ViewBindings.findChildViewById(rootView, id);
      if (eTaxInvoiceTitleEditText == null) {
        break missingId;
      }

      id = R.id.eTaxInvoiceTitleTextInput;
      TextInputLayout eTaxInvoiceTitleTextInput = ViewBindings.findChildViewById(rootView, id);
      if (eTaxInvoiceTitleTextInput == null) {
        break missingId;
      }

      id = R.id.eTaxLayout;
      LinearLayout eTaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (eTaxLayout == null) {
        break missingId;
      }

      id = R.id.eTaxOrdererNameEditText;
      EditText eTaxOrdererNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (eTaxOrdererNameEditText == null) {
        break missingId;
      }

      id = R.id.eTaxOrdererNameTextInput;
      TextInputLayout eTaxOrdererNameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (eTaxOrdererNameTextInput == null) {
        break missingId;
      }

      id = R.id.eTaxPersonalLayout;
      LinearLayout eTaxPersonalLayout = ViewBindings.findChildViewById(rootView, id);
      if (eTaxPersonalLayout == null) {
        break missingId;
      }

      id = R.id.eTaxPersonalRadioButton;
      RadioButton eTaxPersonalRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (eTaxPersonalRadioButton == null) {
        break missingId;
      }

      // Every view here is required, this one included. A layout variant without it fails the
      // whole bind, even if the screen never shows it.
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.holderEnglishNameNote;
      TextView holderEnglishNameNote = ViewBindings.findChildViewById(rootView, id);
      if (holderEnglishNameNote == null) {
        break missingId;
      }

      id = R.id.holderNote;
      TextView holderNote = ViewBindings.findChildViewById(rootView, id);
      if (holderNote == null) {
        break missingId;
      }

      id = R.id.hotelCheckInDate;
      TextView hotelCheckInDate = ViewBindings.findChildViewById(rootView, id);
      if (hotelCheckInDate == null) {
        break missingId;
      }

      id = R.id.nextStep;
      TextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.orderContent;
      TextView orderContent = ViewBindings.findChildViewById(rootView, id);
      if (orderContent == null) {
        break missingId;
      }

      id = R.id.orderDetail;
      PaymentHomeOrderDetail orderDetail = ViewBindings.findChildViewById(rootView, id);
      if (orderDetail == null) {
        break missingId;
      }

      id = R.id.orderDetailTitle;
      Title orderDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTitle == null) {
        break missingId;
      }

      id = R.id.orderNoText;
      TextView orderNoText = ViewBindings.findChildViewById(rootView, id);
      if (orderNoText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.receiptDataLayout;
      LinearLayout receiptDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptDataLayout == null) {
        break missingId;
      }

      id = R.id.receiptDataTitle;
      Title receiptDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiptDataTitle == null) {
        break missingId;
      }

      id = R.id.receiptText;
      TextView receiptText = ViewBindings.findChildViewById(rootView, id);
      if (receiptText == null) {
        break missingId;
      }

      id = R.id.ruleBox;
      CheckBox ruleBox = ViewBindings.findChildViewById(rootView, id);
      if (ruleBox == null) {
        break missingId;
      }

      id = R.id.ruleLayout;
      LinearLayout ruleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ruleLayout == null) {
        break missingId;
      }

      id = R.id.ruleMemo;
      TextView ruleMemo = ViewBindings.findChildViewById(rootView, id);
      if (ruleMemo == null) {
        break missingId;
      }

      id = R.id.selectMethod;
      SelectMethod selectMethod = ViewBindings.findChildViewById(rootView, id);
      if (selectMethod == null) {
        break missingId;
      }

      id = R.id.tpdCardPayErrorView;
      TextView tpdCardPayErrorView = ViewBindings.findChildViewById(rootView, id);
      if (tpdCardPayErrorView == null) {
        break missingId;
      }

      id = R.id.tpdCardPayView;
      TPDForm tpdCardPayView = ViewBindings.findChildViewById(rootView, id);
      if (tpdCardPayView == null) {
        break missingId;
      }

      id = R.id.travelVoucher;
      LinearLayout travelVoucher = ViewBindings.findChildViewById(rootView, id);
      if (travelVoucher == null) {
        break missingId;
      }

      id = R.id.travelVoucherTitle;
      Title travelVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (travelVoucherTitle == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every field has a non-null view.
      id = R.id.useTravelVoucher;
      LinearLayout useTravelVoucher = ViewBindings.findChildViewById(rootView, id);
      if (useTravelVoucher == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups have succeeded. The argument order must
      // match the constructor's parameter order exactly.
      return new ActivityPaymentHomeBinding((ConstraintLayout) rootView, bar, cardHolderEmailError,
          cardHolderEmailText, cardHolderEnglishNameError, cardHolderEnglishNameText,
          cardHolderMobileNoText, cardHolderNameError, cardHolderNameText, cardLinear, cardTitle,
          couponDiscountDetailLinear, couponLinear, couponTitle, creditCardNote,
          creditCardNoteDescription, creditCardTitle, eInvoiceDataLayout, eInvoiceDataTitle,
          eInvoiceErrorText, eInvoiceOneEntry, eInvoiceRemark, eInvoiceSecondEntry, eInvoiceText,
          eTaxCompanyLayout, eTaxCompanyOrPersonalRadioGroup, eTaxCompanyRadioButton,
          eTaxInvoiceNoEditText, eTaxInvoiceNoTextInput, eTaxInvoiceTitleEditText,
          eTaxInvoiceTitleTextInput, eTaxLayout, eTaxOrdererNameEditText, eTaxOrdererNameTextInput,
          eTaxPersonalLayout, eTaxPersonalRadioButton, errorView, holderEnglishNameNote, holderNote,
          hotelCheckInDate, nextStep, orderContent, orderDetail, orderDetailTitle, orderNoText,
          progressBar, receiptDataLayout, receiptDataTitle, receiptText, ruleBox, ruleLayout,
          ruleMemo, selectMethod, tpdCardPayErrorView, tpdCardPayView, travelVoucher,
          travelVoucherTitle, useTravelVoucher);
    }
    // getResourceName gives the fully qualified name in package:type/entry form. For example, a
    // missing bar yields tw.com.valrovio:id/bar, which names the exact id to restore in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate overloads declare it.
    // Nothing here catches it, and a partial binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
