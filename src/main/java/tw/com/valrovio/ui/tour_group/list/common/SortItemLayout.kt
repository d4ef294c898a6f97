/*
 * Pairs one inflated sort row with its label, default flag and mutable state.
 */
package tw.com.valrovio.ui.tour_group.list.common

import tw.com.valrovio.databinding.ItemSortItemBinding

data class SortItemLayout(
        val content: String,
        var sortState: SortState,
        val view: ItemSortItemBinding,
        val isDefault: Boolean
)
