/*
 * Snapshot of a list's visible index range and its two scroll flags.
 */
package tw.com.valrovio.core.ui.component.ad.section_list

internal data class HomeAdSectionListScrollState(
    val firstVisibleItemIndex: Int,
    val lastVisibleItemIndex: Int,
    val canScrollForward: Boolean,
    val isScrollInProgress: Boolean,
)
