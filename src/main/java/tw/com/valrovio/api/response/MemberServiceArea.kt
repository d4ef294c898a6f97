/*
 * Wraps one Area_List array so that each service area groups its MemberService entries.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class MemberServiceArea(
    @SerializedName("Area_List") val areaList: List<MemberService>
)
