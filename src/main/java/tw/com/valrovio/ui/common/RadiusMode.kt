/*
 * Selects which corners RadiusImageView.setRadius rounds: the top pair, the left pair, or all
 * four.
 */
package tw.com.valrovio.ui.common

enum class RadiusMode {
    TOP,
    LEFT,
    ALL
}
