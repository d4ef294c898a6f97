/*
 * Pairs a tag group's title with the tags listed under it.
 */
package tw.com.valrovio.ui.tour_group.list.theme

data class TourGroupThemeTagData(
    val tagTitle: String,
    val tagList: List<TourGroupTag>
)
