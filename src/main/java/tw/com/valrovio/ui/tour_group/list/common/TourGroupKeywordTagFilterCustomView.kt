/*
 * Shows a titled row of region chips plus an expandable panel that repeats the same chips, and
 * tracks which region codes the user has toggled. initTagData stores the tags, clears the
 * selection and rebuilds both chip groups. Expanding or collapsing rebuilds the target group from
 * tagList, so its checks follow selectedItemList. An optional overlay view from the host is shown
 * while the panel is expanded and hidden when it collapses. The listener must be set before any
 * click, because every click path calls it.
 */
package tw.com.valrovio.ui.tour_group.list.common

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import tw.com.valrovio.databinding.CustomViewTourGroupKeywordTagFilterBinding
import tw.com.valrovio.databinding.ItemTourGroupRegionFilterChipBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.setDelayClickListener
import tw.com.valrovio.extension.show

class TourGroupKeywordTagFilterCustomView : ConstraintLayout {

    private lateinit var v: CustomViewTourGroupKeywordTagFilterBinding
    /**
     * Callbacks to the host: the expand state after each change, and the selection after each chip
     * toggle.
     */
    interface TourGroupKeywordTagFilterCustomViewListener {
        fun onFilterArrowClick(isExpand: Boolean)
        fun onClickFilterTag(selectedItemList: MutableList<Int>)
    }

    private lateinit var listener: TourGroupKeywordTagFilterCustomViewListener

    /**
     * Region codes currently selected, shared by both chip groups. The listener receives this same
     * list instance.
     */
    private val selectedItemList = mutableListOf<Int>()
    private var tagList = listOf<RegionFilter>()

    /**
     * Also chooses which chip group a newly inflated chip uses as its layout parent.
     */
    private var isExpand: Boolean = false
    private var backgroundBlackView: View? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        v = CustomViewTourGroupKeywordTagFilterBinding.inflate(
            LayoutInflater.from(context), this, true
        )

        v.expandFilterLayout.gone()
        v.filterLayout.show()

        // Rebuilds the expanded group from tagList so it reflects selections made in the collapsed
        // row. isClick drops a second tap within 100 ms.
        v.moreFilter.setOnClickListener {
            if (isClick()) {
                isExpand = true
                v.expandFilterLayout.show()
                showBackgroundBlack()
                setExpandRegionFilter(tagList)

                listener.onFilterArrowClick(isExpand)
            }
        }

        // Tapping the expanded panel itself collapses it and rebuilds the collapsed row with the
        // current selection.
        v.expandFilterLayout.setOnClickListener {
            if (isClick()) {
                isExpand = false
                v.expandFilterLayout.gone()
                hideBackgroundBlack()
                setRegionFilter(tagList)

                listener.onFilterArrowClick(isExpand)
            }
        }
    }

    /**
     * Clears the selection, so every chip built here starts unchecked.
     */
    fun initTagData(tagTitle: String, tagList: List<RegionFilter>) {
        this.tagList = tagList
        initLayout(tagTitle)
        selectedItemList.clear()
        setRegionFilter(tagList)
        setExpandRegionFilter(tagList)
    }

    fun setBackgroundBlackView(blackView: View) {
        backgroundBlackView = blackView
    }

    /**
     * Routes an overlay tap through the panel's collapse path, including the 100 ms guard and the
     * listener callback.
     */
    fun onBlackViewClick() {
        v.expandFilterLayout.performClick()
    }

    /**
     * Collapses without rebuilding chips and without notifying the listener, unlike a panel tap.
     */
    fun onFilterIconClick() {
        v.expandFilterLayout.gone()
        hideBackgroundBlack()
        isExpand = false
    }

    fun setListener(listener: TourGroupKeywordTagFilterCustomViewListener) {
        this.listener = listener
    }

    private fun initLayout(tagTitle: String) {
        if (tagTitle.isNotEmpty()) {
            v.filterTitle.show()
            v.filterTitle.text = tagTitle
            v.expandFilterTitle.text = tagTitle
        } else {
            v.filterTitle.invisible()
            v.expandFilterTitle.invisible()
        }

        // isShown is false while the panel is gone, so reloading while collapsed forces the
        // collapsed state; while expanded, the layout is left as it is.
        if (!v.expandFilterLayout.isShown) {
            v.filterLayout.show()
            v.expandFilterLayout.gone()
            hideBackgroundBlack()
            isExpand = false
        }
    }

    private fun setRegionFilter(cityList: List<RegionFilter>) {
        val inflater = LayoutInflater.from(context)
        // Removes the old chips first so repeated calls don't duplicate tags.
        v.chipGroup.removeAllViews()

        cityList.forEach { tour ->
            val chip = setChipClickStyle(inflater, tour)
            v.chipGroup.addView(chip)
        }
    }

    private fun setExpandRegionFilter(cityList: List<RegionFilter>) {
        val inflater = context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        v.expandChipGroup.removeAllViews()

        cityList.forEach { tour ->
            val chip = setChipClickStyle(inflater, tour)
            v.expandChipGroup.addView(chip)
        }
    }

    private fun setChipClickStyle(inflater: LayoutInflater, tag: RegionFilter): View {
        val chipBinding = if (isExpand) {
            ItemTourGroupRegionFilterChipBinding.inflate(inflater, v.expandChipGroup, false)
        } else {
            ItemTourGroupRegionFilterChipBinding.inflate(inflater, v.chipGroup, false)
        }

        val chip = chipBinding.chip

        with(chip) {
            text = tag.regionTitle
            // The view id is the region code, and selection is checked by that id, so two tags
            // with the same code share one selection entry.
            this.id = tag.regionCode

            if (selectedItemList.contains(this.id)) {
                isChecked = true
                setTextColor(Color.parseColor("#84329b"))
                typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)

            } else {
                isChecked = false
                setTextColor(Color.parseColor("#333333"))
                typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
            }

            // A toggle restyles only this chip; the matching chip in the other group picks up the
            // change when that group is rebuilt on expand or collapse.
            chip.setDelayClickListener(500L) {
                if (selectedItemList.contains(tag.regionCode)) {
                    isChecked = false
                    selectedItemList.remove(tag.regionCode)
                    setTextColor(Color.parseColor("#333333"))
                    typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)

                } else {
                    isChecked = true
                    selectedItemList.add(tag.regionCode)
                    setTextColor(Color.parseColor("#84329b"))
                    typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
                }

                listener.onClickFilterTag(selectedItemList)
            }

            return chip
        }
    }

    private fun hideBackgroundBlack() {
        backgroundBlackView?.let {
            it.setBackgroundColor(Color.parseColor("#7F000000"))
            it.animate().alpha(0f).duration = 200
            it.invisible()
        }
    }

    private fun showBackgroundBlack() {
        backgroundBlackView?.let {
            it.setBackgroundColor(Color.parseColor("#7F000000"))
            it.show()
            it.animate().alpha(1f).duration = 200
        }
    }

    /**
     * Set when a click is accepted and cleared by a main-looper callback 100 ms later; shared by
     * both panel click handlers.
     */
    private var isClickCoolingDown = false

    // Ignores repeated clicks within 100 ms of an accepted one
    private fun isClick(): Boolean {
        if (isClickCoolingDown) return false
        isClickCoolingDown = true
        Handler(Looper.getMainLooper()).postDelayed(
            { isClickCoolingDown = false }, 100L
        )
        return true
    }
}
