/*
 * Declares a two-value enum, ORANGE and GRAY, with no fields.
 */
package tw.com.valrovio.ui.common

enum class SuffixColor {
    ORANGE,
    GRAY
}
