/*
 * Pairs a category key-value with the list of key-value chips under it.
 */
package tw.com.valrovio.model.chip

import tw.com.valrovio.model.KeyValue

data class ChipGroup(
    val category: KeyValue,
    val chipList: List<KeyValue>
)
