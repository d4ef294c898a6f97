/*
 * Shows a row of single-select chips, built from a string list and colored from two color values,
 * inside a horizontal scroll view. An arrow button moves the chip group into a wrapping layout and
 * back again. All three constructors run the same setup: bind the layout, start single-line,
 * recolor chips when the selection changes, and wire the arrow. setChipList fills the group and
 * must run before any chip or arrow can act. A chip click selects the chip, collapses the group if
 * it is expanded, and then reports the chip's index to the listener.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.android.material.chip.Chip
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewExpandableChipGroupBinding
import tw.com.valrovio.databinding.ItemPromotionModuleChipBinding
import tw.com.valrovio.extension.show

/** @noinspection unused*/
class ExpandableChipGroupCustomView : ConstraintLayout {
    /**
     * The index passed here is the chip's position in the list given to setChipList, which is also
     * its child index in the group.
     */
    interface ExpandableChipGroupOnChipClickListener {
        fun onChipClick(index: Int)
    }

    private var listener: ExpandableChipGroupOnChipClickListener? = null

    /**
     * The setup here is repeated in both other constructors, so a change must be made in all
     * three.
     */
    constructor(context: Context) : super(context) {
        // inflate with this as the root attaches the layout and returns this view. The binding
        // must be stored first, since the binding getter fails with !! while it is still null.
        inflate(context, R.layout.custom_view_expandable_chip_group, this).also {
            _expandableChipGroupBinding = CustomViewExpandableChipGroupBinding.bind(it)
        }

        binding.chipGroup.apply {
            // The group starts single-line, which expandChipGroup treats as the collapsed state.
            isSingleLine = true
            setOnCheckedStateChangeListener { group, checkedIds ->
                if (checkedIds.isNotEmpty()) {
                    for (index in 0 until group.childCount) {
                        val checkChip = group.getChildAt(index) as Chip
                        // Only the first checked id counts as selected. For example, with default
                        // colors the selected chip gets checkedTextColor text on a
                        // checkedBackgroundColor fill, and every other chip gets the reverse.
                        if (checkChip.id != checkedIds.first()) {
                            checkChip.setTextColor(checkedBackgroundColor)
                            checkChip.chipBackgroundColor =
                                ColorStateList.valueOf(checkedTextColor)
                        } else {
                            checkChip.setTextColor(checkedTextColor)
                            checkChip.chipBackgroundColor =
                                ColorStateList.valueOf(checkedBackgroundColor)
                        }
                    }
                }
            }
        }

        // Clicks are ignored while there are no chips. Otherwise the current isSingleLine is
        // passed on: true, meaning collapsed, expands the group, and false collapses it.
        binding.expandBtn.setOnClickListener {
            if (binding.chipGroup.childCount == 0) {
                return@setOnClickListener
            }
            expandChipGroup(binding.chipGroup.isSingleLine)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.custom_view_expandable_chip_group, this).also {
            _expandableChipGroupBinding = CustomViewExpandableChipGroupBinding.bind(it)
        }


        binding.chipGroup.apply {
            isSingleLine = true
            setOnCheckedStateChangeListener { group, checkedIds ->
                if (checkedIds.isNotEmpty()) {
                    for (index in 0 until group.childCount) {
                        val checkChip = group.getChildAt(index) as Chip
                        if (checkChip.id != checkedIds.first()) {
                            checkChip.setTextColor(checkedBackgroundColor)
                            checkChip.chipBackgroundColor =
                                ColorStateList.valueOf(checkedTextColor)
                        } else {
                            checkChip.setTextColor(checkedTextColor)
                            checkChip.chipBackgroundColor =
                                ColorStateList.valueOf(checkedBackgroundColor)
                        }
                    }
                }
            }
        }

        binding.expandBtn.setOnClickListener {
            if (binding.chipGroup.childCount == 0) {
                return@setOnClickListener
            }
            expandChipGroup(binding.chipGroup.isSingleLine)
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.custom_view_expandable_chip_group, this).also {
            _expandableChipGroupBinding = CustomViewExpandableChipGroupBinding.bind(it)
        }

        binding.chipGroup.apply {
            isSingleLine = true
            setOnCheckedStateChangeListener { group, checkedIds ->
                if (checkedIds.isNotEmpty()) {
                    for (index in 0 until group.childCount) {
                        val checkChip = group.getChildAt(index) as Chip
                        if (checkChip.id != checkedIds.first()) {
                            checkChip.setTextColor(checkedBackgroundColor)
                            checkChip.chipBackgroundColor =
                                ColorStateList.valueOf(checkedTextColor)
                        } else {
                            checkChip.setTextColor(checkedTextColor)
                            checkChip.chipBackgroundColor =
                                ColorStateList.valueOf(checkedBackgroundColor)
                        }
                    }
                }
            }
        }

        binding.expandBtn.setOnClickListener {
            if (binding.chipGroup.childCount == 0) {
                return@setOnClickListener
            }
            expandChipGroup(binding.chipGroup.isSingleLine)
        }
    }

