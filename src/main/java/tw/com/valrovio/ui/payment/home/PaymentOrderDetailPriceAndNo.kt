/*
 * Holds one payment item's price, number and mutable selected flag.
 */
package tw.com.valrovio.ui.payment.home

data class PaymentOrderDetailPriceAndNo (val price: Int, val no: Int, var isSelected: Boolean)
