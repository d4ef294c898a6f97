/*
 * Holds one bulletin entry that Gson reads from the Bulletin_*, Link_Type and Action_* keys.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves its property null and callers
 * must check it before use.
 */
data class NotificationBulletin(
        @SerializedName("Bulletin_No")
        val no: Int?,
        @SerializedName("Bulletin_Class")
        val type: String?,
        @SerializedName("Bulletin_Title")
        val title: String?,
        @SerializedName("Bulletin_Content")
        val content: String?,
        @SerializedName("Bulletin_Time")
        val time: String?,
        @SerializedName("Bulletin_Image")
        val image: String?,
        @SerializedName("Link_Type")
        val linkType: String?,
        @SerializedName("Action_Param")
        val actionParam: String?,
        @SerializedName("Action_Name")
        val actionName: String?
)
