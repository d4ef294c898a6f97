/*
 * Carries booking-initialization data that Gson fills from the JSON keys named in each
 * SerializedName, and lets it cross Android component boundaries as a Parcel. writeToParcel and
 * CREATOR.createFromParcel must visit the fields in exactly the same order, because a Parcel holds
 * no field names. Nested types write and read their own parts through their own writeToParcel and
 * CREATOR.
 */
package tw.com.valrovio.api.response.mp

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.cola_coin.ColaCoin

/**
 * memberDetail is the only var here, so it can be replaced after construction, and writeToParcel
 * writes whatever value it holds at that moment.
 */
data class MpBookingInit(
    @SerializedName("Price_Note") val priceNote: String?,
    @SerializedName("Pax_Note") val paxNote: String,
    @SerializedName("Title_Note") val titleNote: String,
    @SerializedName("Buyer_Note") val ordererNote: String,
    @SerializedName("Order_Note") val bookingNote: String,
    @SerializedName("Foreign_Note") val foreignNote: String,
    @SerializedName("Promo_Note") val promoNote: String,
    @SerializedName("Price_Detail") val priceDetail: MpBookingPrice,
    @SerializedName("Member_Detail") var memberDetail: MpBookingMemberDetail?,
    @SerializedName("Pax_List") val paxList: List<MpBookingPax>,
    @SerializedName("APIS") val visaData: VisaData?,
    @SerializedName("RuleInfo_List") val bookingRuleNoteList: List<MpBookingRuleNote>,
    @SerializedName("FlightSegment_List") val flightSegmentList: List<FlightSegment>,
    @SerializedName("ColaCoin") val colaCoins: ColaCoin?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MpBookingInit> {

            // Reads run in the order writeToParcel wrote them; one misplaced read shifts every
            // later value. Each non-null String read uses !!, so a null in one of those slots
            // throws NullPointerException.
            override fun createFromParcel(parcel: Parcel) = MpBookingInit(
                priceNote = parcel.readString(),
                paxNote = parcel.readString()!!,
                titleNote = parcel.readString()!!,
                ordererNote = parcel.readString()!!,
                bookingNote = parcel.readString()!!,
                foreignNote = parcel.readString()!!,
                promoNote = parcel.readString()!!,
                priceDetail = MpBookingPrice.CREATOR.createFromParcel(parcel),
                memberDetail = when (parcel.readInt()) {
                    // A flag of 0 means null. Any other value reads the nested object, which
                    // matches the 1 that writeToParcel writes.
                    0 -> null
                    else -> MpBookingMemberDetail.CREATOR.createFromParcel(parcel)
                },
                paxList = parcel.readInt().let { size ->
                    ArrayList<MpBookingPax>(size).apply {
                        // The size read first drives the loop: 3 gives three createFromParcel
                        // calls, and 0 gives an empty list.
                        repeat(size) {
                            // parcelableCreator from kotlinx.parcelize finds MpBookingPax's
                            // CREATOR by its type, while the other lists call CREATOR directly.
                            add(parcelableCreator<MpBookingPax>().createFromParcel(parcel))
                        }
                    }
                },
                visaData = when (parcel.readInt()) {
                    0 -> null
                    else -> VisaData.CREATOR.createFromParcel(parcel)
                },
                bookingRuleNoteList = parcel.readInt().let { size ->
                    ArrayList<MpBookingRuleNote>(size).apply {
                        repeat(size) {
                            add(MpBookingRuleNote.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                flightSegmentList = parcel.readInt().let { size ->
                    ArrayList<FlightSegment>(size).apply {
                        repeat(size) {
                            add(FlightSegment.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                colaCoins = when (parcel.readInt()) {
                    0 -> null
                    else -> ColaCoin.CREATOR.createFromParcel(parcel)
                }
            )

            // Used when a Parcel reads an array of these objects; every slot starts as null.
            override fun newArray(size: Int) = arrayOfNulls<MpBookingInit>(size)
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    // Nullable members are preceded by a 0/1 presence flag, lists by their size
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel.writeString accepts null, so priceNote needs no presence flag, unlike the nested
        // objects.
        dest.writeString(priceNote)
        dest.writeString(paxNote)
        dest.writeString(titleNote)
        dest.writeString(ordererNote)
        dest.writeString(bookingNote)
        dest.writeString(foreignNote)
        dest.writeString(promoNote)
        // priceDetail is non-null, so it is written without a flag and read back directly.
        priceDetail.writeToParcel(dest, flags)
        // When memberDetail is null the let block is skipped and the elvis writes 0. Otherwise 1
        // is written, then the object.
        memberDetail?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        // The count goes first so the reader knows how many records follow. Two passengers write
        // 2, then two pax records.
        dest.writeInt(paxList.size)
        paxList.forEach { it.writeToParcel(dest, flags) }
        visaData?.let {
            dest.writeInt(1); it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeInt(bookingRuleNoteList.size)
        bookingRuleNoteList.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(flightSegmentList.size)
        flightSegmentList.forEach { it.writeToParcel(dest, flags) }
        colaCoins?.let {
            dest.writeInt(1); it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }
}
