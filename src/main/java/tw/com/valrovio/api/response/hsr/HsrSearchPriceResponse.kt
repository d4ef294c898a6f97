/*
 * Extends BaseResponse with the HsrTrainPrice object that Gson reads from the TrainPrice key.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class HsrSearchPriceResponse(@SerializedName("TrainPrice") val trainPrice: HsrTrainPrice) : BaseResponse()
