/*
 * Holds a member's name, email, phone and optional list of common passengers, read from JSON by
 * Gson, and lets it be passed between Android components through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same order: three strings, then a 0 or 1 flag for the
 * list, then its size and each item.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MpBookingMemberDetail(
        @SerializedName("Member_Name") val name: String?,
        @SerializedName("Member_Email") val email: String?,
        @SerializedName("Member_Phone") val phone: String,
        @SerializedName("CommonPax_List") val commonPaxList: List<MpBookingCommonPax>?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(email)
        dest.writeString(phone)
        // 0 marks a missing list, 1 is followed by the size and the items
        if (commonPaxList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(commonPaxList.size)
            // Each item is written in place with no length of its own, so MpBookingCommonPax's
            // reader must consume exactly what its writer put here.
            commonPaxList.forEach { it.writeToParcel(dest, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MpBookingMemberDetail> {
            // Fields are read back in the order writeToParcel wrote them; a null phone in the
            // parcel makes the !! throw, since phone is non-null.
            override fun createFromParcel(source: Parcel): MpBookingMemberDetail = MpBookingMemberDetail(
                    source.readString(),
                    source.readString(),
                    source.readString()!!,
                    if (source.readInt() == 0) null
                    else {
                        val size = source.readInt()
                        val commonPaxList = mutableListOf<MpBookingCommonPax>()
                        (0 until size).forEach { _ ->
                            commonPaxList.add(MpBookingCommonPax.CREATOR.createFromParcel(source))
                        }
                        commonPaxList
                    }
            )

            override fun newArray(size: Int): Array<MpBookingMemberDetail?> = arrayOfNulls(size)
        }
    }
}
