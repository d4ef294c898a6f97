/*
 * Carries one flight segment of a search result, filled from JSON by Gson through the serialized
 * names and passed between Android components as a Parcelable. writeToParcel flattens the fields
 * in a fixed order. The private parcel constructor, reached through Creator and the CREATOR field,
 * reads them back in that same order, so the two must always change together.
 */
package tw.com.valrovio.api.response.mp

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchFlightSegment(
    @SerializedName("Airline_Code"          ) val airlineCode          : String,
    @SerializedName("Airline_Logo"          ) val airlineLogo          : String,
    @SerializedName("Airline_Name"          ) val airlineName          : String,
    @SerializedName("Arrival_DateTime"      ) val arrivalDateTime      : String,
    @SerializedName("Arrival_Location"      ) val arrivalLocation      : String,
    @SerializedName("Arrival_Time"          ) val arrivalTime          : String,
    @SerializedName("Date_Variation"        ) val dateVariation        : String,
    @SerializedName("Departure_DateTime"    ) val departureDateTime    : String,
    @SerializedName("Departure_Location"    ) val departureLocation    : String,
    @SerializedName("Departure_Time"        ) val departureTime        : String,
    @SerializedName("Flight_List"           ) val flightList           : List<String>,
    @SerializedName("FlightSegment_Minute"  ) val flightSegmentMinute  : Int,
    @SerializedName("FlightSegment_No"      ) val flightSegmentNo      : String,
    @SerializedName("FlightSegment_Time"    ) val flightSegmentTime    : String,
    @SerializedName("Lcc_Mark"              ) val isLcc                : Boolean,
    @SerializedName("Transit_List"          ) val transitList          : List<Transit>,
    @SerializedName("Transit_Note"          ) val transitValue         : String,
    @SerializedName("Display_Tag"           ) val labelList            : List<MpFareLabel?>,

) : Parcelable {
    // Transits are stored as a size followed by the items; labels carry a 0/1 null marker per item
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!                   , parcel.readString()!!             , parcel.readString()!!,
        parcel.readString()!!                   , parcel.readString()!!             , parcel.readString()!!,
        parcel.readString()!!                   , parcel.readString()!!             , parcel.readString()!!,
        parcel.readString()!!                   , parcel.createStringArrayList()!!  , parcel.readInt(),
        parcel.readString()!!                   , parcel.readString()!!             , parcel.readInt() != 0,
        List(parcel.readInt()) { Transit.CREATOR.createFromParcel(parcel) }         , parcel.readString()!!,
        List(parcel.readInt()) { if (parcel.readInt() == 0) null else parcelableCreator<MpFareLabel>().createFromParcel(parcel) }
    )

    // The write order must mirror the private constructor's read order field for field, because a
    // mismatch shifts every later read. isLcc is written as 1 or 0 and read back as true for any
    // nonzero value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(airlineCode);                    dest.writeString(airlineLogo);                dest.writeString(airlineName)
        dest.writeString(arrivalDateTime);                dest.writeString(arrivalLocation);            dest.writeString(arrivalTime)
        dest.writeString(dateVariation);                  dest.writeString(departureDateTime);          dest.writeString(departureLocation)
        dest.writeString(departureTime);                  dest.writeStringList(flightList);             dest.writeInt(flightSegmentMinute)
        dest.writeString(flightSegmentNo);                dest.writeString(flightSegmentTime);          dest.writeInt(if (isLcc) 1 else 0)
        // The size goes first so the reader knows how many Transit entries to rebuild; an empty
        // list writes just 0.
        dest.writeInt(transitList.size)
        for (transit in transitList) {
            transit.writeToParcel(dest, flags)
        }
        dest.writeString(transitValue)
        // Each label gets a marker: 0 for null with no payload, or 1 followed by the label's own
        // fields. For [a, null] this writes 2, then 1 and a's data, then 0.
        dest.writeInt(labelList.size)
        for (label in labelList) {
            if (label == null) {
                dest.writeInt(0)
                continue
            }
            dest.writeInt(1)
            label.writeToParcel(dest, flags)
        }
    }

    // Returning 0 flags no special objects, such as file descriptors, in the parceled contents.
    override fun describeContents(): Int {
        return 0
    }

    // Passes each parcel read to the private constructor; newArray returns an all-null array of
    // the requested size for the framework to fill.
    class Creator : Parcelable.Creator<SearchFlightSegment> {
        override fun createFromParcel(parcel: Parcel): SearchFlightSegment {
            return SearchFlightSegment(parcel)
        }

        override fun newArray(size: Int): Array<SearchFlightSegment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on the class, which is where the Parcelable
         * mechanism looks up the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SearchFlightSegment> = Creator()
    }
}
