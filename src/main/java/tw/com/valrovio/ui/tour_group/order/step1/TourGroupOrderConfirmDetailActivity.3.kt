package tw.com.valrovio.ui.tour_group.order.step1

import android.content.Intent
import android.graphics.Color
import androidx.core.content.ContextCompat
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.CabinNumber
import tw.com.valrovio.api.request.tour_group.OrderPurchaseRequire
import tw.com.valrovio.api.request.tour_group.PaxNumber
import tw.com.valrovio.api.request.tour_group.RoomConfigurationRequest
import tw.com.valrovio.api.response.cola_coin.ColaCoin
import tw.com.valrovio.api.response.tour_group.CompanyItem
import tw.com.valrovio.api.response.tour_group.CruiseShipDataResponse
import tw.com.valrovio.api.response.tour_group.PromoSales
import tw.com.valrovio.api.response.tour_group.SaleItem
import tw.com.valrovio.api.response.tour_group.TourGroupOrderHotelResponse
import tw.com.valrovio.api.response.tour_group.TourGroupRoomMode
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTourGroupOrderConfirmDetailBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.setIsShow
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.cola_coins.ColaCoinsCustomView
import tw.com.valrovio.ui.tour_group.order.step1.passenger.PaxNumberType
import tw.com.valrovio.ui.tour_group.order.step1.passenger.TourGroupCruiseShipOrderPassengerActivity

