/*
 * Immutable first name, last name and gender of one roomer, compared by value.
 */
package tw.com.valrovio.ui.hotel.order

data class RoomerInput(
    val firstName: String,
    val lastName: String,
    val gender: String,
)
