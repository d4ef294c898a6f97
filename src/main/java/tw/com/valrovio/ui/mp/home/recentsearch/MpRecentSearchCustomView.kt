/*
 * Shows up to three recent searches in three fixed slots of one inflated layout. setData maps each
 * list index to a slot and hands it to setView. setView derives the passenger total, the date
 * range, the journey-type text and the class text, then fills that slot's TextViews and shows it.
 * A tap on a filled slot reports its MpRecentSearch to the listener. setListener must be called
 * before any slot can be tapped.
 */
package tw.com.valrovio.ui.mp.home.recentsearch

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewMpRecentSearchBinding
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show

class MpRecentSearchCustomView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    /**
     * The layout is inflated with this view as its parent, and the binding is made from the
     * result.
     */
    private val v: CustomViewMpRecentSearchBinding =
        CustomViewMpRecentSearchBinding.bind(
            inflate(
                context,
                R.layout.custom_view_mp_recent_search,
                this
            )
        )
    /**
     * If setListener was never called, a tap on a filled slot throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: MpRecentSearchCustomViewListener

    interface MpRecentSearchCustomViewListener {
        fun onRecentSearchClick(recentSearchData: MpRecentSearch)
    }

    fun setListener(listener: MpRecentSearchCustomViewListener) {
        this.listener = listener
    }

    /**
     * Only indices 0 to 2 reach a slot; any entries after the third are ignored.
     */
    fun setData(requestList: List<MpRecentSearch>) {
        if (requestList.isNotEmpty()) {
            requestList.forEachIndexed { index, recentSearchData ->
                if (index == 0) {
                    setView(
                        v.recentSearch1,
                        v.type1,
                        v.location1,
                        v.date1,
                        v.count1,
                        recentSearchData
                    )
                } else if (index == 1) {
                    setView(
                        v.recentSearch2,
                        v.type2,
                        v.location2,
                        v.date2,
                        v.count2,
                        recentSearchData
                    )
                } else if (index == 2) {
                    setView(
                        v.recentSearch3,
                        v.type3,
                        v.location3,
                        v.date3,
                        v.count3,
                        recentSearchData
                    )
                }
            }
        } else {
            // An empty list hides all three slots through the invisible extension.
            v.recentSearch1.invisible()
            v.recentSearch2.invisible()
            v.recentSearch3.invisible()
        }
    }

    private fun setView(
        layout: LinearLayout,
        type: TextView,
        locationText: TextView,
        dateText: TextView,
        countAndClassText: TextView,
        recentSearchData: MpRecentSearch
    ) {
        val request = recentSearchData.request
        // The slot shows the total of all three passenger counts, e.g. 2 adults, 1 child and 0
        // infants give 3.
        val count = request.paxNos.adtCount + request.paxNos.chdCount + request.paxNos.infCount
        var jType: String
        var location = ""
        var date = ""
        val pathSize = request.locationList.size
        // The first leg's date is always taken. The last leg's date is added after " - " only when
        // there is more than one leg. For legs A, B and C this gives "A - C", and B is skipped. An
        // empty leg list leaves the date empty.
        for ((index, pathData) in request.locationList.withIndex()) {
            if (index == 0) {
                date += timeTransfer(pathData.startDate)
            }
            if (index == pathSize - 1 && index != 0) {
                date += " - ${timeTransfer(pathData.startDate)}"
            }
        }
        // Only journeyType equal to this literal is replaced by a formatted string that takes the
        // leg count. Any other type is shown as stored.
        jType = if (request.journeyType == "雙程") {
            context.getString(R.string.multi_segment_add_segment, request.locationList.size)
        } else {
            request.journeyType
        }
        // Only this exact class literal is swapped for the no_limit_on_cabin_class resource. Other
        // class texts are shown unchanged.
        val sClass = if (recentSearchData.classText == "不限") {
            context.getString(R.string.no_limit_on_cabin_class)
        } else {
            recentSearchData.classText
        }
        location += recentSearchData.locationText
        layout.show()
        type.text = jType
        locationText.text = location
        dateText.text = date
        countAndClassText.text = context.getString(R.string.travelers_add_number_and_type2, count, sClass)
        // Each slot's click listener captures this call's data, so a later setData call replaces
        // it.
        layout.setOnClickListener {
            listener.onRecentSearchClick(recentSearchData)
        }
    }

    /**
     * Splits on "/" and keeps the second and third parts, so "a/b/c" becomes "b/c". A string with
     * fewer than two slashes throws IndexOutOfBoundsException.
     */
    private fun timeTransfer(date: String): String {
        val d = date.split("/")
        return "${d[1]}/${d[2]}"
    }


}