class TourGroupOrderConfirmDetailActivity : BaseActivity(), TourGroupOrderConfirmDetailContract.View,
    ColaCoinsCustomView.ColaCoinsListener {
    private lateinit var viewBinding: ActivityTourGroupOrderConfirmDetailBinding
    private lateinit var presenter: TourGroupOrderConfirmDetailPresenter

    private var selectedHotel: TourGroupRoomMode? = null
    private var lastSelectedHotel: TourGroupRoomMode? = null
    private var selectedRoomType: List<RoomConfigurationRequest>? = null
    internal var selectedRequire: List<OrderPurchaseRequire>? = null
    internal var lastSelectedRequire: List<OrderPurchaseRequire>? = null
    private var selectedPassengerList: List<PaxNumber>? = null
    private var lastSelectedPassenger: List<PaxNumber>? = null
    private var selectedCabinList: List<CabinNumber>? = null
    private var lastSelectedCabinList: List<CabinNumber>? = null
    private var selectedAdultCount: Int = 0
    private var useRedeemMode: String? = null

    private var promoCode: String? = null
    private var prePromoCode: String? = null
    private var defaultSales: PromoSales? = null
    private var companyList: List<CompanyItem>? = null

    private var isNeedHotel: Boolean = false
    private var isNeedOrderRequire: Boolean = false

    private lateinit var apiDataStatus: ApiDataStatus

    /**
     * Each request code is handled on its own, and a resultCode of 1 means the child screen
     * confirmed a selection.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 選擇旅客
        if (requestCode == 1 && resultCode == 1) {
            data?.let {
                // Keep the previous selection before it is overwritten, so the comparison below
                // can tell whether anything changed.
                lastSelectedPassenger = selectedPassengerList
                val hotelResponse =
                    Parcels.unwrap<TourGroupOrderHotelResponse>(it.getParcelableExtra("hotelList_TourGroupOrderPassengerActivity"))
                val selectedPassengerListAndAdult =
                    Parcels.unwrap<List<PaxNumberType>>(it.getParcelableExtra("showSelectedPassenger_TourGroupOrderPassengerActivity"))

                val paxNumber = selectedPassengerListAndAdult.map { paxNumberType ->
                    PaxNumber(paxNumberType.title, paxNumberType.number)
                }

                selectedPassengerList = paxNumber
                setSelectedPassengerLayout()
                // Reset the hotel, promo and coin state only when the passenger selection really
                // changed, since `!=` on the lists calls `equals`. An unchanged pick keeps the
                // hotel, promo and coin choices.
                if (selectedPassengerList != lastSelectedPassenger) {
                    if (isNeedHotel) {
                        updateHotelList(hotelResponse)
                        clearHotelAndRoomTypeLayout()
                        clearPromoCodeAndDiscount()
                        clearColaCoinsDiscount()
                    }
                    updateSelectedAdultCount(selectedPassengerListAndAdult)
                    // The purchase-requirement section is shown only when at least one adult is
                    // selected and the tour needs it; otherwise it is cleared.
                    if (selectedAdultCount > 0 && isNeedOrderRequire) {
                        updateOrderRequireLayout()
                    } else {
                        clearRequireLayout()
                    }
                    // This runs whether or not a hotel is needed, so any passenger change always
                    // drops the coin discount.
                    clearColaCoinsDiscount()
                    updatePriceDetail()
                }
                // The promo and coin layouts are refreshed even when the selection is unchanged.
                updatePromoLayout()
                updateColaCoinsLayout()
            }
        }
        // 郵輪選房
        if (requestCode == 7 && resultCode == 1) {
            data?.let {
                lastSelectedCabinList = selectedCabinList

                selectedCabinList =
                    it.getParcelableArrayListExtra<CabinNumber>("selectedRoomList_TourGroupCruiseShipOrderPassengerActivity") ?: emptyList()

                if (lastSelectedCabinList != selectedCabinList) {
                    clearColaCoinsDiscount()
                    updatePriceDetail()
                    updateColaCoinsLayout()
                    updatePromoLayout()
                }
            }
        }
        // 選擇飯店
        if (requestCode == 2 && resultCode == 1) {
            data?.let {
                lastSelectedHotel = selectedHotel
                selectedHotel = Parcels.unwrap(it.getParcelableExtra("showSelectedHotel_TourGroupOrderHotelActivity"))
                setSelectedHotelLayout()
                // The room types belong to the chosen hotel, so a different hotel drops them and
                // checks the promo code again without default sales.
                if (selectedHotel != lastSelectedHotel) {
                    clearRoomType()
                    checkPromoCode(null)
                    updatePriceDetail()
                }
                updatePromoLayout()
                updateColaCoinsLayout()
            }
        }
        // 選擇房型
        if (requestCode == 3 && resultCode == 1) {
            data?.let {
                val selectedRoom: List<RoomConfigurationRequest> = Parcels.unwrap<List<RoomConfigurationRequest>>(
                    it.getParcelableExtra(
                        "showSelectedRoom_TourGroupOrderRoomTypeActivity"
                    )
                )
                // No change check here: every room-type result clears nothing but always refreshes
                // the coin layout and price.
                selectedRoomType = selectedRoom
                setSelectedRoomType()
                updateColaCoinsLayout()
                updatePriceDetail()
            }
        }
        // 同意條款
        if (requestCode == 4 && resultCode == 1) {
            data?.let {
                val isAllAgree =
                    it.getBooleanExtra("isAllAgree_TourGroupOrderContractActivity", false)
                viewBinding.checkBox.isChecked = isAllAgree
            }
        }
        // 優惠代碼
        if (requestCode == 5 && resultCode == 1) {
            data?.let {
                // The clear flag wins, and every other promo extra is then ignored.
                if (it.getBooleanExtra("OrderPromoActivity_IS_PROMOTION_CLEAR", false)) {
                    clearPromoCodeAndDiscount()
                    updatePriceDetail()
                    updateNextStepButton()
                    updateCompanyList()
                } else {
                    val defaultSales =
                        it.getParcelableExtra<PromoSales>("OrderPromoActivity_PROMOTION_SALES")
                    viewBinding.promoCodeTextView.setText(it.getStringExtra("OrderPromoActivity_PROMOTION_NAME"))
                    viewBinding.promoCodeTextView.hint = ""
                    setClearPromoCodeButton()
                    // A missing code is stored as an empty string, and promoCode and prePromoCode
                    // start out equal.
                    promoCode = it.getStringExtra("OrderPromoActivity_PROMOTION_CODE") ?: ""
                    prePromoCode = it.getStringExtra("OrderPromoActivity_PROMOTION_CODE") ?: ""
                    // When coming back from promo entry, the price is requested directly and the
                    // default sales are applied, instead of going through checkPromoCode.
                    if (it.getBooleanExtra("OrderPromoActivity_BACK_FROM_ORDER_PROMO_ENTRY", false)) {
                        viewBinding.promoErrorText.gone()
                        // If no request can be built yet, neither the progress bar nor the price
                        // call happens.
                        if (getPriceDetailRequest() != null) {
                            showTransProgressBar()
                            presenter.getPriceDetail(getPriceDetailRequest()!!)
                        }
                        setDefaultSales(defaultSales)
                        updateCompanyList()
                        updateNextStepButton()
                    } else {
                        checkPromoCode(defaultSales)
                    }
                }
            }
        }
        // 加購需求
        if (requestCode == 6 && resultCode == 1) {
            data?.let {
                lastSelectedRequire = selectedRequire
                val selectedPeople = Parcels.unwrap<List<OrderPurchaseRequire>>(
                    it.getParcelableExtra(
                        "showSelectedRequire_TourGroupOrderRequireActivity"
                    )
                )!!
                selectedRequire = selectedPeople
                updateSelectedRequireLayout()
                if (lastSelectedRequire != selectedRequire) {
                    updatePriceDetail()
                }
            }
        }

        // Runs after every result, including cancelled ones and unmatched request codes.
        updateNextStepButton()
    }

    override fun showProgressBar() {
        viewBinding.progressBar.setBackgroundColor(Color.WHITE)
        viewBinding.progressBar.show()
    }

    override fun hideProgressBar() {
        viewBinding.progressBar.setBackgroundColor(Color.WHITE)
        viewBinding.progressBar.gone()
    }

    private fun getApiData() {
        presenter.getOrderConfirmDetail(getTourCode(), getTourDate())
    }

    override fun onBindShipPassengerData(response: CruiseShipDataResponse) {
        viewBinding.passengerTitle.setTitleText("旅客人數")
        viewBinding.passengerTitle.setBackgroundLayoutColor("#ffffff")
        viewBinding.passengerClickLayout.setOnClickListener {
            launchActivityForResult(
                TourGroupCruiseShipOrderPassengerActivity.getIntent(
                    context(), response, selectedCabinList
                ),
                7
            )
        }

        // Cruise tours mark the passenger data as ready at once, then check whether all the other
        // API data has arrived.
        apiDataStatus.setPassengerIsOK(true) // 郵輪直接直接強制為成功
        checkApiData()
    }

    private fun setDefaultSales(defaultSales: PromoSales?) {
        // Default sales are kept only when all four fields are non-empty. Otherwise they are null,
        // and the company list comes from the presenter.
        if (defaultSales != null && defaultSales.salesName.isNotEmpty() && defaultSales.salesUser.isNotEmpty() && defaultSales.salesGroupCode.isNotEmpty() && defaultSales.salesGroupName.isNotEmpty()) {
            this.defaultSales = defaultSales
        } else {
            this.defaultSales = null
        }
    }

    private fun updateCompanyList() {
        if (defaultSales == null) {
            // The company list is fetched only once; after that the cached list is reused.
            if (companyList == null) {
                presenter.getCompanyList(getAccountType(), getTourCode())
            } else {
                setCompanyList(companyList!!)
            }
        } else {
            val salesItem = SaleItem(defaultSales!!.salesName, defaultSales!!.salesName)
            val sales = listOf(salesItem)
            // With default sales, the spinners get exactly one company holding one sales item.
            val company = CompanyItem(defaultSales!!.salesGroupName, defaultSales!!.salesGroupCode, sales)
            setCompanyList(listOf(company))
        }
    }

    private fun setSpinnerEnable(isEnable: Boolean) {
        viewBinding.companySpinner.isEnabled = isEnable
        viewBinding.salesSpinner.isEnabled = isEnable
        if (isEnable) {
            viewBinding.companySpinner.background =
                ContextCompat.getDrawable(this, R.drawable.spinner_purple_triangle_right_20dp)
            viewBinding.salesSpinner.background =
                ContextCompat.getDrawable(this, R.drawable.spinner_purple_triangle_right_20dp)
        } else {
            // A disabled spinner loses its background, which also hides its arrow drawable.
            viewBinding.companySpinner.background = null
            viewBinding.salesSpinner.background = null
        }
    }

    /**
     * These extras must be supplied by the launching intent; a missing one throws
     * NullPointerException.
     */
    private fun getTourCode(): String = intent.getStringExtra("tourCode_TourGroupOrderConfirmDetailActivity")!!

    private fun getTourDate(): String = intent.getStringExtra("tourDate_TourGroupOrderConfirmDetailActivity")!!

    private fun getAccountType(): String = intent.getStringExtra("accountType_TourGroupOrderConfirmDetailActivity")!!

    // 錯誤訊息對話框
    private fun showErrorDialog(title: String?, alertMsg: String?) {
        ColaDialog(this).apply {
            // Without a title, an empty subtitle is set instead.
            if (!title.isNullOrEmpty()) setTitle(title) else setSubtitle("")
            setContent(alertMsg ?: "")
            // The dialog cannot be cancelled; only the center button dismisses it.
            setDialogNotCancelable()
            showCenterButton()
            setCenterButtonClickListener {
                dismissDialog()
            }
        }.showDialog()
    }

    private fun setColaCoinsDetail(colaCoins: ColaCoin?) {
        if (colaCoins == null) {
            viewBinding.colaCoinsCustomView.gone()
        } else {
            viewBinding.colaCoinsCustomView.apply {
                show()
                setListener(this@TourGroupOrderConfirmDetailActivity)
                setColaCoinsDetailData(colaCoins, this@TourGroupOrderConfirmDetailActivity)
            }
        }
    }

    // 使用柯拉幣優惠
    private fun setColaCoinsDiscountLayout(
        colaCoinDisableDes: String?, isSelectUseColaCoins: Boolean, discountNumber: String?, mode: String?
    ) {
        // The discount row follows the selection flag even when a disable description is present.
        viewBinding.colaCoinsDiscountLayout.setIsShow(isSelectUseColaCoins)
        // A disable description takes precedence: any applied discount is cleared and the view
        // shows that coins cannot be combined with the promo.
        if (isNotNullAndNotEmpty(colaCoinDisableDes)) {
            clearColaCoinsDiscount()
            viewBinding.colaCoinsCustomView.setCanNotUseWithPromoStatus(colaCoinDisableDes!!)
        } else {
            if (isSelectUseColaCoins) {
                useRedeemMode = mode
                viewBinding.colaCoinsDiscount.text = discountNumber
                viewBinding.colaCoinsDiscountMode.text = getRedeemModeResult()
            } else {
                clearColaCoinsDiscount()
            }
        }
    }

    companion object {

    }
}
