/*
 * Holds one passenger's fill-in form as a list of field models, changes those models in place and
 * reports each change to the listener with the field's position in the list. On construction the
 * whole data goes to onInitialized, then a visibility pass runs, so onFieldChanged can fire before
 * any edit. Edits by index throw when the field there has another type; edits by key quietly
 * ignore keys they can't use. Checking radio buttons and toggling checkboxes rerun the visibility
 * pass; text, date, option and telephone edits don't.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.detail.child

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tw.com.valrovio.model.trip.domestic.FieldTypeModel
import tw.com.valrovio.model.trip.domestic.OptionModel

class TripDomesticOrderFillPaxInfoDetailChildDataManager(
    val data: Data,
    private val listener: Listener
) {

    /**
     * Returns the same list as data.fieldList, so every change made here is also seen by anyone
     * holding this Data.
     */
    val fieldList: List<FieldTypeModel>
        get() = data.fieldList

    interface Listener {
        fun onInitialized(data: Data)
        /**
         * index is the field's position in fieldList.
         */
        fun onFieldChanged(index: Int, fieldType: FieldTypeModel)
    }

    /**
     * Parcelable, so the form state can be written to a Parcel or Bundle.
     */
    @Parcelize
    data class Data(
        val paxLabel: String,
        val paxLineNo: Int,
        val quoteType: String,
        val paxKey: String,
        val ticketKey: String,
        val ticketValue: String,
        val fieldList: List<FieldTypeModel>
    ) : Parcelable

    init {
        listener.onInitialized(data)
        updateFieldWithFilter()
    }

    fun updateTextField(index: Int, content: String, isNotifyRequired: Boolean) {
        val fieldType = data.fieldList[index] as? FieldTypeModel.Text ?: throw IllegalArgumentException()
        // An unchanged value returns early, so an existing error text stays and no callback fires.
        if (fieldType.content == content) return
        fieldType.content = content
        fieldType.errorText = ""
        // With false the model still changes and its error is cleared, but the listener isn't
        // told.
        if (isNotifyRequired) {
            listener.onFieldChanged(index, fieldType)
        }
    }

    fun updateDateField(index: Int, content: String, isNotifyRequired: Boolean) {
        val fieldType = data.fieldList[index] as? FieldTypeModel.Date ?: throw IllegalArgumentException()
        if (fieldType.content == content) return
        fieldType.content = content
        fieldType.errorText = ""
        if (isNotifyRequired) {
            listener.onFieldChanged(index, fieldType)
        }
    }

    /**
     * There is no equality check here, so picking the same option again still clears the error and
     * notifies.
     */
    fun updateOptionField(index: Int, selectedOption: OptionModel) {
        val fieldType = data.fieldList[index] as? FieldTypeModel.Option ?: throw IllegalArgumentException()
        fieldType.selectedOption = selectedOption
        fieldType.errorText = ""
        listener.onFieldChanged(index, fieldType)
    }

    /**
     * Only this button is set to checked; no other field is changed here apart from visibility.
     */
    fun checkRadioButtonField(index: Int): String {
        val fieldType = data.fieldList[index] as? FieldTypeModel.RadioButton ?: throw IllegalArgumentException()
        fieldType.isChecked = true
        listener.onFieldChanged(index, fieldType)
        updateFieldWithFilter()
        return fieldType.key
    }

    fun checkRadioButtonField(key: String) {
        // The first field with this key is used; a missing key or a non-radio field makes this a
        // no-op.
        val fieldType = data.fieldList.firstOrNull { it.key == key }
        if (fieldType !is FieldTypeModel.RadioButton) return
        fieldType.isChecked = true
        listener.onFieldChanged(data.fieldList.indexOf(fieldType), fieldType)
        updateFieldWithFilter()
    }

    fun clearRadioButtonField(key: String) {
        val fieldType = data.fieldList.firstOrNull { it.key == key }
        if (fieldType !is FieldTypeModel.RadioButton) return
        fieldType.isChecked = false
        listener.onFieldChanged(data.fieldList.indexOf(fieldType), fieldType)
        updateFieldWithFilter()
    }

    fun toggleCheckboxField(index: Int) {
        val fieldType = data.fieldList[index] as? FieldTypeModel.Checkbox ?: throw IllegalArgumentException()
        // A disabled checkbox keeps its state, and no callback or visibility pass runs.
        if (fieldType.isDisabled) return
        fieldType.isChecked = !fieldType.isChecked
        listener.onFieldChanged(index, fieldType)
        updateFieldWithFilter()
    }

    fun updateTelephoneField(index: Int, type: TelephoneType, content: String, isNotifyRequired: Boolean) {
        val telephone = data.fieldList[index] as? FieldTypeModel.Telephone ?: throw IllegalArgumentException()
        // Only the chosen part is compared and replaced, but the error text belongs to the whole
        // telephone field.
        when (type) {
            TelephoneType.AREA_CODE -> {
                if (telephone.areaCode.content == content) return
                telephone.areaCode.content = content
            }
            TelephoneType.NUMBER -> {
                if (telephone.number.content == content) return
                telephone.number.content = content
            }
            TelephoneType.EXTENSION -> {
                if (telephone.extension.content == content) return
                telephone.extension.content = content
            }
        }
        telephone.errorText = ""
        if (isNotifyRequired) {
            listener.onFieldChanged(index, telephone)
        }
    }

    fun updateFieldByKey(key: String, content: String) {
        // Top-level keys are searched first; telephone part keys are searched only when no
        // top-level field has this key.
        val fieldType = data.fieldList.firstOrNull { it.key == key }
        if (fieldType is FieldTypeModel.Text) {
            fieldType.content = content
            fieldType.errorText = ""
            notifyFieldChanged(fieldType)
            return
        }
        if (fieldType is FieldTypeModel.Date) {
            fieldType.content = content
            fieldType.errorText = ""
            notifyFieldChanged(fieldType)
            return
        }
        if (fieldType is FieldTypeModel.Option) {
            // content is treated as an option key; if no option matches, nothing changes and no
            // callback fires.
            fieldType.optionList.firstOrNull { it.key == content }
                ?.let {
                    fieldType.selectedOption = it
                    fieldType.errorText = ""
                    notifyFieldChanged(fieldType)
                }
            return
        }
        // The key belongs to a field of another type, such as a radio button, checkbox or a
        // telephone's own key, so nothing is done.
        if (fieldType != null) return

        // Telephone sub-fields carry their own keys
        data.fieldList.filterIsInstance<FieldTypeModel.Telephone>().forEach {
            if (it.areaCode.key == key) {
                it.areaCode.content = content
                it.errorText = ""
                notifyFieldChanged(it)
                return
            }
            if (it.number.key == key) {
                it.number.content = content
                it.errorText = ""
                notifyFieldChanged(it)
                return
            }
            if (it.extension.key == key) {
                it.extension.content = content
                it.errorText = ""
                notifyFieldChanged(it)
                return
            }
        }
    }

    fun updateErrorText(key: String, errorText: String) {
        // Only a visible field can take an error; hidden or unknown keys are ignored.
        val fieldType = data.fieldList.firstOrNull { it.key == key && it.isVisible } ?: return
        // Radio buttons and checkboxes never show an error text.
        if (
            !(fieldType is FieldTypeModel.Text
                    || fieldType is FieldTypeModel.Date
                    || fieldType is FieldTypeModel.Option
                    || fieldType is FieldTypeModel.Telephone)
        ) return
        fieldType.errorText = errorText
        notifyFieldChanged(fieldType)
    }

    /**
     * Each radio button or checkbox with three or more group tags adds one tag: groupType[0] when
     * checked, groupType[1] when not. A field stays visible only if its own groupType holds every
     * collected tag.
     */
    private fun updateFieldWithFilter() {
        val groupTypeList = mutableListOf<String>()
        fieldList.forEach { fieldType ->
            if (fieldType.groupType.size > 2) {
                when (fieldType) {
                    is FieldTypeModel.RadioButton -> {
                        if (fieldType.isChecked) {
                            groupTypeList.add(fieldType.groupType[0])
                        } else {
                            groupTypeList.add(fieldType.groupType[1])
                        }
                    }
                    is FieldTypeModel.Checkbox -> {
                        if (fieldType.isChecked) {
                            groupTypeList.add(fieldType.groupType[0])
                        } else {
                            groupTypeList.add(fieldType.groupType[1])
                        }
                    }
                    else -> {}
                }
            }
        }

        // For example, a checked radio with tags [A, B, X] adds A; a field tagged [A] shows, and
        // one tagged [B] hides. With no tags collected, containsAll is true and every field shows.
        fieldList.forEachIndexed { index, fieldType ->
            val isVisible = if (fieldType.groupType.containsAll(groupTypeList)) {
                true
            } else {
                false
            }
            // Only real visibility changes are reported, so repeated passes don't flood the
            // listener.
            if (fieldType.isVisible != isVisible) {
                fieldType.isVisible = isVisible
                listener.onFieldChanged(index, fieldType)
            }
        }
    }

    private fun notifyFieldChanged(fieldType: FieldTypeModel) {
        // The position comes from indexOf on the list instead of being passed in by the caller.
        listener.onFieldChanged(data.fieldList.indexOf(fieldType), fieldType)
    }

}
