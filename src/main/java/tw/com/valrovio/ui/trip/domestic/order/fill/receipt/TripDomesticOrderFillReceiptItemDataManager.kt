/*
 * Holds one receipt option's key pair and text fields, and builds an edited copy as field texts
 * change, which getRequestModel returns.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.receipt

class TripDomesticOrderFillReceiptItemDataManager(
    private val model: Model,
    private val listener: Listener,
) {
    data class Model(
        val keyValue: Pair<String, String>,
        val textFieldModelList: List<TextFieldModel>,
    )

    data class TextFieldModel(
        val key: String,
        val label: String,
        val text: String,
    )

    interface Listener {
        fun onRadioButtonChecked(isChecked: Boolean)
    }

    var isChecked: Boolean = false
        set(value) {
            field = value
            // Fires on every assignment, even when the value is unchanged.
            listener.onRadioButtonChecked(isChecked)
        }

    private val textFieldKeyValueList: MutableList<TextFieldModel> =
        model.textFieldModelList.toMutableList()

    private var internalModel: Model = model

    fun getRequestModel(): Model {
        return internalModel
    }

    fun getTextFieldText(index: Int): String {
        return internalModel.textFieldModelList[index].text
    }

    fun setTextFieldText(index: Int, text: String) {
        // Copies from the original model, so only the text changes; after the first edit
        // internalModel shares this mutable list, so later edits show through it.
        textFieldKeyValueList[index] = model.textFieldModelList[index].copy(text = text)
        internalModel = model.copy(textFieldModelList = textFieldKeyValueList)
    }
}
