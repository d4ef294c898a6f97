/*
 * Defines two constant values, WHITE and PURPLE, with no fields or behaviour.
 */
package tw.com.valrovio.ui.common

enum class ColaToolBarIconColor {
    WHITE,
    PURPLE;
}
