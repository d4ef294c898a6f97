/*
 * Holds the result of creating a domestic trip order, which Gson fills from the "Order_Ok" and
 * "Error_Order_Info" keys, and lets it pass through an Android Parcel. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, order first, then errorInfo.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class TripDomesticOrderCreateResponse(
    @SerializedName("Order_Ok")
    val order: TripDomesticOrderSuccessData?,
    @SerializedName("Error_Order_Info")
    val errorInfo: TripDomesticOrderCreateErrorInfo?
) : BaseResponse(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripDomesticOrderCreateResponse> = Creator()
    }

    class Creator : Parcelable.Creator<TripDomesticOrderCreateResponse> {
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderCreateResponse {
            // Each field is read as an int flag, with 0 meaning null, followed by the nested
            // object's data only when the flag is nonzero.
            return TripDomesticOrderCreateResponse(order = if (parcel.readInt() == 0) null else TripDomesticOrderSuccessData.CREATOR.createFromParcel(
                parcel
            ), errorInfo = if (parcel.readInt() == 0) null else TripDomesticOrderCreateErrorInfo.CREATOR.createFromParcel(
                parcel
            ))
        }

        override fun newArray(size: Int): Array<TripDomesticOrderCreateResponse?> {
            return arrayOfNulls<TripDomesticOrderCreateResponse>(size)
        }
    }

    override fun describeContents(): Int = 0
    /**
     * For example, a success with no error writes 1, then the order's own data, then 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (order == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            order.writeToParcel(dest, flags)
        }
        if (errorInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            errorInfo.writeToParcel(dest, flags)
        }
    }
}
