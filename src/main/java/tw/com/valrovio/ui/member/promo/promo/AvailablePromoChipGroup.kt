/*
 * A ChipGroup with one chip per biz-type string. The first chip inflated is checked and
 * highlighted. A tap reports the chip's child index to the listener, which is lateinit and must be
 * set before any tap. checkChip keeps the manual highlight colors in step with the checked chip,
 * tracking the last highlighted chip id and the last index checked by scrolling.
 */
package tw.com.valrovio.ui.member.promo.promo

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import tw.com.valrovio.databinding.ItemPromoBizTypeChipBinding

class AvailablePromoChipGroup : ChipGroup {

    private lateinit var listener: OnChipClickListener
    fun setListener(listener: OnChipClickListener) {
        this.listener = listener
    }

    interface OnChipClickListener {
        fun onClick(index: Int)
    }

    /**
     * Generated view ids are never 0, so 0 means no chip has been highlighted yet.
     */
    private var lastCheckedChipId = 0
    private var lastScrolledChipIndex = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun bindChipGroup(typeList: List<String>) {
        typeList.forEach {
            inflateChip(it)
        }
    }

    /**
     * Does nothing when no chip is checked. If the checked id has changed, for example a tap
     * checked a second chip while the first stays highlighted, it recolors both and ignores index.
     * Otherwise it checks the chip at index without recoloring, which changes checkedChipId, so
     * the next call takes the first branch and recolors.
     */
    fun checkChip(index: Int) {
        if (checkedChipId != -1) {
            if (checkedChipId != lastCheckedChipId) {
                check(checkedChipId)
                children.filterIsInstance<Chip>().first { it.id == checkedChipId }.apply { setCheckedChipColors(this) }
                children.filterIsInstance<Chip>().first { it.id == lastCheckedChipId }.apply { setUncheckedChipColors(this) }
                lastCheckedChipId = checkedChipId
            } else {
                if (index != lastScrolledChipIndex) {
                    check(getChildAt(index).id)
                    lastScrolledChipIndex = index
                }
            }
        }
    }

    private fun inflateChip(type: String) {
        // The chip is inflated without a parent and then added with addView, so its index equals
        // its order in typeList when the group starts empty.
        val chip = ItemPromoBizTypeChipBinding.inflate(LayoutInflater.from(context)).chip.apply {
            text = type
            typeface = Typeface.DEFAULT_BOLD
            id = View.generateViewId()
            setOnClickListener { listener.onClick(this@AvailablePromoChipGroup.indexOfChild(it)) }
        }.also { addView(it) }
        // Only the first child is checked up front, so a second bindChipGroup call on a filled
        // group checks nothing new.
        childCount.takeIf { it == 1 }?.apply {
            check(chip.id)
            lastCheckedChipId = chip.id
            setCheckedChipColors(chip)
        }
    }

    private fun setCheckedChipColors(chip: Chip) = chip.apply {
        setTextColor(Color.parseColor("#84329b"))
        chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#ebe3ff"))
    }

    private fun setUncheckedChipColors(chip: Chip) = chip.apply {
        setTextColor(Color.parseColor("#333333"))
        chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#f2f2f2"))
    }
}
