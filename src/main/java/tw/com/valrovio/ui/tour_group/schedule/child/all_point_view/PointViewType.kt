package tw.com.valrovio.ui.tour_group.schedule.child.all_point_view

/**
 * The all-places list's row kinds; the ordinal is the adapter's view type.
 */
enum class PointViewType {
    DAY,
    CONTENT
}
