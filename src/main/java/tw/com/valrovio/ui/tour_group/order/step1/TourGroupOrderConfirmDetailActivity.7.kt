package tw.com.valrovio.ui.tour_group.order.step1

import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.content.ContextCompat
import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.CabinNumber
import tw.com.valrovio.api.request.tour_group.OrderPurchaseRequire
import tw.com.valrovio.api.request.tour_group.PaxNumber
import tw.com.valrovio.api.request.tour_group.RoomConfigurationRequest
import tw.com.valrovio.api.response.ConsultSales
import tw.com.valrovio.api.response.tour_group.PromoSales
import tw.com.valrovio.api.response.tour_group.TourGroupOrderRequire
import tw.com.valrovio.api.response.tour_group.TourGroupRoomMode
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTourGroupOrderConfirmDetailBinding
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.cola_coins.ColaCoinsCustomView
import tw.com.valrovio.ui.tour_group.order.step1.passenger.PaxNumberType
import tw.com.valrovio.ui.tour_group.order.step1.require.TourGroupOrderRequireActivity
import tw.com.valrovio.ui.tour_group.order.step1.require.TourGroupOrderRequireBottomSheet

class TourGroupOrderConfirmDetailActivity : BaseActivity(), TourGroupOrderConfirmDetailContract.View, ColaCoinsCustomView.ColaCoinsListener {

    companion object

    private lateinit var v: ActivityTourGroupOrderConfirmDetailBinding
    private lateinit var presenter: TourGroupOrderConfirmDetailPresenter
    private var orderRequire: TourGroupOrderRequire? = null
    private var selectedRoomType: MutableList<RoomConfigurationRequest> = mutableListOf()
    private var selectedPassengerList: MutableList<PaxNumber> = mutableListOf()
    private var selectedCabinList: MutableList<CabinNumber> = mutableListOf()
    private var defaultSales: PromoSales? = null
    private var selectedHotel: TourGroupRoomMode? = null
    private var useCoinsNumber = 0
    private var useRedeemMode: String? = null
    private var selectedRequire = listOf<OrderPurchaseRequire>()
    private var salesUser: String? = null
    private var lastSelectedUser: String? = null
    private var isNeedHotel: Boolean = false
    private var selectedAdultCount = 0
    private var promoCode: String? = null
    private var prePromoCode: String? = null

