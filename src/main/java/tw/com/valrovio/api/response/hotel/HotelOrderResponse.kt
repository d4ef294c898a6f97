/*
 * Holds the result of a hotel booking request from the API, both as Gson-mapped JSON and as a
 * Parcelable. writeToParcel writes the error, the success flag, the order detail, the mail string
 * and the optional GA4 parameters in a fixed order. createFromParcel reads them back in that same
 * order.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse
import kotlinx.parcelize.parcelableCreator

data class HotelOrderResponse(
    @SerializedName("Error_Response") val errorResponse: ErrorResponse,
    @SerializedName("IsBookingSuccess") val isBookingSuccess: Boolean,
    @SerializedName("Order_Detail") val orderDetail: OrderDetail,
    @SerializedName("Send_Mail") val sendMail: String?,
    @SerializedName("GA4") val hotelGA4Param: HotelGA4Param?
) : BaseResponse(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        errorResponse.writeToParcel(parcel, flags)
        // The Boolean is stored as an int, 1 for true and 0 for false, and reading treats any
        // nonzero value as true.
        parcel.writeInt((if (isBookingSuccess) 1 else 0))
        orderDetail.writeToParcel(parcel, flags)
        parcel.writeString(sendMail)
        // Present GA4 data is preceded by a 1 flag, and null writes only a 0, so the reader knows
        // whether to read it.
        hotelGA4Param?.let {
            parcel.writeInt(1)
            hotelGA4Param.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<HotelOrderResponse> {
        override fun createFromParcel(parcel: Parcel): HotelOrderResponse {
            return HotelOrderResponse(
                ErrorResponse.createFromParcel(parcel),
                (parcel.readInt() != 0),
                OrderDetail.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<HotelGA4Param>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<HotelOrderResponse?> {
            return arrayOfNulls(size)
        }
    }
}
