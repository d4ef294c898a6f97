/*
 * Defines the two sides of the transport-selection screen. The presenter loads everything from one
 * request and addresses each section by a key: an Int for time selectors, a rentType string for
 * car selectors and an item key for conditions. Selection changes come back in through select*
 * calls. The view builds one section per key, clears sections, and toggles progress and the
 * confirm button.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.transport

import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectTransportRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportOptionItem
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportTip
import tw.com.valrovio.base.BaseView
import tw.com.valrovio.model.KeyValue
import tw.com.valrovio.ui.trip.domestic.order.select.transport.rental_station_selection.TripDomesticOrderSelectTransportRentalStationSelectionDataManager

interface TripDomesticOrderSelectTransportContract {
	interface Presenter {
		fun getTransportData(request: TripDomesticOrderSelectTransportRequest)
		/**
		 * The same Int key identifies this time selector in every getTimeSelector* and
		 * selectTimeSelector* call and in View.createTimeSelectorView.
		 */
		fun addTimeSelectorDataManagerListener(
			key: Int,
			listener: TripDomesticOrderSelectTransportPresenter.TimeSelectorDataManagerListener,
		)
		fun addCarSelectorDataManagerListener(
			rentType: String,
			listener: TripDomesticOrderSelectTransportPresenter.CarSelectorDataManagerListener,
		)
		fun setConditionDataManagerListener(
			listener: TripDomesticOrderSelectTransportPresenter.ConditionDataManagerListener,
		)
		fun setTicketTypeDataManagerListener(
			listener: TripDomesticOrderSelectTransportPresenter.TicketTypeDataManagerListener,
		)
		/**
		 * Results come back through the callback, not a return value. The callback gets the
		 * currently selected item together with the full option list.
		 */
		fun getTimeSelectorTimeData(
			key: Int,
			callback: (
				selectedItem: TripDomesticOrderSelectTransportOptionItem,
				options: List<TripDomesticOrderSelectTransportOptionItem>,
			) -> Unit,
		)
		fun getTimeSelectorDeparturePlaceData(
			key: Int,
			callback: (
				selectedItem: TripDomesticOrderSelectTransportOptionItem,
				options: List<TripDomesticOrderSelectTransportOptionItem>,
			) -> Unit,
		)
		fun getTimeSelectorArrivalPlaceData(
			key: Int,
			callback: (
				selectedItem: TripDomesticOrderSelectTransportOptionItem,
				options: List<TripDomesticOrderSelectTransportOptionItem>,
			) -> Unit,
		)
		/**
		 * These two return nothing and take no callback, so their results can only reach the
		 * screen through side effects such as the registered listeners.
		 */
		fun getTimeSelectorEarlyData(key: Int)
		fun getTimeSelectorLaterData(key: Int)
		/**
		 * The callback repeats itemKey, so one callback can serve several condition items.
		 */
		fun getConditionOptionData(
			itemKey: String,
			callback: (itemKey: String, selectedOption: KeyValue, options: List<KeyValue>) -> Unit,
		)
		/**
		 * Takes no callback, unlike the time and condition getters. Any result has to reach the
		 * screen another way, such as a registered car selector listener.
		 */
		fun getCarSelectorOptionData(rentType: String, optionType: String)
		fun selectTimeSelectorTimeOption(key: Int, option: TripDomesticOrderSelectTransportOptionItem)
		fun selectTimeSelectorDeparturePlaceOption(key: Int, option: TripDomesticOrderSelectTransportOptionItem)
		fun selectTimeSelectorArrivalPlaceOption(key: Int, option: TripDomesticOrderSelectTransportOptionItem)
		fun selectTimeSelectorDetailOption(key: Int, selectedOptionKey: String)
		fun selectConditionOption(itemKey: String, option: KeyValue)
		/**
		 * Normal options are picked by passing the whole option item, while rental options (next
		 * method) are picked by their key string alone.
		 */
		fun selectCarSelectorNormalOption(
			rentType: String,
			optionType: String,
			selectedOption: TripDomesticOrderSelectTransportOptionItem,
		)
		fun selectCarSelectorRentalOption(rentType: String, optionType: String, selectedItemKey: String)
		fun selectTicketTypeTrainClass(selectedTrainClass: String)
		/**
		 * Nullable: callers must handle a missing coordinate for the given rentType and itemKey
		 * pair.
		 */
		fun getRentalStationCoordinate(
			rentType: String,
			itemKey: String,
		): TripDomesticOrderSelectTransportRentalStationSelectionDataManager.Coordinate?
		fun setRestoreData(restoreData: TripDomesticOrderSelectTransportPresenter.TransportResult)
		fun getSelectedData(): TripDomesticOrderSelectTransportPresenter.TransportResult
		/**
		 * Both pax methods identify the ticket type by its string key.
		 */
		fun minusTicketTypePax(key: String)
		fun plusTicketTypePax(key: String)
		fun onDestroy()
	}

	/**
	 * Adds the screen-specific calls on top of BaseView.
	 */
	interface View : BaseView {
		fun createTourNameAndTips(tourName: String, tipsList: List<TripDomesticOrderSelectTransportTip>)
		fun setPageTitle(pageTitle: String)
		fun setConfirmButtonEnabled(isEnabled: Boolean)
		fun createTimeSelectorView(key: Int)
		fun createCarSelectorView(rentType: String)
		fun createConditionView()
		fun createTicketTypeView()
		fun clearAllView()
		/**
		 * target is the text shown in the toast naming what still has to be selected.
		 */
		fun showSelectionRequiredToast(target: String)
		fun showProgressBar()
		fun hideProgressBar()
	}
}
