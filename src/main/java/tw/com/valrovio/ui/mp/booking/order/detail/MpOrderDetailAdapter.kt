/*
 * Feeds a RecyclerView with the detail screen of one order. The screen has a top-info row, one row
 * per flight detail, and a final row that shows the rules, orderer, passengers, receipt, price,
 * customer service, baggage and project details. onBindOrderDetail copies an MpOrderDetailResponse
 * into private fields and calls notifyDataSetChanged. The row count and view types then come from
 * flightDetailListCount. Taps in the top and other holders reach the adapter through the holder
 * listener interfaces it implements, and it forwards them to MpOrderDetailAdapterListener with the
 * stored orderNo. Until onBindOrderDetail runs, the fields hold empty defaults, so the list shows
 * two rows with blank data.
 */
package tw.com.valrovio.ui.mp.booking.order.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.R
import tw.com.valrovio.api.response.MpETicketInfo
import tw.com.valrovio.api.response.MpOrderCustomerService
import tw.com.valrovio.api.response.MpOrderDetailBaggage
import tw.com.valrovio.api.response.MpOrderDetailPassenger
import tw.com.valrovio.api.response.MpOrderDetailReceipt
import tw.com.valrovio.api.response.MpOrderDetailResponse
import tw.com.valrovio.api.response.MpOrderFlightDetail
import tw.com.valrovio.api.response.MpOrderRule
import tw.com.valrovio.api.response.MpOrdererInfo
import tw.com.valrovio.databinding.ItemMpOrderDetailFlightDetailBinding
import tw.com.valrovio.databinding.ItemMpOrderDetailOtherBinding
import tw.com.valrovio.databinding.ItemMpOrderDetailTopInfoBinding

