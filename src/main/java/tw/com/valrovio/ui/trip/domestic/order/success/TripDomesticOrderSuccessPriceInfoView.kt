/*
 * Renders the price section of a domestic trip order success screen as a FrameLayout: total price,
 * optional promo and coin discounts, an unpaid amount, a collapsible list of payments and a list
 * of per-item price rows. Callers build a PriceInfo from the nested data classes and pass it to
 * set, which may be called again. Each call resets row visibility and rebuilds the dynamic rows.
 * Most optional text fields hide their row when empty. The paid section's expand flag lives only
 * in the click listener that each call installs.
 */
package tw.com.valrovio.ui.trip.domestic.order.success

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderSuccessPriceInfoBinding
import tw.com.valrovio.databinding.ItemTripDomesticOrderPaidDetailBinding
import tw.com.valrovio.databinding.ItemTripDomesticOrderPaidDetailLabeledTextBinding
import tw.com.valrovio.databinding.ItemTripDomesticOrderSuccessPriceInfoBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.trip.domestic.order.common.TripDomesticOrderSectionLayoutHeaderType

/**
 * 訂單成功頁：金額相關資訊
 */
class TripDomesticOrderSuccessPriceInfoView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * One item price row: name and price are always shown, while an empty detailText or
     * discountText hides that sub-line.
     */
    data class PriceDetail(
        val name: String,
        val price: String,
        val detailText: String,
        val discountText: String,
    )

    /**
     * One payment record: method is always shown, and each other field hides its labeled line when
     * empty.
     */
    data class PaidDetail(
        val time: String,
        val amount: String,
        val method: String,
        val memo: String,
        val authorityCode: String,
        val invoiceTitle: String
    )

    /**
     * A null PaidData in PriceInfo hides the whole paid section, and an empty detailList hides the
     * collapse icon.
     */
    data class PaidData(
        val totalPaidAmount: String,
        val detailList: List<PaidDetail>,
    )

    /**
     * unpaidAmount hides its row when it is either null or empty, while promoDiscount and
     * colaCoinDiscount hide theirs only when empty.
     */
    data class PriceInfo(
        val detailList: List<PriceDetail>,
        val promoDiscount: String,
        val colaCoinDiscount: String,
        val totalPrice: String,
        val paidData: PaidData?,
        val unpaidAmount: String?,
    )

    /**
     * Passing true attaches the inflated layout as this FrameLayout's child, so nothing else adds
     * it.
     */
    private val viewBinding = CustomViewTripDomesticOrderSuccessPriceInfoBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun set(
        info: PriceInfo,
        header: String,
        headerType: TripDomesticOrderSectionLayoutHeaderType,
    ) = with(viewBinding) {
        root.setupHeader(header, headerType)

        totalPrice.text = info.totalPrice
        if (info.promoDiscount.isEmpty()) {
            promoDiscountLayout.gone()
        } else {
            promoDiscountLayout.show()
            promoDiscount.text = info.promoDiscount
        }
        if (info.colaCoinDiscount.isEmpty()) {
            colaCoinDiscountLayout.gone()
        } else {
            colaCoinDiscountLayout.show()
            colaCoinDiscount.text = info.colaCoinDiscount
        }

        if (info.unpaidAmount.isNullOrEmpty()) {
            unpaidLayout.gone()
        } else {
            unpaidLayout.show()
            unpaidAmount.text = info.unpaidAmount
        }

        if (info.paidData == null) {
            paidLayout.gone()
        } else {
            paidLayout.show()
            paidAmount.text = info.paidData.totalPaidAmount
            if (info.paidData.detailList.isNotEmpty()) {
                paidCollapseIcon.show()
                // The flag is local to this call and captured by the listener, so a later set
                // gives a fresh flag of true. The first tap then calls toggleContent(false) and
                // collapses.
                var isExpand = true
                paidTitleLayout.setOnClickListener {
                    isExpand = !isExpand
                    toggleContent(isExpand, paidDetailLayout, paidCollapseIcon)
                }
                // Clearing first keeps repeated calls from stacking duplicate payment rows.
                paidDetailLayout.removeAllViews()
                info.paidData.detailList.forEach { detail ->
                    val itemBinding = createPaidDetailView(detail)
                    paidDetailLayout.addView(itemBinding.root)
                }
            } else {
                // Dropping the listener stops an earlier call's closure from toggling a container
                // that now has no rows.
                paidTitleLayout.setOnClickListener(null)
                paidDetailLayout.removeAllViews()
                paidCollapseIcon.gone()
            }
        }

        /**
         * Item rows are rebuilt from scratch on each call, for the same reason as the payment
         * rows.
         */
        detailLayout.removeAllViews()
        info.detailList.forEach { detail ->
            val itemBinding = ItemTripDomesticOrderSuccessPriceInfoBinding.inflate(
                LayoutInflater.from(context), detailLayout, false
            )
            // Inside this block the bare name detail resolves to the lambda's PriceDetail, so the
            // binding's view of the same name must be reached through this.
            with(itemBinding) {
                name.text = detail.name
                price.text = detail.price

                if (detail.detailText.isEmpty()) {
                    this.detail.gone()
                } else {
                    this.detail.show()
                    this.detail.text = detail.detailText
                }

                if (detail.discountText.isEmpty()) {
                    this.discountDetail.gone()
                } else {
                    this.discountDetail.show()
                    this.discountDetail.text = detail.discountText
                }
            }
            detailLayout.addView(itemBinding.root)
        }
    }

    private fun createPaidDetailView(detail: PaidDetail): ItemTripDomesticOrderPaidDetailBinding {
        // The detail layout is passed only as the parent for layout params, with attach set to
        // false. The caller adds the row to paidDetailLayout.
        val itemBinding = ItemTripDomesticOrderPaidDetailBinding.inflate(
            LayoutInflater.from(context), viewBinding.detailLayout, false
        )
        itemBinding.paymentMethod.text = detail.method
        setPaidDetailContent(
            context.getString(R.string.payment_time),
            detail.time,
            itemBinding.paymentTimeView
        )
        setPaidDetailContent(
            context.getString(R.string.payment_amount),
            detail.amount,
            itemBinding.paymentAmountView
        )
        setPaidDetailContent(
            context.getString(R.string.payment_plan),
            detail.memo,
            itemBinding.paymentMemoView
        )
        setPaidDetailContent(
            context.getString(R.string.transfer_account_no),
            detail.authorityCode,
            itemBinding.accountView
        )
        setPaidDetailContent(
            context.getString(R.string.invoice_title),
            detail.invoiceTitle,
            itemBinding.invoiceView
        )
        return itemBinding
    }

    /**
     * Sets the label only when content is present; an empty content hides the whole labeled line
     * instead.
     */
    private fun setPaidDetailContent(
        label: String,
        content: String,
        view: ItemTripDomesticOrderPaidDetailLabeledTextBinding,
    ) {
        if (content.isEmpty()) {
            view.root.gone()
        } else {
            view.root.show()
            view.label.text = label
            view.content.text = content
        }
    }

    /**
     * Animating to absolute angles, 180 when expanded and 0 when collapsed, keeps rapid taps from
     * piling up rotation.
     */
    private fun toggleContent(isExpand: Boolean, container: ViewGroup, icon: ImageView) {
        if (isExpand) {
            container.show()
            icon.animate().rotation(180f)
        } else {
            container.gone()
            icon.animate().rotation(0f)
        }
    }
}
