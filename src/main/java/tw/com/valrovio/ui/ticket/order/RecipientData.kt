/*
 * Holds one recipient's name, phone, email and delivery address fields as a single immutable
 * value.
 */
package tw.com.valrovio.ui.ticket.order

data class RecipientData(
        val name: String,
        val phone: String,
        val city: String,
        val town: String,
        val cityCode: String,
        val zipCode: String,
        val address: String,
        val email: String
)
