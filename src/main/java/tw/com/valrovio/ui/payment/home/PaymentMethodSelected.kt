/*
 * Lists selectable payment methods; NONE means none is selected.
 */
package tw.com.valrovio.ui.payment.home

enum class PaymentMethodSelected {
    CARD, GOOGLE_PAY, LINE_PAY, ATM, NONE, JKO_PAY, PX_PAY_PLUS
}
