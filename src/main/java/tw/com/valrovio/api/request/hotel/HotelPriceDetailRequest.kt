/*
 * Bundles the key list, a promotion code and a coin count as a Gson request body, and writes all
 * three into a Parcel.
 */
package tw.com.valrovio.api.request.hotel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotelPriceDetailRequest(

    @SerializedName("Key_List")
    val keyList: List<HotelPriceDetailKey>,

    @SerializedName("Promotion_Code")
    var promotionCode: String,

    @SerializedName("Coins_Number")
    var coinsNumber: Int

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so createFromParcel knows how many keys follow, and each key then
        // writes its own two strings.
        parcel.writeInt(keyList.size); keyList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(promotionCode)
        parcel.writeInt(coinsNumber)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<HotelPriceDetailRequest> {

        /**
         * Reads in the same order they were written: for two keys, it reads the count 2, then four
         * strings, then the code, then the coins.
         */
        override fun createFromParcel(parcel: Parcel) = HotelPriceDetailRequest(arrayListOf<HotelPriceDetailKey>().apply { repeat(parcel.readInt()) { add(HotelPriceDetailKey.CREATOR.createFromParcel(parcel)) } }, parcel.readString()!!, parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<HotelPriceDetailRequest>(size)
    }
}
