/*
 * Gson-mapped response, extending BaseResponse, that carries the "Zone_List" array as Zone
 * objects.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.model.member.Zone

data class ZoneTownResponse(
    @SerializedName("Zone_List")
    val zone: List<Zone>
) : BaseResponse()
