package tw.com.valrovio.ui.tour_group.order.step1

import android.graphics.Color
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.CabinNumber
import tw.com.valrovio.api.request.tour_group.OrderPurchaseRequire
import tw.com.valrovio.api.request.tour_group.PaxNumber
import tw.com.valrovio.api.request.tour_group.RoomConfigurationRequest
import tw.com.valrovio.api.request.tour_group.TourGroupFillDetailRequest
import tw.com.valrovio.api.request.tour_group.TourGroupOrderPriceDetailRequest
import tw.com.valrovio.api.request.tour_group.TourGroupOrderPromoRequest
import tw.com.valrovio.api.request.tour_group.TourGroupUseColaCoinsRequest
import tw.com.valrovio.api.response.tour_group.TourGroupGA4Param
import tw.com.valrovio.api.response.tour_group.TourGroupRoomMode
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTourGroupOrderConfirmDetailBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.cola_coins.ColaCoinsCustomView
import tw.com.valrovio.ui.tour_group.order.step2.TourGroupOrderFillDetailActivity

class TourGroupOrderConfirmDetailActivity :
    BaseActivity(),
    TourGroupOrderConfirmDetailContract.View,
    ColaCoinsCustomView.ColaCoinsListener {

    private lateinit var viewBinding: ActivityTourGroupOrderConfirmDetailBinding
    private lateinit var presenter: TourGroupOrderConfirmDetailPresenter

    private var isNeedHotel: Boolean = false
    private var selectedPassengerList: List<PaxNumber> = listOf()
    private var selectedCabinList: List<CabinNumber> = listOf()
    private var selectedAdultCount: Int = 0
    private var selectedRequire: List<OrderPurchaseRequire> = listOf()
    private var selectedRoomType: List<RoomConfigurationRequest> = listOf()
    private var salesUser: String? = null
    private var salesGroupCode: String? = null
    private var useCoinsNumber: Int = 0
    private var useRedeemMode: String? = null
    private var promoCode: String? = null
    private var tourGroupGA4Param: TourGroupGA4Param? = null
    private var selectedHotel: TourGroupRoomMode? = null

    /**
     * Keeps the room type section visible but resets it to its hint, for when the hotel stays but
     * room choices become invalid.
     */
    private fun clearRoomType() {
        selectedRoomType = listOf()
        viewBinding.roomTypeHint.show()
        viewBinding.selectedRoomType.gone()
    }

    /**
     * Room types depend on the hotel, so clearing the hotel also clears the room choice and hides
     * the whole room type section.
     */
    private fun clearHotelAndRoomTypeLayout() {
        selectedHotel = null
        selectedRoomType = listOf()
        viewBinding.hotelHint.show()
        viewBinding.selectedHotelLinearLayout.gone()
        viewBinding.roomTypeHint.show()
        viewBinding.selectedRoomType.gone()
        viewBinding.roomTypeLayout.gone()
    }

    private fun getUseColaCoinsRequest(): TourGroupUseColaCoinsRequest? {
        // Returns null until at least one passenger or cabin is chosen. The coin amount and redeem
        // mode are passed as stored, even when zero or null.
        if (selectedPassengerList.isNotNullAndNotEmpty() || selectedCabinList.isNotEmpty()) {
            return TourGroupUseColaCoinsRequest(
                code = getTourCode(),
                tourDate = getTourDate(),
                paxNumbers = selectedPassengerList,
                cabinNumbers = selectedCabinList,
                useRedeemMode = useRedeemMode,
                useCoinsNumber = useCoinsNumber,
                promoCode = promoCode
            )
        }
        return null
    }

    // Maps the stored redeem mode value to its display text
    private fun getRedeemModeResult(): String {
        // Any other mode, including null, gives empty text.
        return when (useRedeemMode) {
            "首位" -> {
                getString(R.string.cola_coins_redeem_mode_all_for_one)
            }
            "均分" -> {
                getString(R.string.cola_coins_redeem_mode_divide)
            }
            else -> { "" }
        }
    }

    private fun getRedeemMode(): String? {
        return useRedeemMode
    }

    private fun getCoinsNumber(): Int {
        return useCoinsNumber
    }

    private fun getPriceDetailRequest(): TourGroupOrderPriceDetailRequest? {
        if (isNeedHotel) {
            // Hotel mode needs a hotel, passengers and room types before a price can be asked for.
            // Cabins are ignored and sent as an empty list.
            if (selectedHotel != null && selectedPassengerList.isNotNullAndNotEmpty() && selectedRoomType.isNotNullAndNotEmpty()) {
                return TourGroupOrderPriceDetailRequest(
                    code = getTourCode(),
                    tourDate = getTourDate(),
                    paxNumberList = selectedPassengerList,
                    cabinNumberList = listOf(),
                    orderPurchaseRequireList = selectedRequire,
                    roomConfigurationList = selectedRoomType,
                    promoCode = promoCode,
                    selectedHotel = selectedHotel!!.hotelCode,
                    singleRoomExtraCharge = selectedHotel!!.cnbDifference,
                    selectedRoomType = selectedHotel!!.roomPricePax,
                    salesUser = salesUser.orEmpty(),
                    salesGroupCode = salesGroupCode.orEmpty(),
                    accountType = getAccountType(),
                    useCoinsNumber = getCoinsNumber(),
                    useRedeemMode = getRedeemMode()
                )
            }
        } else {
            // Without a hotel, passengers or cabins alone are enough, and all hotel fields are
            // sent as null.
            if (selectedPassengerList.isNotNullAndNotEmpty() || selectedCabinList.isNotEmpty()) {
                return TourGroupOrderPriceDetailRequest(
                    code = getTourCode(),
                    tourDate = getTourDate(),
                    paxNumberList = selectedPassengerList,
                    cabinNumberList = selectedCabinList,
                    orderPurchaseRequireList = selectedRequire,
                    roomConfigurationList = selectedRoomType,
                    promoCode = promoCode,
                    selectedHotel = null,
                    singleRoomExtraCharge = null,
                    selectedRoomType = null,
                    salesUser = salesUser.orEmpty(),
                    salesGroupCode = salesGroupCode.orEmpty(),
                    accountType = getAccountType(),
                    useCoinsNumber = getCoinsNumber(),
                    useRedeemMode = getRedeemMode()
                )
            }
        }
        return null
    }

    private fun clearPriceDetailLayout() {
        viewBinding.priceLayout.gone()
        viewBinding.priceDetailLinear.removeAllViews()
    }

    internal fun updatePriceDetail() {
        if (getPriceDetailRequest() != null) {
            showTransProgressBar()
            // Builds the request a second time. The `!!` holds because no state changes between
            // the two calls, so both return the same non-null result.
            presenter.getPriceDetail(getPriceDetailRequest()!!)
        } else {
            // With no usable request, the price rows are cleared so totals from an earlier
            // selection are not left on screen.
            clearPriceDetailLayout()
        }
    }

    private fun getPromoRequest(): TourGroupOrderPromoRequest? {
        if (isNeedHotel) {
            // Unlike the price request, the promo request in hotel mode does not wait for room
            // types and carries no sales or account fields.
            if (selectedHotel != null && selectedPassengerList.isNotNullAndNotEmpty()) {
                return TourGroupOrderPromoRequest(
                    code = getTourCode(),
                    tourDate = getTourDate(),
                    paxNumberList = selectedPassengerList,
                    cabinNumbers = listOf(),
                    orderPurchaseRequireList = selectedRequire,
                    promoCode = promoCode,
                    selectedHotel = selectedHotel!!.hotelCode,
                    singleRoomExtraCharge = selectedHotel!!.cnbDifference,
                    selectedRoomType = selectedHotel!!.roomPricePax,
                    useCoinsNumber = getCoinsNumber(),
                    useRedeemMode = getRedeemMode()
                )
            }
        } else {
            if (selectedPassengerList.isNotNullAndNotEmpty() || selectedCabinList.isNotEmpty()) {
                return TourGroupOrderPromoRequest(
                    code = getTourCode(),
                    tourDate = getTourDate(),
                    paxNumberList = selectedPassengerList,
                    cabinNumbers = selectedCabinList,
                    orderPurchaseRequireList = selectedRequire,
                    promoCode = promoCode,
                    selectedHotel = null,
                    singleRoomExtraCharge = null,
                    selectedRoomType = null,
                    useCoinsNumber = getCoinsNumber(),
                    useRedeemMode = getRedeemMode()
                )
            }
        }
        return null
    }

    // Checks the selected adult count against the first purchase requirement
    private fun adultCountIsOK(): Boolean {
        if (selectedRequire.isNotEmpty()) {
            // Only the first requirement's value is checked. For example, a value of 2 with one
            // adult selected fails.
            return selectedAdultCount >= selectedRequire.first().value
        } else {
            // With no requirements chosen, the count is accepted when the hint shows and no
            // requirement rows exist. Otherwise it is accepted only when the rows container is
            // gone.
            if (viewBinding.requireHint.isVisible) {
                if (viewBinding.selectedRequireLinear.childCount < 1) {
                    return true
                }
            }
            return viewBinding.selectedRequireLinear.isGone
        }
    }

    internal fun updateNextStepButton() {
        if (adultCountIsOK()) {
            if (allFieldIsOK()) {
                viewBinding.nextStepButton.setBackgroundColor(Color.parseColor("#9a56d3"))
                // Copies each room entry with only roomType and roomNo, so any other fields of the
                // selected rooms are not sent to the next step.
                val tmpList = arrayListOf<RoomConfigurationRequest>()
                selectedRoomType.forEach {
                    tmpList.add(
                        RoomConfigurationRequest(
                            roomType = it.roomType,
                            roomNo = it.roomNo
                        )
                    )
                }
                // In hotel mode selectedHotel must be non-null here or the `!!` throws. On both
                // paths salesUser and salesGroupCode must already be set, because they are
                // unwrapped with `!!`.
                val request = if (isNeedHotel) {
                    TourGroupFillDetailRequest(
                        code = getTourCode(),
                        tourDate = getTourDate(),
                        paxNumberList = selectedPassengerList,
                        orderPurchaseRequireList = selectedRequire,
                        roomConfigurationList = tmpList,
                        cabinNumberList = listOf(),
                        promoCode = promoCode,
                        selectedHotel = selectedHotel!!.hotelCode,
                        singleRoomExtraCharge = selectedHotel!!.cnbDifference,
                        selectedRoomType = selectedHotel!!.roomPricePax,
                        salesUser = salesUser!!,
                        salesGroupCode = salesGroupCode!!,
                        accountType = getAccountType(),
                        useCoinsNumber = getCoinsNumber(),
                        useRedeemMode = getRedeemMode()
                    )
                } else {
                    TourGroupFillDetailRequest(
                        code = getTourCode(),
                        tourDate = getTourDate(),
                        paxNumberList = selectedPassengerList,
                        orderPurchaseRequireList = selectedRequire,
                        roomConfigurationList = listOf(),
                        cabinNumberList = selectedCabinList,
                        promoCode = promoCode,
                        selectedHotel = null,
                        singleRoomExtraCharge = null,
                        selectedRoomType = null,
                        salesUser = salesUser!!,
                        salesGroupCode = salesGroupCode!!,
                        accountType = getAccountType(),
                        useCoinsNumber = getCoinsNumber(),
                        useRedeemMode = getRedeemMode()
                    )
                }
                // The request is built now and captured by this listener, so later selection
                // changes reach the next screen only after this method runs again. Any edit that
                // changes the order state should call this method.
                viewBinding.nextStepButton.setOnClickListener {
                    startActivity(
                        TourGroupOrderFillDetailActivity.getIntent(
                            context = this,
                            request = request,
                            previousScreenName = this.intent.getStringExtra("prev_screen_name") ?: ""
                        )
                    )
                    // Logging runs after startActivity, so a GA4 failure is recorded to
                    // Crashlytics and never blocks navigation.
                    try {
                        tourGroupGA4Param?.run { logGA4BeginCheckoutEvent(this) }
                    } catch (e: Exception) {
                        val error = "[GA4] TourGroupOrderConfirmDetailActivity logGA4BeginCheckoutEvent -> $e"
                        FirebaseCrashlytics.getInstance().run {
                            log(error)
                            recordException(e)
                        }
                    }
                }
            } else {
                viewBinding.nextStepButton.setBackgroundColor(Color.parseColor("#d6d6d6"))
                // Replaces any earlier listener so a stale request built while the form was valid
                // cannot still be launched.
                viewBinding.nextStepButton.setOnClickListener {
                }
            }
        } else {
            viewBinding.nextStepButton.setBackgroundColor(Color.parseColor("#d6d6d6"))
            viewBinding.nextStepButton.setOnClickListener {
                // Scrolls the requirement section into view with a 20 px margin above it, then
                // explains why the button is disabled.
                viewBinding.scrollView.scrollTo(0, viewBinding.requireLayout.top - 20)
                Toast.makeText(
                    this,
                    getString(R.string.please_modify_reserved_room),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

}
