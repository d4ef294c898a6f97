/*
 * Reply carrying grouped module data plus an optional product list, which is declared nullable so
 * a missing key is allowed.
 */
package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class HomeInitResponse(
    @SerializedName("ModuleData_List")
    val moduleDataList: List<ModuleData>,
    @SerializedName("ModuleProduct_List")
    val moduleProductList: List<ModuleProduct>?
) : BaseResponse()
