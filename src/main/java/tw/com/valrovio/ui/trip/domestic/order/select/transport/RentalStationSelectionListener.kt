/*
 * Connects rental-station selection to a car selector data manager. When the station selection is
 * cleared, it resets that car selector's "location" option.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.transport

import tw.com.valrovio.ui.trip.domestic.order.select.transport.car_selector.TripDomesticOrderSelectTransportCarSelectorDataManager
import tw.com.valrovio.ui.trip.domestic.order.select.transport.rental_station_selection.TripDomesticOrderSelectTransportRentalStationSelectionDataManager

class RentalStationSelectionListener(private val carSelectorDataManager: TripDomesticOrderSelectTransportCarSelectorDataManager) : TripDomesticOrderSelectTransportRentalStationSelectionDataManager.Listener {
	override fun onSelectionCleared() {
		// Both the selected key and the selected value go in as null. The car selector manager
		// passes them to its single selector, then copies the resulting option list into its own
		// RentalCar copy.
		carSelectorDataManager.update("location", null, null)
	}
}
