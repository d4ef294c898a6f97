/*
 * Binds one search result row: it colours every occurrence of the search word inside the location
 * name and makes the name clickable. A click rebuilds a Location from the UiLocation's four fields
 * and hands it to the listener, which is the adapter.
 */
package tw.com.valrovio.ui.mp.search.keyword

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.api.response.mp.Location
import tw.com.valrovio.api.response.mp.UiLocation
import tw.com.valrovio.databinding.ItemMpCityBinding

class MpSearchKeywordHolder(
    private val v: ItemMpCityBinding,
    private val listener: MpSearchKeywordHolderListener,
) : RecyclerView.ViewHolder(v.root) {

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        v.root.setPadding(left, top, right, bottom)
    }

    interface MpSearchKeywordHolderListener {
        fun itemClick(location: Location)
    }

    fun setResult(location: UiLocation, searchWord: String) {
        searchWord.takeIf { it.isNotEmpty() }?.let {
            val str = SpannableString(location.locationName)
            var index = location.locationName.indexOf(it)
            // Matches are found left to right without overlap, because the next search starts
            // after the current match; for the name "aaa" and the word "aa", only 0..2 is
            // coloured.
            while (index != -1) {
                val end = index + it.length
                // EXCLUSIVE_EXCLUSIVE keeps the colour from spreading onto text inserted at either
                // edge of the match.
                str.setSpan(
                    ForegroundColorSpan(Color.parseColor("#84329b")),
                    index,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                index = location.locationName.indexOf(it, index + it.length)
            }
            v.name.text = str
            v.name.setOnClickListener {
                listener.itemClick(
                    Location(
                        locationCode = location.locationCode,
                        locationName = location.locationName,
                        locationType = location.locationType,
                        locationValue = location.locationValue
                    )
                )
            }
        }
    }

}
