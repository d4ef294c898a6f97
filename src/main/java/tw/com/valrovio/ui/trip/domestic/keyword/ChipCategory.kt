/*
 * Holds one category key-value together with the chip groups shown under it.
 */
package tw.com.valrovio.ui.trip.domestic.keyword

import tw.com.valrovio.model.KeyValue
import tw.com.valrovio.model.chip.ChipGroup

data class ChipCategory(val category: KeyValue, val categoryList: List<ChipGroup>)
