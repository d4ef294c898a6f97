/*
 * Extends the shared item fields with a Gson-serialized quantity, defaulting to 1.
 */
package tw.com.valrovio.firebase.event

import com.google.gson.annotations.SerializedName

class AddToCartEvent : BaseEvent() {
    @SerializedName(value = "quantity")
    var quantity: Int = 1
}
