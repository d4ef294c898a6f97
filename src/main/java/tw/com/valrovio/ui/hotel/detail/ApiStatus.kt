/*
 * Defines a closed set of three status constants: TRACE, PROMO_CODE and ELSE.
 */
package tw.com.valrovio.ui.hotel.detail

enum class ApiStatus {
    TRACE, PROMO_CODE, ELSE
}
