package tw.com.valrovio.ui.tour_group.order.step1

import android.graphics.Color
import android.view.View
import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.CabinNumber
import tw.com.valrovio.api.request.tour_group.PaxNumber
import tw.com.valrovio.api.response.tour_group.PriceDetail
import tw.com.valrovio.api.response.tour_group.PriceDetailItem
import tw.com.valrovio.api.response.tour_group.PromoListData
import tw.com.valrovio.api.response.tour_group.PromoSales
import tw.com.valrovio.api.response.tour_group.TourGroupOrderPassengerResponse
import tw.com.valrovio.api.response.tour_group.TourGroupOrderPromoResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTourGroupOrderConfirmDetailBinding
import tw.com.valrovio.databinding.ItemTourGroupPriceDetailBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.cola_coins.ColaCoinsCustomView
import tw.com.valrovio.ui.member.promo.order.OrderPromoActivity
import tw.com.valrovio.ui.tour_group.order.step1.passenger.TourGroupOrderPassengerActivity

class TourGroupOrderConfirmDetailActivity : BaseActivity(), TourGroupOrderConfirmDetailContract.View, ColaCoinsCustomView.ColaCoinsListener {
    private var selectedPassengerList: List<PaxNumber> = emptyList()
    private var lastSelectedCabinList: List<CabinNumber> = emptyList()
    private var selectedCabinList: List<CabinNumber> = emptyList()
    private lateinit var v: ActivityTourGroupOrderConfirmDetailBinding
    private lateinit var presenter: TourGroupOrderConfirmDetailPresenter
    private var promoCode: String? = null
    private var prePromoCode: String? = null
    private var defaultSales: PromoSales? = null
    private var isNeedHotel: Boolean = false
    private var priceDetailList: List<PriceDetailItem>? = null
    private var apiDataStatus = ApiDataStatus()

    override fun onBindPriceDetail(response: PriceDetail) {
        if (selectedCabinList.isNotEmpty()) {
            setSelectedCabinLayout()
        }
        v.priceLayout.show()
        v.priceTitle.setBackgroundLayoutColor("#ffffff")
        v.priceTitle.setTitleText(getString(R.string.price_detail))
        v.priceTitle.hideSeparationLine()

        setColaCoinsDiscountLayout(
            response.colaCoinDisableDes,
            response.colaCoinMark,
            response.colaCoinDiscount,
            response.coinsRedeemMode
        )

        when {
            // A promo-code discount of "0" counts as no discount. A real promo-code discount takes
            // precedence over the app's direct discount, and only one of the two layouts is shown.
            isNotNullAndNotEmpty(response.promoDiscount) && response.promoDiscount != "0" -> {
                v.promoDiscountLayout.show()
                v.promoDiscount.text = response.promoDiscount
                v.directDiscountLayout.gone()
            }

            response.appPromoMark -> {
                v.promoDiscountLayout.gone()
                v.directDiscountLayout.show()
            }

            else -> {
                v.promoDiscountLayout.gone()
                v.directDiscountLayout.gone()
            }
        }

        // When the response has no app promo detail, the direct-discount views keep whatever the
        // previous response set.
        if (response.appPromoDetail != null) {
            if (response.appPromoDetail.appPromoCheckMark) {
                v.directDiscountCheckMark.setImageResource(R.mipmap.discount_check)
                v.directDiscountTitle.text = getString(R.string.conform)
                v.directDiscountName.text = response.appPromoDetail.appPromoName
                v.directDiscount.text = response.appPromoDetail.appPromoDiscount
                v.directDiscount.show()
                v.directDiscountTitle.setTextColor(Color.parseColor("#19bf62"))
                v.directDiscountName.setTextColor(Color.parseColor("#333333"))
            } else {
                v.directDiscountCheckMark.setImageResource(R.mipmap.discount_box_important)
                v.directDiscountTitle.text = getString(R.string.un_conform)
                v.directDiscountName.text = response.appPromoDetail.appPromoName
                v.directDiscount.gone()
                v.directDiscountTitle.setTextColor(Color.parseColor("#b4b4b4"))
                v.directDiscountName.setTextColor(Color.parseColor("#b4b4b4"))
            }
        }

        if (isNotNullAndNotEmpty(response.totalPrice)) {
            v.priceSeparateLine.show()
            v.totalPriceLayout.show()
            v.totalPrice.text = response.totalPrice
        } else {
            v.priceSeparateLine.gone()
            v.totalPriceLayout.gone()
        }

        if (isNotNullAndNotEmpty(response.priceDetailList)) {
            // The list is cached only when it is non-empty. An empty or null response leaves the
            // earlier list in this field.
            priceDetailList = response.priceDetailList
            v.priceDetailLinear.show()
            // The rows are cleared first so that repeated price responses replace the breakdown
            // instead of appending duplicate rows.
            v.priceDetailLinear.removeAllViews()
            response.priceDetailList?.forEach { item: PriceDetailItem ->
                val priceDetailBinding = ItemTourGroupPriceDetailBinding.bind(
                    View.inflate(
                        this,
                        R.layout.item_tour_group_price_detail,
                        null
                    )
                )
                priceDetailBinding.price.text = item.title
                priceDetailBinding.count.text = item.paxNumber
                priceDetailBinding.itemTotalPrice.text = item.price
                priceDetailBinding.paxDetail.text = item.remark
                v.priceDetailLinear.addView(priceDetailBinding.root)
            }
        } else {
            v.priceDetailLinear.gone()
        }
        // The progress bar is hidden only after every section has been bound.
        v.progressBar.gone()
    }

