/*
 * Holds the buyer form's field models, changes them in place and reports changed fields to a
 * listener by list index. The listener gets the whole list once from the constructor. After that,
 * each callback carries an index equal to the model's position in fieldTypeModelList. Option
 * selection, error clearing and error messages send callbacks. Text and telephone edits change the
 * model without sending one.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.buyer_info

import tw.com.valrovio.model.trip.domestic.FieldTypeModel
import tw.com.valrovio.model.trip.domestic.OptionModel

class TripDomesticOrderFillBuyerInfoDataManager(
    val fieldTypeModelList: List<FieldTypeModel>,
    private val listener: Listener
) {

    /**
     * Callbacks are split by subtype, so the receiver can redraw the matching kind of field at the
     * given index.
     */
    interface Listener {
        fun onInitialized(modelList: List<FieldTypeModel>)
        fun onTextFieldChanged(index: Int, model: FieldTypeModel)
        fun onOptionFieldChanged(index: Int, model: FieldTypeModel)
        fun onTelephoneFieldChanged(index: Int, model: FieldTypeModel)
    }

    /**
     * This runs during construction, so the listener must already be able to handle the full list
     * before this object is assigned anywhere.
     */
    init {
        listener.onInitialized(fieldTypeModelList)
    }

    /**
     * Only fields with the four listed keys are checked; other fields never affect the result. If
     * none of those keys is present, the filtered list is empty and all returns true.
     */
    fun checkAllFilled(): Boolean = fieldTypeModelList
        .filter { field -> field.key in setOf("Buyer_Name", "Buyer_Title", "Mobile_Phone", "Email_Address") }
        .all { it.isFilled }

    fun getFieldTypeModel(index: Int): FieldTypeModel {
        return fieldTypeModelList[index]
    }

    /**
     * Blanks every field's error and notifies for each one in list order. A model of any other
     * subtype throws, but only after the earlier fields have already been cleared and notified.
     */
    fun clearError() {
        fieldTypeModelList.forEachIndexed { index, fieldTypeModel ->
            when (fieldTypeModel) {
                is FieldTypeModel.Text -> {
                    fieldTypeModel.errorText = ""
                    listener.onTextFieldChanged(index, fieldTypeModel)
                }
                is FieldTypeModel.Option -> {
                    fieldTypeModel.errorText = ""
                    listener.onOptionFieldChanged(index, fieldTypeModel)
                }
                is FieldTypeModel.Telephone -> {
                    fieldTypeModel.errorText = ""
                    listener.onTelephoneFieldChanged(index, fieldTypeModel)
                }
                else -> {
                    throw Exception("fieldTypeModel type error $fieldTypeModel")
                }
            }
        }
    }

    /**
     * Every field whose key matches gets the message, so duplicate keys are all updated. An
     * unknown key changes nothing and sends no callback.
     */
    @Throws(Exception::class)
    fun setFieldErrorMsg(key: String, errorMsg: String) {
        fieldTypeModelList.forEachIndexed { index, fieldTypeModel ->
            if (key == fieldTypeModel.key) {
                when (fieldTypeModel) {
                    is FieldTypeModel.Text -> {
                        fieldTypeModel.errorText = errorMsg
                        listener.onTextFieldChanged(index, fieldTypeModel)
                    }
                    is FieldTypeModel.Option -> {
                        fieldTypeModel.errorText = errorMsg
                        listener.onOptionFieldChanged(index, fieldTypeModel)
                    }
                    is FieldTypeModel.Telephone -> {
                        fieldTypeModel.errorText = errorMsg
                        listener.onTelephoneFieldChanged(index, fieldTypeModel)
                    }
                    else -> {
                        throw Exception("fieldTypeModel type error $fieldTypeModel")
                    }
                }
            }
        }
    }

    /**
     * If the model at the index is not Text, the safe cast yields null and the call does nothing.
     * An index outside the list throws. No listener callback is made here.
     */
    fun setTextFieldModel(index: Int, text: String) {
        (fieldTypeModelList[index] as? FieldTypeModel.Text)?.content = text
    }

    /**
     * Unlike setTextFieldModel, this calls onOptionFieldChanged. A non-Option model at the index
     * is skipped without a callback.
     */
    fun setOptionFieldModel(index: Int, option: OptionModel) {
        (fieldTypeModelList[index] as? FieldTypeModel.Option)?.apply {
            selectedOption = option
            listener.onOptionFieldChanged(index, this)
        }
    }

    /**
     * All three parts are overwritten together, so a caller changing one part must pass the
     * current values of the other two. No callback is made.
     */
    fun setTelephoneFieldModel(index: Int, areaCodeText: String, numberText: String, extensionText: String) {
        (fieldTypeModelList[index] as? FieldTypeModel.Telephone)?.apply {
            areaCode.content = areaCodeText
            number.content = numberText
            extension.content = extensionText
        }
    }

}
