/*
 * Immutable input describing one sort option handed to setData.
 */
package tw.com.valrovio.ui.tour_group.list.common

data class SortItem(
        val content: String,
        val sortState: SortState,
        val isDefault: Boolean
)
