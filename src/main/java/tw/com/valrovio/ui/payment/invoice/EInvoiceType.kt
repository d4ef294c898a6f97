/*
 * Invoice handling choices: two carriers, tax ID, certificate, donation, or NONE.
 */
package tw.com.valrovio.ui.payment.invoice

enum class EInvoiceType {
    MEMBER_CARRIER,
    MOBILE_CARRIER,
    TAX_ID,
    CERTIFICATE,
    DONATION,
    NONE
}
