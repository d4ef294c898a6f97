/*
 * Holds a price search request made of a source, a nested SearchDetail and a Tx_Code, and parcels
 * them in that order. createFromParcel reads them back in the same sequence.
 */
package tw.com.valrovio.api.request.hsr

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HsrSearchPriceRequest(
    @SerializedName("Source")
    val source: String,
    @SerializedName("SearchDetail")
    val searchDetail: SearchDetail,
    @SerializedName("Tx_Code")
    val checkCode: String = "0"
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(source)
        // The nested detail is written in the middle, so its parcel code must read exactly what it
        // writes, or the checkCode read that follows is misaligned.
        searchDetail.writeToParcel(dest, flags)
        dest.writeString(checkCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HsrSearchPriceRequest> {
        override fun createFromParcel(parcel: Parcel): HsrSearchPriceRequest {
            // checkCode is always passed explicitly here, so the "0" default applies only to
            // direct constructor calls that omit it.
            return HsrSearchPriceRequest(
                parcel.readString()!!,
                SearchDetail.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HsrSearchPriceRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HsrSearchPriceRequest> = Creator()
    }
}
