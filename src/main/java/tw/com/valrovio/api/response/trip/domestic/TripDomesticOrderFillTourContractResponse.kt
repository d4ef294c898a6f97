/*
 * Holds the tour contract text and its order notes read by Gson, and is Parcelable so the whole
 * response can travel in a Bundle.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import tw.com.valrovio.api.response.BaseResponse

@Parcelize
data class TripDomesticOrderFillTourContractResponse(
        @SerializedName("Tour_Contract") val tourContract: String,
        @SerializedName("Order_Note") val noteList: List<TripDomesticOrderFillTourContractOrderNote>
) : BaseResponse(), Parcelable
