package tw.com.valrovio.ui.trip.domestic.order.select.transport

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportLocationInfo
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportOptionItem
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportRentOption
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.model.KeyValue
import tw.com.valrovio.ui.trip.domestic.order.select.transport.car_selector.TripDomesticOrderSelectTransportCarSelectorView
import tw.com.valrovio.ui.trip.domestic.order.select.transport.condition.TripDomesticOrderSelectTransportConditionView
import tw.com.valrovio.ui.trip.domestic.order.select.transport.rental_station_selection.TripDomesticOrderSelectTransportRentalStationSelectionBottomSheetFragment
import tw.com.valrovio.ui.trip.domestic.order.select.transport.ticket_type.TripDomesticOrderSelectTransportTicketTypeView
import tw.com.valrovio.ui.trip.domestic.order.select.transport.time_selector.TripDomesticOrderSelectTransportTimeSelectorView

class TripDomesticOrderSelectTransportPresenter : BasePresenter(), TripDomesticOrderSelectTransportContract.Presenter {

    companion object

    @Parcelize
    data class CarRentalInfo(
        val optionType: String,
        val selectedOption: KeyValue
    ): Parcelable

    @Parcelize
    data class TicketInfo(
        val trainClass: KeyValue,
        val ticketTypeList: List<TicketType>
    ): Parcelable

    /**
     * selectedNos is stored as given, with no range check here.
     */
    @Parcelize
    data class TicketType(
        val ticket: KeyValue,
        val selectedNos: Int
    ): Parcelable

    interface CarSelectorDataManagerListener{
        fun onInitialized(rentalCar: TripDomesticOrderSelectTransportCarSelectorView.RentalCar)
        fun onNormalOptionsFetched(optionType: String, title: String, selectedOption: TripDomesticOrderSelectTransportOptionItem, optionList: List<TripDomesticOrderSelectTransportOptionItem>)
        fun onRentalOptionsFetched(optionType: String, rentalStationList: List<TripDomesticOrderSelectTransportRentalStationSelectionBottomSheetFragment.RentalStation>)
        fun onRentalCarUpdated(optionType: String, selectedItemText: String)
    }

    interface ConditionDataManagerListener{
        fun onInitialized(searchData: List<TripDomesticOrderSelectTransportConditionView.ItemUiState>)
        fun onItemSelected(itemKey: String, optionText: String)
    }

    /**
     * Private, so RentInfo never leaves this presenter. It keeps a rent option and its location
     * info together as one value.
     */
    private data class RentInfo(
        val rentOption: TripDomesticOrderSelectTransportRentOption,
        val locationInfo: TripDomesticOrderSelectTransportLocationInfo,
    )

    /**
     * Earlier and later enable states come through separate callbacks, so each can change on its
     * own.
     */
    interface TimeSelectorDataManagerListener{
        fun onDetailLoadingChanged(isLoading: Boolean)
        fun onDeparturePlaceChanged(text: String)
        fun onArrivalPlaceChanged(text: String)
        fun onInit(viewData: TripDomesticOrderSelectTransportTimeSelectorView.TrainViewData)
        fun onDetailChecked(key: String)
        fun onTimeChanged(text: String)
        fun onEarlierEnabled(isEnabled: Boolean)
        fun onLaterEnabled(isEnabled: Boolean)
    }

    interface TicketTypeDataManagerListener{
        fun onTicketTypeDataInit(ticketTypeData: TripDomesticOrderSelectTransportTicketTypeView.TicketTypeInfo)
        /**
         * selectedTrainClass is nullable, so implementers must handle a null value.
         */
        fun onTrainClassChange(selectedTrainClass: String?)
        /**
         * This callback and the two enable callbacks below each carry a key, so implementers must
         * apply the update to the matching item, not to the whole ticket list.
         */
        fun onCountChange(key: String, count: Int)
        fun onIsMinusEnableChange(key: String, isMinusEnable: Boolean)
        fun onIsPlusEnableChange(key: String, isPlusEnable: Boolean)
    }
}
