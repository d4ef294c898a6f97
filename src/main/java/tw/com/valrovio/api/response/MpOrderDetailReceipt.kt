/*
 * Carries an order's receipt details as five strings, with no JSON key renaming.
 */
package tw.com.valrovio.api.response

data class MpOrderDetailReceipt(
    val no: String,
    val title: String,
    val receiver: String,
    val address: String,
    val remark: String
)
