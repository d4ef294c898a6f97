/*
 * Selects which kind of price detail getPriceDetail is asked for: promo, cola coins or add-on.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill

enum class PriceDetailMode {
    PROMO,
    COLA_COINS,
    ADD_ON,
}
