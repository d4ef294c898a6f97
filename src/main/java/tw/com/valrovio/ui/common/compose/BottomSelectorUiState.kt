/*
 * Holds a bottom selector's optional title, item labels and nullable selected position.
 */
package tw.com.valrovio.ui.common.compose

data class BottomSelectorUiState(
    val title: String? = null,
    val selectedIndex: Int?,
    val itemList: List<String>
)
