/*
 * One titled entry with a key and a display-type string, plus an optional Content list that is
 * null when the JSON lacks it.
 */
package tw.com.valrovio.model.member

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("Item_Title")   val itemTitle: String,
    @SerializedName("Item_Key")     val itemKey: String,
    @SerializedName("Display_Type") val displayType: String,
    @SerializedName("Content_List") val contentList: List<Content>?
)
