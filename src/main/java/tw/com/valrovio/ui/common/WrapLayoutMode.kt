/*
 * Chooses whether a tap keeps a single selection or toggles items independently.
 */
package tw.com.valrovio.ui.common

enum class WrapLayoutMode {
    SINGLE,
    MULTI,
}
