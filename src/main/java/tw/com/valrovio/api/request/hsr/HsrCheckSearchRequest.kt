/*
 * Bundles a source, its SearchDetail and a Tx_Code, which defaults to "1", for Gson JSON and for
 * transfer as a Parcelable.
 */
package tw.com.valrovio.api.request.hsr

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HsrCheckSearchRequest(
    @SerializedName("Source")
    val source: String,

    @SerializedName("SearchDetail")
    val searchDetail: SearchDetail,

    @SerializedName("Tx_Code")
    val checkCode: String = "1"
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(source)
        // SearchDetail writes its fields inline into this same parcel, so createFromParcel must
        // read it through SearchDetail.CREATOR at exactly this position, between the two strings.
        searchDetail.writeToParcel(this, flags)
        writeString(checkCode)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HsrCheckSearchRequest> {
        override fun createFromParcel(parcel: Parcel) = HsrCheckSearchRequest(
            parcel.readString()!!,
            SearchDetail.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<HsrCheckSearchRequest?> = arrayOfNulls(size)
    }
}
