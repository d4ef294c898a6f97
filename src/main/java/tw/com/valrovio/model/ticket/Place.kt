package tw.com.valrovio.model.ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The places of a ticket or store, handed to PlaceListActivity to show each on its own map.
 * Parcelable itself, as [PlaceItem] is: Parcels.wrap passes a Parcelable on, where a @Parcel
 * class would need a generated Place$$Parcelable.
 */
@Parcelize
data class Place(
    var placeList: List<PlaceItem> = emptyList(),
) : Parcelable