    /**
     * The index must be a valid child index, because getChildAt returns null for any other value.
     * Checking a chip fires the checked-state listener, which recolors every chip.
     */
    fun check(index: Int) {
        binding.chipGroup.check(binding.chipGroup.getChildAt(index).id)
    }

    fun setListener(listener: ExpandableChipGroupOnChipClickListener) {
        this.listener = listener
    }

    /**
     * A null color leaves the current value as it is, and values persist across calls because they
     * are fields. A text color without a hash has one prepended, so "ebe3ff" becomes "#ebe3ff". An
     * unparsable text color keeps the previous value, while an unparsable background color falls
     * back to the fixed literal in parseColor.
     */
    fun setChipList(chipList: List<String>, textColor: String?, backgroundColor: String?) {
        textColor?.let {
            checkedTextColor = try {
                Color.parseColor(if (it.contains("#")) it else "#$it")
            } catch (e: Exception) {
                checkedTextColor
            }
        }

        backgroundColor?.let {
            checkedBackgroundColor = parseColor(it)
        }

        // Removing all views first means each call replaces the chips rather than adding to them.
        binding.chipGroup.removeAllViews()
        chipList.forEachIndexed { index, s ->
            val inflater = LayoutInflater.from(context)
            val bindingChip = ItemPromotionModuleChipBinding.inflate(inflater)
            val chip = bindingChip.chip
            // A generated id gives each chip a unique id, so checkedIds.first() in the
            // checked-state listener matches exactly one chip.
            chip.id = View.generateViewId()
            chip.text = s
            // New chips start with the unchecked colors, the inverse pair, until check(0) recolors
            // the group.
            chip.setTextColor(checkedBackgroundColor)
            chip.chipBackgroundColor = ColorStateList.valueOf(checkedTextColor)
            chip.chipStrokeColor = ColorStateList.valueOf(checkedBackgroundColor)

            // The arrows are rebuilt and tinted once for each chip, and only the last pair is
            // kept. With an empty list they are never set.
            arrowUpDrawable = setDrawableTint(R.drawable.vc_arrow_top_purple, checkedBackgroundColor)
            arrowDownDrawable =
                setDrawableTint(R.drawable.vc_arrow_down_purple, checkedBackgroundColor)
            binding.expandBtn.setImageDrawable(arrowDownDrawable)

            // index is captured for each chip, so a click checks that chip, collapses the group if
            // it is expanded, and reports the same index.
            chip.setOnClickListener {
                check(index)
                if (!binding.chipGroup.isSingleLine) {
                    expandChipGroup(false)
                }
                listener?.onChipClick(index)
            }

            // A newly inflated chip is normally not laid out yet, so a one-shot layout listener
            // waits for it. The expand button is only ever shown here, never hidden, when the
            // group is wider than the scroll view.
            if (chip.isLaidOut && !chip.isLayoutRequested) {
                if (binding.chipGroup.width > binding.horizontalScrollView.width) {
                    binding.expandBtn.show()
                }
            } else {
                chip.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself, so the width check runs only on the chip's
                        // first layout.
                        v.removeOnLayoutChangeListener(this)
                        if (binding.chipGroup.width > binding.horizontalScrollView.width) {
                            binding.expandBtn.show()
                        }
                    }
                })
            }
            binding.chipGroup.addView(chip)
        }

        // The list must not be empty, because check(0) needs a first child. Selecting the first
        // chip recolors the group through the checked-state listener.
        check(0)
    }

    /**
     * These arrow images stay null until setChipList runs. The arrow button only acts once chips
     * exist, and chips are only added by setChipList.
     */
    private var arrowUpDrawable: VectorDrawableCompat? = null
    private var arrowDownDrawable: VectorDrawableCompat? = null

    /**
     * The method acts only when toExpand equals the current isSingleLine, and any other call does
     * nothing. For example, while collapsed (isSingleLine true), calling it with true moves the
     * group into expandLayout and sets isSingleLine to false. The group is removed from its parent
     * before it is added elsewhere, because a view can have only one parent. The casts expect the
     * scroll view and a LinearLayout as the parents.
     */
    fun expandChipGroup(toExpand: Boolean) {
        if (binding.chipGroup.isSingleLine == toExpand) {
            if (toExpand) {
                binding.expandBtn.setImageDrawable(arrowUpDrawable)
                binding.chipGroup.parent.also {
                    (it as HorizontalScrollView).removeView(binding.chipGroup)
                }
                binding.expandLayout.addView(binding.chipGroup)
            } else {
                binding.expandBtn.setImageDrawable(arrowDownDrawable)
                binding.chipGroup.parent.also {
                    (it as LinearLayout).removeView(binding.chipGroup)
                }
                binding.horizontalScrollView.addView(binding.chipGroup)
            }

            // The flag is flipped after the move, so the expanded group wraps onto several lines
            // and the collapsed group sits on a single line that can scroll.
            binding.chipGroup.isSingleLine = !toExpand
        }

    }


    /**
     * Set by each constructor. The binding getter throws if it is read before then.
     */
    private var _expandableChipGroupBinding: CustomViewExpandableChipGroupBinding? = null
    private val binding: CustomViewExpandableChipGroupBinding get() = _expandableChipGroupBinding!!

    /**
     * Used for the text of the checked chip and for the fill of the unchecked chips. The
     * initializer runs before the secondary constructor bodies.
     */
    @ColorInt
    private var checkedTextColor: Int = Color.parseColor("#ebe3ff")

    /**
     * Used for the fill and stroke of the checked chip, for the text of the unchecked chips, and
     * for the arrow tint.
     */
    @ColorInt
    private var checkedBackgroundColor: Int = Color.parseColor("#84329b")

    @ColorInt
    private fun parseColor(color: String): Int {
        // The code checks contains rather than startsWith, so a value with a hash in the middle is
        // passed through as it is. If Color.parseColor throws, the method returns the same literal
        // that checkedBackgroundColor starts with.
        return try {
            val fixedColor = when {
                color.contains("#") -> color
                else -> "#$color"
            }

            Color.parseColor(fixedColor)
        } catch (e: Exception) {
            Color.parseColor("#84329b")
        }
    }

    /**
     * Each call builds a new drawable from the resource with the current theme and tints it. If
     * create returns null, null is returned and the arrow button shows no image.
     */
    private fun setDrawableTint(@DrawableRes id: Int, @ColorInt color: Int): VectorDrawableCompat? {
        return VectorDrawableCompat.create(
            resources,
            id,
            context.theme
        )?.apply {
            setTint(color)
        }
    }
}
