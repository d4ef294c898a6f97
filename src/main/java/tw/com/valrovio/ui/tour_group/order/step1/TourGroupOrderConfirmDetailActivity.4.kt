package tw.com.valrovio.ui.tour_group.order.step1

import android.view.View
import android.widget.Toast
import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.PaxNumber
import tw.com.valrovio.api.response.tour_group.AirPlaneInfo
import tw.com.valrovio.api.response.tour_group.PromoSales
import tw.com.valrovio.api.response.tour_group.TourGroupInfoList
import tw.com.valrovio.api.response.tour_group.TourGroupOrderHotelResponse
import tw.com.valrovio.api.response.tour_group.TourGroupOrderPath
import tw.com.valrovio.api.response.tour_group.TourGroupRoomMode
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTourGroupOrderConfirmDetailBinding
import tw.com.valrovio.databinding.ItemHsrOrderDetailFieldBinding
import tw.com.valrovio.databinding.ItemTourGroupOrderConfirmAirplaneBinding
import tw.com.valrovio.databinding.ItemTourGroupOrderDepartureItemBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.cola_coins.ColaCoinsCustomView
import tw.com.valrovio.ui.tour_group.order.step1.contract.TourGroupOrderContractActivity
import tw.com.valrovio.ui.tour_group.order.step1.hotel.TourGroupOrderHotelActivity

class TourGroupOrderConfirmDetailActivity : BaseActivity(), TourGroupOrderConfirmDetailContract.View, ColaCoinsCustomView.ColaCoinsListener {

    private lateinit var viewBinding: ActivityTourGroupOrderConfirmDetailBinding

    private var defaultSales: PromoSales? = null
    private var initDefaultSales: PromoSales? = null
    private var selectedHotel: TourGroupRoomMode? = null

    private var selectedPassengerList: List<PaxNumber>? = null

    private var apiDataStatus: ApiDataStatus? = null

    private var useCoinsNumber = 0

    /**
     * With zero coins, nothing is written, so the view keeps whatever result it had.
     */
    private fun setColaCoinsResult() {
        when {
            getCoinsNumber() != 0 -> {
                // The mode-specific text replaces this one when a redeem mode is set.
                var result = getString(R.string.use_cola_coins_add_no, getCoinsNumber())
                if (getRedeemMode().isNotEmpty()) {
                    result = getString(R.string.use_cola_coins_add_no_and_mode, getCoinsNumber(), getRedeemModeResult())
                }
                viewBinding.colaCoinsCustomView.setResult(result, useCoinsNumber)
            }
        }
    }

    private fun setProduct(tourName: String, tourCode: String, tourPrice: String, tourSeat: String) {

        // The block shows if any single field has text; each field's own view is then handled by
        // checkTextView.
        if (tourName.isNotEmpty() || tourCode.isNotEmpty() || tourPrice.isNotEmpty() || tourSeat.isNotEmpty()) {
            viewBinding.productLayout.show()

            checkTextView(tourName, viewBinding.productName)
            checkTextView(tourPrice, viewBinding.productPrice)
            checkTextView(tourCode, viewBinding.productCode)
            checkTextView(tourSeat, viewBinding.productSeat)

        } else {
            viewBinding.productLayout.gone()
        }
    }

    private fun setDeparture(departureDetail: MutableList<TourGroupInfoList>) {

        if (departureDetail.isNotEmpty()) {
            viewBinding.departureFlexbox.show()

            // The container is emptied first so a repeated call does not stack duplicate rows; the
            // airplane and info lists do the same.
            viewBinding.departureFlexbox.removeAllViews()

            // Separators by index: for 3 items only index 0 shows one, since index 2 is last; for
            // 4 items, indexes 0 and 2 show one.
            departureDetail.forEachIndexed { index, tourGroupInfoList ->

                val inflaterView = View.inflate(context(), R.layout.item_tour_group_order_departure_item, null)
                val inflaterViewBinding = ItemTourGroupOrderDepartureItemBinding.bind(inflaterView)
                inflaterViewBinding.title.text = tourGroupInfoList.title
                inflaterViewBinding.content.text = tourGroupInfoList.content

                // Separator only after items in the left column, except the last one
                if (index % 2 == 0 && index != departureDetail.size - 1 && departureDetail.size != 1) {
                    inflaterViewBinding.separateLine.show()
                } else {
                    inflaterViewBinding.separateLine.gone()
                }
                viewBinding.departureFlexbox.addView(inflaterView)

            }

        } else {
            viewBinding.departureFlexbox.gone()
        }
    }

