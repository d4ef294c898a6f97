/*
 * Modes for RangeSliderCustomView; the view's when blocks handle only PRICE.
 */
package tw.com.valrovio.ui.common

enum class RangeSliderMode {
    PRICE
}
