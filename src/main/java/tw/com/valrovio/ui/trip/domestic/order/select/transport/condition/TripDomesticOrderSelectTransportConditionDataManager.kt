/*
 * Holds the transport condition items, answers lookups by item key, and changes an item's chosen
 * option. The listener gets the whole list once during construction, then one callback each time
 * updateOption finds a matching key.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.transport.condition

import tw.com.valrovio.model.KeyValue

class TripDomesticOrderSelectTransportConditionDataManager(
    private val listener: Listener,
    private val itemDataList: List<ItemData>
) {
    init {
        listener.onInitialized(itemDataList)
    }

    data class ItemData(
        val key: String,
        val value: String,
        var selectedOption: KeyValue,
        val optionList: List<KeyValue>
    )

    interface Listener {
        fun onInitialized(itemDataList: List<ItemData>)

        fun onOptionSelected(
            itemKey: String,
            selectedOption: KeyValue
        )
    }

    fun getItemValue(itemKey: String): String? = itemDataList.find { it.key == itemKey }?.value

    fun getSelectedOption(itemKey: String): KeyValue? =
        itemDataList.find { it.key == itemKey }?.selectedOption

    fun getOptionList(itemKey: String): List<KeyValue> =
        itemDataList.find { it.key == itemKey }?.optionList ?: listOf()

    /**
     * The matching ItemData is changed in place, so anyone holding that object sees the new
     * option. An unknown key changes nothing and fires no callback.
     */
    fun updateOption(itemKey: String, option: KeyValue) {
        itemDataList.find { it.key == itemKey }?.let {
            it.selectedOption = option
            listener.onOptionSelected(itemKey, it.selectedOption)
        }
    }
}
