/*
 * Feeds a RecyclerView with two row kinds drawn from one flat position range, with all detail rows
 * first and then all data rows. Positions below detailList.size become OrderContentHolder rows,
 * and the rest become InformationHolder rows whose index is offset by that size. The adapter is
 * the listener for both holder types and passes their file clicks and dialer requests on to the
 * ETicketDetailAdapterListener given at construction. bindETicketData replaces both lists together
 * and redraws every row.
 */
package tw.com.valrovio.ui.member.eTicket.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.ItemMemberElectronicTicketInformationBinding
import tw.com.valrovio.databinding.ItemMemberElectronicTicketOrderContentBinding
import tw.com.valrovio.model.member.DataListItem
import tw.com.valrovio.model.member.DetailListItem
import tw.com.valrovio.model.member.FileItem

class ETicketDetailAdapter(private var context: Context, private val listener: ETicketDetailAdapterListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    OrderContentHolder.OrderContentHolderListener,
    InformationHolder.InformationHolderListener {

    private var detailList: List<DetailListItem> = emptyList()
    private var dataList: List<DataListItem> = emptyList()

    override fun fileClick(fileItem: FileItem) {
        listener.fileClick(fileItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            // Each holder receives the context and this adapter through setResource before it is
            // returned, so its callbacks reach the adapter.
            TYPE_DETAIL -> OrderContentHolder(
                ItemMemberElectronicTicketOrderContentBinding.inflate(inflater, parent, false)
            ).setResource(context, this)

            TYPE_DATA -> InformationHolder(
                ItemMemberElectronicTicketInformationBinding.inflate(inflater, parent, false)
            ).setResource(context, this)

            else -> throw Exception("viewType not match:$viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 2 detail items and 3 data items, positions 0–1 are TYPE_DETAIL and
        // positions 2–4 are TYPE_DATA, for an item count of 5.
        return if (position in detailList.indices) TYPE_DETAIL else TYPE_DATA
    }

    override fun getItemCount(): Int {
        return detailList.size + dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OrderContentHolder -> {
                // Only the row at position 0 gets setTitle, so the title appears once above the
                // whole detail section.
                if (position == 0) holder.setTitle()
                holder.setData(detailList[position])
            }

            is InformationHolder -> {
                // The detail count is subtracted to index dataList. Example: with 2 detail items,
                // position 3 binds dataList[1].
                holder.setData(dataList[position - detailList.size])
            }
            else -> {
                throw Exception("holder not match:$holder")
            }
        }
    }

    override fun openDialer(phoneNumber: String) {
        listener.openDialer(phoneNumber)
    }

    fun bindETicketData(detailList: List<DetailListItem>, dataList: List<DataListItem>) {
        this.detailList = detailList
        this.dataList = dataList
        // Both lists and the total count can change at once, so the whole data set is refreshed
        // rather than a range.
        notifyDataSetChanged()
    }

    interface ETicketDetailAdapterListener {
        fun fileClick(fileItem: FileItem)
        fun openDialer(phoneNumber: String)
    }

    companion object {
        const val TYPE_DETAIL = 0
        const val TYPE_DATA = 1
    }

}
