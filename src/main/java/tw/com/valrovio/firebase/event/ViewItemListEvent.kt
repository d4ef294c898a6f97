/*
 * Adds an index, a list id and a list name, all null by default, plus a quantity defaulting to 1,
 * to the shared item fields.
 */
package tw.com.valrovio.firebase.event

import com.google.gson.annotations.SerializedName

class ViewItemListEvent : BaseEvent() {
    @SerializedName(value = "index")
    var index: String? = null

    @SerializedName(value = "item_list_id")
    var itemListId: String? = null

    @SerializedName(value = "item_list_name")
    var itemListName: String? = null

    @SerializedName(value = "quantity")
    var quantity: Int = 1
}
