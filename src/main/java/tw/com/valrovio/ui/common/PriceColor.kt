/*
 * Two colour choices that PriceView maps to orange or dark gray.
 */
package tw.com.valrovio.ui.common

enum class PriceColor {
    ORANGE,
    GRAY
}
