/*
 * Binds each saved passenger to one row holder and passes the current field type to every row, so
 * the holder decides whether that row can be picked. Holder callbacks are relayed unchanged to
 * this adapter's listener. Until setCommonPaxList is called the list is empty, so no rows are
 * shown.
 */
package tw.com.valrovio.ui.mp.booking.passenger

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.api.response.mp.MpBookingCommonPax
import tw.com.valrovio.databinding.ItemMpCommonPaxBinding

class MpSelectCommonPaxAdapter(
    private val context: Context,
    private val listener: MpSelectCommonPaxAdapterListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), MpSelectCommonPaxHolder.MpSelectCommonPaxHolderListener {

    /**
     * Starts empty, so getItemCount is 0 before the first setCommonPaxList.
     */
    private var commonPaxList: List<MpBookingCommonPax> = emptyList()
    private var fieldPaxType: String = ""

    interface MpSelectCommonPaxAdapterListener {
        fun onCommonPaxSelected(commonPax : MpBookingCommonPax)
        fun onCommonPaxCantSelect(toastString: String)
    }

    override fun onCommonPaxCantSelect(toastString: String) {
        listener.onCommonPaxCantSelect(toastString)
    }

    override fun onCommonPaxSelected(commonPax: MpBookingCommonPax) {
        listener.onCommonPaxSelected(commonPax)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemMpCommonPaxBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.item_mp_common_pax, parent, false)
        )
        // Only this holder type is ever created, which is what onBindViewHolder checks.
        return MpSelectCommonPaxHolder(
            context,
            itemBinding,
            this
        )
    }

    override fun getItemCount(): Int {
        return commonPaxList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any other holder type throws instead of binding.
        if(holder !is MpSelectCommonPaxHolder) throw  Exception("holder not match:$holder")
        // Every row gets the same field type, and the passenger at this position in the current
        // list.
        holder.setResult(fieldPaxType, commonPaxList[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCommonPaxList(type: String, commonPaxList: List<MpBookingCommonPax>) {
        this.fieldPaxType = type
        this.commonPaxList = commonPaxList
        // Redraws all rows, because a new type can change every row's colour and click behaviour.
        notifyDataSetChanged()
    }
}
