/*
 * Shows a row of recent-search cards inside an inflated layout and reports taps through a
 * Listener. setData rebuilds the row from a list and wires each card and the clear button, then
 * shows the root; clearRecentItem empties the row and hides it.
 */
package tw.com.valrovio.ui.trip.domestic.home.recent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import tw.com.valrovio.databinding.TripDomesticRecentSearchBinding
import tw.com.valrovio.databinding.TripDomesticRecentSearchItemBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

/**
 * 最近搜尋的自訂View
 */
class TripDomesticRecentSearchView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val binding: TripDomesticRecentSearchBinding =
        TripDomesticRecentSearchBinding.inflate(LayoutInflater.from(context), this, true)

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun clearRecentItem() {
        binding.recentItemLayout.removeAllViews()
        binding.root.gone()
    }

    /**
     * An empty list returns without touching anything, so earlier cards and visibility stay as
     * they were.
     */
    fun setData(recentList: List<DomesticRecentSearch>) {
        if (recentList.isNotEmpty()) {
            clearRecentItem()
            // Each item is inflated against this view for its layout params but not attached; it
            // is added to recentItemLayout below.
            recentList.forEachIndexed { index, recentSearch ->
                TripDomesticRecentSearchItemBinding.inflate(
                    LayoutInflater.from(context), this, false
                ).apply {
                    location.text = "${recentSearch.departure} - ${recentSearch.destination}"
                    startDate.text = recentSearch.startDate
                    tripDate.text = recentSearch.travelDays
                    // The listener is read at click time, so one set after setData still receives
                    // taps.
                    root.setOnClickListener { listener?.onRecentViewClick(recentSearch) }
                    setParams(index, recentCard)
                    // Inserting at position 0 reverses the order: a list A, B, C ends up shown as
                    // C, B, A.
                    binding.recentItemLayout.addView(root, 0)
                }
            }

            binding.clear.setOnClickListener { listener?.onClearButtonClick() }
            binding.root.show()
        }
    }

    private fun setParams(index: Int, recentCard: CardView) {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Only index 3 gets no end margin; every other index gets 8.getDp().
        layoutParams.marginEnd = if (index == 3) 0 else 8.getDp()

        recentCard.layoutParams = layoutParams
    }

    interface Listener {
        fun onRecentViewClick(recentSearch: DomesticRecentSearch)
        fun onClearButtonClick()
    }
}
