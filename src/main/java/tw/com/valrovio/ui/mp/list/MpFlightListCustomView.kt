/*
 * Builds the content of a flight-detail sheet. It inflates one layout, lists flight segments
 * through an MpFlightDetailAdapter, renders the total and per-passenger price breakdown, and fades
 * a separate overlay view in and out. setListener must run before any click arrives, because the
 * close, fare-rule, price and next-step handlers all read the lateinit listener. Each setData call
 * resets the sheet: the fare-rule row shows a spinner and ignores taps until setFareRule supplies
 * rules, and the price panel starts collapsed. The overlay fade acts only once backgroundBlackView
 * is assigned, and both fades share blackHandler.
 */
package tw.com.valrovio.ui.mp.list

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Handler
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import java.util.ArrayList

import tw.com.valrovio.R
import tw.com.valrovio.api.response.mp.FlightSegment
import tw.com.valrovio.api.response.mp.MpBookingPrice
import tw.com.valrovio.api.response.mp.RuleInfo
import tw.com.valrovio.databinding.FragmentMpSearchResultFlightBinding
import tw.com.valrovio.databinding.ItemMpBookingPriceBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.setOnCantQuicklyClickListener
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.mp.booking.flight.MpFlightDetailAdapter

class MpFlightListCustomView(context: Context) : ConstraintLayout(context) {
    /**
     * This is assigned from outside. While it is null, showBackgroundBlack and hideBackgroundBlack
     * do nothing.
     */
    var backgroundBlackView: View?=null
    private val v = FragmentMpSearchResultFlightBinding.bind(inflate(context, R.layout.fragment_mp_search_result_flight, this))
    private var adapter:MpFlightDetailAdapter = MpFlightDetailAdapter(context)
    private var isPriceDetailShow = false
    private val blackHandler = Handler()
    private lateinit var listener: MpFlightListCustomViewListener

