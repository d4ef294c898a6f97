/*
 * Adds a quantity defaulting to 1 and a previous screen name, empty by default, to the shared item
 * fields.
 */
package tw.com.valrovio.firebase.event

import com.google.gson.annotations.SerializedName

class ViewItemEvent : BaseEvent() {
    @SerializedName(value = "quantity")
    var quantity: Int = 1

    @SerializedName(value = "prev_screen_name")
    var prevScreenName: String? = ""
}
