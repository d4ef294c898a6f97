/*
 * Groups the totals and the price and paid breakdown lists that the adapter passes to the
 * other-content row in a single setPriceInfo call. The adapter fills them from the response,
 * except priceNote, which it sets to an empty string.
 */
package tw.com.valrovio.ui.mp.booking.order.detail

import tw.com.valrovio.api.response.MpOrderDetailPriceDetail
import tw.com.valrovio.api.response.MpOrderPaidDetail

data class MpOrderDetailAdapterPriceInfo(
    val price: String,
    val paid: String,
    val notPayYet: String,
    val priceDetailList: List<MpOrderDetailPriceDetail>,
    val paidDetailList: List<MpOrderPaidDetail>,
    val priceNote: String,
    val discount: String,
)
