/*
 * Extends BaseResponse with the HsrSearchData that Gson reads from the TrainItineraryInfo key.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class HsrSearchResponse(
        @SerializedName("TrainItineraryInfo") val searchData: HsrSearchData
) : BaseResponse()
