/*
 * A response body in which Gson maps the TrainQueryFare JSON object into timetable search data,
 * alongside the BaseResponse fields.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class HsrTrainListResponse(
    @SerializedName("TrainQueryFare") val trainTimeTableSearchData: HsrTrainTimeTableSearchData
) : BaseResponse()
