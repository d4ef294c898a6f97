/*
 * Shows a member's product trace list in a RecyclerView, with a count header at position 0
 * followed by one row per trace. bindTraceList replaces the data and resets every row's checked
 * flag. Row holders report clicks back through the adapter, which forwards them to the outer
 * listener; for check clicks it also flips that row's flag and redraws it. Adapter positions run
 * one ahead of list indices because of the header.
 */
package tw.com.valrovio.ui.member.trace

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.api.response.trace.ProductTraceDetail
import tw.com.valrovio.databinding.ItemProductTraceBinding
import tw.com.valrovio.databinding.ItemProductTraceListCountItemBinding
import tw.com.valrovio.databinding.ItemProductTraceMemoItemBinding
import tw.com.valrovio.ui.member.trace.holder.ProductTraceHolder
import tw.com.valrovio.ui.member.trace.holder.ProductTraceListCountHolder
import tw.com.valrovio.ui.member.trace.holder.ProductTraceMemoHolder

class ProductTraceAdapter  (
    private val context: Context,
    private val listener: ProductTraceAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ProductTraceHolder.ProductTraceAdapterListener {

    companion object {
        private const val TRACE_LIST_COUNT_INFO_ITEM_TYPE = 0
        private const val PRODUCT_TRACE_ITEM_TYPE = 1
        private const val MEMO_ITEM_TYPE = 2
    }

    private var productTraceList: List<ProductTraceDetail> = emptyList()
    /**
     * Holds one checked flag per trace, in the same order as productTraceList; it is rebuilt on
     * each bind so the two sizes match.
     */
    private var checkedList = mutableListOf<Boolean>()
    private var isEdit: Boolean = false

    interface ProductTraceAdapterListener {
        fun itemFavoriteClick(traceNo:Int)
        fun itemClick(linkType:String, linkParams:String,productPrice:String,productName:String)
    }

    /**
     * The outer listener is told first, then the local flag is toggled so the row redraws with its
     * new state.
     */
    override fun itemCheckClick(traceNo: Int) {
        listener.itemFavoriteClick(traceNo)
        updateCheckedTraceList(traceNo)
    }

    override fun itemClick(linkType:String, linkParams:String,productPrice:String,productName:String) {
        listener.itemClick(linkType,linkParams,productPrice,productName)
    }

    override fun getItemCount(): Int {

        // One extra row for the count header: three traces give four rows, at positions 0 to 3.
        return productTraceList.size + 1

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TRACE_LIST_COUNT_INFO_ITEM_TYPE -> {
                val binding = ItemProductTraceListCountItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                return ProductTraceListCountHolder(binding).setResource()
            }
            PRODUCT_TRACE_ITEM_TYPE -> {
                val binding = ItemProductTraceBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                // The adapter passes itself as the holder's listener, so row clicks come back
                // through itemCheckClick and itemClick.
                return ProductTraceHolder(binding, parent.context,this)
            }
            MEMO_ITEM_TYPE -> {
                val binding = ItemProductTraceMemoItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return ProductTraceMemoHolder(binding)
            }

            else -> throw Exception("viewType not match:$viewType")
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
           // 總數
            is ProductTraceListCountHolder -> {
                holder.setResult(context, productTraceList.size)
            }
           // 收藏
            is ProductTraceHolder -> {

                // Subtracts one to skip the header: position 1 reads index 0.
                holder.setResult(
                    productTraceList[position - 1],
                    checkedList[position - 1],
                    isEdit
                )
            }
            // 最下面memo
            is ProductTraceMemoHolder -> {
                holder.setResult(productTraceList.size)
            }

            else -> throw Exception("holder not match:$holder")
        }
    }

    override fun getItemViewType(position: Int): Int {

        // Only position 0 gets TRACE_LIST_COUNT_INFO_ITEM_TYPE. Every other position is a trace item.
        return if (position == 0)
            TRACE_LIST_COUNT_INFO_ITEM_TYPE
        else
            PRODUCT_TRACE_ITEM_TYPE
    }

  fun bindTraceList(productTraceList:List<ProductTraceDetail>,isEdit:Boolean){
      this.isEdit = isEdit

     if(productTraceList != this.productTraceList){
         this.productTraceList = productTraceList
     }

      // Every flag starts unchecked, even when the same list is bound again.
      this.checkedList = MutableList(productTraceList.size, init = { false })

    // The whole list is redrawn, since both the data and the edit mode may have changed.
    notifyDataSetChanged()

  }

    private fun updateCheckedTraceList(traceNo: Int){
        // Finds the list index of the first trace with this traceNo.
        val traceNoIndex = productTraceList.indexOf(productTraceList.firstOrNull { it.traceNo == traceNo })

        checkedList[traceNoIndex] = !checkedList[traceNoIndex]
        // Adds one for the header row: index 2 is redrawn at position 3.
        notifyItemChanged(traceNoIndex+1)
    }

}
