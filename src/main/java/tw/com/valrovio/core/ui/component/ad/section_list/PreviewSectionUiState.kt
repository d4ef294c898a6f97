/*
 * Pairs a tab label with the string items listed under it.
 */
package tw.com.valrovio.core.ui.component.ad.section_list

internal data class PreviewSectionUiState(
    val tabText: String,
    val itemList: List<String>,
)
