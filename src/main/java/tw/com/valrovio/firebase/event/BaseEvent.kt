/*
 * Holds the item fields shared by the event subclasses, each mapped through Gson @SerializedName
 * to its snake_case key.
 */
package tw.com.valrovio.firebase.event

import com.google.gson.annotations.SerializedName

open class BaseEvent {

    @SerializedName(value = "item_id")
    var itemId: String? = ""

    @SerializedName(value = "item_name")
    var itemName: String? = ""

    @SerializedName(value = "item_brand")
    var itemBrand: String? = ""

    @SerializedName(value = "item_category")
    var itemCategory: String? = ""

    /**
     * Unlike the four fields above, categories two to five start as null rather than empty.
     */
    @SerializedName(value = "item_category2")
    var itemCategory2: String? = null

    @SerializedName(value = "item_category3")
    var itemCategory3: String? = null

    @SerializedName(value = "item_category4")
    var itemCategory4: String? = null

    @SerializedName(value = "item_category5")
    var itemCategory5: String? = null

    /**
     * Price is a string, so Gson writes it as a JSON string, not a number.
     */
    @SerializedName(value = "price")
    var price: String? = ""
}
