/*
 * Binds one top-info row of the order detail list. It shows or hides the schedule, e-ticket, ATM
 * and message sections from the data, fills in the order text, and sends button taps to a
 * listener. setResource must run before setData, because setData reads the late-initialised
 * context on every call and the click handlers read the listener.
 */
package tw.com.valrovio.ui.mp.booking.order.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemMpOrderDetailTopInfoBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.hotel.util.HotelUtil

class MpOrderDetailTopInfoHolder(private val v: ItemMpOrderDetailTopInfoBinding) : RecyclerView.ViewHolder(v.root) {

    private lateinit var context: Context
    private lateinit var listener: MpOrderDetailTopInfoHolderListener

    fun setResource(context: Context, listener: MpOrderDetailTopInfoHolderListener) {
        this.context = context
        this.listener = listener
    }

    fun setData(topInfo: MpOrderDetailAdapterTopInfo, isShowETicket: Boolean, isShowSchedule: Boolean) {
        // 行程單
        if (isShowSchedule) {
            v.scheduleBtn.show()
            v.scheduleBtn.setOnClickListener {
                listener.onScheduleClick()
            }
        } else {
            v.scheduleBtn.gone()
            // Replacing the handler with an empty one keeps a reused holder from firing an earlier
            // row's action through this hidden button.
            v.scheduleBtn.setOnClickListener {}
        }
        // 電子票券
        if (isShowETicket) {
            v.eTicketBtn.show()
            v.eTicketBtn.setOnClickListener {
                listener.onETicketClick()
            }
        } else {
            v.eTicketBtn.gone()
            v.eTicketBtn.setOnClickListener {  }
        }
        // ATM
        if (topInfo.isShowAtm) {
            v.atmLayout.show()
            v.atmBankNo.text = this.context.getString(R.string.bank_code_add_number, topInfo.atmBankNo)
            v.atmAccount.text = this.context.getString(R.string.pay_account_add_number, topInfo.atmAccount)
            // The handler captures this topInfo, so it copies the raw account number without the
            // label text added for display.
            this.v.copyBtn.setOnClickListener {
                val manager = this.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(this.context.getString(R.string.copy_account), topInfo.atmAccount)
                manager.setPrimaryClip(clip)
                Toast.makeText(this.context, this.context.getString(R.string.remittance_account_copy_success), Toast.LENGTH_SHORT).show()
            }
        } else {
            v.atmLayout.gone()
        }
        // top message
        if (topInfo.topMsg.isEmpty()) {
            v.topMsgLayout.gone()
        } else {
            // Only an exact match with one of these two strings gets the completion icon and the
            // first background colour. Any other non-empty message, including one with extra
            // spaces, gets the payment icon and the second colour.
            if (topInfo.topMsg == "完成" || topInfo.topMsg == "完成付款") {
                v.topMsgIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.vc_mp_order_complete))
                v.topMsgLayout.setBackgroundColor(Color.parseColor("#19bf62"))
            } else {
                v.topMsgIcon.setImageResource(R.mipmap.order_payment)
                v.topMsgLayout.setBackgroundColor(Color.parseColor("#9e27bf"))
            }
            v.topMsgLayout.show()
            v.topMsg.text = topInfo.topMsg
        }
        if (topInfo.subMsg.isEmpty()) {
            v.subMsgLayout.gone()
        } else {
            v.subMsgLayout.show()
            v.subMsg.text = topInfo.subMsg
        }
        // 訂單資訊
        v.orderNo.text = this.context.getString(R.string.order_no_add_no, topInfo.orderNo)
        v.orderTitle.text = topInfo.orderTitle
        v.orderCode.text = topInfo.orderCode
        v.orderDate.text = topInfo.orderDate
        // An empty status skips styling, so the status view keeps whatever it showed before this
        // bind.
        if (topInfo.orderStatus.isNotEmpty()) {
            val util = HotelUtil()
            util.setOrderStatusColor(topInfo.orderStatus, this.v.orderStatus)
        }
    }

    /**
     * Implemented by whoever owns the holder; its calls come only from taps on buttons that the
     * current bind made visible.
     */
    interface MpOrderDetailTopInfoHolderListener {
        fun onETicketClick()
        fun onScheduleClick()
    }

}
