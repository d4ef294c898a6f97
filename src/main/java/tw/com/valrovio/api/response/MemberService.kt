/*
 * One member service entry whose Link_Type and Link_Value stay plain strings, which this class
 * does not interpret.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class MemberService(
    @SerializedName("Service_Code") val code: String,
    @SerializedName("Service_Name") val name: String,
    @SerializedName("Link_Type") val type: String,
    @SerializedName("Link_Value") val value: String
)