class MpOrderDetailAdapter(
    val context: Context,
    val listener: MpOrderDetailAdapterListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    MpOrderDetailTopInfoHolder.MpOrderDetailTopInfoHolderListener,
    MpOrderDetailOtherContentHolder.MpOrderDetailOtherContentHolderListener {
    /**
     * Callbacks to the host screen. Each one takes the order number as its first argument.
     */
    interface MpOrderDetailAdapterListener {
        fun payClick(orderNo: String)
        fun eTicketClick(orderNo: String, title: String, eTicketList: List<MpETicketInfo>)
        fun scheduleClick(orderNo: String)
        fun contactUsClick(orderNo: String)
    }

    /**
     * The title from topInfo and the eTicketList both come from the latest onBindOrderDetail.
     * Before that call they are an empty string and an empty list.
     */
    override fun onETicketClick() {
        listener.eTicketClick(orderNo, topInfo.orderTitle, eTicketList)
    }

    override fun onScheduleClick() {
        listener.scheduleClick(orderNo)
    }

    override fun contactUsClick() {
        listener.contactUsClick(orderNo)
    }

    /**
     * Holds either zero or two label/value rows for the applicable project. It gets two rows only
     * when both caseName and caseNote are non-empty.
     */
    private var orderDetailList: List<MpOrderDetail> = listOf()
    private var orderNo = ""

    private var isShowETicket: Boolean = false
    private var isShowSchedule: Boolean = false
    /**
     * Defaults to true, unlike the two show flags, so the other row is bound with the contact
     * entry visible until data arrives.
     */
    private var isContactUsVisible: Boolean = true
    /**
     * Nullable, and passed unchanged to setBaggage, so the other holder must accept null.
     */
    private var baggageList: List<MpOrderDetailBaggage>? = null
    private var eTicketList: List<MpETicketInfo> = listOf()
    /**
     * isFromMember is true here, and onBindOrderDetail also always sets it to true.
     */
    private var topInfo: MpOrderDetailAdapterTopInfo =
        MpOrderDetailAdapterTopInfo(
            topMsg = "",
            subMsg = "",
            orderNo = "",
            orderStatus = "",
            orderTitle = "",
            orderCode = "",
            orderDate = "",
            isFromMember = true,
            isShowAtm = false,
            atmBankNo = "",
            atmAccount = "",
        )
    private var flightDetailList: List<MpOrderFlightDetail> = listOf()
    private var ruleInfo: MpOrderRule = MpOrderRule("", listOf())
    private var ordererInfo: MpOrdererInfo = MpOrdererInfo("", "", "")
    private var passengerList: List<MpOrderDetailPassenger> = listOf()
    private var receiptInfo: MpOrderDetailReceipt =
        MpOrderDetailReceipt(
            no = "",
            title = "",
            receiver = "",
            address = "",
            remark = "",
        )
    private var priceInfo: MpOrderDetailAdapterPriceInfo =
        MpOrderDetailAdapterPriceInfo(
            price = "",
            paid = "",
            notPayYet = "",
            priceDetailList = listOf(),
            paidDetailList = listOf(),
            priceNote = "",
            discount = ""
        )
    private var customerServiceInfo: MpOrderCustomerService =
        MpOrderCustomerService(
            company = "",
            address = "",
            phone = "",
            phoneExt = "",
            sales = "",
            salesRemark = "",
        )

    /**
     * Cached flight count that drives getItemCount and getItemViewType. It must be updated
     * together with flightDetailList, or the position - 1 index in onBindViewHolder can fall
     * outside the list.
     */
    private var flightDetailListCount = 0

    /**
     * Turns a view type int back into the enum by ordinal, reversing the .ordinal in
     * getItemViewType. Both sides use ordinal, so reordering the enum keeps them consistent. Any
     * other int throws.
     */
    private fun getType(typeInt: Int): MpOrderDetailAdapterItemType {
        return when (typeInt) {
            MpOrderDetailAdapterItemType.TOP_INFO.ordinal -> MpOrderDetailAdapterItemType.TOP_INFO
            MpOrderDetailAdapterItemType.FLIGHT_DETAIL.ordinal -> MpOrderDetailAdapterItemType.FLIGHT_DETAIL
            MpOrderDetailAdapterItemType.OTHER.ordinal -> MpOrderDetailAdapterItemType.OTHER
            else -> throw Exception("MpOrderDetailAdapter getType Fail $typeInt")
        }
    }

    // Layout: top info first, then one row per flight detail, then the "other" section last.
    override fun getItemViewType(position: Int): Int {
        // With 3 flight details, position 0 is TOP_INFO, positions 1..3 are FLIGHT_DETAIL and
        // position 4 is OTHER. With 0 flights the range 1..0 is empty, so position 1 is OTHER. Any
        // other position throws.
        return when (position) {
            0 -> {
                MpOrderDetailAdapterItemType.TOP_INFO
            }
            in 1..flightDetailListCount -> {
                MpOrderDetailAdapterItemType.FLIGHT_DETAIL
            }
            flightDetailListCount + 1 -> {
                MpOrderDetailAdapterItemType.OTHER
            }
            else -> {
                throw Exception("MpOrderDetailAdapter getItemViewType Fail $position")
            }
        }.ordinal
    }

    /**
     * The count is the top row plus the flights plus the other row, so 3 flights give 5 rows and
     * none gives 2.
     */
    override fun getItemCount(): Int = flightDetailListCount + 2

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val type = getType(viewType)

        // Each branch inflates with attachToRoot false, because RecyclerView attaches the view
        // itself. The top and other holders get this adapter as their listener through
        // setResource. The flight holder gets no listener.
        return when (type) {
            MpOrderDetailAdapterItemType.TOP_INFO -> {
                val layoutInflater = LayoutInflater.from(context)
                val layoutId = R.layout.item_mp_order_detail_top_info
                val binding =
                    ItemMpOrderDetailTopInfoBinding.bind(layoutInflater.inflate(layoutId, parent, false))
                MpOrderDetailTopInfoHolder(binding).apply { setResource(context, this@MpOrderDetailAdapter) }
            }

            MpOrderDetailAdapterItemType.FLIGHT_DETAIL -> {
                val layoutInflater = LayoutInflater.from(context)
                val layoutId = R.layout.item_mp_order_detail_flight_detail
                val binding =
                    ItemMpOrderDetailFlightDetailBinding.bind(layoutInflater.inflate(layoutId, parent, false))
                MpOderDetailFlightDetailHolder(binding)
            }

            MpOrderDetailAdapterItemType.OTHER -> {
                val layoutInflater = LayoutInflater.from(context)
                val layoutId = R.layout.item_mp_order_detail_other
                val binding =
                    ItemMpOrderDetailOtherBinding.bind(layoutInflater.inflate(layoutId, parent, false))
                MpOrderDetailOtherContentHolder(binding).apply { setResource(context, this@MpOrderDetailAdapter) }
            }

            else -> throw Exception("MpOrderDetailAdapter onCreateViewHolder Fail $viewType")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Binding is chosen by holder class rather than by position. Only the flight holder uses
        // the position.
        when (holder) {
            is MpOrderDetailTopInfoHolder -> {
                holder.setData(topInfo, isShowETicket, isShowSchedule)
            }

            is MpOderDetailFlightDetailHolder -> {
                // Position 0 is the top row, so positions 1..count map to list indices 0..count-1.
                holder.setData(flightDetailList[position - 1])
            }

            is MpOrderDetailOtherContentHolder -> {
                // The single other row gets every remaining section on each bind.
                holder.setRule(ruleInfo)
                holder.setOrderer(ordererInfo)
                holder.setPassenger(passengerList)
                holder.setReceipt(receiptInfo)
                holder.setPriceInfo(priceInfo)
                holder.setCustomerService(customerServiceInfo, isContactUsVisible)
                holder.setBaggage(baggageList)
                holder.setOrderDetail(orderDetailList)
            }
        }
    }

    fun onBindOrderDetail(data: MpOrderDetailResponse) {
        // If caseName is "X" and caseNote is null, the condition is true and the list is empty, so
        // no project rows are shown.
        orderDetailList = if (data.caseName.isNullOrEmpty() || data.caseNote.isNullOrEmpty()) {
            listOf()
        } else {
            listOf(
                MpOrderDetail(context.getString(R.string.applicable_project), data.caseName),
                MpOrderDetail(context.getString(R.string.project_description), data.caseNote),
            )
        }
        orderNo = data.orderNo
        isShowETicket = data.eTicketMark
        isShowSchedule = data.scheduleMark
        isContactUsVisible = data.isContactUsVisible
        baggageList = data.baggageList
        eTicketList = data.eTicketList
        topInfo =
            MpOrderDetailAdapterTopInfo(
                topMsg = data.topMsg,
                subMsg = data.subMsg ?: "",
                orderNo = data.orderNo,
                orderStatus = data.orderStatus,
                orderTitle = data.orderTitle,
                orderCode = data.orderCode,
                orderDate = data.orderDate,
                isFromMember = true,
                isShowAtm = data.atmMark,
                atmBankNo = data.atmBankNo,
                atmAccount = data.atmAccount,
            )
        flightDetailList = data.flightDetailList
        // This must follow the assignment of flightDetailList so the row count matches the list
        // that onBindViewHolder indexes.
        flightDetailListCount = flightDetailList.size
        // first() throws NoSuchElementException if orderRule is empty. Only the first rule is ever
        // shown.
        ruleInfo = data.orderRule.first()
        ordererInfo = data.ordererInfo
        passengerList = data.passengerList
        receiptInfo =
            MpOrderDetailReceipt(
                no = data.receiptID,
                title = data.receiptTitle,
                receiver = data.receiptReceiverName,
                address = data.receiptReceiverAddress,
                remark = data.receiptRemark,
            )
        priceInfo =
            MpOrderDetailAdapterPriceInfo(
                price = data.priceDetail.orderPrice,
                paid = data.priceDetail.orderPricePaid,
                notPayYet = data.priceDetail.orderPriceNotPayYet,
                priceDetailList = data.orderPriceDetailList,
                paidDetailList = data.orderPaidDetailList,
                priceNote = "",
                discount = data.priceDetail.discount,
            )
        customerServiceInfo = data.customerService
        // Rebinds every row. This is needed because the row count changes with the number of
        // flights.
        notifyDataSetChanged()
    }
}
