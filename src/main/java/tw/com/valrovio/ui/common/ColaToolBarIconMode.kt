/*
 * Defines two constant values, CLOSE and BACK, with no fields or behaviour.
 */
package tw.com.valrovio.ui.common

enum class ColaToolBarIconMode {
    CLOSE,
    BACK;
}
