/*
 * Pairs a filter value and its chip binding with mutable selection state.
 */
package tw.com.valrovio.ui.common

import tw.com.valrovio.databinding.ItemGrayRadius16dpItemBinding

data class FilterLayoutItem(
    val value: String,
    val view: ItemGrayRadius16dpItemBinding,
    var isSelected: Boolean
)
