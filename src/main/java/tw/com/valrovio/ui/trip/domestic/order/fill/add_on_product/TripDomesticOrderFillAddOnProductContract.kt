/*
 * Declares the MVP pair for the add-on product form. The activity implements View, and Presenter
 * takes form events addressed by fragment, product, pax and field indices, in that order of
 * nesting. The activity relies on the index arguments in View callbacks meaning the same
 * positions, so it can route each result to the matching page and field.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.add_on_product

import tw.com.valrovio.api.response.trip.domestic.detail.TripDomesticDetailAdditionalProductDetail
import tw.com.valrovio.base.BaseView
import tw.com.valrovio.model.trip.domestic.OptionModel
import tw.com.valrovio.model.trip.domestic.TripDomesticOrderFillAddOnProductDataDomain

interface TripDomesticOrderFillAddOnProductContract {
    interface View : BaseView {
        fun onTitleInitialized(title: String)

        fun onBindProductInfoList(
            addOnProductInfoList: List<TripDomesticOrderFillAddOnProductView.AddOnProductInfo>,
            tabTitleList: List<String>,
        )

        fun onPaxSelectionStateChanged(
            fragmentIndex: Int,
            productIndex: Int,
            paxIndex: Int,
            isSelected: Boolean,
            checkedPaxCount: Int,
        )

        fun onProductDataPrepared(title: String, contentList: List<TripDomesticDetailAdditionalProductDetail>)

        /**
         * A null optionData is treated by the activity as a failure; otherwise the first value is
         * the choices and the second the current choice, if any.
         */
        fun onOptionDataPrepared(
            fragmentIndex: Int,
            productIndex: Int,
            paxIndex: Int,
            fieldIndex: Int,
            optionData: Pair<List<OptionModel>, OptionModel?>?,
        )

        fun onOptionUpdated(
            fragmentIndex: Int,
            productIndex: Int,
            paxIndex: Int,
            fieldIndex: Int,
            selectedOption: String,
        )

        /**
         * The activity returns these two values as its result and closes.
         */
        fun onValidateSuccess(
            groupIndex: Int,
            data: TripDomesticOrderFillAddOnProductDataDomain,
        )

        /**
         * Identifies the one field the activity marks with an error message.
         */
        fun onValidateFailure(
            fragmentIndex: Int,
            productIndex: Int,
            paxIndex: Int,
            fieldIndex: Int,
        )

        fun onError()
    }

    interface Presenter {
        fun findProductData(
            fragmentIndex: Int,
            productIndex: Int,
        )

        fun updatePaxSelection(
            fragmentIndex: Int,
            productIndex: Int,
            paxIndex: Int,
        )

        fun updateInputText(
            fragmentIndex: Int,
            productIndex: Int,
            paxIndex: Int,
            fieldIndex: Int,
            text: String,
        )

        /**
         * The activity calls this on a dropdown click and expects onOptionDataPrepared with the
         * same indices.
         */
        fun handleOptionData(
            fragmentIndex: Int,
            productIndex: Int,
            paxIndex: Int,
            fieldIndex: Int,
        )

        /**
         * Called with the option picked in the bottom sheet; the activity then expects
         * onOptionUpdated to refresh the dropdown text.
         */
        fun updateOption(
            fragmentIndex: Int,
            productIndex: Int,
            paxIndex: Int,
            fieldIndex: Int,
            option: OptionModel,
        )

        fun validate()
    }
}
