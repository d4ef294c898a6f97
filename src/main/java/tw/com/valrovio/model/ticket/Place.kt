package tw.com.valrovio.model.ticket

import org.parceler.Parcel

/** The places of a ticket or store, handed to PlaceListActivity to show each on its own map. */
@Parcel(Parcel.Serialization.BEAN)
data class Place(
    var placeList: List<PlaceItem> = emptyList(),
)
