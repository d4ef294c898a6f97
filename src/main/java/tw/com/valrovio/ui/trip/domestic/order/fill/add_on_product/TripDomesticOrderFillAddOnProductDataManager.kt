/*
 * Holds one day's add-on products, each with its passengers, and changes their selection and
 * input-field state in place while reporting those changes to a Listener. The listener is called
 * once from init, so it must be ready before the manager is built. After that, UI events call the
 * update methods with product, passenger and field indices. validateField checks only selected
 * passengers and reports every empty text field and every unchosen option. getOptionData gives a
 * picker the option list and the current choice.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.add_on_product

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.Pair

import tw.com.valrovio.model.trip.domestic.FieldTypeModel
import tw.com.valrovio.model.trip.domestic.OptionModel

class TripDomesticOrderFillAddOnProductDataManager(
    val datedAddOnProductGroup: DatedAddOnProductGroup,
    private val listener: Listener,
) {

    init {
        // This runs during construction, so the callback fires before the caller holds a reference
        // to the manager.
        listener.onInitialized(datedAddOnProductGroup)
    }

    fun updatePaxSelection(productIndex: Int, paxIndex: Int) {
        val product = datedAddOnProductGroup.productList[productIndex]
        val pax = product.paxList[paxIndex]
        // This flips the flag instead of setting it, so a second call restores the old state.
        // checkedPaxCount is read after the flip: with two of three passengers selected, selecting
        // the third reports 3.
        pax.isSelected = !pax.isSelected
        listener.onPaxSelectionStateChanged(
            productIndex = productIndex,
            paxIndex = paxIndex,
            isSelected = pax.isSelected,
            checkedPaxCount = product.checkedPaxCount,
        )
    }

    fun updateFieldContent(productIndex: Int, paxIndex: Int, fieldIndex: Int, content: String) {
        val field = getField(productIndex, paxIndex, fieldIndex)
        // Bad indices throw. A field that is not Text is ignored without error, and text edits
        // never notify the listener.
        if (field is FieldTypeModel.Text) {
            field.content = content
        }
    }

    fun updateFieldOption(productIndex: Int, paxIndex: Int, fieldIndex: Int, option: OptionModel) {
        val field = getField(productIndex, paxIndex, fieldIndex)
        if (field is FieldTypeModel.Option) {
            field.selectedOption = option
            listener.onOptionUpdated(
                productIndex = productIndex,
                paxIndex = paxIndex,
                fieldIndex = fieldIndex,
                selectedOptionText = option.value
            )
        }
    }

    fun validateField(): Boolean {
        // The loop does not stop at the first failure: every failing field in every product gets
        // its own callback, so all errors can be marked at once.
        var isNoError = true
        datedAddOnProductGroup.productList.forEachIndexed { productIndex, product ->
            product.paxList.forEachIndexed { paxIndex, pax ->
                // 只處理有被選取的乘客
                if (pax.isSelected) {
                    // When the field list is null there is nothing to check, so that passenger
                    // passes. Any field type other than Text or Option reaches the else branch and
                    // is always reported.
                    pax.inputFieldList?.forEachIndexed { fieldIndex, field ->
                        // 檢查錯誤 data type: 是否尚未輸入或未選取
                        val hasError = when (field) {
                            is FieldTypeModel.Text -> {
                                // Only an empty string counts as missing, so whitespace-only
                                // content passes.
                                field.content.length <= 0
                            }

                            is FieldTypeModel.Option -> {
                                field.selectedOption == null
                            }

                            else -> true
                        }
                        // 如果有錯誤，更新錯誤狀態並記錄
                        if (hasError) {
                            isNoError = false
                            listener.onFieldValidationFailure(productIndex, paxIndex, fieldIndex)
                        }
                    }
                }
            }
        }
        return isNoError
    }

    fun getOptionData(
        productIndex: Int, paxIndex: Int, fieldIndex: Int
    ): Pair<List<OptionModel>, OptionModel?>? {
        val field = getField(productIndex, paxIndex, fieldIndex)
        // Returns null when the field is not an Option or when the passenger has no field list.
        return if (field is FieldTypeModel.Option) {
            Pair(field.optionList, field.selectedOption)
        } else {
            null
        }
    }

    private fun getField(productIndex: Int, paxIndex: Int, fieldIndex: Int): FieldTypeModel? {
        val product = datedAddOnProductGroup.productList[productIndex]
        val pax = product.paxList[paxIndex]
        // Product and passenger indices must be in range. Only the field list's own nullness
        // yields null.
        return pax.inputFieldList?.get(fieldIndex)
    }

    data class DatedAddOnProductGroup(
        val dayNo: Int,
        val date: String,
        val dateLabel: String,
        val remark: String,
        val productList: List<Product>,
    ) {
        /**
         * Computed once when the group is built. A date in yyyy/MM/dd form becomes dateLabel, a
         * newline, then MM/dd. An unparseable date is kept as given. The result is null when dayNo
         * is 0 or date is empty.
         */
        val tabTitle: String? = let {
            if (dayNo != 0 && date.isNotEmpty()) {
                val dateFormatted = try {
                    val fromFormat = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN)
                    val toFormat = SimpleDateFormat("MM/dd", Locale.TAIWAN)
                    toFormat.format(fromFormat.parse(date) as Date)
                } catch (e: ParseException) {
                    date
                }
                "$dateLabel\n$dateFormatted"
            } else {
                null
            }
        }
    }

    data class Product(
        val no: Int,
        val name: String,
        val type: TripDomesticOrderFillAddOnProductType,
        val paxList: List<Pax>,
    ) {
        /**
         * Recounted on every read, so it follows the current isSelected flags without a cached
         * total.
         */
        val checkedPaxCount: Int
            get() = paxList.count { it.isSelected }
    }

    data class Pax(
        val no: Int,
        val key: String,
        val name: String,
        val title: String,
        val price: String,
        val inputFieldList: List<FieldTypeModel>?,
        var isSelected: Boolean,
    ) {
        /**
         * Fixed at construction as "name / title", so later changes cannot alter it.
         */
        val displayTitle: String = "$name / $title"
    }

    interface Listener {
        fun onInitialized(addOnProductGroup: DatedAddOnProductGroup)
        fun onPaxSelectionStateChanged(
            productIndex: Int,
            paxIndex: Int,
            isSelected: Boolean,
            checkedPaxCount: Int,
        )

        fun onOptionUpdated(
            productIndex: Int,
            paxIndex: Int,
            fieldIndex: Int,
            selectedOptionText: String,
        )

        fun onFieldValidationFailure(productIndex: Int, paxIndex: Int, fieldIndex: Int)
    }
}
