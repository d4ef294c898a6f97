/*
 * Holds an error reply that Gson parses from underscore-named JSON keys, and lets it pass between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * same fields in the same order. The Boolean goes first as an int. Each nested object follows a 0
 * or 1 presence int, and the message is written as a nullable string.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("Is_Cache_Exist") val isCacheExist: Boolean,
    @SerializedName("Buyer_Info") val buyerInfo: HotelOrderBuyerInfo?,
    @SerializedName("Check_In_Info") val checkInInfo: HotelOrderCheckInInfo?,
    @SerializedName("Error_Message") val errorMessage: String?,
    @SerializedName("Other_Requirement") val otherRequirement: HotelOrderOtherRequirement?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isCacheExist) 1 else 0)
        // A 0 on its own means null, while a 1 is followed by the nested object's own fields.
        if (buyerInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            buyerInfo.writeToParcel(dest, flags)
        }
        if (checkInInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            checkInInfo.writeToParcel(dest, flags)
        }
        dest.writeString(errorMessage)
        if (otherRequirement == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            otherRequirement.writeToParcel(dest, flags)
        }
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrorResponse> {
        override fun createFromParcel(parcel: Parcel): ErrorResponse {
            // Kotlin evaluates these arguments left to right, so each read lines up with the write
            // order above.
            return ErrorResponse(
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else HotelOrderBuyerInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else HotelOrderCheckInInfo.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else HotelOrderOtherRequirement.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ErrorResponse?> {
            return arrayOfNulls(size)
        }
    }
}
