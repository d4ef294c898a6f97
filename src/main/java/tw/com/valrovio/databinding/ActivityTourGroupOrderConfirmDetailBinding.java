/*
 * Holds typed references to the views of the activity_tour_group_order_confirm_detail layout, so
 * that callers read fields instead of searching the tree themselves. The inflate methods build the
 * tree from that layout and pass its root to bind. bind can also take a tree inflated elsewhere.
 * bind looks up each id below the root in a fixed order, stops at the first one that is absent and
 * throws a NullPointerException naming it, so an instance exists only when every lookup succeeded.
 * The root is stored twice: as rootView, which getRoot returns, and as the public
 * orderConfirmLayout field. Both hold the same ConstraintLayout, and because every field is final,
 * none changes after construction.
 */
package tw.com.valrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import tw.com.valrovio.R;
import tw.com.valrovio.ui.common.ColaBar;
import tw.com.valrovio.ui.common.ErrorView;
import tw.com.valrovio.ui.common.Title;
import tw.com.valrovio.ui.common.cola_coins.ColaCoinsCustomView;

public final class ActivityTourGroupOrderConfirmDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. When built by bind it is the same object as
     * orderConfirmLayout, because bind casts the root view itself into both constructor slots.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like each public field, this is set once in the constructor from the view bind found under
     * the matching id. The field's declared type is the type the lookup result is cast to, so a
     * view with this id but an unrelated class fails in bind with a ClassCastException, not a
     * NullPointerException.
     */
    @NonNull
    public final LinearLayout airplaneLayout;

    /**
     * Typed as the project's ColaBar, so the view under R.id.bar must be that class or a subclass
     * for bind to succeed.
     */
    @NonNull
    public final ColaBar bar;

    /**
     * bind neither reads nor sets the checked state, so the field starts with whatever state the
     * layout declares.
     */
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final LinearLayout checkBoxLayout;

    @NonNull
    public final TextView checkBoxMemo;

    @NonNull
    public final ImageView clearPromoCode;

    @NonNull
    public final ColaCoinsCustomView colaCoinsCustomView;

    @NonNull
    public final TextView colaCoinsDiscount;

    @NonNull
    public final ConstraintLayout colaCoinsDiscountLayout;

    @NonNull
    public final TextView colaCoinsDiscountMode;

    /**
     * Declared as plain View, so bind accepts any widget class carrying this id and checks only
     * that it is present. The same holds for hotelSeparateLine and priceSeparateLine.
     */
    @NonNull
    public final View companySeparateLine;

    /**
     * bind checks only that this Spinner exists; no adapter or selection is set here, and the same
     * is true of salesSpinner.
     */
    @NonNull
    public final Spinner companySpinner;

    @NonNull
    public final LinearLayout consultLayout;

    /**
     * One of the Title-typed fields, along with hotelTitle, passengerTitle, priceTitle and
     * requireTitle. Each of those ids must sit on a Title, or a subclass of it, in the layout, or
     * bind fails with a ClassCastException.
     */
    @NonNull
    public final Title consultTitle;

    /**
     * FlexboxLayout comes from the flexbox library rather than the platform, so this class needs
     * that library on the classpath to compile.
     */
    @NonNull
    public final FlexboxLayout departureFlexbox;

    @NonNull
    public final TextView directDiscount;

    @NonNull
    public final ImageView directDiscountCheckMark;

    @NonNull
    public final LinearLayout directDiscountLayout;

    @NonNull
    public final TextView directDiscountName;

    @NonNull
    public final TextView directDiscountTitle;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final ImageView goToCoupon;

    @NonNull
    public final LinearLayout hotelClickLayout;

    @NonNull
    public final TextView hotelHint;

    @NonNull
    public final LinearLayout hotelLayout;

    @NonNull
    public final View hotelSeparateLine;

    @NonNull
    public final Title hotelTitle;

    @NonNull
    public final LinearLayout inFoLayout;

    /**
     * Although it is named after its class, this is one distinct view bound to R.id.linearLayout.
     * It is not a shorthand for any other LinearLayout field.
     */
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Declared as TextView, so bind accepts any TextView subclass with this id, Button included,
     * since Button extends TextView.
     */
    @NonNull
    public final TextView nextStepButton;

    /**
     * Never looked up by id. bind fills it by casting the root itself, so it is the same object as
     * rootView and getRoot(), and a change made through one shows through the others.
     */
    @NonNull
    public final ConstraintLayout orderConfirmLayout;

    @NonNull
    public final LinearLayout passengerClickLayout;

    @NonNull
    public final LinearLayout passengerLayout;

    @NonNull
    public final TextView passengerSelectHint;

    @NonNull
    public final Title passengerTitle;

    @NonNull
    public final TextView paymentMemo;

    @NonNull
    public final LinearLayout priceDetailLinear;

    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final View priceSeparateLine;

    @NonNull
    public final Title priceTitle;

    @NonNull
    public final TextView productCode;

    @NonNull
    public final LinearLayout productLayout;

    @NonNull
    public final TextView productName;

    @NonNull
    public final TextView productPrice;

    @NonNull
    public final TextView productSeat;

    /**
     * Declared as a RelativeLayout, and bind casts the view under R.id.progressBar to that type. A
     * platform ProgressBar with that id would therefore fail the cast.
     */
    @NonNull
    public final RelativeLayout progressBar;

    @NonNull
    public final TextView promoCodeTextView;

    @NonNull
    public final TextView promoDiscount;

    @NonNull
    public final LinearLayout promoDiscountLayout;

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
    public final LinearLayout requireClickLayout;

    @NonNull
    public final TextView requireHint;

    @NonNull
    public final ImageView requireIcon;

    @NonNull
    public final LinearLayout requireLayout;

    @NonNull
    public final Title requireTitle;

    @NonNull
    public final TextView rightHint;

    @NonNull
    public final TextView roomTypeHint;

    @NonNull
    public final LinearLayout roomTypeLayout;

    @NonNull
    public final Spinner salesSpinner;

    /**
     * NestedScrollView comes from androidx core. bind still finds views placed inside its content,
     * because the searches descend through whole subtrees.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout selectedHotelLinearLayout;

    @NonNull
    public final LinearLayout selectedPassengerLinearLayout;

    @NonNull
    public final LinearLayout selectedRequireLinear;

    @NonNull
    public final LinearLayout selectedRoomType;

    @NonNull
    public final TextView totalPrice;

    /**
     * This is the last field and also the last lookup in bind. Adding a view means adding a field,
     * a constructor parameter and its assignment, and a lookup and argument in bind, each kept in
     * matching order.
     */
    @NonNull
    public final LinearLayout totalPriceLayout;

    /**
     * Only bind calls this, after it has checked every argument against null, so the values are
     * stored without checks. The parameter order must match the argument list in bind exactly.
     * Many parameters share a type, such as the LinearLayouts, so swapping two of them still
     * compiles but leaves fields pointing at the wrong views.
     */
    private ActivityTourGroupOrderConfirmDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout airplaneLayout, @NonNull ColaBar bar, @NonNull CheckBox checkBox,
            @NonNull LinearLayout checkBoxLayout, @NonNull TextView checkBoxMemo,
            @NonNull ImageView clearPromoCode, @NonNull ColaCoinsCustomView colaCoinsCustomView,
            @NonNull TextView colaCoinsDiscount,
            @NonNull ConstraintLayout colaCoinsDiscountLayout,
            @NonNull TextView colaCoinsDiscountMode, @NonNull View companySeparateLine,
            @NonNull Spinner companySpinner, @NonNull LinearLayout consultLayout,
            @NonNull Title consultTitle, @NonNull FlexboxLayout departureFlexbox,
            @NonNull TextView directDiscount, @NonNull ImageView directDiscountCheckMark,
            @NonNull LinearLayout directDiscountLayout, @NonNull TextView directDiscountName,
            @NonNull TextView directDiscountTitle, @NonNull ErrorView errorView,
            @NonNull ImageView goToCoupon, @NonNull LinearLayout hotelClickLayout,
            @NonNull TextView hotelHint, @NonNull LinearLayout hotelLayout,
            @NonNull View hotelSeparateLine, @NonNull Title hotelTitle,
            @NonNull LinearLayout inFoLayout, @NonNull LinearLayout linearLayout,
            @NonNull TextView nextStepButton, @NonNull ConstraintLayout orderConfirmLayout,
            @NonNull LinearLayout passengerClickLayout, @NonNull LinearLayout passengerLayout,
            @NonNull TextView passengerSelectHint, @NonNull Title passengerTitle,
            @NonNull TextView paymentMemo, @NonNull LinearLayout priceDetailLinear,
            @NonNull LinearLayout priceLayout, @NonNull View priceSeparateLine,
            @NonNull Title priceTitle, @NonNull TextView productCode,
            @NonNull LinearLayout productLayout, @NonNull TextView productName,
            @NonNull TextView productPrice, @NonNull TextView productSeat,
            @NonNull RelativeLayout progressBar, @NonNull TextView promoCodeTextView,
            @NonNull TextView promoDiscount, @NonNull LinearLayout promoDiscountLayout,
            @NonNull LinearLayout promoEditLayout, @NonNull TextView promoErrorText,
            @NonNull ImageView promoImage, @NonNull ConstraintLayout promoLayout,
            @NonNull TextView promoText, @NonNull LinearLayout requireClickLayout,
            @NonNull TextView requireHint, @NonNull ImageView requireIcon,
            @NonNull LinearLayout requireLayout, @NonNull Title requireTitle,
            @NonNull TextView rightHint, @NonNull TextView roomTypeHint,
            @NonNull LinearLayout roomTypeLayout, @NonNull Spinner salesSpinner,
            @NonNull NestedScrollView scrollView, @NonNull LinearLayout selectedHotelLinearLayout,
            @NonNull LinearLayout selectedPassengerLinearLayout,
            @NonNull LinearLayout selectedRequireLinear, @NonNull LinearLayout selectedRoomType,
            @NonNull TextView totalPrice, @NonNull LinearLayout totalPriceLayout) {
        // When called from bind, this and orderConfirmLayout receive the same object: one is held
        // privately for getRoot and the other is published as a field.
        this.rootView = rootView;
        this.airplaneLayout = airplaneLayout;
        this.bar = bar;
        this.checkBox = checkBox;
        this.checkBoxLayout = checkBoxLayout;
        this.checkBoxMemo = checkBoxMemo;
        this.clearPromoCode = clearPromoCode;
        this.colaCoinsCustomView = colaCoinsCustomView;
        this.colaCoinsDiscount = colaCoinsDiscount;
        this.colaCoinsDiscountLayout = colaCoinsDiscountLayout;
        this.colaCoinsDiscountMode = colaCoinsDiscountMode;
        this.companySeparateLine = companySeparateLine;
        this.companySpinner = companySpinner;
        this.consultLayout = consultLayout;
        this.consultTitle = consultTitle;
        this.departureFlexbox = departureFlexbox;
        this.directDiscount = directDiscount;
        this.directDiscountCheckMark = directDiscountCheckMark;
        this.directDiscountLayout = directDiscountLayout;
        this.directDiscountName = directDiscountName;
        this.directDiscountTitle = directDiscountTitle;
        this.errorView = errorView;
        this.goToCoupon = goToCoupon;
        this.hotelClickLayout = hotelClickLayout;
        this.hotelHint = hotelHint;
        this.hotelLayout = hotelLayout;
        this.hotelSeparateLine = hotelSeparateLine;
        this.hotelTitle = hotelTitle;
        this.inFoLayout = inFoLayout;
        this.linearLayout = linearLayout;
        this.nextStepButton = nextStepButton;
        this.orderConfirmLayout = orderConfirmLayout;
        this.passengerClickLayout = passengerClickLayout;
        this.passengerLayout = passengerLayout;
        this.passengerSelectHint = passengerSelectHint;
        this.passengerTitle = passengerTitle;
        this.paymentMemo = paymentMemo;
        this.priceDetailLinear = priceDetailLinear;
        this.priceLayout = priceLayout;
        this.priceSeparateLine = priceSeparateLine;
        this.priceTitle = priceTitle;
        this.productCode = productCode;
        this.productLayout = productLayout;
        this.productName = productName;
        this.productPrice = productPrice;
        this.productSeat = productSeat;
        this.progressBar = progressBar;
        this.promoCodeTextView = promoCodeTextView;
        this.promoDiscount = promoDiscount;
        this.promoDiscountLayout = promoDiscountLayout;
        this.promoEditLayout = promoEditLayout;
        this.promoErrorText = promoErrorText;
        this.promoImage = promoImage;
        this.promoLayout = promoLayout;
        this.promoText = promoText;
        this.requireClickLayout = requireClickLayout;
        this.requireHint = requireHint;
        this.requireIcon = requireIcon;
        this.requireLayout = requireLayout;
        this.requireTitle = requireTitle;
        this.rightHint = rightHint;
        this.roomTypeHint = roomTypeHint;
        this.roomTypeLayout = roomTypeLayout;
        this.salesSpinner = salesSpinner;
        this.scrollView = scrollView;
        this.selectedHotelLinearLayout = selectedHotelLinearLayout;
        this.selectedPassengerLinearLayout = selectedPassengerLinearLayout;
        this.selectedRequireLinear = selectedRequireLinear;
        this.selectedRoomType = selectedRoomType;
        this.totalPrice = totalPrice;
        this.totalPriceLayout = totalPriceLayout;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout through a covariant return, so
     * callers can use ConstraintLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). The returned root is detached and gets no layout
     * params from a parent, so the caller must add it to a parent or set it as content itself.
     */
    @NonNull
    public static ActivityTourGroupOrderConfirmDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, even when attachToParent is true. The inflater uses
     * parent only to build layout params for the root, and attaching is done afterwards by
     * addView.
     */
    @NonNull
    public static ActivityTourGroupOrderConfirmDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent rather than null matters. LayoutInflater turns the root's layout_width
        // and layout_height attributes into params generated by parent, and with a null parent
        // those attributes would be dropped.
        View root = inflater.inflate(R.layout.activity_tour_group_order_confirm_detail, parent, false);
        // If attachToParent is true and parent is null, parent.addView throws a
        // NullPointerException, so attaching requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, but its searches go only downward from root. Attaching to
        // parent therefore never lets a view outside this tree satisfy a lookup.
        return bind(root);
    }

    /**
     * Accepts any tree whose root is a ConstraintLayout and which holds each listed id below the
     * root, not only trees from inflate. Lookups run in the field order shown. Each step assigns
     * id before its search, so when a result is null the break leaves id naming that view. The
     * first absent view in this order is the one reported, even if later ones are also absent.
     */
    @NonNull
    public static ActivityTourGroupOrderConfirmDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last value is still readable after break
        // missingId leaves the block.
        int id;
        // The labeled block gives all failed lookups one exit. Any break jumps past the return to
        // the error code below, and the block can end in no other way, because its last statement
        // is a return.
        missingId: {
            // ViewBindings.findChildViewById searches the descendants of rootView, not rootView
            // itself, and returns null when none has the id. For a root that is not a ViewGroup
            // every search returns null, so bind stops here and reports airplaneLayout. If two
            // descendants share an id, the depth-first walk over the root's children in index
            // order returns the earlier one.
            id = R.id.airplaneLayout;
            LinearLayout airplaneLayout = ViewBindings.findChildViewById(rootView, id);
            if (airplaneLayout == null) {
                break missingId;
            }

            id = R.id.bar;
            ColaBar bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }

            // Example trace: if only checkBox and promoText are missing, the run passes
            // airplaneLayout and bar, then sets id to R.id.checkBox, gets null and breaks.
            // promoText is never searched, so only checkBox is named in the exception.
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.checkBoxLayout;
            LinearLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxLayout == null) {
                break missingId;
            }

            id = R.id.checkBoxMemo;
            TextView checkBoxMemo = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxMemo == null) {
                break missingId;
            }

            id = R.id.clearPromoCode;
            ImageView clearPromoCode = ViewBindings.findChildViewById(rootView, id);
            if (clearPromoCode == null) {
                break missingId;
            }

            id = R.id.colaCoinsCustomView;
            ColaCoinsCustomView colaCoinsCustomView = ViewBindings.findChildViewById(rootView, id);
            if (colaCoinsCustomView == null) {
                break missingId;
            }

            id = R.id.colaCoinsDiscount;
            TextView colaCoinsDiscount = ViewBindings.findChildViewById(rootView, id);
            if (colaCoinsDiscount == null) {
                break missingId;
            }

            id = R.id.colaCoinsDiscountLayout;
            ConstraintLayout colaCoinsDiscountLayout = ViewBindings.findChildViewById(rootView, id);
            if (colaCoinsDiscountLayout == null) {
                break missingId;
            }

            id = R.id.colaCoinsDiscountMode;
            TextView colaCoinsDiscountMode = ViewBindings.findChildViewById(rootView, id);
            if (colaCoinsDiscountMode == null) {
                break missingId;
            }

            id = R.id.companySeparateLine;
            View companySeparateLine = ViewBindings.findChildViewById(rootView, id);
            if (companySeparateLine == null) {
                break missingId;
            }

            id = R.id.companySpinner;
            Spinner companySpinner = ViewBindings.findChildViewById(rootView, id);
            if (companySpinner == null) {
                break missingId;
            }

            id = R.id.consultLayout;
            LinearLayout consultLayout = ViewBindings.findChildViewById(rootView, id);
            if (consultLayout == null) {
                break missingId;
            }

            id = R.id.consultTitle;
            Title consultTitle = ViewBindings.findChildViewById(rootView, id);
            if (consultTitle == null) {
                break missingId;
            }

            id = R.id.departureFlexbox;
            FlexboxLayout departureFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (departureFlexbox == null) {
                break missingId;
            }

            id = R.id.directDiscount;
            TextView directDiscount = ViewBindings.findChildViewById(rootView, id);
            if (directDiscount == null) {
                break missingId;
            }

            id = R.id.directDiscountCheckMark;
            ImageView directDiscountCheckMark = ViewBindings.findChildViewById(rootView, id);
            if (directDiscountCheckMark == null) {
                break missingId;
            }

            id = R.id.directDiscountLayout;
            LinearLayout directDiscountLayout = ViewBindings.findChildViewById(rootView, id);
            if (directDiscountLayout == null) {
                break missingId;
            }

            id = R.id.directDiscountName;
            TextView directDiscountName = ViewBindings.findChildViewById(rootView, id);
            if (directDiscountName == null) {
                break missingId;
            }

            id = R.id.directDiscountTitle;
            TextView directDiscountTitle = ViewBindings.findChildViewById(rootView, id);
            if (directDiscountTitle == null) {
                break missingId;
            }

            id = R.id.errorView;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.goToCoupon;
            ImageView goToCoupon = ViewBindings.findChildViewById(rootView, id);
            if (goToCoupon == null) {
                break missingId;
            }

            id = R.id.hotelClickLayout;
            LinearLayout hotelClickLayout = ViewBindings.findChildViewById(rootView, id);
            if (hotelClickLayout == null) {
                break missingId;
            }

            id = R.id.hotelHint;
            TextView hotelHint = ViewBindings.findChildViewById(rootView, id);
            if (hotelHint == null) {
                break missingId;
            }

            id = R.id.hotelLayout;
            LinearLayout hotelLayout = ViewBindings.findChildViewById(rootView, id);
            if (hotelLayout == null) {
                break missingId;
            }

            id = R.id.hotelSeparateLine;
            View hotelSeparateLine = ViewBindings.findChildViewById(rootView, id);
            if (hotelSeparateLine == null) {
                break missingId;
            }

            id = R.id.hotelTitle;
            Title hotelTitle = ViewBindings.findChildViewById(rootView, id);
            if (hotelTitle == null) {
                break missingId;
            }

            id = R.id.inFoLayout;
            LinearLayout inFoLayout = ViewBindings.findChildViewById(rootView, id);
            if (inFoLayout == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.nextStepButton;
            TextView nextStepButton = ViewBindings.findChildViewById(rootView, id);
            if (nextStepButton == null) {
                break missingId;
            }

            // The root cannot be found by findChildViewById, so it is cast directly instead. The
            // cast throws a ClassCastException for a root of another class, but only once the
            // lookups above have all succeeded. A root that also lacks nextStepButton, for
            // example, is reported as a missing view first.
            ConstraintLayout orderConfirmLayout = (ConstraintLayout) rootView;

            id = R.id.passengerClickLayout;
            LinearLayout passengerClickLayout = ViewBindings.findChildViewById(rootView, id);
            if (passengerClickLayout == null) {
                break missingId;
            }

            id = R.id.passengerLayout;
            LinearLayout passengerLayout = ViewBindings.findChildViewById(rootView, id);
            if (passengerLayout == null) {
                break missingId;
            }

            id = R.id.passengerSelectHint;
            TextView passengerSelectHint = ViewBindings.findChildViewById(rootView, id);
            if (passengerSelectHint == null) {
                break missingId;
            }

            id = R.id.passengerTitle;
            Title passengerTitle = ViewBindings.findChildViewById(rootView, id);
            if (passengerTitle == null) {
                break missingId;
            }

            id = R.id.paymentMemo;
            TextView paymentMemo = ViewBindings.findChildViewById(rootView, id);
            if (paymentMemo == null) {
                break missingId;
            }

            id = R.id.priceDetailLinear;
            LinearLayout priceDetailLinear = ViewBindings.findChildViewById(rootView, id);
            if (priceDetailLinear == null) {
                break missingId;
            }

            id = R.id.priceLayout;
            LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

            id = R.id.priceSeparateLine;
            View priceSeparateLine = ViewBindings.findChildViewById(rootView, id);
            if (priceSeparateLine == null) {
                break missingId;
            }

            id = R.id.priceTitle;
            Title priceTitle = ViewBindings.findChildViewById(rootView, id);
            if (priceTitle == null) {
                break missingId;
            }

            id = R.id.productCode;
            TextView productCode = ViewBindings.findChildViewById(rootView, id);
            if (productCode == null) {
                break missingId;
            }

            id = R.id.productLayout;
            LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
            if (productLayout == null) {
                break missingId;
            }

            id = R.id.productName;
            TextView productName = ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.productPrice;
            TextView productPrice = ViewBindings.findChildViewById(rootView, id);
            if (productPrice == null) {
                break missingId;
            }

            id = R.id.productSeat;
            TextView productSeat = ViewBindings.findChildViewById(rootView, id);
            if (productSeat == null) {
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

            id = R.id.promoDiscount;
            TextView promoDiscount = ViewBindings.findChildViewById(rootView, id);
            if (promoDiscount == null) {
                break missingId;
            }

            id = R.id.promoDiscountLayout;
            LinearLayout promoDiscountLayout = ViewBindings.findChildViewById(rootView, id);
            if (promoDiscountLayout == null) {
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

            id = R.id.requireClickLayout;
            LinearLayout requireClickLayout = ViewBindings.findChildViewById(rootView, id);
            if (requireClickLayout == null) {
                break missingId;
            }

            id = R.id.requireHint;
            TextView requireHint = ViewBindings.findChildViewById(rootView, id);
            if (requireHint == null) {
                break missingId;
            }

            id = R.id.requireIcon;
            ImageView requireIcon = ViewBindings.findChildViewById(rootView, id);
            if (requireIcon == null) {
                break missingId;
            }

            id = R.id.requireLayout;
            LinearLayout requireLayout = ViewBindings.findChildViewById(rootView, id);
            if (requireLayout == null) {
                break missingId;
            }

            id = R.id.requireTitle;
            Title requireTitle = ViewBindings.findChildViewById(rootView, id);
            if (requireTitle == null) {
                break missingId;
            }

            id = R.id.rightHint;
            TextView rightHint = ViewBindings.findChildViewById(rootView, id);
            if (rightHint == null) {
                break missingId;
            }

            id = R.id.roomTypeHint;
            TextView roomTypeHint = ViewBindings.findChildViewById(rootView, id);
            if (roomTypeHint == null) {
                break missingId;
            }

            id = R.id.roomTypeLayout;
            LinearLayout roomTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (roomTypeLayout == null) {
                break missingId;
            }

            id = R.id.salesSpinner;
            Spinner salesSpinner = ViewBindings.findChildViewById(rootView, id);
            if (salesSpinner == null) {
                break missingId;
            }

            // findChildViewById calls findViewById on each root child, which walks that child's
            // whole subtree. A view is therefore found at any depth, including inside this
            // NestedScrollView's content.
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.selectedHotelLinearLayout;
            LinearLayout selectedHotelLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectedHotelLinearLayout == null) {
                break missingId;
            }

            id = R.id.selectedPassengerLinearLayout;
            LinearLayout selectedPassengerLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectedPassengerLinearLayout == null) {
                break missingId;
            }

            id = R.id.selectedRequireLinear;
            LinearLayout selectedRequireLinear = ViewBindings.findChildViewById(rootView, id);
            if (selectedRequireLinear == null) {
                break missingId;
            }

            id = R.id.selectedRoomType;
            LinearLayout selectedRoomType = ViewBindings.findChildViewById(rootView, id);
            if (selectedRoomType == null) {
                break missingId;
            }

            id = R.id.totalPrice;
            TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
            if (totalPrice == null) {
                break missingId;
            }

            // This is the final check. Once totalPriceLayout is found, every local is non-null and
            // the constructor below runs.
            id = R.id.totalPriceLayout;
            LinearLayout totalPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (totalPriceLayout == null) {
                break missingId;
            }

            // The root is cast again for the first argument, and orderConfirmLayout, the earlier
            // cast of the same object, is passed further on, so both constructor slots hold one
            // object. The arguments follow the constructor's parameter order, which matches the
            // lookup order above apart from where orderConfirmLayout is placed.
            return new ActivityTourGroupOrderConfirmDetailBinding((ConstraintLayout) rootView,
                    airplaneLayout, bar, checkBox, checkBoxLayout, checkBoxMemo, clearPromoCode,
                    colaCoinsCustomView, colaCoinsDiscount, colaCoinsDiscountLayout,
                    colaCoinsDiscountMode, companySeparateLine, companySpinner, consultLayout,
                    consultTitle, departureFlexbox, directDiscount, directDiscountCheckMark,
                    directDiscountLayout, directDiscountName, directDiscountTitle, errorView,
                    goToCoupon, hotelClickLayout, hotelHint, hotelLayout, hotelSeparateLine,
                    hotelTitle, inFoLayout, linearLayout, nextStepButton, orderConfirmLayout,
                    passengerClickLayout, passengerLayout, passengerSelectHint, passengerTitle,
                    paymentMemo, priceDetailLinear, priceLayout, priceSeparateLine, priceTitle,
                    productCode, productLayout, productName, productPrice, productSeat, progressBar,
                    promoCodeTextView, promoDiscount, promoDiscountLayout, promoEditLayout,
                    promoErrorText, promoImage, promoLayout, promoText, requireClickLayout,
                    requireHint, requireIcon, requireLayout, requireTitle, rightHint, roomTypeHint,
                    roomTypeLayout, salesSpinner, scrollView, selectedHotelLinearLayout,
                    selectedPassengerLinearLayout, selectedRequireLinear, selectedRoomType,
                    totalPrice, totalPriceLayout);
        }
        // Runs only after a break, with id holding the first missing view. getResourceName gives
        // the full "package:type/entry" form. For example, a missing bar view gives
        // "tw.com.valrovio:id/bar".
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException with the resource name is thrown, rather than returning null, so
        // callers never receive a partly filled binding. The message for the example above reads
        // "Missing required view with ID: tw.com.valrovio:id/bar".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
