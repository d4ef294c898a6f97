/*
 * Holds a passbook reply parsed by Gson from the keys ColaCoinsDetail and Coin_List, and carries
 * it across a Parcel. writeToParcel and CREATOR.createFromParcel walk the same layout: the
 * overview's own slots first, then a record count, then each record in list order.
 */
package tw.com.valrovio.api.response.member

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class MemberColaCoinPassbookResponse(
    @SerializedName("ColaCoinsDetail") val overview: MemberColaCoinPassbookOverview,
    @SerializedName("Coin_List") val transactionRecordList: List<MemberColaCoinPassbookTransactionRecord>
) : BaseResponse(), Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        overview.writeToParcel(dest, flags)
        with(transactionRecordList) {
            // The count tells the reader how many records to rebuild; an empty list writes 0 and
            // reads back as an empty list.
            dest.writeInt(size)
            forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<MemberColaCoinPassbookResponse> {
        override fun createFromParcel(parcel: Parcel) = MemberColaCoinPassbookResponse(
            MemberColaCoinPassbookOverview.CREATOR.createFromParcel(parcel),
            (0 until parcel.readInt()).map { MemberColaCoinPassbookTransactionRecord.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<MemberColaCoinPassbookResponse?> = arrayOfNulls(size)
    }
}
