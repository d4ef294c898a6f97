/*
 * Groups a focus screen position with optional coming-soon and focus-point positions.
 */
package tw.com.valrovio.ui.schedule

data class FocusedPositionAndComingIndexAndColorMark(
    val focusScreenPosition: Int,
    val comingSoonPosition: Int?,
    val focusPointPosition: List<Int>?
)
