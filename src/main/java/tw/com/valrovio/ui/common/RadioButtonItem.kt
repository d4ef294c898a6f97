/*
 * Pairs a string value with the view binding of one filter-sort row.
 */
package tw.com.valrovio.ui.common

import tw.com.valrovio.databinding.ItemMpFilterSortBinding

data class RadioButtonItem(val value: String, val view: ItemMpFilterSortBinding)
