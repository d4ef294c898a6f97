/*
 * Gson-mapped response with module data and a product list. moduleProductList is nullable, so
 * callers must handle it being absent.
 */
package tw.com.valrovio.api.response.ticket

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.hotel.ModuleProduct

data class TicketPopularCityResponse (
    @SerializedName("ModuleData_List")
    val moduleDataList: List<ModuleData>,

    @SerializedName("ModuleProduct_List")
    val moduleProductList: List<ModuleProduct>?
) : BaseResponse()
