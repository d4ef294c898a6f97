/*
 * Carries a promo-code list reply: an optional list of Promo with a return value, a note and a
 * note URL, on top of BaseResponse. Only these four constructor properties go into the parcel.
 * writeToParcel writes a presence flag for the list, then its size and each Promo through Promo's
 * own writeToParcel, then the three strings. createFromParcel reads that layout back in the same
 * order and rebuilds each item with Promo.CREATOR.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.Promo

data class MpBookingGetPromoCodeListResponse(
    @SerializedName("Promo_List") val promoList: List<Promo>?,
    @SerializedName("Return_Value") val returnValue: String,
    @SerializedName("Promo_Note") val promoNote: String,
    @SerializedName("PromoNote_Url") val promoNoteUrl: String
) : BaseResponse(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MpBookingGetPromoCodeListResponse> =
            object : Parcelable.Creator<MpBookingGetPromoCodeListResponse> {
                override fun createFromParcel(parcel: Parcel): MpBookingGetPromoCodeListResponse {
                    // A leading 0 marks a null list; otherwise the size and the items follow
                    val promoList = if (parcel.readInt() == 0) {
                        // A null list comes back as null, not as an empty list.
                        null
                    } else {
                        // An empty list is written as 1 then 0, so it reads back as an empty
                        // ArrayList and stays distinct from null.
                        ArrayList<Promo>().apply {
                            // For example, the ints 1 and 2 followed by two Promo records call
                            // Promo.CREATOR twice. Each call must consume exactly what that Promo
                            // wrote, or the strings after it are misread.
                            repeat(parcel.readInt()) {
                                add(Promo.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                    return MpBookingGetPromoCodeListResponse(
                        promoList,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<MpBookingGetPromoCodeListResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (promoList == null) {
            // The flag comes before any list data because createFromParcel reads it first to
            // decide whether a size follows.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(promoList.size)
            promoList.forEach { it.writeToParcel(dest, flags) }
        }
        // These strings follow the list, so they can only be read after every Promo has been
        // consumed.
        dest.writeString(returnValue)
        dest.writeString(promoNote)
        dest.writeString(promoNoteUrl)
    }
}
