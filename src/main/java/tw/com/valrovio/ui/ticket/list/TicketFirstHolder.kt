/*
 * Binds the header row of the ticket list: a horizontally paging list of hot tickets under a
 * popular-products title, plus the ticket type title and a no-result message. setResource must run
 * first, because it fills the lateinit context, listener and hot adapter that setData, setLoading
 * and itemClick rely on. setLoading paints gray placeholder blocks, and setData later clears those
 * backgrounds and restores real text. Clicks from the hot adapter come back through itemClick and
 * are passed on to this holder's listener.
 */
package tw.com.valrovio.ui.ticket.list

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemTicketFirstViewBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.ticket.HotTicket

class TicketFirstHolder(private val v: ItemTicketFirstViewBinding) : RecyclerView.ViewHolder(v.root),
    HotTicketAdapter.HotTicketAdapterListener {

    private lateinit var context: Context
    private lateinit var hotAdapter: HotTicketAdapter
    private lateinit var listener: TicketFirstHolderListener

    /**
     * Returns this holder so that onCreateViewHolder can create and set it up in a single
     * expression.
     */
    fun setResource(context: Context, listener: TicketFirstHolderListener): RecyclerView.ViewHolder {
        this.listener = listener
        this.context = context

        hotAdapter = HotTicketAdapter(context, this)

        v.hotTicketRecyclerView.run {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = hotAdapter
        }

        // Makes the horizontal list settle on one item at a time after a fling, like a pager.
        PagerSnapHelper().attachToRecyclerView(v.hotTicketRecyclerView)

        return this
    }


    fun setData(hotTicketList: List<HotTicket>, typeTitle: String) {

        // With no hot tickets, both the title and its list are hidden. The adapter still gets the
        // empty list, so old items do not stay bound.
        if (hotTicketList.isEmpty()) {
            v.hotTicketTitle.gone()
            v.hotTicketRecyclerView.gone()

        } else {
            v.hotTicketTitle.show()
            v.hotTicketRecyclerView.show()
        }
        hotAdapter.bindHotList(hotTicketList)

        // An empty title leaves whatever text the view already shows.
        if (typeTitle.isNotEmpty()) {
            v.ticketListTypeTitle.text = typeTitle
        }

        v.hotTicketTitle.text = context.getString(R.string.popular_product)
        // Clears the gray placeholder backgrounds that setLoading sets.
        v.hotTicketTitle.background = null
        v.ticketListTypeTitle.background = null
    }

    fun setShowEmptyView(isTicketListEmpty: Boolean) {
        if (isTicketListEmpty) {
            //TicketList為0代表無符合產品
            v.ticketListTypeTitle.gone()
            v.noneResultText.show()
        } else {
            v.ticketListTypeTitle.show()
            v.noneResultText.gone()
        }
    }

    //佔點式載入顯示
    fun setLoading() {
        v.hotTicketTitle.show()
        v.hotTicketRecyclerView.show()
        v.ticketListTypeTitle.show()
        hotAdapter.setLoading(true)
        // Blank text keeps the views sized while the gray background shows as a placeholder.
        v.hotTicketTitle.text = "                  "
        v.hotTicketTitle.setBackgroundResource(R.color.light_gray)
        v.ticketListTypeTitle.text = "                  "
        v.ticketListTypeTitle.setBackgroundResource(R.color.light_gray)
    }


    override fun itemClick(linkType: String, linkValue: String) {
        listener.hotTicketItemClick(linkType, linkValue)
    }

    interface TicketFirstHolderListener {
        fun hotTicketItemClick(linkType: String, linkValue: String)
    }
}
