/*
 * Copies the options through a JSON round trip, then lets callers set one option's chosen key and
 * value by its option key, reporting the chosen value back to the listener. Updates change only
 * the copy.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.common

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TripDomesticOrderSelectSingleSelectorDataManager(optionList: List<Option>,
                                                       private val listener: Listener) {
    val optionList: List<Option>

    init {
        // Deep copy through Gson so later updates do not touch the caller's list
        val gson = Gson()
        val type = object : TypeToken<List<Option>>() {}.type
        this.optionList = gson.fromJson(gson.toJson(optionList), type)
        listener.onInitialized(optionList)
    }

    fun update(optionKey: String, selectedOptionKey: String?, selectedOptionValue: String?) {
        // If no option has this key, nothing is set and the listener is not called; if keys
        // repeat, only the first one changes.
        optionList
            .firstOrNull { it.key == optionKey }
            ?.apply {
                this.selectedOptionKey = selectedOptionKey
                this.selectedOptionValue = selectedOptionValue
                listener.onOptionUpdated(optionKey, selectedOptionValue)
            }

    }

    data class Option(val key: String, val title: String,
                      var selectedOptionKey: String?, var selectedOptionValue: String?)

    interface Listener {
        fun onInitialized(optionList: List<Option>)

        fun onOptionUpdated(optionKey: String, selectedItemText: String?)
    }
}
