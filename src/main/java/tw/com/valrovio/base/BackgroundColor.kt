/*
 * Selects the loading overlay's backdrop; startLoading defaults to WHITE.
 */
package tw.com.valrovio.base

enum class BackgroundColor {
    WHITE,
    TRANSPARENT
}
