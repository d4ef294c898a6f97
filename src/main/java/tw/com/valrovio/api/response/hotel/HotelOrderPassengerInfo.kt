/*
 * Holds a hotel order's lead passenger details, bed and smoking choices, and an optional list of
 * HotelOrderPax, filled from the JSON keys named in @SerializedName. It can also be sent through
 * an Android Parcel. writeToParcel writes six strings, then the passenger-list block, then smoking
 * and passengerIndex. Creator.createFromParcel must read them back in exactly that order. Each
 * list element is written and read by HotelOrderPax's own writeToParcel and CREATOR, so the nested
 * records sit inline in the same stream.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HotelOrderPassengerInfo
    @JvmOverloads
    constructor(

        @SerializedName("Bed_Type")
        val bedType: String?,

        @SerializedName("Lead_Pax_Chinese_Name")
        val leadPaxChineseName: String?,

        @SerializedName("Lead_Pax_Phone_No")
        val leadPaxPhoneNumber: String?,

        @SerializedName("Lead_Pax_Family_Name")
        val leadPaxFamilyName: String?,

        @SerializedName("Lead_Pax_Given_Name")
        val leadPaxGivenName: String?,

        @SerializedName("Lead_Pax_Title")
        val leadPaxTitle: String?,

        @SerializedName("Pax_List")
        val paxList: List<HotelOrderPax>?,

        @SerializedName("Smoking")
        val smoking: String?,

        @SerializedName("Passenger_Index")
        val passengerIndex: Int

    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(bedType)
            dest.writeString(leadPaxChineseName)
            dest.writeString(leadPaxPhoneNumber)
            dest.writeString(leadPaxFamilyName)
            dest.writeString(leadPaxGivenName)
            dest.writeString(leadPaxTitle)
            // A leading 0/1 flag marks whether the passenger list is present
            if (paxList == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The count follows the presence flag. A two-passenger list writes 1, 2 and then
                // two pax records. An empty list writes 1, 0 and no records, so it comes back as
                // an empty list, not null.
                dest.writeInt(paxList.size)
                paxList.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            // These come after the list block, so the reader must consume every pax record before
            // it reads smoking.
            dest.writeString(smoking)
            dest.writeInt(passengerIndex)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<HotelOrderPassengerInfo> {
            override fun createFromParcel(parcel: Parcel): HotelOrderPassengerInfo {
                return HotelOrderPassengerInfo(
                    bedType = parcel.readString(),
                    leadPaxChineseName = parcel.readString(),
                    leadPaxPhoneNumber = parcel.readString(),
                    leadPaxFamilyName = parcel.readString(),
                    leadPaxGivenName = parcel.readString(),
                    leadPaxTitle = parcel.readString(),
                    paxList = if (parcel.readInt() == 0) {
                        // A flag of 0 restores null, which keeps an absent list distinct from an
                        // empty one.
                        null
                    } else {
                        (0 until parcel.readInt()).map {
                            // Each call consumes one pax record from the current parcel position,
                            // so the elements come back in their written order.
                            HotelOrderPax.CREATOR.createFromParcel(parcel)
                        }
                    },
                    smoking = parcel.readString(),
                    passengerIndex = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<HotelOrderPassengerInfo?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<HotelOrderPassengerInfo> = Creator()
        }
    }
