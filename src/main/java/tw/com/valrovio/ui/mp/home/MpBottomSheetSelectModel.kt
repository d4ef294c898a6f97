/*
 * Holds four string values for one entry; data class equality and copy use all four.
 */
package tw.com.valrovio.ui.mp.home

data class MpBottomSheetSelectModel(
    val code: String,
    val name: String,
    val type: String,
    val value: String,
)
