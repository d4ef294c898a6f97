/*
 * Shows one place row with every occurrence of the search keyword colored in both its name and its
 * label, and reports taps with the place's name and search value. setResource must run before a
 * tap, since the listener is a lateinit set there; the adapter calls it when it creates the
 * holder.
 */
package tw.com.valrovio.ui.hotel.search_location.result

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.api.response.hotel.HotelPlace
import tw.com.valrovio.databinding.ItemHotelSearchResultItemBinding

class HotelSearchResultItemHolder(
    private val v: ItemHotelSearchResultItemBinding
) : RecyclerView.ViewHolder(v.root) {
    private lateinit var context: Context
    private lateinit var listener: HotelSearchResultItemHolderListener

    fun setResource(context: Context, listener: HotelSearchResultItemHolderListener): RecyclerView.ViewHolder {
        this.context = context
        this.listener = listener
        return this
    }

    /**
     * Each occurrence gets its own span, and the search resumes one character after the previous
     * match start, so overlapping matches are colored too. Example: keyword "aa" in "aaa" spans
     * 0–2 and 1–3.
     */
    fun setResult(placeItem: HotelPlace, keyword: String, isAutoCompleteResult: Boolean?) {
        val title = SpannableString(placeItem.placeName)
        val content = SpannableString(placeItem.placeLabel)
        var titleFlag = placeItem.placeName.indexOf(keyword)
        var contentFlag = placeItem.placeLabel.indexOf(keyword)
        while (titleFlag != -1) {
            title.setSpan(
                ForegroundColorSpan(Color.parseColor("#84329b")),
                titleFlag,
                titleFlag + keyword.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            titleFlag = placeItem.placeName.indexOf(keyword, titleFlag + 1)
        }
        while (contentFlag != -1) {
            content.setSpan(
                ForegroundColorSpan(Color.parseColor("#84329b")),
                contentFlag,
                contentFlag + keyword.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            contentFlag = placeItem.placeLabel.indexOf(keyword, contentFlag + 1)
        }
        v.itemTitle.text = title
        v.itemContent.text = content
        // A null flag leaves the row without a new click listener.
        if (isAutoCompleteResult == null) return
        v.root.setOnClickListener {
            listener.itemClick(placeItem.placeName, placeItem.searchValue, isAutoCompleteResult)
        }
    }

    interface HotelSearchResultItemHolderListener {
        fun itemClick(placeName: String, placeValue: String, isAutoCompleteResult: Boolean)
    }
}
