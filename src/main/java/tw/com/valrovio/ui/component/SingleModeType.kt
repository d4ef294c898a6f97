/*
 * Declares three plain mode constants without any attached data or behavior.
 */
package tw.com.valrovio.ui.component

enum class SingleModeType {
    PURPLE, GRAY, BLUE
}
