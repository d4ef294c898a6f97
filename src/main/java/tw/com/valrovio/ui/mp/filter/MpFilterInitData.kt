/*
 * Holds the chip groups, default selection keys and direct-flight flag passed to setInitData.
 */
package tw.com.valrovio.ui.mp.filter

import tw.com.valrovio.model.chip.ChipGroup

data class MpFilterInitData(
    val filterData: List<ChipGroup>,
    val defaultConditionKeyList: List<String>,
    val isOnlyDirectFlight: Boolean
)
