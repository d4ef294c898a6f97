/*
 * Keeps its own deep copy of the selectable options and records, for each option key, the list of
 * chosen items, turning that list into comma-joined text for the listener. The listener is called
 * once at construction and again on each update whose key matches an option.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.common

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tw.com.valrovio.ui.trip.domestic.order.select.plan.multi_selector.TripDomesticOrderSelectPlanMultiSelectorDataManager.Item

class TripDomesticOrderSelectSingleListSelectorDataManager(optionList: List<Option>,
                                                           private val listener: Listener) {
    val optionList: List<Option>

    init {
        // Deep copy through Gson so later updates do not touch the caller's list
        val gson = Gson()
        val type = object : TypeToken<List<Option>>() {}.type
        this.optionList = gson.fromJson(gson.toJson(optionList), type)
        listener.onInitialized(optionList)
    }

    fun update(optionKey: String, itemList: List<Item>) {
        // An unknown key is ignored and the listener is not called; if keys repeat, only the first
        // match changes.
        val option = optionList.firstOrNull { it.key == optionKey }
        if (option != null) {
            option.selectedItemList = itemList
            listener.onOptionUpdated(optionKey, getDisplayText(option.selectedItemList))
        }
    }

    /**
     * Each item becomes its count then its title, with no space: items (2, "Adult") and (1,
     * "Child") give "2Adult,1Child", and a null list gives "".
     */
    private fun getDisplayText(keyValueList: List<Item>?) =
        keyValueList?.joinToString(",") { "${it.count}${it.title}" } ?: ""


    data class Option(val key: String,
                      val title: String,
                      var selectedItemList: List<Item>?)

    interface Listener {
        fun onInitialized(optionList: List<Option>)

        fun onOptionUpdated(optionKey: String, selectedItemText: String?)
    }
}