    private fun setAirplaneInfo(airPlaneInfoList: MutableList<AirPlaneInfo>) {

        viewBinding.airplaneLayout.removeAllViews()

        airPlaneInfoList.forEach { airPlaneInfo ->

            val inflaterViewBinding = ItemTourGroupOrderConfirmAirplaneBinding.inflate(layoutInflater, viewBinding.airplaneLayout, false)

            if (airPlaneInfo.title.isEmpty()) {
                inflaterViewBinding.title.visibility = View.GONE
            } else {
                inflaterViewBinding.title.visibility = View.VISIBLE
                inflaterViewBinding.title.text = airPlaneInfo.title
            }

            if (airPlaneInfo.flightNo.isEmpty()) {
                inflaterViewBinding.id.visibility = View.GONE
            } else {
                inflaterViewBinding.id.text = airPlaneInfo.flightNo
                inflaterViewBinding.id.visibility = View.VISIBLE
            }

            if (airPlaneInfo.departureTime.isEmpty()) {
                inflaterViewBinding.time.visibility = View.GONE
            } else {
                inflaterViewBinding.time.visibility = View.VISIBLE
                inflaterViewBinding.time.text = airPlaneInfo.departureTime
            }

            viewBinding.airplaneLayout.addView(inflaterViewBinding.root)
        }
    }

    private fun setInfo(info: MutableList<TourGroupInfoList>?) {

        if (info.isNotNullAndNotEmpty()) {

            viewBinding.inFoLayout.show()

            viewBinding.inFoLayout.removeAllViews()

            info.forEach {
                val inflaterView = View.inflate(this, R.layout.item_hsr_order_detail_field, null)
                val inflaterViewBinding = ItemHsrOrderDetailFieldBinding.bind(inflaterView)

                inflaterViewBinding.title.text = it.title
                // Content containing closing tags is rendered as HTML
                if (it.content.contains("</")) {
                    inflaterViewBinding.description.setHtml(it.content)
                } else {
                    inflaterViewBinding.description.text = it.content
                }
                viewBinding.inFoLayout.addView(inflaterView)
            }
        } else {
            viewBinding.inFoLayout.gone()
        }
    }

    private fun setHotel(isNeedHotel: Boolean) {
        if (isNeedHotel) {
            viewBinding.hotelLayout.show()

            val hotelDefault = getString(R.string.stay_hotel)
            viewBinding.hotelTitle.setTitleText(hotelDefault)
            viewBinding.hotelTitle.setBackgroundLayoutColor("#ffffff")

            updateHotelList(null)
        } else {
            viewBinding.hotelLayout.gone()
        }
    }

    private fun setCheckBoxLayout(checkMemo: String?, contract: TourGroupOrderPath, notion: TourGroupInfoList) {
        if (checkMemo.isNotNullAndNotEmpty()) {
            viewBinding.checkBoxLayout.show()
            viewBinding.checkBoxMemo.text = checkMemo
            // The box itself ignores taps; the whole row opens the contract screen instead, with
            // request code 4.
            viewBinding.checkBox.isClickable = false
            viewBinding.checkBoxLayout.setOnClickListener {
                launchActivityForResult(TourGroupOrderContractActivity.getIntent(context(), contract, notion, true), 4)
            }
        } else {
            viewBinding.checkBoxLayout.gone()
        }
    }

    private fun clearDefaultSales() {
        // A reset restores the sales present at first load, or null if there were none.
        if (initDefaultSales == null) {
            setDefaultSales(null)
        } else {
            setDefaultSales(initDefaultSales)
        }
    }

    private fun setClearPromoCodeButton() {
        viewBinding.clearPromoCode.show()
        viewBinding.clearPromoCode.setOnClickListener {
            clearPromoCode()
            viewBinding.colaCoinsCustomView.resetColaCoinsStatus()
        }
    }

    private fun clearPromoCode() {
        // The flag is captured before clearDefaultSales() runs, because that call may replace
        // defaultSales with the initial sales or with null. The company list is refreshed when
        // sales remain after the reset, or when sales existed before it. It is skipped only when
        // there were none before or after.
        val hasSales = defaultSales != null
        clearDefaultSales()

        if (defaultSales != null) {
            updateCompanyList()
        } else {
            if (hasSales) updateCompanyList()
        }

        clearPromoCodeAndDiscount()
        updatePriceDetail()
        updateNextStepButton()
    }

    /**
     * This only installs a click listener that holds hotelResponse; each call replaces the
     * previous one. setHotel passes null, so until a response is supplied, every tap shows the
     * pax-number toast even if passengers are selected.
     */
    private fun updateHotelList(hotelResponse: TourGroupOrderHotelResponse?): Unit = viewBinding.hotelClickLayout.setOnClickListener {
        if (selectedPassengerList.isNotNullAndNotEmpty() && hotelResponse != null) {
            // Request code 2 separates this result from the contract screen, which uses 4.
            launchActivityForResult(TourGroupOrderHotelActivity.getIntent(this, hotelResponse, selectedHotel), 2)
        } else {
            Toast.makeText(this, getString(R.string.please_select_pax_number), Toast.LENGTH_SHORT).show()
        }
    }

    private fun checkApiData() {
        // The progress bar is hidden only when the status equals ApiDataStatus(true, true); a null
        // status or any false flag keeps it showing.
        if (apiDataStatus == ApiDataStatus(true, true)) {
            hideProgressBar()
        } else {
            showProgressBar()
        }
    }

}
