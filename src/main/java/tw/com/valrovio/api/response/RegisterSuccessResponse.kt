/*
 * Carries the success part of a registration reply: member number, an optional token, title and
 * content text, and introduction entries.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class RegisterSuccessResponse(
    @SerializedName("Member_No")
    val memberNo: Int,
    @SerializedName("Member_Token")
    val memberToken: String?,
    @SerializedName("Title")
    val title: String,
    @SerializedName("Content")
    val content: String,
    @SerializedName("Introduction")
    val introductionList: List<RegisterIntroduction>
)
