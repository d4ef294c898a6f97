/*
 * Pairs a field name with its error message in a member-data error list.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName

data class MemberDataError(
    @SerializedName("Field_Name")
    val fieldName: String,
    @SerializedName("Error_Msg")
    val errorMsg: String
)
