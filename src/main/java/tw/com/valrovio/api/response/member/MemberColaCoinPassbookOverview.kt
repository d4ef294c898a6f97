/*
 * Sums up a member's coin balance as parsed by Gson: current and pending amounts, an expiring-soon
 * value with its time, and a remark about the pending amount. The class is also Parcelable.
 * writeToParcel emits three ints and then two strings, and Creator reads them back by position in
 * that same order, straight into the constructor.
 */
package tw.com.valrovio.api.response.member

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MemberColaCoinPassbookOverview(
    @SerializedName("Current_ColaCoins")
    val availableCount: Int,
    @SerializedName("Prepare_ColaCoins")
    val pendingEffectCount: Int,
    @SerializedName("ExpireSoon_Remark")
    val expiringSoonCount: Int,
    @SerializedName("ExpireSoon_Time")
    val expirationTime: String,
    @SerializedName("Prepare_Remark")
    val pendingEffectRemark: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(availableCount)
        parcel.writeInt(pendingEffectCount)
        parcel.writeInt(expiringSoonCount)
        parcel.writeString(expirationTime)
        parcel.writeString(pendingEffectRemark)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MemberColaCoinPassbookOverview> {
        override fun createFromParcel(parcel: Parcel): MemberColaCoinPassbookOverview {
            // Kotlin evaluates arguments left to right, so these reads follow the constructor
            // order, which matches the write order. Both strings must have been written non-null,
            // or !! throws.
            return MemberColaCoinPassbookOverview(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Supplies a typed array of nulls that the framework fills when it unparcels arrays of
         * this type.
         */
        override fun newArray(size: Int): Array<MemberColaCoinPassbookOverview?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberColaCoinPassbookOverview> = Creator()
    }
}
