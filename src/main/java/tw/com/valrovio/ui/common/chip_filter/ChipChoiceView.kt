/*
 * Shows one titled row of chips per ChipGroup model and reports the user's picks as the KeyValue
 * keys of the checked chips. setChipGroupData reuses existing rows and chips, and gives each chip
 * an id equal to its index in its row; the reading methods turn checked ids back into models
 * through that id. setChipGroupData must run before the reading and restoring methods, because
 * they index chipGroupList by row position. Reading with auto-save records the checked keys in
 * savedCheckedChipKeyList, and restoreToPreviousSelectionStatus checks them again by key.
 */
package tw.com.valrovio.ui.common.chip_filter

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import tw.com.valrovio.databinding.CustomViewChipChoiceBinding
import tw.com.valrovio.databinding.ItemChipChoiceBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.KeyValue
import tw.com.valrovio.model.chip.ChipGroup

class ChipChoiceView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Fires on each click of a bound chip and does not say which chip was clicked, so the receiver
     * reads the selection through getCheckedChipList or getCheckedChipGroupList.
     */
    interface ChipChoiceViewListener {
        fun onChipClick()
    }

    private var listener: ChipChoiceViewListener? = null
    private val chipBinding: CustomViewChipChoiceBinding = CustomViewChipChoiceBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private lateinit var chipGroupList: List<ChipGroup>
    /**
     * Flat key list covering every row; on restore, a key that appears in two rows checks the
     * matching chip in both.
     */
    private var savedCheckedChipKeyList: List<String> = emptyList()

    fun setChipGroupData(data: List<ChipGroup>) {
        // all() is true for an empty list, so empty data also hides the whole view and leaves
        // chipGroupList unchanged.
        if (data.all { it.chipList.isEmpty() }) {
            this.gone()
            return
        }

        this.show()
        chipGroupList = data

        val chipGroupLayout = chipBinding.chipGroupLayout
        // After this, layout child i is the row for data[i], which every later index lookup relies
        // on.
        adjustChildCount(chipGroupLayout, data.size)

        data.forEachIndexed { index, item ->
            val binding = ItemChipChoiceBinding.bind(chipGroupLayout.getChildAt(index))
            // An empty row is hidden rather than removed so row indices stay aligned with
            // chipGroupList, and clearCheck keeps selections left from earlier data from being
            // reported.
            if (item.chipList.isEmpty()) {
                binding.chipGroup.clearCheck()
                binding.root.gone()
            } else {
                binding.root.show()
                binding.title.text = item.category.value
                updateChips(
                    chipGroup = binding.chipGroup,
                    chipList = item.chipList,
                    listener = listener
                )
            }
        }
    }

    /**
     * bindData captures the listener at bind time, so a listener set here reaches chips only after
     * the next setChipGroupData.
     */
    fun setListener(listener: ChipChoiceViewListener) {
        this.listener = listener
    }

    /**
     * Only unchecks the chips; savedCheckedChipKeyList is kept, so
     * restoreToPreviousSelectionStatus can bring the earlier picks back.
     */
    fun resetToDefaultSelectionStatus() {
        val group = chipBinding.chipGroupLayout
        for (index in 0 until group.childCount) {
            val binding = ItemChipChoiceBinding.bind(group.getChildAt(index))
            binding.chipGroup.clearCheck()
        }
    }

    /**
     * With specificIndex set, returns only that row's keys, but the saved state still covers all
     * rows: if row 0 has "a" checked and row 1 has "b", index 1 returns ["b"] and saves ["a","b"].
     * An index matching no row returns an empty list.
     */
    fun getCheckedChipList(
        specificIndex: Int? = null,
        isAutoSaveState: Boolean = true
    ): List<String> {
        val checkedChipList = mutableListOf<String>()
        val specificCheckedChipList = mutableListOf<String>()
        val group = chipBinding.chipGroupLayout
        for (index in 0 until group.childCount) {
            val binding = ItemChipChoiceBinding.bind(group.getChildAt(index))
            val checkedIds = binding.chipGroup.checkedChipIds
            // Chip ids are their positions within the group's chip list
            checkedIds.forEach { id ->
                val keyValue = chipGroupList[index].chipList[id]
                checkedChipList.add(keyValue.key)

                if (specificIndex == index) {
                    specificCheckedChipList.add(keyValue.key)
                }
            }
        }
        if (isAutoSaveState) {
            storeCheckedChipKeyList(checkedChipList)
        }
        // A non-null specificIndex always yields specificCheckedChipList, even when it is empty.
        return specificIndex?.let { specificCheckedChipList } ?: checkedChipList
    }

    /**
     * Returns one ChipGroup per row that has checked chips, keeping the row's category, and skips
     * rows with nothing checked.
     */
    fun getCheckedChipGroupList(isAutoSaveState: Boolean = true): List<ChipGroup> {
        val checkedChipList = mutableListOf<String>()
        val checkedChipGroupList = mutableListOf<ChipGroup>()
        val group = chipBinding.chipGroupLayout
        for (groupIndex in 0 until group.childCount) {
            val binding = ItemChipChoiceBinding.bind(group.getChildAt(groupIndex))
            val checkedIds = binding.chipGroup.checkedChipIds

            val originalChipGroupList = mutableListOf<KeyValue>()
            // Looping over model indices keeps the chips in list order, whatever order
            // checkedChipIds reports.
            for (index in chipGroupList[groupIndex].chipList.indices) {
                if (checkedIds.contains(index)) {
                    val keyValue = chipGroupList[groupIndex].chipList[index]
                    originalChipGroupList.add(keyValue)
                }
            }

            checkedIds.forEach { id ->
                val key = chipGroupList[groupIndex].chipList[id].key
                checkedChipList.add(key)
            }

            if (originalChipGroupList.isNotEmpty()) {
                val category = chipGroupList[groupIndex].category
                val chipGroup = ChipGroup(category, originalChipGroupList)
                checkedChipGroupList.add(chipGroup)
            }
        }

        if (isAutoSaveState) {
            storeCheckedChipKeyList(checkedChipList)
        }

        return checkedChipGroupList
    }

    /**
     * Each row is unchecked and then rechecked by key against savedCheckedChipKeyList; the chip at
     * child index i stands for chipList[i].
     */
    fun restoreToPreviousSelectionStatus() {
        val group = chipBinding.chipGroupLayout
        for (index in 0 until group.childCount) {
            val binding = ItemChipChoiceBinding.bind(group.getChildAt(index))
            val chipGroup = binding.chipGroup
            applySelectionToChips(
                chipGroup = chipGroup,
                chipList = chipGroupList[index].chipList
            )
        }
    }

    /**
     * Flattens the keys of all given groups; categories are ignored, because matching is by key
     * alone.
     */
    fun restoreToSpecificSelectionStatusByGroup(groupList: List<ChipGroup>) {
        val restoredChipKeyList = mutableListOf<String>()
        groupList.forEach { chipGroup ->
            val keyList = chipGroup.chipList.map { it.key }
            restoredChipKeyList.addAll(keyList)
        }
        restoreToSpecificSelectionStatus(restoredChipKeyList)
    }

    /**
     * Replaces the saved keys, so a later restoreToPreviousSelectionStatus also returns to this
     * set.
     */
    fun restoreToSpecificSelectionStatus(keyList: List<String>) {
        storeCheckedChipKeyList(keyList)
        restoreToPreviousSelectionStatus()
    }

    // Inflates or removes group rows so the layout holds exactly requiredCount children
    private fun adjustChildCount(chipGroupLayout: LinearLayout, requiredCount: Int) {
        // With 3 rows and requiredCount 1, diff is -2 and removeViews(1, 2) drops the last two
        // rows; with 1 row and requiredCount 3, two rows are inflated.
        val diff = requiredCount - chipGroupLayout.childCount
        if (diff > 0) {
            repeat(diff) {
                // Inflated without attaching, then added, so binding.root is the row view itself.
                val binding = ItemChipChoiceBinding.inflate(
                    LayoutInflater.from(chipGroupLayout.context),
                    chipGroupLayout,
                    false
                )
                chipGroupLayout.addView(binding.root)
            }
        } else if (diff < 0) {
            chipGroupLayout.removeViews(chipGroupLayout.childCount + diff, -diff)
        }
    }

    // Reuses existing chips; surplus chips are hidden instead of removed
    private fun updateChips(
        chipGroup: com.google.android.material.chip.ChipGroup,
        chipList: List<KeyValue>,
        listener: ChipChoiceViewListener?
    ) {
        val count = chipList.count()
        // Chips are only ever added here; a shorter list leaves surplus chips for clearData.
        while (chipGroup.childCount < count) {
            chipGroup.addView(newChip(chipGroup.context))
        }

        for (i in 0 until chipGroup.childCount) {
            val view = chipGroup.getChildAt(i)
            // Children that are not Chip are skipped and keep their index slot.
            val chip = view as? Chip ?: continue
            if (i < count) {
                bindData(
                    chip = chip,
                    index = i,
                    chipData = chipList[i],
                    listener = listener
                )
            } else {
                clearData(chip)
            }
        }
    }

    private fun newChip(context: Context): Chip {
        // Chip needs a Material Components theme in its context, which the wrapper supplies
        // whatever theme the host uses.
        val themeWrapper = ContextThemeWrapper(context, R.style.Theme_MaterialComponents_Light)
        val chip = Chip(themeWrapper)
        val chipDrawable = ChipDrawable.createFromAttributes(
            context,
            null,
            0,
            tw.com.valrovio.R.style.ChipChoiceCustomStyle
        )
        chip.setChipDrawable(chipDrawable)
        chip.setTextAppearanceResource(tw.com.valrovio.R.style.ChipTextCustomStyle)
        // Keeps the chip at its styled size without extra padding for the minimum touch target.
        chip.setEnsureMinTouchTargetSize(false)
        return chip
    }

    private fun bindData(
        chip: Chip,
        index: Int,
        chipData: KeyValue,
        listener: ChipChoiceViewListener?
    ) {
        chip.text = chipData.value
        // The id is the chip's index in the list; ids repeat across rows, which is fine because
        // each ChipGroup tracks only its own children.
        chip.id = index
        chip.tag = chipData
        chip.visibility = View.VISIBLE
        // Rebinding drops any earlier check, so callers restore a selection after
        // setChipGroupData.
        chip.isChecked = false
        // Fires on click rather than on check change, so every tap notifies, whether it checks or
        // unchecks the chip.
        chip.setOnClickListener {
            listener?.onChipClick()
        }
    }

    private fun clearData(chip: Chip) {
        // NO_ID keeps a hidden chip from sharing an index id with a bound chip.
        chip.id = View.NO_ID
        chip.tag = null
        chip.visibility = View.GONE
        chip.setOnClickListener(null)
    }

    private fun storeCheckedChipKeyList(keyList: List<String>) {
        savedCheckedChipKeyList = keyList
    }

    private fun applySelectionToChips(
        chipGroup: com.google.android.material.chip.ChipGroup,
        chipList: List<KeyValue>
    ) {
        // Clearing first makes the saved keys the whole selection, not an addition to the current
        // one.
        chipGroup.clearCheck()
        chipList.forEachIndexed { index, keyValue ->
            if (savedCheckedChipKeyList.contains(keyValue.key)) {
                // Skips only this entry when no Chip sits at the index.
                val chip = chipGroup.getChildAt(index) as? Chip ?: return@forEachIndexed
                chip.isChecked = true
            }
        }
    }
}
