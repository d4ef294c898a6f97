/*
 * Top-level Gson response for home init, adding a group list to the BaseResponse fields.
 */
package tw.com.valrovio.api.response.home

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

/**
 * The group list defaults to null, so it stays null when the JSON has no ModuleData_List key.
 */
data class HomeInitResponse(
    @SerializedName("ModuleData_List") val moduleDataList: List<HomeInitModuleData>? = null
) : BaseResponse()
