/*
 * Shows a vertical stack of rows, with one inflated row per ChipGroup and one tappable chip per
 * entry; taps on chips and on clear-history go to the listener. setChipGroupData rebuilds every
 * row and treats the row with the history category key as the history row.
 * setSearchHistoryChipGroup later updates that row, or creates it at index 0, reusing its chips.
 * setListener must be called before any tap.
 */
package tw.com.valrovio.ui.common.chip_selection

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import kotlin.math.abs
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemViewChipSelectionBinding
import tw.com.valrovio.extension.clear
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.KeyValue
import tw.com.valrovio.model.chip.ChipGroup

class ChipSelectionView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    companion object {
        /**
         * Every clear-history tap removes the child at this index, and a newly created history row
         * is inserted here.
         */
        private const val SEARCH_HISTORY_INDEX = 0
    }

    interface ChipSelectionViewListener {
        fun onChipClicked(item: KeyValue)
        fun onClearHistoryClicked()
    }

    /**
     * Because this is lateinit, a tap before setListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: ChipSelectionViewListener
    /**
     * Holds the history row's binding, or null when no such row is tracked;
     * setSearchHistoryChipGroup reuses it instead of inflating a new row.
     */
    private var searchHistoryView: ItemViewChipSelectionBinding? = null

    init {
        orientation = VERTICAL
        dividerDrawable = AppCompatResources.getDrawable(context, R.drawable.list_divider_empty_16dp)
        // Puts the empty 16dp divider before, between and after rows as spacing.
        showDividers = SHOW_DIVIDER_BEGINNING or SHOW_DIVIDER_MIDDLE or SHOW_DIVIDER_END
        clipToPadding = false
        clipChildren = false
        // Animates rows being added or removed, such as the history row on clear.
        layoutTransition = LayoutTransition()
    }

    fun setListener(listener: ChipSelectionViewListener) {
        this.listener = listener
    }

    fun setChipGroupData(chipGroupList: List<ChipGroup>) {
        // The reference is dropped together with the views, so a binding of a removed row is never
        // reused.
        searchHistoryView = null
        removeAllViews()

        chipGroupList.forEach { data ->
            val binding = ItemViewChipSelectionBinding.inflate(LayoutInflater.from(context), this, true)

            // Only this exact key marks a row as history: its title is hidden and the history
            // header with its clear button is shown instead.
            if (data.category.key == "TripDomesticKeywordSearchDataManager_searchHistory") {
                // 歷史
                searchHistoryView = binding
                binding.title.gone()
                binding.title.clear()
                binding.historyTitleLayout.show()
                binding.clearHistory.setOnClickListener {
                    // Removes whatever row is at index 0, then forgets the binding before telling
                    // the listener.
                    removeViewAt(SEARCH_HISTORY_INDEX)
                    searchHistoryView = null
                    listener.onClearHistoryClicked()
                }
            } else {
                binding.title.show()
                binding.title.text = data.category.value
                binding.historyTitleLayout.gone()
            }

            binding.chipGroup.removeAllViews()

            // Add chips
            data.chipList.forEachIndexed { index, item ->
                val chip = Chip(ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_Light))
                chip.text = item.value
                // Ids are indexes within one group, so the same ids recur in other rows.
                chip.id = index
                chip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(chip.context, R.color.light_gray))
                // Keeps chips compact by not padding them out to the minimum touch-target size.
                chip.setEnsureMinTouchTargetSize(false)
                chip.setOnClickListener {
                    listener.onChipClicked(item)
                }
                binding.chipGroup.addView(chip)
            }
        }
    }

    fun setSearchHistoryChipGroup(historyChipGroup: ChipGroup?) {
        // A null group leaves the view unchanged.
        historyChipGroup ?: return
        // With no tracked row, a new one is inflated detached, emptied and inserted at index 0.
        val historyView = searchHistoryView ?: ItemViewChipSelectionBinding.inflate(LayoutInflater.from(context), this, false).apply {
            title.gone()
            historyTitleLayout.show()
            clearHistory.setOnClickListener {
                removeViewAt(SEARCH_HISTORY_INDEX)
                searchHistoryView = null
                listener.onClearHistoryClicked()
            }
            chipGroup.removeAllViews()
            addView(this.root, SEARCH_HISTORY_INDEX)
        }

        // Matches the chip count to the list size: with 5 items and 3 chips, 2 blank chips are
        // added; with 2 items and 5 chips, 3 are removed.
        historyChipGroup.chipList
            .size
            .minus(historyView.chipGroup.childCount)
            .let { diff ->
                when {
                    diff > 0 -> repeat(diff) {
                        val chip = Chip(ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_Light))
                        historyView.chipGroup.addView(chip)
                    }
                    diff < 0 -> {
                        val count = abs(diff)
                        // Start of the trailing chips to drop, for example 5 + (-3) = 2, which
                        // removes children 2 to 4.
                        val index = historyView.chipGroup.childCount.plus(diff)
                        historyView.chipGroup.removeViews(index, count)
                    }
                }
            }

        // Bind chip data
        historyChipGroup.chipList.forEachIndexed { index, item ->
            historyView.chipGroup.getChildAt(index).let {
                // Children that are not Chips are left unbound.
                if (it is Chip) {
                    it.text = item.value
                    it.id = index
                    it.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(it.context, R.color.light_gray))
                    it.setEnsureMinTouchTargetSize(false)
                    it.setOnClickListener {
                        listener.onChipClicked(item)
                    }
                }
            }
        }

        // Stored so the next call updates this row rather than inserting another.
        searchHistoryView = historyView
    }
}
