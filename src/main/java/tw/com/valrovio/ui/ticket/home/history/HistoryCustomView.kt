/*
 * Hosts a horizontal list of recent-search cards with a title and a clear control, and relays user
 * actions to an outside HistoryCustomViewListener. Every constructor runs init, which inflates the
 * layout into this view and wires up a HistoryAdapter that reports taps back here. Callers must
 * assign listener before any tap, because it is lateinit, and then supply data through
 * setHistoryList.
 */
package tw.com.valrovio.ui.ticket.home.history

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewHomeHistoryBinding
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.ticket.home.adOne.SpacesItemDecoration

class HistoryCustomView : LinearLayout, HistoryAdapter.HistoryAdapterListener {
    private lateinit var adAdapter: HistoryAdapter
    lateinit var listener: HistoryCustomViewListener
    private lateinit var v: CustomViewHomeHistoryBinding

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        v = CustomViewHomeHistoryBinding.bind(
            View.inflate(context, R.layout.custom_view_home_history, this)
        )
        v.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        adAdapter = HistoryAdapter(context, this)
        v.recyclerView.adapter = adAdapter
        v.clear.setOnClickListener {
            listener.onClearRecordClick()
        }
    }

    override fun itemClick(linkType: String, linkValue: String) {
        // Adds a fixed source label so the outer listener can tell taps from this list apart from
        // taps elsewhere.
        listener.itemClick(linkType, linkValue, "近期")
    }

    fun setHistoryList(historyList: List<TicketRecentSearch>) {
        // 移除item間隔線
        if (v.recyclerView.itemDecorationCount > 0)
            v.recyclerView.removeItemDecorationAt(0)


        val showSize = historyList.size

        // 所有item平均間隔線
        v.recyclerView.addItemDecoration(SpacesItemDecoration(26, showSize))

        adAdapter.bindHistoryList(historyList)

        // 延遲顯示標題並停止 shimmer
        val handler = Handler()
        handler.postDelayed({
            v.title.show()
            v.title.text = context.getString(R.string.recent_searches)
            v.recyclerViewShimmer.setShimmer(null)
        }, 500)
    }

    interface HistoryCustomViewListener {
        fun itemClick(linkType: String, linkValue: String, source: String)

        fun onClearRecordClick()
    }

}
