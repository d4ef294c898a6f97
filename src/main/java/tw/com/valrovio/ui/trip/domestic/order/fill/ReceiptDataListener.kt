/*
 * Turns receipt data manager callbacks into view updates. On initialization each item model is
 * mapped to an item UI state, combined with the invoice remarks and bound through the presenter's
 * view; radio button checks are forwarded by index unchanged.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill

import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillInvoiceData
import tw.com.valrovio.ui.trip.domestic.order.fill.receipt.TripDomesticOrderFillReceiptDataManager
import tw.com.valrovio.ui.trip.domestic.order.fill.receipt.TripDomesticOrderFillReceiptItemDataManager
import tw.com.valrovio.ui.trip.domestic.order.fill.receipt.TripDomesticOrderFillReceiptItemView
import tw.com.valrovio.ui.trip.domestic.order.fill.receipt.TripDomesticOrderFillReceiptView

class ReceiptDataListener(
    private val invoiceData: TripDomesticOrderFillInvoiceData,
    private val presenter: TripDomesticOrderFillPresenter,
) : TripDomesticOrderFillReceiptDataManager.Listener {

    override fun onInitialized(
        modelList: List<TripDomesticOrderFillReceiptItemDataManager.Model>
    ) {
        // Each item keeps only the second part of its keyValue pair and copies every text field's
        // key, label and text, in the same order as the models.
        val uiStateList = modelList.map { model ->
            TripDomesticOrderFillReceiptItemView.UiState(
                model.keyValue.second,
                model.textFieldModelList.map { textFieldModel ->
                    TripDomesticOrderFillReceiptItemView.TextFieldUiState(
                        textFieldModel.key,
                        textFieldModel.label,
                        textFieldModel.text,
                    )
                },
            )
        }
        // The remark list is collapsed into one string by joinToStringWithNewLine before it goes
        // into the receipt UI state.
        val remark = invoiceData.remarkList.joinToStringWithNewLine()
        val uiState = TripDomesticOrderFillReceiptView.UiState(uiStateList, remark)
        presenter.view.onBindInvoiceData(uiState)
    }

    override fun onRadioButtonChecked(index: Int) {
        presenter.view.onInvoiceButtonChecked(index)
    }
}
