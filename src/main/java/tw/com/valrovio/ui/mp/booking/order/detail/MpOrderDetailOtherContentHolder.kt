/*
 * Binds the secondary sections of an order detail screen into one RecyclerView item built from a
 * view binding: baggage, refund rules, orderer, passengers, receipt, prices, order details and
 * customer service. The owner calls setResource first, which supplies the Context for inflating
 * rows and reading strings, and the listener for the contact button. It then calls the per-section
 * setters with response data. Each list section clears its container, inflates one child binding
 * per entry and appends it. It then hands its header views to setExpandListener, which collapses
 * the section and wires toggling, and some setters follow with a simulated click so the section
 * starts expanded.
 */
package tw.com.valrovio.ui.mp.booking.order.detail

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.R
import tw.com.valrovio.api.response.MpOrderCustomerService
import tw.com.valrovio.api.response.MpOrderDetailBaggage
import tw.com.valrovio.api.response.MpOrderDetailPassenger
import tw.com.valrovio.api.response.MpOrderDetailReceipt
import tw.com.valrovio.api.response.MpOrderRule
import tw.com.valrovio.api.response.MpOrdererInfo
import tw.com.valrovio.databinding.ItemMpBaggageBinding
import tw.com.valrovio.databinding.ItemMpFlightDetailBinding
import tw.com.valrovio.databinding.ItemMpOrderDetailOtherBinding
import tw.com.valrovio.databinding.ItemMpOrderDetailPassengerBinding
import tw.com.valrovio.databinding.ItemMpOrderDetailPriceDetailBinding
import tw.com.valrovio.databinding.ItemMpOrderDetailPricePaidBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.setIsShow
import tw.com.valrovio.extension.setOnCantQuicklyClickListener
import tw.com.valrovio.extension.show

