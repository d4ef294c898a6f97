/*
 * Holds a promo note, its URL and a list of Promo entries parsed from JSON by Gson field names,
 * and carries them through an Android Parcel. The Parcel constructor reads the fields in exactly
 * the order that writeToParcel writes them.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.Promo

data class PromoListData(

        @SerializedName("PromoNote_Url") val promoNoteUrl: String,

        @SerializedName("Promo_Note") val promoNote: String,

        @SerializedName("Promo_List") val promoList: List<Promo>

) : BaseResponse(), Parcelable {

    /**
     * Reads the count written first, then rebuilds that many Promo items in sequence. A null
     * string read here fails the !! check.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            List(source.readInt()) { Promo.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(promoNoteUrl)
        dest.writeString(promoNote)
        dest.writeInt(promoList.size)
        for (promo in promoList) {
            promo.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PromoListData> {

            override fun createFromParcel(source: Parcel): PromoListData = PromoListData(source)

            override fun newArray(size: Int): Array<PromoListData?> = arrayOfNulls(size)

        }

    }

}
