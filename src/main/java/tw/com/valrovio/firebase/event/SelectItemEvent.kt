/*
 * Adds a Gson-serialized quantity, defaulting to 1, to the shared item fields.
 */
package tw.com.valrovio.firebase.event

import com.google.gson.annotations.SerializedName

class SelectItemEvent : BaseEvent() {
    @SerializedName(value = "quantity")
    var quantity: Int = 1
}
