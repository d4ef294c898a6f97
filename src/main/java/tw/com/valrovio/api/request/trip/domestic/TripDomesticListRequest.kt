/*
 * Carries search criteria for a list request, mapped to JSON keys by Gson and also passed through
 * an Android Parcel. writeToParcel writes the two leading strings, then for each of the four
 * optional TripDomesticListOption fields an int flag, 0 for null or 1 followed by that option's
 * two strings, then the two trailing strings. CREATOR reads everything back in exactly the same
 * order.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticListRequest(
    @SerializedName("Travel_Type") val travelType: String,
    @SerializedName("Search_Value") val searchValue: String,
    @SerializedName("Departure_City") val departureCity: TripDomesticListOption?,
    @SerializedName("Travel_City") val travelCity: TripDomesticListOption?,
    @SerializedName("Travel_Days") val travelDays: TripDomesticListOption?,
    @SerializedName("HSR_Holiday_Attribute") val hsrHolidayAttribute: TripDomesticListOption?,
    @SerializedName("Departure_Date") val departureDate: String,
    @SerializedName("Keyword") val keyword: String
): Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<TripDomesticListRequest> {
            override fun createFromParcel(parcel: Parcel): TripDomesticListRequest {
                return TripDomesticListRequest(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else TripDomesticListOption.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else TripDomesticListOption.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else TripDomesticListOption.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else TripDomesticListOption.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<TripDomesticListRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(travelType)
        parcel.writeString(searchValue)
        // For example, if departureCity is null and travelCity is set, the parcel holds 0, then 1,
        // travelCity's value and its text, so the reader goes straight from one flag to the next.
        if (departureCity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            departureCity.writeToParcel(parcel, flags)
        }
        if (travelCity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            travelCity.writeToParcel(parcel, flags)
        }
        if (travelDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            travelDays.writeToParcel(parcel, flags)
        }
        if (hsrHolidayAttribute == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            hsrHolidayAttribute.writeToParcel(parcel, flags)
        }
        // The trailing strings come after all four flag blocks, so the reader must consume every
        // optional block before it reaches them.
        parcel.writeString(departureDate)
        parcel.writeString(keyword)
    }

    override fun describeContents(): Int {
        return 0
    }
}
