/*
 * Wraps the Item_List array, which is null when the key is absent.
 */
package tw.com.valrovio.model.member

import com.google.gson.annotations.SerializedName

data class ItemList(
    @SerializedName("Item_List") val itemList: List<Item>?
)
