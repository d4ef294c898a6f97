/*
 * States a sort row moves between when tapped, reset or restored.
 */
package tw.com.valrovio.ui.tour_group.list.common

enum class SortState {
    INIT,
    DEFAULT,
    DEFAULT_SELECTED,
    TOP,
    DOWN
}
