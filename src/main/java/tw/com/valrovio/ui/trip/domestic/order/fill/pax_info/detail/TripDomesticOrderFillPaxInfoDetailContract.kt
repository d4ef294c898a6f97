/*
 * Declares the view and presenter interfaces for a screen holding one detail form per passenger.
 * Each per-passenger call is addressed by paxIndex, and per-field calls also give a fieldIndex
 * inside that passenger's form. The presenter takes the starting data list in initData and
 * receives field events, requests for the common-passenger list, a chosen common passenger and the
 * final checkData. The view builds and fills the forms and updates single fields. It shows option,
 * date and common-passenger pickers, scrolls to a field and returns the data list with product and
 * item indexes in finish.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.detail

import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillMyPaxData
import tw.com.valrovio.base.BaseView
import tw.com.valrovio.model.trip.domestic.FieldTypeUiEvent
import tw.com.valrovio.model.trip.domestic.FieldTypeUiState
import tw.com.valrovio.model.trip.domestic.OptionModel
import tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.detail.child.TripDomesticOrderFillPaxInfoDetailChildDataManager
import tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.detail.child.TripDomesticOrderFillPaxInfoDetailChildView

abstract class TripDomesticOrderFillPaxInfoDetailContract {

    interface View : BaseView {

        fun createDetailViewList(count: Int)

        fun initializeDetailView(
            paxIndex: Int,
            uiState: TripDomesticOrderFillPaxInfoDetailChildView.UiState,
        )

        fun updateField(paxIndex: Int, fieldIndex: Int, fieldUiState: FieldTypeUiState)

        fun showOptionSelector(
            paxIndex: Int,
            fieldIndex: Int,
            title: String,
            selectedOption: OptionModel?,
            optionList: List<OptionModel>
        )

        fun showDatePicker(paxIndex: Int, fieldIndex: Int, year: Int, month: Int, day: Int)

        fun scrollToPosition(paxIndex: Int, fieldIndex: Int)

        fun showCommonPaxSelector(
            paxIndex: Int,
            title: String,
            selectedPax: TripDomesticOrderFillMyPaxData?,
            commonPaxList: List<TripDomesticOrderFillMyPaxData>
        )

        fun finish(
            productIndex: Int,
            itemIndex: Int,
            dataList: List<TripDomesticOrderFillPaxInfoDetailChildDataManager.Data>
        )

    }

    interface Presenter {

        fun initData(dataList: List<TripDomesticOrderFillPaxInfoDetailChildDataManager.Data>)

        fun sendFieldTypeUiEvent(paxIndex: Int, fieldIndex: Int, uiEvent: FieldTypeUiEvent)

        fun loadCommonPaxList(paxIndex: Int)

        fun selectCommonPax(paxIndex: Int, commonPax: TripDomesticOrderFillMyPaxData)

        fun checkData()

    }

}
