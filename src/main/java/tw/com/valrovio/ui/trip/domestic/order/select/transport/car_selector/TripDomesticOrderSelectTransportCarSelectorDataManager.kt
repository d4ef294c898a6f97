package tw.com.valrovio.ui.trip.domestic.order.select.transport.car_selector

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tw.com.valrovio.model.KeyValue
import tw.com.valrovio.ui.trip.domestic.order.select.common.TripDomesticOrderSelectSingleSelectorDataManager

class TripDomesticOrderSelectTransportCarSelectorDataManager(
	rentalCar: RentalCar,
	private val listener: Listener,
) : TripDomesticOrderSelectSingleSelectorDataManager.Listener {
	/**
	 * A Gson round trip gives a deep copy, so later writes to optionList here never touch the
	 * caller's rentalCar.
	 */
	private val copiedRentalCar: RentalCar =
		Gson().run {
			// Create a deep copy of the rentalCar object to ensure independence from the original object.
			fromJson(toJson(rentalCar), object : TypeToken<RentalCar>() {}.type)
		}

	/**
	 * Built from the original option list, not the copy. The copy's optionList is overwritten from
	 * this manager after each update.
	 */
	private val singleSelectorDataManager =
		TripDomesticOrderSelectSingleSelectorDataManager(rentalCar.optionList, this)

	// Listener methods
	override fun onInitialized(optionList: List<TripDomesticOrderSelectSingleSelectorDataManager.Option>) {
		// Notify the listener that the data manager has been initialized, passing the copied rentalCar object.
		listener.onInitialized(copiedRentalCar)
	}

	override fun onOptionUpdated(
		optionKey: String,
		selectedItemText: String?,
	) {
		listener.onRentalCarUpdated(optionKey, selectedItemText)
	}

	/**
	 * copy() is shallow: the returned object shares type and the selector's current optionList.
	 */
	fun getRentalCar(): RentalCar {
		// Return the copied RentalCar object with the updated optionList from singleSelectorDataManager.
		return copiedRentalCar.copy(optionList = singleSelectorDataManager.optionList)
	}

	fun update(
		optionKey: String,
		selectedOptionKey: String?,
		selectedOptionValue: String?,
	) {
		singleSelectorDataManager.update(optionKey, selectedOptionKey, selectedOptionValue)
		// Keeps the copy in step with the selector, so the object given to onInitialized stays
		// current.
		copiedRentalCar.optionList = singleSelectorDataManager.optionList
	}

	interface Listener {
		fun onInitialized(rentalCar: RentalCar)

		fun onRentalCarUpdated(
			optionKey: String,
			selectedItemText: String?,
		)
	}

	data class RentalCar(
		val type: KeyValue,
		var optionList: List<TripDomesticOrderSelectSingleSelectorDataManager.Option>,
	)
}
