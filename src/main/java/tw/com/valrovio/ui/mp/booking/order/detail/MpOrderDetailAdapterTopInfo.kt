/*
 * Holds the text and flags for one top-info row of the order detail list, including optional ATM
 * transfer details.
 */
package tw.com.valrovio.ui.mp.booking.order.detail

data class MpOrderDetailAdapterTopInfo(
    val topMsg: String,
    val subMsg: String,
    val orderNo: String,
    val orderStatus: String,
    val orderTitle: String,
    val orderCode: String,
    val orderDate: String,
    val isFromMember: Boolean,
    val isShowAtm: Boolean,
    val atmBankNo: String,
    val atmAccount: String
) {

}
