/*
 * Shows a hotel booking form filled from a price-detail response, validates the buyer and per-room
 * guest fields, and submits the order through HotelOrderPresenter. Data enters through the intent
 * extras that getIntent writes. onCreate reads them and populates the views, and the send button
 * builds a HotelOrderRequest and hands it to the presenter. The presenter reports back through the
 * contract callbacks (onBindHotelOrder, onApiFail, onNetWorkError, onLoginSuccess), and each of
 * them dismisses the progressDialog that was opened just before sending. A failed booking either
 * marks server-reported errors on the matching fields or, when the server says its cached booking
 * data is gone, sets isCacheGone, which changes how leaving the screen reports back to the caller.
 */
package tw.com.valrovio.ui.hotel.order

import android.animation.LayoutTransition
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.Locale

import org.parceler.Parcels

import tw.com.valrovio.R
import tw.com.valrovio.api.request.hotel.BuyerInfo
import tw.com.valrovio.api.request.hotel.CheckInInfo
import tw.com.valrovio.api.request.hotel.FieldData
import tw.com.valrovio.api.request.hotel.HotelOrderRequest
import tw.com.valrovio.api.request.hotel.OtherRequirement
import tw.com.valrovio.api.request.hotel.PassengerInfo
import tw.com.valrovio.api.request.hotel.Pax
import tw.com.valrovio.api.response.hotel.Contact
import tw.com.valrovio.api.response.hotel.ErrorResponse
import tw.com.valrovio.api.response.hotel.HotelGA4Param
import tw.com.valrovio.api.response.hotel.HotelOrderResponse
import tw.com.valrovio.api.response.hotel.HotelPriceDetailResponse
import tw.com.valrovio.api.response.hotel.PriceInfo
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityHotelOrderBinding
import tw.com.valrovio.databinding.ItemHotelOrderDetailPriceNoteBinding
import tw.com.valrovio.extension.dp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.ecommerce.event.GA4PurchaseEvent
import tw.com.valrovio.firebase.ecommerce.item.GA4HotelEventItem
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.WebViewActivity
import tw.com.valrovio.ui.hotel.order.success.HotelOrderSuccessActivity
import tw.com.valrovio.util.setupHideKeyboardListener
import tw.com.valrovio.util.Validation.CommonValidate

/**
 * Acts as the contract's View, so the presenter's results land in the override methods below.
 */
class HotelOrderActivity : BaseActivity(), HotelOrderContract.View {

    /**
     * Inflated first thing in onCreate, and every view access afterwards goes through it.
     */
    private lateinit var binding: ActivityHotelOrderBinding

    /**
     * Built in onCreate with the activity's lifecycleScope and this activity as its view.
     */
    private lateinit var presenter: HotelOrderPresenter
    /**
     * Assigned right before presenter.sendHotelOrder. onNetWorkError, onBindHotelOrder and
     * onApiFail dereference it with !!, so they expect a send to have started.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Value of the chosen contact method, or empty while the placeholder row is selected; it is
     * copied into BuyerInfo when the request is built.
     */
    private var contactValue = ""

    /**
     * Starts false to match the price list being hidden at the end of setPriceInfo, and flips on
     * each tap of the expand layout.
     */
    private var isPriceInfoShowing = false

    /** 避免點擊太快產生兩次API請求,取消一秒內的點擊事件*/
    private var isClick = false

    /**
     * Set only in showErrorModel when the server reports no cached booking; after that, back
     * returns the auto-reload result instead of asking for confirmation.
     */
    private var isCacheGone = false

    /**
     * Sent as "item_type" with every analytics event on this screen; empty when the extra is
     * missing.
     */
    private var hotelConfirmation = ""

    /**
     * Reads the extras, logs the fill-data event, wires listeners and then populates the views;
     * the binding must exist before anything else touches views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHotelOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter = HotelOrderPresenter(lifecycleScope, this)

        // Reverses the Parcels.wrap done in getIntent.
        val orderDetailResponse =
            Parcels.unwrap<HotelPriceDetailResponse>(intent.getParcelableExtra(ORDER_DETAIL_RESPONSE))
        // The !! throws if the activity is started without this extra; getIntent always supplies
        // it.
        val promoCode = intent.getStringExtra(ORDER_DETAIL_PROMO_CODE)!!
        // Defaults to 0 coins when the extra is absent.
        val coinsNumber = intent.getIntExtra(ORDER_DETAIL_COINS_NUMBER, 0)
        hotelConfirmation = intent.getStringExtra(ORDER_DETAIL_HOTEL_CONFIRMATION) ?: ""

        // firebase log
        val logParam = Bundle()
        logParam.putString("item_type", hotelConfirmation)
        FirebaseAnalyticManager.setLogEvent(this, logParam, OtherEvent.APP_HOTEL_ORDER_FILL_DATA)

        // Animates size changes when child views are shown or hidden. This relies on the layout
        // giving both views a LayoutTransition, because the property is null otherwise.
        binding.transitionLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.rootView.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        /** bar back Listener*/
        binding.bar.setOnNavigationClickListener { finish() }

