/*
 * Holds a tab label and item count for one section.
 */
package tw.com.valrovio.core.ui.component.ad.section_list

data class HomeAdSectionInfo(
    val tabText: String,
    val itemCount: Int,
)
