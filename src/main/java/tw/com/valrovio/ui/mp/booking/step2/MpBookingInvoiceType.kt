/*
 * Defines the two invoice recipient kinds, customer or company.
 */
package tw.com.valrovio.ui.mp.booking.step2

enum class MpBookingInvoiceType { CUSTOMER, COMPANY }
