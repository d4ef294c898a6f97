/*
 * Enumerates three slot kinds: Navigation, Title and Action.
 */
package tw.com.valrovio.ui.common.compose

enum class ColaBarSlot {
    Navigation,
    Title,
    Action
}
