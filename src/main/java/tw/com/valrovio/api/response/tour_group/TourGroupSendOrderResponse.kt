/*
 * Result of sending a tour group order. Gson fills errorOrderInfo or orderOk from the JSON and
 * leaves a field null when its key is missing, so callers must null-check both.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import tw.com.valrovio.api.response.BaseResponse

@Parcelize
data class TourGroupSendOrderResponse(
    @SerializedName("ErrorOrderInfo")
    val errorOrderInfo: ErrorInfo?,
    @SerializedName("OrderOk")
    val orderOk: OrderOk?
) : BaseResponse(), Parcelable
