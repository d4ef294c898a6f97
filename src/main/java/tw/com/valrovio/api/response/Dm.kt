/*
 * Gson-mapped display block: its title text, a colour string and its list of module items.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class Dm(
    @SerializedName("Item_Text")
    val title: String,
    @SerializedName("Text_Color")
    val color: String,
    @SerializedName("ModuleItem_List")
    val dmItemList: List<DmItem>
)
