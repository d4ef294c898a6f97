/*
 * Holds the rental station list and keeps each station's enabled and selected flags in line with a
 * requested time. Setting requestedTime enables only stations whose business hours contain that
 * exact string, and it clears the selection of any station that becomes disabled.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.transport.rental_station_selection

class TripDomesticOrderSelectTransportRentalStationSelectionDataManager(
    val dataList: List<RentalStation>, requestedTime: String?, private val listener: Listener
) {
    interface Listener {
        fun onSelectionCleared()
    }

    /**
     * Example: hours ["10:00","11:00"] with value "12:00" disables the station; a null value
     * disables every station.
     */
    var requestedTime: String? = requestedTime
        set(value) {
            field = value
            dataList.forEach { rentalStation ->
                rentalStation.isEnabled =
                    rentalStation.businessHourList.find { it == value } != null
                if (rentalStation.isEnabled.not() && rentalStation.isSelected) {
                    rentalStation.isSelected = false
                    // Fires once for each selected station that becomes disabled.
                    listener.onSelectionCleared()
                }
            }
        }

    data class RentalStation(
        val key: String,
        val name: String,
        val businessMemo: String,
        val coordinate: Coordinate,
        val businessHourList: List<String>,
        var isEnabled: Boolean,
        var isSelected: Boolean
    )

    data class Coordinate(val longitude: String, val latitude: String)

    init {
        /**
         * Reassigning through the setter applies the filter at construction, so the listener can
         * fire inside the constructor.
         */
        this@TripDomesticOrderSelectTransportRentalStationSelectionDataManager.requestedTime =
            requestedTime
    }

    fun getCoordinate(itemKey: String): Coordinate? {
        return dataList.find { it.key == itemKey }?.coordinate
    }

    fun updateSelected(itemKey: String) {
        val anyMatch = this@TripDomesticOrderSelectTransportRentalStationSelectionDataManager.dataList.any { it.key == itemKey }
        if (anyMatch.not()) {
            // An unknown key throws and leaves every flag unchanged.
            throw IllegalArgumentException("Invalid item key: $itemKey")
        }
        // Clears every other station and does not check isEnabled.
        dataList.forEach { rentalStation ->
            rentalStation.isSelected = rentalStation.key == itemKey
        }
    }

    fun getSelectedItemName(): String? {
        return dataList.find { it.isSelected }?.name
    }
}
