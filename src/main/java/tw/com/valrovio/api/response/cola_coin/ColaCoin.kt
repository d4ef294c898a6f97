/*
 * Carries the coin state that Gson parses from JSON, and lets Android pass it between components
 * as a Parcelable. writeToParcel and createFromParcel must handle the fields in the same order.
 */
package tw.com.valrovio.api.response.cola_coin

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class ColaCoin(
        @SerializedName("Use_Coin_Mark")
        val useCoinMark: Boolean,

        @SerializedName("Current_ColaCoins")
        val currentColaCoins: String,

        @SerializedName("Remark")
        val remark: String,

        @SerializedName("Option_Mark")
        val optionMark: Boolean,

        @SerializedName("Redeem_Ratio")
        val redeemRatio: Int
) : BaseResponse(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each flag is stored as the integer 1 or 0, and createFromParcel reads any non-zero value
        // back as true.
        dest.writeInt(if (useCoinMark) 1 else 0)
        dest.writeString(currentColaCoins)
        dest.writeString(remark)
        dest.writeInt(if (optionMark) 1 else 0)
        dest.writeInt(redeemRatio)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ColaCoin> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them; a null string read here
         * throws at !!.
         */
        override fun createFromParcel(parcel: Parcel): ColaCoin = ColaCoin(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt()
        )
        override fun newArray(size: Int): Array<ColaCoin?> = arrayOfNulls(size)
    }
}
