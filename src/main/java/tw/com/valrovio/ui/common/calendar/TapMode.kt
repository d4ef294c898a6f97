/*
 * Defines three tap modes, SINGLE, MULTI and ALL, with no attached behavior.
 */
package tw.com.valrovio.ui.common.calendar

enum class TapMode {
    SINGLE, MULTI, ALL
}
