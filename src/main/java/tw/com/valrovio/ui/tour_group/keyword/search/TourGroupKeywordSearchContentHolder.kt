/*
 * Fills one content row with one tag view per keyword inside wrapLayout, and lets the adapter set
 * the row's padding. Each tag's click sends its own keyword text and isRecent flag to the listener
 * supplied at construction.
 */
package tw.com.valrovio.ui.tour_group.keyword.search

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemMpCityItemBinding
import tw.com.valrovio.databinding.ItemMpSearchContentBinding

class TourGroupKeywordSearchContentHolder(
    private val v: ItemMpSearchContentBinding,
    private val context: Context,
    private val listener: KeywordSearchTourContentHolderListener
) : RecyclerView.ViewHolder(v.root) {

    /**
     * Holders are reused, so without removing the old views, tags from an earlier binding would
     * pile up next to the new ones.
     */
    fun setResult(keywordSearch: NewTourKeyword) {
        //reset data
        v.wrapLayout.removeAllViews()

        val lInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        keywordSearch.keywordList.forEach { keyword ->
            val view = lInflater.inflate(R.layout.item_mp_city_item, v.wrapLayout, false) as LinearLayout
            val binding = ItemMpCityItemBinding.bind(view)
            binding.name.text = keyword.keyword
            // Each lambda captures its own keyword, so tapping a tag reports that tag's text.
            binding.root.setOnClickListener {
                listener.itemClick(
                    keyword.keyword,
                    keyword.isRecent
                )
            }
            v.wrapLayout.addView(binding.root)
        }
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        v.rootLayout.setPadding(
            left,
            top,
            right,
            bottom
        )
    }

    interface KeywordSearchTourContentHolderListener {
        fun itemClick(keyword: String, isRecent: Boolean)
    }
}
