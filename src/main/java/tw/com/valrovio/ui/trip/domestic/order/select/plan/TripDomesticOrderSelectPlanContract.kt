/*
 * Defines the contract between a presenter and a view for selecting a domestic trip plan. The View
 * extends BaseView and receives results as callbacks. Presenter calls pass string keys with child
 * indexes, or hotel and option indexes, and View callbacks carry the same keys and indexes back.
 * This lets each callback be matched to the row or sub-option that the call was about.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.plan

import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectPlanRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectPlanPackageType
import tw.com.valrovio.base.BaseView
import tw.com.valrovio.model.KeyValue
import tw.com.valrovio.ui.trip.domestic.order.select.common.TripDomesticOrderSelectSingleSelectorView
import tw.com.valrovio.ui.trip.domestic.order.select.plan.hotel.TripDomesticOrderSelectPlanHotelItemView
import tw.com.valrovio.ui.trip.domestic.order.select.plan.multi_selector.TripDomesticOrderSelectPlanMultiSelectorView
import tw.com.valrovio.ui.trip.domestic.order.select.plan.people_selector.TripDomesticOrderSelectPlanPeopleSelectorView

/**
 * Only declares the two interfaces; no behaviour lives here.
 */
interface TripDomesticOrderSelectPlanContract {

    /**
     * Implementations return nothing from most calls, so their results reach the screen only
     * through View callbacks.
     */
    interface Presenter {

        /**
         * Takes the request object that getRequest later returns.
         */
        fun setRequest(request: TripDomesticOrderSelectPlanRequest)

        fun getRequest(): TripDomesticOrderSelectPlanRequest

        fun getInitData()

        /**
         * Items are addressed by a string key plus a child index; the same pair recurs in the
         * save, restore, price and people calls below.
         */
        fun notifyItemClicked(optionKey: String, childIndex: Int)

        fun savePeopleSelection(itemKey: String, childIndex: Int)

        fun restorePeopleSelection(itemKey: String, childIndex: Int)

        fun updatePeoplePrice(itemKey: String, childIndex: Int)

        fun addSubOption(itemKey: String)

        /**
         * Also takes peopleOptionKey, which selects one people option inside the sub-option that
         * itemKey and childIndex pick out.
         */
        fun addPeople(itemKey: String, childIndex: Int, peopleOptionKey: String)

        fun deleteSubOption(itemKey: String)

        fun deletePeople(itemKey: String, childIndex: Int, peopleOptionKey: String)

        /**
         * Hotel options are addressed by a hotel index plus an option index and carry a key and a
         * display value.
         */
        fun updateHotelOption(hotelIndex: Int, optionIndex: Int, hotelOptionKey: String, hotelOptionValue: String)

        /**
         * Both hotel getters return nullable values, so callers must handle a missing list or
         * selection.
         */
        fun getHotelOptionList(hotelIndex: Int, optionIndex: Int): List<KeyValue>?

        fun getSelectedHotelOption(hotelIndex: Int, optionIndex: Int): KeyValue?

        fun checkSelection()
    }

    /**
     * Almost every callback returns Unit; the view only renders what the presenter pushes.
     */
    interface View : BaseView {
        fun onBindOptionData(optionList: List<TripDomesticOrderSelectPlanMultiSelectorView.OptionData>)

        /**
         * Sub-options are identified by itemKey plus subOptionIndex, and each update brings its
         * own remark lines.
         */
        fun onSubOptionUpdated(
            itemKey: String,
            subOptionIndex: Int,
            selectedItemText: String,
            remarkList: List<String>
        )

        fun onOptionUpdated(optionKey: String, selectedItemText: String)

        fun onAddSubOption(itemKey: String, index: Int, label: String, remarkList: List<String>)

        /**
         * One call carries a whole people dialog: package type, item key and index, option rows,
         * the car rental checkbox state, remarks and whether confirm starts enabled.
         */
        fun onBindPeopleOptionData(
            packageType: TripDomesticOrderSelectPlanPackageType,
            itemKey: String,
            childIndex: Int,
            title: String,
            optionDataList: List<TripDomesticOrderSelectPlanPeopleSelectorView.OptionData>,
            isCarRentalOptionVisible: Boolean,
            isCarRentalChecked: Boolean,
            remarkList: List<String>,
            isConfirmEnable: Boolean
        )

        fun onBindHotelData(hotelList: List<TripDomesticOrderSelectPlanHotelItemView.ViewData>)

        /**
         * Replaces a single hotel option, addressed by the same two indexes that updateHotelOption
         * takes.
         */
        fun onHotelOptionChanged(
            hotelIndex: Int,
            optionIndex: Int,
            hotelOption: TripDomesticOrderSelectPlanHotelItemView.OptionData
        )

        /**
         * Counts and prices arrive as an Int and a preformatted String, keyed by people option.
         */
        fun onPeopleCountUpdated(remainingPeopleCount: Int)

        fun onPeopleOptionCountChanged(optionKey: String, count: Int)

        fun onPeoplePriceChanged(optionKey: String, price: String)

        fun onPeopleAdditionalOptionStatusChanged(optionKey: String, isVisible: Boolean)

        fun onPeopleSelectorConfirmButtonStatusChanged(isEnabled: Boolean)

        fun onPeoplePlusButtonStatusChanged(itemKey: String, isEnabled: Boolean)

        fun onPeopleMinusButtonStatusChanged(itemKey: String, isEnabled: Boolean)

        fun onLastSubOptionRemoved(itemKey: String, count: Int)

        fun onPlusButtonStatusChanged(itemKey: String, isEnabled: Boolean)

        fun onMinusButtonStatusChanged(itemKey: String, isEnabled: Boolean)

        /**
         * Errors are reported per package type or with a sub-option text, not as exceptions.
         */
        fun onSelectionError(packageType: TripDomesticOrderSelectPlanPackageType)

        fun onSubOptionNotSelected(subOptionText: String)

        fun onRoomOptionRequireCarRental(isCarRentalRequired: Boolean)

        fun onCarRentalSelectionRequired()

        fun onSubmitStatusChanged(isEnabled: Boolean)

        /**
         * The only callback that carries a TripDomesticOrderSelectPlanSelectionData result.
         */
        fun onPaxValidationSuccessful(selectedData: TripDomesticOrderSelectPlanSelectionData)

        fun onBindSingleOptionData(optionList: List<TripDomesticOrderSelectSingleSelectorView.Option>)
    }
}