//其他內容
class MpOrderDetailOtherContentHolder(private val v: ItemMpOrderDetailOtherBinding) :
    RecyclerView.ViewHolder(v.root) {

    /**
     * Must be set through setResource before any setter that inflates rows or reads strings runs;
     * reading it earlier throws because it is lateinit.
     */
    private lateinit var context: Context
    /**
     * Only read when the contact button is clicked, so it only has to be set before that click
     * happens.
     */
    private lateinit var listener: MpOrderDetailOtherContentHolderListener

    /**
     * Call on each bind before the section setters; both values are kept for later inflation and
     * click handling.
     */
    fun setResource(context: Context, listener: MpOrderDetailOtherContentHolderListener) {
        this.context = context
        this.listener = listener
    }

    //行李
    fun setBaggage(baggageList: List<MpOrderDetailBaggage>?) {
        // A null or empty list hides the whole baggage section and returns before any toggle is
        // wired.
        if (baggageList.isNullOrEmpty()) {
            v.baggageLayout.gone()
            return
        }
        v.baggageLayout.show()
        // Clearing first keeps a recycled holder from appending a second copy of the previous rows
        // on rebind.
        v.baggageContentLinearLayout.removeAllViews()
        for (baggage in baggageList) {
            val item = ItemMpBaggageBinding.bind(View.inflate(context, R.layout.item_mp_baggage, null))
            item.paxName.text = baggage.paxName
            // Each line joins a localized label, two spaces and the weight string exactly as the
            // response gives it, with no unit added here.
            item.outboundBaggageDetail.text = "${context.getString(R.string.departure_add_purchase)}  ${baggage.outboundBaggageWeight}"
            item.outboundBaggagePrice.text = baggage.outboundBaggagePrice
            item.inboundBaggageDetail.text = "${context.getString(R.string.return_trip_add_purchase)}  ${baggage.inboundBaggageWeight}"
            item.inboundBaggagePrice.text = baggage.inboundBaggagePrice
            item.totalPrice.text = "${context.getString(R.string.totals)} ${baggage.totalBaggagePrice}"
            v.baggageContentLinearLayout.addView(item.root)
        }
        setExpandListener(v.baggageExpandLayout,v.baggageExpandImageView,v.baggageContentLinearLayout,v.baggageTitleLayout)
        // setExpandListener has just collapsed the section and set its state to false, so this
        // synthetic click flips it to true and leaves the baggage rows shown.
        v.baggageExpandLayout.performClick()
    }

    //退票規則
    fun setRule(ruleInfo: MpOrderRule) {
        // Unlike baggage, an empty rule list still shows the section with no rows, and no click
        // follows the wiring, so rules start collapsed.
        v.ruleContentLinearLayout.removeAllViews()
        for (content in ruleInfo.contentList){
            val item = ItemMpFlightDetailBinding.bind(View.inflate(context, R.layout.item_mp_flight_detail, null))
            item.title.text = content.title
            // A clickable TextView with LinkMovementMethod lets links inside the HTML rule text
            // respond to taps; setHtml fills the content right after.
            item.content.apply {
                isClickable = true
                movementMethod = LinkMovementMethod.getInstance()
            }
            item.content.setHtml(content.content)
            v.ruleContentLinearLayout.addView(item.root)
        }
        setExpandListener(v.ruleExpandLayout,v.ruleExpandImageView,v.ruleContentLinearLayout,v.ruleTitle)
    }

    //聯絡人資訊
    fun setOrderer(ordererInfo: MpOrdererInfo) {
        v.apply {
            ordererName.text = ordererInfo.name
            // Each phone line is hidden when its string is empty, so only numbers that are present
            // take up space.
            if(ordererInfo.otherPhone.isEmpty())
                ordererOtherPhone.gone()
            else{
                ordererOtherPhone.show()
                ordererOtherPhone.text = ordererInfo.otherPhone
            }

            if(ordererInfo.phone.isEmpty())
                ordererPhone.gone()
            else{
                ordererPhone.show()
                ordererPhone.text = ordererInfo.phone
            }
        }
        // No click follows, so the orderer section starts collapsed.
        setExpandListener(v.ordererExpandLayout,v.ordererImageView,v.ordererInfoLayout,v.ordererTitle)
    }

    //旅客資訊
    fun setPassenger(passengerList: List<MpOrderDetailPassenger>) {
        // Cleared before refilling for the same rebind reason as the baggage rows.
        v.passengerLinearLayout.removeAllViews()
        for (passenger in passengerList) {
            val item = ItemMpOrderDetailPassengerBinding.bind(View.inflate(context, R.layout.item_mp_order_detail_passenger, null))
            item.sex.text = passenger.sex
            item.type.text = passenger.type
            item.chineseName.text = passenger.name
            item.englishName.text = passenger.passPortName
            v.passengerLinearLayout.addView(item.root)
        }
        setExpandListener(v.passengerExpandLayout,v.passengerExpandImageView,v.passengerLinearLayout,v.passengerTitle)
        // Passengers start expanded: the click turns the freshly collapsed state to open.
        v.passengerExpandLayout.performClick()
    }

    //電子發票
    fun setReceipt(receiptInfo: MpOrderDetailReceipt) {
        // Receipt fields are assigned without empty checks, and the section starts collapsed.
        v.receiptCompNo.text = receiptInfo.no
        v.receiptTitle.text = receiptInfo.title
        v.receiptName.text = receiptInfo.receiver
        v.receiptAddress.text = receiptInfo.address
        setExpandListener(v.receiptExpandLayout,v.receiptImageView,v.receiptInfoLayout,v.receiptTitleLayout)
    }

    //金額
    fun setPriceInfo(priceInfo: MpOrderDetailAdapterPriceInfo) {
        v.priceInfoPrice.text = priceInfo.price
        v.priceInfoPaid.text = priceInfo.paid
        v.priceInfoNotYetPay.text = priceInfo.notPayYet
        // The promo remark appears only when a discount text is present.
        if(priceInfo.discount.isEmpty())
            v.promoRemark.gone()
        else {
            v.promoRemark.show()
            v.promoRemark.text = priceInfo.discount
        }
        v.priceInfoPriceDetailLinearLayout.removeAllViews()
        // With no price details, both the container and its arrow are hidden and no toggle is
        // wired for this block.
        if(priceInfo.priceDetailList.isEmpty()){
            v.priceInfoPriceDetailLinearLayout.gone()
            v.priceInfoPriceDetailExpandImageView.gone()
        }
        else {
            v.priceInfoPriceDetailLinearLayout.show()
            v.priceInfoPriceDetailExpandImageView.show()
            for (detail in priceInfo.priceDetailList) {
                val item = ItemMpOrderDetailPriceDetailBinding.bind(View.inflate(context, R.layout.item_mp_order_detail_price_detail, null))
                item.priceTypeAndName.text = detail.name
                item.priceDetail.setHtml(detail.detail)
                item.priceDetail.setIsShow(detail.detail.isNotEmpty())

                item.price.text = detail.price
                // Any price string containing a minus sign, such as "-200", gets a different color
                // from the default dark text, so negative amounts stand out.
                if (detail.price.contains("-"))
                    item.price.setTextColor(Color.parseColor("#fc4c02"))
                else
                    item.price.setTextColor(Color.parseColor("#333333"))
                v.priceInfoPriceDetailLinearLayout.addView(item.root)
            }
            setExpandListener(v.priceInfoPriceDetailExpandLayout, v.priceInfoPriceDetailExpandImageView, v.priceInfoPriceDetailLinearLayout, v.priceTitle)
            // Price details start expanded, while the paid list below gets no click and starts
            // collapsed.
            v.priceInfoPriceDetailExpandLayout.performClick()
        }
        v.priceInfoPaidLinearLayout.removeAllViews()
        // The paid block follows the same rule as price details: an empty list hides the container
        // and arrow and skips the toggle.
        if(priceInfo.paidDetailList.isEmpty()){
            v.priceInfoPaidLinearLayout.gone()
            v.priceInfoPaidExpandImageView.gone()
        }else {
            v.priceInfoPaidLinearLayout.show()
            v.priceInfoPaidExpandImageView.show()
            for (detail in priceInfo.paidDetailList) {
                val item = ItemMpOrderDetailPricePaidBinding.bind(View.inflate(context, R.layout.item_mp_order_detail_price_paid, null))
                item.paidWay.text = detail.title
                item.paidTime.text = detail.time
                item.paidPrice.text = detail.price
                item.paidPlan.text = detail.plan
                item.account.text = detail.account
                item.receiptTitle.text = detail.receiptTitle
                v.priceInfoPaidLinearLayout.addView(item.root)
            }
            setExpandListener(v.priceInfoPaidExpandLayout, v.priceInfoPaidExpandImageView, v.priceInfoPaidLinearLayout, v.paidTitle)
        }
    }

    //訂單詳細內容
    fun setOrderDetail(orderDetailList: List<MpOrderDetail>) {
        // An empty list hides the order detail section and returns early.
        if(orderDetailList.isEmpty()){
            v.orderDetailLayout.gone()
            return
        }
        v.orderDetailLayout.show()
        v.orderDetailContentLinearLayout.removeAllViews()
        for (detail in orderDetailList) {
            val item = ItemMpFlightDetailBinding.bind(View.inflate(context, R.layout.item_mp_flight_detail, null))
            item.title.text = detail.title
            // Content here is set as plain text, unlike rule content, which goes through setHtml.
            item.content.text = detail.content
            v.orderDetailContentLinearLayout.addView(item.root)
        }
        setExpandListener(v.orderDetailExpandLayout,v.orderDetailExpandImageView,v.orderDetailContentLinearLayout,v.orderDetailTitleLayout)
    }

    //客服人員資訊
    fun setCustomerService(customerServiceInfo: MpOrderCustomerService, isContactUsVisible: Boolean) {
        v.customerServiceCompanyName.text = customerServiceInfo.company
        v.customerServiceCompanyAddress.text = customerServiceInfo.address
        // The phone and the extension are passed as format arguments into one localized template.
        v.customerServiceSalesPhone.text = context.getString(R.string.phone_extension_add_no, customerServiceInfo.phone, customerServiceInfo.phoneExt)
        v.customerServiceSalesName.text = context.getString(R.string.sales_man_online_add_name, customerServiceInfo.sales)
        // Falls back to a fixed localized remark when the response gives an empty one.
        v.customerServiceSalesRemark.text = if(customerServiceInfo.salesRemark.isEmpty()) context.getString(R.string.sales_remark_2)
        else customerServiceInfo.salesRemark
        if (isContactUsVisible) {
            v.contactUs.show()
            // The click guard extension wraps the callback, and the listener field is only read
            // when the click fires.
            v.contactUs.setOnCantQuicklyClickListener {
                listener.contactUsClick()
            }
        } else
            v.contactUs.gone()
    }

    /**
     * Three views toggle one section: the header layout, the arrow icon and the title. All three
     * capture the same local isToggled, so a tap on any of them sees the state left by the others.
     * Each call resets the section to collapsed with the more arrow and replaces earlier click
     * listeners on those views, so a rebind starts from a known state. Example: a fresh call sets
     * false and hides the content; tapping the title shows it, swaps to the less arrow and sets
     * true; tapping the arrow then hides it again.
     */
    private fun setExpandListener(expandLayout: LinearLayout, imageView: ImageView, contentLayout: LinearLayout,titleLayout: TextView){
        imageView.setImageResource(R.drawable.vc_expand_more)
        contentLayout.gone()
        var isToggled = false
        expandLayout.setOnClickListener {
            if (isToggled) {
                imageView.setImageResource(R.drawable.vc_expand_more)
                contentLayout.gone()
                isToggled = false
            } else {
                imageView.setImageResource(R.drawable.vc_expand_less)
                contentLayout.show()
                isToggled = true
            }
        }
        imageView.setOnClickListener {
            if (isToggled) {
                imageView.setImageResource(R.drawable.vc_expand_more)
                contentLayout.gone()
                isToggled = false
            } else {
                imageView.setImageResource(R.drawable.vc_expand_less)
                contentLayout.show()
                isToggled = true
            }
        }
        // Same toggle as the two listeners above, with the negation written after the branch; the
        // effect is identical.
        titleLayout.setOnClickListener {
            if (isToggled) {
                imageView.setImageResource(R.drawable.vc_expand_more)
                contentLayout.gone()
            } else {
                imageView.setImageResource(R.drawable.vc_expand_less)
                contentLayout.show()
            }
            isToggled = !isToggled
        }
    }

    /**
     * Implemented by the holder's owner to react to the contact button; it is the only callback
     * the holder raises.
     */
    interface MpOrderDetailOtherContentHolderListener {
        fun contactUsClick()
    }
}