        /** onBackPressed Listener*/
        setOnBackPressedCallBack {
            // Once the cache is gone, nothing on the form can be sent, so back closes with result
            // code 3 and the caller can reload.
            if (isCacheGone) {
                setResult(HOTEL_ORDER_AUTO_RELOAD_RESULT_CODE)
                finish()
            } else {
                val dialog = ColaDialog(this)
                dialog.setTitle(getString(R.string.sure_to_leave))
                dialog.setContent(getString(R.string.clear_info_when_leave))
                dialog.setLeftButtonText(getString(R.string.leave))
                dialog.setRightButtonText(getString(R.string.continue_to_fill))
                // The left button logs the return event and leaves; the right button only closes
                // the dialog and keeps the form.
                dialog.setLeftButtonClickListener {
                    /** firebase log */
                    val params = Bundle()
                    params.putString("item_type", hotelConfirmation)
                    FirebaseAnalyticManager.setLogEvent(context(), params, OtherEvent.APP_HOTEL_ORDER_RETURN)

                    dialog.dismissDialog()
                    finish()
                }
                dialog.setRightButtonClickListener { dialog.dismissDialog() }
                dialog.showDialog()
            }
        }

        /** 送出預訂 */
        binding.sendOrder.setOnClickListener {
            // The one-second debounce in isClick() drops a second tap, so only one request is
            // sent.
            if (isClick()) {
                // Checks run in a fixed order (smoking type, bed type, agreement checkbox, then
                // the field validation), and the first failure stops the chain. Field errors
                // therefore appear only after the first three pass.
                if (!smokingTypeSelectedIsOK()) {
                    binding.roomerInfoCustomView.showSmokingTypeErrorTextView()
                    Toast.makeText(
                        this,
                        getString(R.string.not_select_no_smoking_room_type),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (!bedTypeSelectedIsOK()) {
                    binding.roomerInfoCustomView.showBedTypeErrorTextView()
                    Toast.makeText(
                        this,
                        getString(R.string.not_select_room_type),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (!binding.orderCheckBox.isChecked) {
                    /** firebase log */
                    val params = Bundle()
                    params.putString("item_type", hotelConfirmation)
                    params.putString("item_type2", "未勾選同意")
                    FirebaseAnalyticManager.setLogEvent(this, params, OtherEvent.APP_HOTEL_ORDER_ERROR)

                    Toast.makeText(this, getString(R.string.data_check_msg5), Toast.LENGTH_LONG)
                        .show()
                    // The checkbox is assumed to be near the bottom of the scroll view, so the
                    // view scrolls there before focusing it.
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                    binding.orderCheckBox.requestFocus()
                } else {
                    // Returns null after marking every invalid field itself, so this branch only
                    // needs to log and toast.
                    val hotelOrderRequest =
                        checkAndGetHotelOrderRequest(orderDetailResponse, promoCode, coinsNumber)
                    if (hotelOrderRequest == null) {
                        /** firebase log */
                        val params = Bundle()
                        params.putString("item_type", hotelConfirmation)
                        params.putString("item_type2", "填寫錯誤")
                        FirebaseAnalyticManager.setLogEvent(this, params, OtherEvent.APP_HOTEL_ORDER_ERROR)

                        Toast.makeText(
                            this,
                            getString(R.string.data_check_msg),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        /** firebase log */
                        val params = Bundle()
                        params.putString("item_type", hotelConfirmation)
                        // An empty promotion code is logged as "N", anything else as "Y".
                        val isPromotionCode = if (hotelOrderRequest.promotionCode != "") "Y" else "N"
                        params.putString("item_type2", isPromotionCode)
                        FirebaseAnalyticManager.setLogEvent(this, params, OtherEvent.APP_HOTEL_ORDER_COMPLETE)

                        /** 送出訂單 */
                        progressDialog =
                            ProgressDialog.show(this, "", getString(R.string.data_check_msg4), true)
                        // The outcome arrives asynchronously through one of the View callbacks,
                        // each of which dismisses progressDialog.
                        presenter.sendHotelOrder(hotelOrderRequest)
                    }
                }
            }
        }

        /** 編輯訂房資料 */
        binding.editBuyerDataBtn.setOnClickListener { openEditLayout() }

        /** 點擊空白處隱藏鍵盤 */
        binding.root.setupHideKeyboardListener(this)
        /** init */
        setBuyerInfo(
            orderDetailResponse.buyerInfo!!.buyerName,
            orderDetailResponse.buyerInfo!!.email,
            orderDetailResponse.buyerInfo!!.mobileNo
        )
        // The placeholder entry at position 0 keeps contactValue empty until the user picks a
        // method.
        setContactSpinner(orderDetailResponse.contactList)
        setBuyerNote(
            orderDetailResponse.buyerInfo!!.buyerNote,
            orderDetailResponse.buyerInfo!!.buyerNote2
        )
        // The !! makes priceInfo mandatory in the response.
        setPriceInfo(orderDetailResponse.priceInfo!!)
        binding.otherRequestCustomView.setOtherRequirementInfo(orderDetailResponse.otherRequest)
        // An empty order note hides the view instead of showing a blank line.
        if (orderDetailResponse.orderNote.isEmpty()) {
            binding.orderNoteTextView.gone()
        } else {
            binding.orderNoteTextView.show()
            binding.orderNoteTextView.text = orderDetailResponse.orderNote
        }
        // With no checkInInfo the roomer view stays unfilled, and the per-room validation later
        // has nothing to loop over.
        if (orderDetailResponse.checkInInfo != null) {
            binding.roomerInfoCustomView.setRoomerInfo(orderDetailResponse.checkInInfo!!)
        }
        binding.orderMemo.text = getNoticeLinkSpannableString(orderDetailResponse.noticeLink)
        // LinkMovementMethod is what lets the ClickableSpan in orderMemo receive taps.
        binding.orderMemo.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Only the success screen's RESULT_FIRST_USER propagates; this screen then returns code 2 to
     * its caller and closes. Any other result leaves the form open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == HOTEL_ORDER_TO_HOTEL_ORDER_SUCCESS_ACTIVITY_REQUEST_CODE && resultCode == RESULT_FIRST_USER) {
            setResult(HOTEL_ORDER_ACTIVITY_ORDER_SUCCESS_RESULT_CODE)
            finish()
        }
    }

    /**
     * An empty alertMsg gives a system-error title with the generic network text; a non-empty one
     * is shown as-is under the error title. Both buttons only dismiss.
     */
    override fun onApiFail(alertMsg: String) {
        progressDialog.let {
            it!!.dismiss()
            var title = getString(R.string.system_error)
            var content =
                getString(R.string.networkError_noApi1) + getString(R.string.networkError_noApi2)
            if (alertMsg != "") {
                title = getString(R.string.error)
                content = alertMsg
            }
            ColaDialog(this).apply {
                setTitle(title)
                setContent(content)
                setLeftButtonClickListener { dismissDialog() }
                setRightButtonClickListener { dismissDialog() }
                showDialog()
            }
        }
    }

    /**
     * Only dismisses the progress dialog and asks the user to send again; nothing here resends the
     * order.
     */
    override fun onLoginSuccess() {
        progressDialog.let {
            it?.dismiss()
            Toast.makeText(this, getString(R.string.login_success_resend_order), Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Shows the no-connection dialog with its two text parts joined by a full-width comma.
     */
    override fun onNetWorkError() {
        progressDialog!!.dismiss()
        ColaDialog(this).apply {
            setTitle(getString(R.string.error_no_link))
            val content =
                getString(R.string.network_error_no_link_1) + "，" + getString(R.string.network_error_no_link_2)
            setContent(content)
            setLeftButtonClickListener { dismissDialog() }
            setRightButtonClickListener { dismissDialog() }
            showDialog()
        }
    }

    /**
     * On success the success screen is launched first and analytics run afterwards. The return
     * inside try only skips logging when hotelGA4Param is null, and logging exceptions go to
     * Crashlytics instead of propagating.
     */
    override fun onBindHotelOrder(response: HotelOrderResponse) {
        progressDialog!!.dismiss()
        if (response.isBookingSuccess) {
            val intent = HotelOrderSuccessActivity.getIntent(this, response)
            launchActivityForResult(intent, HOTEL_ORDER_TO_HOTEL_ORDER_SUCCESS_ACTIVITY_REQUEST_CODE)

            // logGA4PurchaseEvent
            try {
                // Exits the whole method, which is safe only because navigation has already
                // happened above.
                val gA4Param = response.hotelGA4Param ?: return
                logGA4PurchaseEvent(gA4Param)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance()
                    .log("[GA4] HotelOrderActivity logGA4PurchaseEvent exception -> $e")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        } else showErrorModel(response.errorResponse)
    }

    /**
     * Delegates to the roomer view, which owns the per-room bed selections.
     */
    private fun bedTypeSelectedIsOK() = binding.roomerInfoCustomView.checkBedTypeSelectedIsOK()

    /**
     * Delegates to the roomer view, which owns the per-room smoking selections.
     */
    private fun smokingTypeSelectedIsOK() =
        binding.roomerInfoCustomView.checkSmokingTypeSelectedIsOK()

    /**
     * Colors and links characters 7 to 10 (end exclusive at 11) of the string resource. These
     * offsets must follow any change to that text, and a text shorter than 11 characters makes
     * setSpan throw.
     */
    private fun getNoticeLinkSpannableString(noticeLink: String): SpannableString =
        SpannableString(getString(R.string.has_read_and_agree_booking_info)).apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#84329b")),
                7,
                11,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            // The same range gets a ClickableSpan, so the colored words open the notice page.
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(view: View) {
                        // Opens noticeLink in the in-app WebViewActivity under the title "訂房須知".
                        val intent = WebViewActivity.getIntent(context(), noticeLink, "訂房須知")
                        startActivity(intent)
                    }
                },
                7,
                11,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

    /**
     * Maps a failed booking response onto the form. Note that isAlertError is true when the server
     * sent no message. For example, roomer errors with no message show the generic toast and focus
     * the roomer view, while an email error with a message toasts that message and scrolls to the
     * top.
     */
    private fun showErrorModel(errorResponse: ErrorResponse) {
        // If the cache no longer exists, field errors are pointless, so the else branch swaps in
        // the search-again view.
        if (errorResponse.isCacheExist) {
            val isEmailError = !errorResponse.buyerInfo?.email.isNullOrEmpty()
            val isPhoneNoError = !errorResponse.buyerInfo?.mobileNo.isNullOrEmpty()
            val isContactError = !errorResponse.buyerInfo?.contact.isNullOrEmpty()
            val isRoomersError = !errorResponse.checkInInfo?.passengerInfoList.isNullOrEmpty()
            val isAlertError = errorResponse.errorMessage.isNullOrEmpty()
            /** contact Error */
            if (isEmailError || isPhoneNoError || isContactError) {
                // Buyer errors must be shown on the editable inputs, so the edit layout is opened
                // first.
                openEditLayout()
                if (isEmailError) binding.buyerEmailInput.error = errorResponse.buyerInfo?.email
                if (isPhoneNoError) binding.buyerPhoneNumberInput.error =
                    errorResponse.buyerInfo?.mobileNo
                if (isContactError) {
                    binding.contactErrorTextView.text = errorResponse.buyerInfo?.contact
                    binding.contactErrorTextView.show()
                }
            }
            /** roomer info Error */
            if (!errorResponse.checkInInfo?.passengerInfoList.isNullOrEmpty()) {
                try {
                    errorResponse.checkInInfo?.passengerInfoList?.forEach {
                        // passengerIndex is 1-based, matching index + 1 in
                        // checkAndGetHotelOrderRequest. An index outside the list throws into the
                        // catch below, which shows a generic toast; errors set for earlier entries
                        // stay visible.
                        val roomDataUI =
                            binding.roomerInfoCustomView.roomDataUIList[it.passengerIndex - 1]
                        if (!it.bedType.isNullOrEmpty()) {
                            roomDataUI.bedTypeErrorTextView.text = it.bedType
                            roomDataUI.bedTypeErrorTextView.show()
                        }
                        if (!it.smoking.isNullOrEmpty()) {
                            roomDataUI.smokingTypeErrorTextView.text = it.smoking
                            roomDataUI.smokingTypeErrorTextView.show()
                        }
                        // Assigned unconditionally, so a null from the server clears any earlier
                        // error on that input.
                        roomDataUI.leaderFirstNameInputLayout.error = it.leadPaxGivenName
                        roomDataUI.leaderLastNameInputLayout.error = it.leadPaxFamilyName
                        roomDataUI.roomLeaderChineseNameInputLayout.error = it.leadPaxChineseName
                        roomDataUI.phoneNumberInputLayout.error = it.leadPaxPhoneNumber
                        // paxIndex is also 1-based, matching i + 1 used when building Pax.
                        it.paxList?.forEach { pax ->
                            val roomerUI = roomDataUI.roomerInputList[pax.paxIndex - 1]
                            roomerUI.firstNameInputLayout.error = pax.paxGivenName
                            roomerUI.lastNameInputLayout.error = pax.paxFamilyName
                            if (pax.paxTitle.isNotEmpty()) {
                                roomerUI.genderErrorTextView.text = pax.paxTitle
                                roomerUI.genderErrorTextView.show()
                            }
                        }
                    }
                } catch (e: Exception) {
                    Toast.makeText(this, getString(R.string.data_check_msg), Toast.LENGTH_SHORT)
                        .show()
                }
            }
            /** toast */
            if (isEmailError || isPhoneNoError || isContactError || isRoomersError) {
                if (!isAlertError) {
                    Toast.makeText(this, errorResponse.errorMessage, Toast.LENGTH_SHORT)
                        .show()
                } else {
                    Toast.makeText(this, getString(R.string.data_check_msg), Toast.LENGTH_SHORT)
                        .show()
                }
            }
            /** autoFocus */
            if (isAlertError && !isEmailError && !isPhoneNoError && !isContactError) {
                /** 僅住客資料發生錯誤時 autoFocus 到住客資料 */
                if (isRoomersError) binding.roomerInfoCustomView.requestFocus()
            } else binding.scrollView.fullScroll(View.FOCUS_UP)
        } else {
            /** 訂房資料已失效，顯示重新查詢畫面 */
            isCacheGone = true
            showCacheGoneView()
        }
    }

    /**
     * The search-again button returns code 3 so the caller can reload, the same code back uses
     * once isCacheGone is set.
     */
    private fun showCacheGoneView() {
        binding.cacheGoneView.show()
        binding.searchAgainButton.setOnClickListener {
            setResult(HOTEL_ORDER_AUTO_RELOAD_RESULT_CODE)
            finish()
        }
    }

    /**
     * Swaps the read-only buyer display for the editable inputs. The visibility check makes repeat
     * calls do nothing, and no code here switches back.
     */
    private fun openEditLayout() {
        if (binding.buyerModifyDataLayout.visibility == View.GONE) {
            binding.editBuyerDataBtn.gone()
            binding.buyerDataLayout.gone()
            binding.buyerModifyDataLayout.show()
        }
    }

    /**
     * Runs in two phases. First it validates the UI fields, marking every invalid one instead of
     * stopping at the first. Then it builds the request from the roomer view's hotelRoomInfoList
     * rather than the EditTexts. Buyer errors win: they scroll to the top, while roomer-only
     * errors focus the roomer view; either way the result is null.
     */
    private fun checkAndGetHotelOrderRequest(
        orderDetailResponse: HotelPriceDetailResponse,
        promoCode: String,
        coinsNumber: Int
    ): HotelOrderRequest? {
        val email = binding.buyerEmailEditText.text.toString()
        val phoneNo = binding.buyerPhoneNumberEditText.text.toString()
        var isAlertError = false
        var isRoomerInfoHasError = false
        // buyer info check
        if (email.isEmpty() || !CommonValidate().checkEmail(email)) {
            binding.buyerEmailInput.error = getString(R.string.email_entered_error)
            isAlertError = true
        }
        if (phoneNo.isEmpty()) {
            binding.buyerPhoneNumberInput.error = getString(R.string.phone_no_inout_error)
            isAlertError = true
        }
        // roomer info check
        var isTwHotel: Boolean
        var leaderChineseName: String
        var phoneNumber: String
        var leaderFirstName: String
        var leaderLastName: String
        var leaderGender: String

        var roomerFirstName: String
        var roomerLastName: String
        var roomerGender: String

        binding.roomerInfoCustomView.roomDataUIList.forEach {
            isTwHotel = (it).isTwHotel
            // 台灣飯店需檢查中文姓名與電話
            if (isTwHotel) {
                leaderChineseName = (it).roomLeaderChineseName.text.toString()
                phoneNumber = (it).phoneNumber.text.toString()
                if (leaderChineseName.isNullOrEmpty()) {
                    (it).roomLeaderChineseNameInputLayout.error =
                        getString(R.string.chinese_name_input_error)
                    isRoomerInfoHasError = true
                }
                if (phoneNumber.isNullOrEmpty()) {
                    (it).phoneNumberInputLayout.error =
                        getString(R.string.phone_no_input_error2)
                    isRoomerInfoHasError = true
                }
            }
            leaderFirstName = (it).leaderFirstName.text.toString()
            leaderLastName = (it).leaderLastName.text.toString()
            leaderGender = (it).leaderGender.selectedItem.toString()
            // 房間代表人姓名與稱謂檢查
            if (leaderFirstName.isNullOrEmpty()) {
                (it).leaderFirstNameInputLayout.error = getString(R.string.first_name_input_error)
                isRoomerInfoHasError = true
            }
            if (leaderLastName.isNullOrEmpty()) {
                (it).leaderLastNameInputLayout.error = getString(R.string.last_name_input_error)
                isRoomerInfoHasError = true
            }
            // The literal "稱謂" is treated as no title chosen.
            if (leaderGender == "稱謂") {
                it.leaderGenderErrorTextView.show()
                it.leaderGenderErrorTextView.text = getString(R.string.please_enter_a_title)
                isRoomerInfoHasError = true
            }

            // Show dynamic-Field && check
            if (it.dynamicFieldsLayout.visibility == View.VISIBLE) {
                it.dynamicFieldBindingList.forEach { dynamicField ->
                    if (dynamicField.binding.editText.text.isNullOrEmpty()) {
                        dynamicField.binding.textInputLayout.error =
                            getString(
                                R.string.something_no_input_error,
                                dynamicField.binding.textInputLayout.hint
                            )
                        isRoomerInfoHasError = true
                    }
                }
            }

            // roomer info check
            val roomerInputList = it.roomerInputList
            if (!roomerInputList.isNullOrEmpty()) {
                roomerInputList.forEach { roomUI ->
                    roomerFirstName = roomUI.firstName.text.toString()
                    roomerLastName = roomUI.lastName.text.toString()
                    roomerGender = roomUI.genderSpinner.selectedItem.toString()
                    // 住客資料全部未填寫時略過
                    if (!(roomerFirstName.isNullOrEmpty() && roomerLastName.isNullOrEmpty() && roomerGender == "稱謂")) {
                        // 三項其中一項不為空或選擇稱謂 -> 都需要檢查
                        if (roomerFirstName.isNullOrEmpty()) {
                            roomUI.firstNameInputLayout.error =
                                getString(R.string.first_name_input_error)
                            isRoomerInfoHasError = true
                        }
                        if (roomerLastName.isNullOrEmpty()) {
                            roomUI.lastNameInputLayout.error =
                                getString(R.string.last_name_input_error)
                            isRoomerInfoHasError = true
                        }
                        if (roomUI.genderSpinner.selectedItem.toString() == "稱謂") {
                            roomUI.genderErrorTextView.show()
                            roomUI.genderErrorTextView.text =
                                getString(R.string.please_enter_a_title)
                            isRoomerInfoHasError = true
                        }
                    }
                }
            }
        }

        /** autoFocus */
        if (isAlertError) {
            binding.scrollView.fullScroll(View.FOCUS_UP)
            return null
        }
        if (isRoomerInfoHasError) {
            binding.roomerInfoCustomView.requestFocus()
            return null
        }

        val passengerInfoList = arrayListOf<PassengerInfo>()

        // index + 1 becomes the 1-based room index that showErrorModel later maps back with
        // passengerIndex - 1.
        binding.roomerInfoCustomView.hotelRoomInfoList.forEachIndexed { index, roomData ->
            val paxList = arrayListOf<Pax>().apply {
                roomData.roomerList.forEachIndexed { i, roomer ->
                    val paxTitle =
                        if ((roomer).gender == "先生") "M" else "F"
                    add(
                        Pax(
                            (roomer).lastName.uppercase(Locale.getDefault()),
                            (roomer).firstName.uppercase(Locale.getDefault()),
                            paxTitle,
                            i + 1
                        )
                    )
                }
            }
            val value =
                if ((roomData.leaderGender) == "先生") "M" else "F"
            PassengerInfo(
                (roomData).bedType,
                (roomData).smokingType,
                (roomData).leadPaxChineseName,
                (roomData).leaderLastName.uppercase(Locale.getDefault()),
                (roomData).leaderFirstName.uppercase(Locale.getDefault()),
                value,
                (roomData).leadPaxPhoneNumber,
                paxList,
                index + 1,
                roomData.dynamicFieldList?.map { FieldData(it.key, it.hint, it.content) }
            ).run {
                passengerInfoList.add(this)
            }
        }

        // Arrival hour, minute and flight number are sent only when isArriveDelay is set and are
        // empty strings otherwise.
        val arriveHour =
            if (binding.otherRequestCustomView.isArriveDelay) binding.otherRequestCustomView.arriveHourSpinner.selectedItem.toString() else ""
        val arriveMinute =
            if (binding.otherRequestCustomView.isArriveDelay) binding.otherRequestCustomView.arriveMinuteSpinner.selectedItem.toString() else ""
        val airlineNo =
            if (binding.otherRequestCustomView.isArriveDelay) binding.otherRequestCustomView.airlineNo.text.toString() else ""
        // For example, hour "18" and minute "30" give "18:30"; without a delayed arrival this is
        // ":".
        val estimatedArrivingTime = "$arriveHour:$arriveMinute"
        val remarks = binding.otherRequestCustomView.getEditText()
        val key = binding.otherRequestCustomView.keyList

        val otherRequirement = OtherRequirement(airlineNo, estimatedArrivingTime, remarks, key)

        // The !! makes hotelKeyList mandatory. The contact comes from contactValue, which the
        // spinner keeps current.
        return HotelOrderRequest(
            BuyerInfo(contactValue, email, phoneNo),
            CheckInInfo(passengerInfoList),
            orderDetailResponse.hotelKeyList!!,
            otherRequirement,
            promoCode,
            coinsNumber
        )
    }

    /**
     * The expand button and its toggle are wired only when there are price rows. Rows with both
     * title and price empty are skipped, and the row list always starts hidden.
     */
    private fun setPriceInfo(priceInfo: PriceInfo) {
        if (priceInfo.hotelPriceList.isEmpty()) {
            binding.expandBtn.gone()
        } else {
            binding.expandBtn.show()
            binding.expandLayout.setOnClickListener {
                if (isPriceInfoShowing) {
                    binding.priceInfoLayout.gone()
                    binding.expandBtn.setImageResource(R.mipmap.arrow_filter_more_expand)
                } else {
                    binding.priceInfoLayout.show()
                    binding.expandBtn.setImageResource(R.mipmap.arrow_filter_more_close)
                }
                isPriceInfoShowing = !isPriceInfoShowing
            }
            priceInfo.hotelPriceList.forEach { price ->
                if (price.title.isNotEmpty() || price.price.isNotEmpty()) {
                    ItemHotelOrderDetailPriceNoteBinding.inflate(
                        LayoutInflater.from(context()),
                        binding.priceInfoLayout,
                        false
                    ).apply {
                        title.text = price.title
                        price.price.also {
                            this.price.text = it
                            // Any price containing "-" is drawn in a separate color.
                            if (it.contains("-")) this.price.setTextColor(
                                Color.parseColor(
                                    "#fc4c02"
                                )
                            )
                        }
                        binding.priceInfoLayout.addView(root)
                    }
                }
            }
        }
        binding.priceInfoLayout.gone()
        binding.retailPrice.text = priceInfo.retailTotal
        binding.promoPrice.text = priceInfo.promotionDiscount
        // With colaCoinMark false the whole coin-discount row is hidden rather than left blank.
        if (priceInfo.colaCoinMark) binding.colaCoinsDiscount.text = priceInfo.colaCoinDiscount
        else binding.colaCoinsDiscountLayout.gone()
        binding.totalPrice.text = priceInfo.retailTotalIncludeDiscount
        binding.priceMemo.text = priceInfo.priceNote
    }

    /**
     * Indents every line after the first by 9dp on both notes, then toggles the second note
     * between a one-line and a full layout.
     */
    private fun setBuyerNote(
        buyerNote: String,
        buyerNote2: String
    ) {
        val leadingMarginSpan = LeadingMarginSpan.Standard(0, 9.dp)
        val buyerNoteSpannableString = SpannableString(buyerNote).apply {
            setSpan(leadingMarginSpan, 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val buyerNote2SpannableString = SpannableString(buyerNote2).apply {
            setSpan(leadingMarginSpan, 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.buyerNote.text = buyerNoteSpannableString
        binding.buyerNote2.text = buyerNote2SpannableString
        // Captured by the click lambda and starting false, so the first tap shows the full note
        // and the next one collapses it.
        var isSingleLine = false
        binding.buyerNoteExpandLayout.setOnClickListener {
            if (isSingleLine) {
                binding.buyerNote2.setSingleLine(true)
                binding.allBuyerNote2Layout.gone()
                binding.singleLineBuyerNote2Layout.show()
            } else {
                binding.buyerNote2.setSingleLine(false)
                binding.allBuyerNote2Layout.show()
                binding.singleLineBuyerNote2Layout.gone()
            }
            isSingleLine = !isSingleLine
        }
    }

    /**
     * Position 0 is the placeholder, so real entries are shifted by one. For example, position 2
     * selects contactList[1].value.
     */
    private fun setContactSpinner(contactList: List<Contact>) {
        val contactMethodList = arrayListOf<String>()
        contactMethodList.add(getString(R.string.please_select))
        contactList.forEach { contact -> contactMethodList.add(contact.text) }
        ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, contactMethodList)
            .apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }.also { binding.contactMethodSpinner.adapter = it }

        binding.contactMethodSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Any selection hides the contact error that showErrorModel may have shown.
                    binding.contactErrorTextView.gone()
                    if (position == 0) parent?.apply {
                        // Deferred with post so the selected item view exists before it is grayed.
                        // contactValue is cleared inside the same deferred block.
                        post {
                            (getChildAt(0) as TextView).setTextColor(
                                ContextCompat.getColor(
                                    this@HotelOrderActivity,
                                    R.color.gray_light
                                )
                            )
                            contactValue = ""
                        }
                    }
                    else contactValue = contactList[position - 1].value
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    /**
     * The read-only texts hide when empty, the edit inputs are prefilled with the same values, and
     * the error-clearing watchers are attached after prefilling.
     */
    private fun setBuyerInfo(
        buyerName: String,
        buyerEmail: String,
        buyerPhoneNumber: String
    ) {
        binding.buyerName.text = buyerName
        if (buyerEmail.isEmpty()) binding.buyerEmailTextView.gone()
        else {
            binding.buyerEmailTextView.show()
            binding.buyerEmailTextView.text = buyerEmail
        }
        if (buyerPhoneNumber.isEmpty()) binding.buyerPhoneNumberTextView.gone()
        else {
            binding.buyerPhoneNumberTextView.show()
            binding.buyerPhoneNumberTextView.text = buyerPhoneNumber
        }
        binding.buyerEmailEditText.setText(buyerEmail)
        binding.buyerPhoneNumberEditText.setText(buyerPhoneNumber)
        addTextChangedListener(binding.buyerEmailEditText, binding.buyerEmailInput)
        addTextChangedListener(binding.buyerPhoneNumberEditText, binding.buyerPhoneNumberInput)
    }

    /** 輸入內容變更時清除錯誤訊息 */
    private fun addTextChangedListener(editText: EditText, textInputError: TextInputLayout) =
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Any edit clears the layout's error, whether it came from local validation or from
            // the server.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textInputError.error = null
            }

            override fun afterTextChanged(s: Editable?) {}
        })

    /**
     * A null ecommerce leaves every value and the item list null, and the purchase event is still
     * logged. Items are copied field by field in a fixed order into GA4HotelEventItem.
     */
    private fun logGA4PurchaseEvent(hotelGA4Param: HotelGA4Param) {
        val ecommerce = hotelGA4Param.ecommerce

        val currency = ecommerce?.currency
        val transactionId = ecommerce?.transactionId
        val purchaseRevenue = ecommerce?.purchaseRevenue
        val shipping = ecommerce?.shipping
        val coupon = ecommerce?.coupon
        val couponDiscount = ecommerce?.couponDiscount
        val colaCoin = ecommerce?.colaCoin

        val items = ecommerce?.items?.map { item ->
            GA4HotelEventItem(
                item.itemId,
                item.itemName,
                item.itemBrand,
                item.itemCategory,
                item.itemCategory2,
                item.itemCategory3,
                item.itemCategory4,
                item.itemCategory5,
                item.itemVariant,
                item.itemType,
                item.itemQuantity,
                item.itemPrice,
                item.itemPaxNo,
                item.itemStayNights,
                item.itemProjectTag,
                item.itemBookingTerm
            )
        }

        GA4PurchaseEvent(
            transactionId,
            currency,
            items,
            purchaseRevenue,
            shipping,
            coupon,
            couponDiscount,
            colaCoin
        ).logEvent(applicationContext)
    }

    /**
     * Debounce: the first call returns true and locks for 1000 ms, and calls during the lock
     * return false. Example: taps at 0 s and 0.5 s give true and false, and a tap at 1.1 s gives
     * true again.
     */
    private fun isClick(): Boolean {
        if (isClick) return false
        else isClick = true

        // The no-argument Handler binds to the calling thread's looper, which is the main thread
        // for click listeners.
        Handler().postDelayed({ isClick = false }, 1000)
        return true
    }

    /**
     * The extra keys are shared by getIntent and onCreate. Request code 1 identifies the success
     * screen, while result codes 2 (order done) and 3 (reload search) tell the caller how this
     * screen ended.
     */
    companion object {
        const val ORDER_DETAIL_RESPONSE = "orderDetailResponse_HotelOrderActivity"
        const val ORDER_DETAIL_PROMO_CODE = "orderDetailPromoCode_HotelOrderActivity"
        const val ORDER_DETAIL_COINS_NUMBER = "orderDetailCoinsNumber_HotelOrderActivity"
        const val ORDER_DETAIL_HOTEL_CONFIRMATION =
            "orderDetailHotelConfirmation_HotelOrderActivity"

        const val HOTEL_ORDER_TO_HOTEL_ORDER_SUCCESS_ACTIVITY_REQUEST_CODE = 1
        const val HOTEL_ORDER_ACTIVITY_ORDER_SUCCESS_RESULT_CODE = 2
        const val HOTEL_ORDER_AUTO_RELOAD_RESULT_CODE = 3

        /**
         * Wraps the response with Parcels so onCreate can unwrap it, and always writes all four
         * extras that onCreate reads.
         */
        fun getIntent(
            context: Context,
            orderDetailResponse: HotelPriceDetailResponse,
            promoCode: String,
            useCoinsNumber: Int,
            hotelConfirmation: String
        ) = Intent(context, HotelOrderActivity::class.java).apply {
            val bundle = Bundle().apply {
                putParcelable(ORDER_DETAIL_RESPONSE, Parcels.wrap(orderDetailResponse))
            }
            putExtras(bundle)
            putExtra(ORDER_DETAIL_PROMO_CODE, promoCode)
            putExtra(ORDER_DETAIL_COINS_NUMBER, useCoinsNumber)
            putExtra(ORDER_DETAIL_HOTEL_CONFIRMATION, hotelConfirmation)
        }
    }
}