    override fun onBindPriceDetailFail(alertMsg: String?) {
        // A failed price request restores the cabins that were last priced, so the cabin, coins
        // and promo layouts match the price still on screen.
        selectedCabinList = lastSelectedCabinList
        updateColaCoinsLayout()
        updatePromoLayout()
        hideTransProgressBar()
        showErrorDialog(
            title = getString(R.string.networkError_noApi1),
            alertMsg = alertMsg
        )
    }

    override fun onBindPromoCodeList(response: PromoListData) {
        // Request code 5 tags the promo-list result. getPromoRequest() must be non-null here or
        // this throws.
        launchActivityForResult(
            OrderPromoActivity.getIntentFromTourGroup(
                context(),
                response,
                getPromoRequest()!!,
                prePromoCode
            ),
            5
        )
        hideTransProgressBar()
    }

    override fun onPromoCodeListFail(alertMsg: String?) {
        hideTransProgressBar()
        showErrorDialog(null, alertMsg)
    }

    override fun onUseColaCoinsSuccess() {
        updateNextStepButton()
        setColaCoinsResult()
        updatePriceDetail()
    }

    override fun onUseColaCoinsFail(alertMsg: String?) {
        hideTransProgressBar()
        showErrorDialog(
            title = getString(R.string.use_cola_coins_no_error),
            alertMsg = alertMsg
        )
        // The coins selection is dropped before repricing, so the new price is computed without
        // coins.
        clearColaCoins()
        updatePriceDetail()
    }

    override fun onBindPromoCodeRetail(response: TourGroupOrderPromoResponse) {
        if (isNotNullAndNotEmpty(response.errorMessage)) {
            clearPromoCode()
            v.promoErrorText.show()
            v.promoErrorText.text = response.errorMessage
            val dialog = ColaDialog(this)
            dialog.setContent(response.errorMessage!!)
            dialog.setDialogNotCancelable()
            dialog.showCenterButton()
            dialog.setCenterButtonClickListener { dialog.dismissDialog() }
            dialog.showDialog()
        } else {
            v.promoErrorText.gone()
            // A null code leaves the previously applied promo code in place.
            response.code?.let { promoCode = it }
            // The default sales and company list are cleared only if a default was set before,
            // which avoids a redundant company-list refresh.
            if (response.defaultSales == null) {
                if (defaultSales != null) {
                    setDefaultSales(null)
                    updateCompanyList()
                }
            } else {
                setDefaultSales(response.defaultSales)
                updateCompanyList()
            }
        }

        // The price is re-requested on both the error and the success path, so a cleared promo
        // code is also repriced.
        if (getPriceDetailRequest() != null) {
            showTransProgressBar()
            presenter.getPriceDetail(getPriceDetailRequest()!!)
        }
        updateNextStepButton()
        hideTransProgressBar()
    }

    override fun onBindPassengerData(response: TourGroupOrderPassengerResponse) {
        v.passengerTitle.setTitleText(response.title)
        v.passengerTitle.setBackgroundLayoutColor("#ffffff")
        // The listener reads selectedPassengerList and isNeedHotel when it is clicked, so it
        // passes the values current at that moment rather than those at bind time.
        v.passengerClickLayout.setOnClickListener {
            launchActivityForResult(
                TourGroupOrderPassengerActivity.getIntent(
                    this@TourGroupOrderConfirmDetailActivity,
                    getTourCode(),
                    getTourDate(),
                    response,
                    selectedPassengerList,
                    isNeedHotel
                ),
                1
            )
        }
        // The passenger data is marked as loaded before checkApiData() checks whether every
        // required response has arrived.
        apiDataStatus.setPassengerIsOK(true)
        checkApiData()
    }

}