    private fun setSalesList(salesList: List<ConsultSales>) {
        if (salesList.isNotNullAndNotEmpty()) {
            v.companySeparateLine.show()
            v.salesSpinner.show()
            val namesList = ArrayList<String>()
            // The previous salesUser is saved in lastSelectedUser before the default sales user
            // replaces it.
            defaultSales?.let { defaultSales ->
                lastSelectedUser = salesUser
                salesUser = defaultSales.salesUser
                v.salesSpinner.show()
            }

            salesList.forEach { salesList -> namesList.add(salesList.salesName) }
            val adapter = ArrayAdapter(
                this,
                R.layout.spinner_text_333333_14dp_center_start_padding_vertical_10dp_one_line,
                namesList
            )
            adapter.setDropDownViewResource(R.layout.spinner_text_333333_14dp_center_start_padding_vertical_10dp)

            v.salesSpinner.adapter = adapter
            v.salesSpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }

                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        postion: Int,
                        id: Long
                    ) {
                        // A spinner pick changes salesUser only when no promo default sales is
                        // set; otherwise the default sales user stays in effect.
                        if (defaultSales == null) {
                            val sName = namesList
                            salesList.forEachIndexed { index, sales ->
                                if (sales.salesName == sName[postion] && index == postion) {
                                    lastSelectedUser = salesUser
                                    // Only the first comma-separated entry is kept, so "A01,B02"
                                    // gives "A01".
                                    salesUser = sales.salesUser.split(',')[0]
                                }
                            }
                            // A sales change can alter the price, so the price detail and the
                            // next-step button are refreshed.
                            updatePriceDetail()
                            updateNextStepButton()
                        }
                    }
                }
        } else {
            v.companySeparateLine.gone()
            v.salesSpinner.gone()
        }
    }

    private fun checkPromoCode(defaultSales: PromoSales?) {
        // A code is sent for checking only when a request can be built and a code is entered;
        // otherwise both the code and the default sales are cleared.
        if (getPromoRequest() != null && promoCode.isNotNullAndNotEmpty())
            presenter.checkPromoCode(getPromoRequest()!!, defaultSales)
        else {
            clearPromoCodeAndDiscount()
            clearDefaultSales()
        }
    }

    private fun clearPromoCodeAndDiscount() {
        promoCode = ""
        prePromoCode = ""
        v.clearPromoCode.gone()
        v.promoErrorText.gone()
        v.promoErrorText.text = ""
        v.promoCodeTextView.text = ""
        v.promoCodeTextView.hint =
            getString(R.string.select_or_enter_your_own)
    }

    /**
     * Unlike clearColaCoins, this also resets the coins view.
     */
    private fun clearColaCoinsDiscount() {
        useRedeemMode = ""
        useCoinsNumber = 0
        v.colaCoinsCustomView.clearColaCoinsDiscount()
    }

    private fun updateSelectedAdultCount(selectedPassengerListAndAdult: MutableList<PaxNumberType>) {
        // Only the first adult entry counts; with no adult entry the count is 0.
        selectedAdultCount = selectedPassengerListAndAdult.firstOrNull { it.isAdult() }
            ?.number ?: 0
    }

    private fun clearRequireLayout() {
        v.requireHint.show()
        v.requireLayout.gone()
        v.selectedRequireLinear.gone()
        selectedRequire = listOf()
    }

    private fun updateOrderRequireLayout() {
        v.requireLayout.show()

        // A saved requirement is dropped once the adult count falls below the first entry's value;
        // with value 3 and 2 adults the list is cleared.
        if (selectedRequire.isNotEmpty() && selectedAdultCount < selectedRequire.first().value) {
            selectedRequire = listOf()
        }

        // A visible require icon opens the full requirement screen with request code 6; otherwise
        // a bottom sheet is used. Both read orderRequire!! when tapped, so it must be set by then.
        if (v.requireIcon.visibility == View.VISIBLE) {
            v.requireClickLayout.setOnClickListener {
                launchActivityForResult(
                    TourGroupOrderRequireActivity.getIntent(
                        this,
                        orderRequire!!,
                        selectedRequire,
                        selectedAdultCount
                    ),
                    6
                )
            }
        } else {
            v.requireClickLayout.setOnClickListener {
                val modalSheet = TourGroupOrderRequireBottomSheet()
                modalSheet.setListener(object : TourGroupOrderRequireBottomSheet.TourGroupOrderRequireBottomSheetListener {
                    override fun onConfirm(selectedRequire: List<OrderPurchaseRequire>) {
                        // The bottom sheet's selection replaces the whole list rather than merging
                        // into it.
                        this@TourGroupOrderConfirmDetailActivity.selectedRequire = selectedRequire
                        modalSheet.dismiss()
                    }
                })
                modalSheet.setData(orderRequire!!, selectedRequire, selectedAdultCount)
                modalSheet.show(supportFragmentManager, "ModalBottomSheet")
            }
        }
    }

    private fun updatePromoLayout() {
        // With a hotel, promo needs both passengers and a hotel. Without one, passengers or cabins
        // is enough, and it locks only when both lists are empty.
        if ((isNeedHotel &&
                    (selectedPassengerList.isNullOrEmpty() || selectedHotel == null))
            || (isNeedHotel.not() &&
                    (selectedPassengerList.isNullOrEmpty() && selectedCabinList.isEmpty()))
        )
            lockPromo()
        else
            unLockPromo()
    }

    private fun updateColaCoinsLayout() {
        v.colaCoinsCustomView.setHasPaxNumber(
            when (isNeedHotel) {
                true -> {
                    (selectedPassengerList.isNotEmpty() && (selectedHotel != null) &&
                            selectedRoomType.isNotEmpty())
                }

                else -> {
                    (selectedPassengerList.isNotEmpty() || selectedCabinList.isNotEmpty())
                }
            }
        )
    }

    /**
     * Resets the fields only; the coins view keeps its current display.
     */
    private fun clearColaCoins() {
        useRedeemMode = ""
        useCoinsNumber = 0
    }

    /**
     * Locking swaps the promo click listener for one that shows a toast, and unlocking swaps it
     * back to the list request. The listener that was set last decides what a tap does.
     */
    private fun lockPromo() {
        setPromoRequestErrorToast()
        v.promoText.setTextColor(Color.parseColor("#b4b4b4"))
        v.promoImage.setImageResource(R.drawable.promo_code_disable)
        v.promoCodeTextView.setHintTextColor(Color.parseColor("#b4b4b4"))
        v.goToCoupon.setImageResource(R.drawable.vc_tour_group_order_arrow_right_e6e6e6)
    }

    private fun unLockPromo() {
        v.promoLayout.setOnClickListener {
            showTransProgressBar()
            callPromoCodeListApi()
        }
        v.promoText.setTextColor(ContextCompat.getColor(this, R.color.black_text_light))
        v.promoImage.setImageResource(R.drawable.promo_code)
        v.promoCodeTextView.setHintTextColor(Color.parseColor("#6e6e6e"))
        v.goToCoupon.setImageResource(R.drawable.vc_tour_group_order_arrow_right_gray)
    }

    private fun setPromoRequestErrorToast() {
        v.promoLayout.setOnClickListener {
            if (isNeedHotel) {
                if (selectedPassengerList.isNullOrEmpty())
                    Toast.makeText(
                        this,
                        getString(R.string.please_select_pax_number),
                        Toast.LENGTH_SHORT
                    ).show()
                else if (selectedHotel == null)
                    Toast.makeText(
                        this,
                        getString(R.string.please_select_stay_hotel),
                        Toast.LENGTH_SHORT
                    ).show()
            } else {
                if (selectedPassengerList.isNullOrEmpty())
                    Toast.makeText(
                        this,
                        getString(R.string.please_select_pax_number),
                        Toast.LENGTH_SHORT
                    ).show()
            }
        }
    }

    private fun callPromoCodeListApi() {
        // Nothing is requested when no promo request can be built.
        if (getPromoRequest() != null)
            presenter.getPromoCodeList(getPromoRequest()!!)
    }

}