    init {
        v.recyclerView.adapter = adapter
        v.progressBar.indeterminateDrawable.setColorFilter(ContextCompat.getColor(context,R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        v.fareRuleProgressBar.indeterminateDrawable.setColorFilter(ContextCompat.getColor(context,R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        v.close.setOnClickListener {
            listener.onSearchResultBottomSheetCloseBtnClick()
        }
    }

    interface MpFlightListCustomViewListener {
        fun onSearchResultBottomSheetCloseBtnClick()
        fun gotoNextStep()
        fun goToFareRule(ruleInfoList: ArrayList<RuleInfo>)
        fun onPopupWindowPricedDetailShow()
        fun onPopupWindowPricedDetailHide()
    }

    fun setData(title:String, flightSegmentList: List<FlightSegment>, price:MpBookingPrice) {
        setTitle(title)
        setFlightData(flightSegmentList)
        setPrice(price)
        // Clears any fare-rule handler left from an earlier setData call, so taps do nothing until
        // setFareRule runs again.
        v.fareRuleLayout.setOnClickListener(null)
        v.fareRuleArrow.gone()
        v.fareRuleProgressBar.show()
        isPriceDetailShow = false
        changeLayoutState(isPriceDetailShow)
        v.scrollView.scrollTo(0,0)
    }

    fun hideBackgroundBlack(animationTime: Int) {
        backgroundBlackView?.let {
            // The fade always starts at level 100, the top of the range that showBlackTask climbs
            // toward, whatever level the overlay is actually at.
            hideBlackTask(100, it, animationTime)
        }
    }

    fun setFareRule(ruleInfoList: ArrayList<RuleInfo>) {
        v.fareRuleProgressBar.gone()
        v.fareRuleArrow.show()
        v.fareRuleLayout.setOnCantQuicklyClickListener {
            listener.goToFareRule(ruleInfoList)
        }
    }

    fun showBackgroundBlack(animationTime: Int) {
        backgroundBlackView?.let {
            // Drops pending fade ticks so that a running hide cannot keep lowering the alpha while
            // this fade raises it.
            blackHandler.removeCallbacksAndMessages(null)
            it.show()
            showBlackTask(0, it, animationTime)
        }
    }

    private fun setTitle(title:String) {
        v.titleTextView.text = title
    }

    private fun setFlightData(flightSegmentList: List<FlightSegment>) {
        adapter.bindAllSegmentFlightDetail(flightSegmentList)
    }

    private fun setPrice(priceDetail: MpBookingPrice) {
        v.bottomLayout.show()
        v.totalRetailPrice.text = context.getString(R.string.price_add_dollar_sign, priceDetail.totalPrice)
        // Uses the taxIncludedPrice of the first entry whose paxValue is "ADT", or an empty string
        // when no entry matches.
        v.price.text = priceDetail.priceList.firstOrNull{
            it.paxValue == "ADT"
        }?.taxIncludedPrice ?: ""

        val totalPrice = "<font color='#333333'>總價 </font>" +
                "<font color='#fc4c02'><b>${priceDetail.totalPrice}</b></font>" +
                "<font color='#333333'>元</font>"
        v.totalPrice.setHtml(totalPrice)

        // The panel is cleared first so repeated setData calls do not stack rows from earlier
        // prices. One row is then added for each priceList entry.
        v.detailLinear.removeAllViews()
        priceDetail.priceList.forEach {
            val detailBinding = ItemMpBookingPriceBinding.bind(inflate(context,R.layout.item_mp_booking_price,null))
            detailBinding.price.text = it.paxType + " " +it.taxIncludedPrice
            detailBinding.count.text = context.getString(R.string.number_of_travelers_add_x, it.paxCount)
            detailBinding.paxDetail.text = context.getString(R.string.fare_and_taxes_add_price, it.originalPrice, it.tax)
            detailBinding.itemTotalPrice.text = it.retailPrice
            if (it.discount.isNotEmpty()) {
                detailBinding.itemDiscount.text = " ${it.discount}"
            }
            v.detailLinear.addView(detailBinding.root)
        }

        isPriceDetailShow = false

        // The summary row and the detail panel both toggle the same flag, so tapping the open
        // panel itself collapses it.
        v.priceLayout.setOnClickListener {
            isPriceDetailShow = !isPriceDetailShow
            changeLayoutState(isPriceDetailShow)
            if (isPriceDetailShow) {
                listener.onPopupWindowPricedDetailShow()
            } else {
                listener.onPopupWindowPricedDetailHide()
            }
        }

        v.priceDetailLayout.setOnClickListener {
            isPriceDetailShow = !isPriceDetailShow
            changeLayoutState(isPriceDetailShow)
            if (isPriceDetailShow) {
                listener.onPopupWindowPricedDetailShow()
            } else {
                listener.onPopupWindowPricedDetailHide()
            }
        }

        v.nextStep.setOnClickListener { listener.gotoNextStep() }

        v.progressBarLayout.gone()
    }

    // Fades the overlay out by lowering its alpha every 15 ms, then hides it
    private fun hideBlackTask(blackLevel: Int, backgroundBlackView: View, animationTime: Int) {
        // animationTime must be between 15 and 1500 so the divisor is nonzero and step is at least
        // 1. For example, 300/15 is 20 and 100/20 gives a step of 5, which makes about 20 ticks of
        // 15 ms.
        val step = 100/(animationTime/15)
        if (blackLevel > 0) {
            var hex = Integer.toHexString(blackLevel)
            // Pads the value to two digits so the string has eight hex digits in #AARRGGBB form.
            // Level 5 gives "05" and #05000000, which is black with alpha 5 of 255.
            if (hex.length == 1) {
                hex = "0$hex"
            }
            backgroundBlackView.setBackgroundColor(Color.parseColor("#${hex}000000"))
            // blackHandler binds to the looper of the thread that created this view, such as the
            // main thread.
            blackHandler.postDelayed({
                hideBlackTask(blackLevel - step, backgroundBlackView, animationTime)
            }, 15)
        } else {
            backgroundBlackView.setBackgroundColor(Color.parseColor("#00000000"))
            backgroundBlackView.invisible()
        }
    }

    // Fades the overlay in by raising its alpha every 15 ms
    private fun showBlackTask(blackLevel: Int, backgroundBlackView: View, animationTime: Int) {
        val step = 100/(animationTime/15)
        // Level 100 is alpha 0x64, so the overlay never goes past 100 of 255. With a step of 5,
        // the last colour set is level 95 and no further tick is posted.
        if (blackLevel < 100) {
            var hex = Integer.toHexString(blackLevel)
            if (hex.length == 1) {
                hex = "0$hex"
            }
            backgroundBlackView.setBackgroundColor(Color.parseColor("#${hex}000000"))
            blackHandler.postDelayed({
                showBlackTask(blackLevel + step, backgroundBlackView, animationTime)
            }, 15)
        }
    }

    private fun changeLayoutState(isPriceDetailShow: Boolean) {
        if (isPriceDetailShow) {
            v.priceDetailLayout.show()
            v.expand.setImageResource(R.drawable.vc_expand_more_purple_with_circle)
        } else {
            v.priceDetailLayout.gone()
            v.expand.setImageResource(R.drawable.vc_expand_less_purple_with_circle)
        }
    }

    /**
     * Collapses the panel from outside and always tells the listener, even when the panel was
     * already collapsed.
     */
    fun hidePriceDetail() {
        isPriceDetailShow = false
        changeLayoutState(isPriceDetailShow)
        listener.onPopupWindowPricedDetailHide()
    }

    fun setListener(listener: MpFlightListCustomViewListener) {
        this.listener = listener
    }
}
