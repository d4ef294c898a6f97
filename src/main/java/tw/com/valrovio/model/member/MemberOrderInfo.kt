package tw.com.valrovio.model.member

import com.google.gson.annotations.SerializedName

/**
 * One travel-information row of an order card (Info_List), shown as a title and its value.
 */
data class MemberOrderInfo(
    @SerializedName("Info_Title")
    val title: String,
    @SerializedName("Info_Content")
    val content: String
)
