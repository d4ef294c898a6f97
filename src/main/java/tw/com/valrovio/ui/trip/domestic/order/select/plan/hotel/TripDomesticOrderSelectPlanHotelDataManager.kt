/*
 * Keeps a private copy of the hotel plan options, hands a separate copy to the listener when
 * constructed, and lets callers change or read a single option by hotel index and option index.
 * Changes are reported through onOptionChange, and reads return copies, so callers never hold the
 * stored objects.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.plan.hotel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TripDomesticOrderSelectPlanHotelDataManager(
    dataList: List<ViewData>,
    private val listener: Listener,
) {

    data class OptionData(
        val note: String,
        var key: String,
        var value: String,
    )

    data class ViewData(
        val title: String,
        val optionList: List<OptionData>,
    )

    interface Listener {
        fun onDataInit(dataList: List<ViewData>): Unit
        fun onOptionChange(
            hotelIndex: Int,
            optionIndex: Int,
            key: String,
            value: String,
            note: String,
        ): Unit
    }

    /**
     * This initializer runs before the init block, so the list already exists when onDataInit
     * fires.
     */
    private val dataList = dataList.deepCopy<List<ViewData>>()

    init {
        listener.onDataInit(dataList.deepCopy<List<ViewData>>())
    }

    /**
     * Out-of-range indices do nothing, and a call with the current key does nothing even when the
     * value differs.
     */
    fun setOption(hotelIndex: Int, optionIndex: Int, key: String, value: String) {
        dataList.getOrNull(hotelIndex)?.optionList?.getOrNull(optionIndex)?.let {
            if (it.key != key) {
                it.key = key
                it.value = value
                listener.onOptionChange(hotelIndex, optionIndex, it.key, it.value, it.note)
            }
        }
    }

    fun getOption(hotelIndex: Int, optionIndex: Int): OptionData? {
        dataList.getOrNull(hotelIndex)?.optionList?.getOrNull(optionIndex)?.let {
            // copy() is enough here because every field is a String.
            return it.copy()
        }
        return null
    }

    // Copies through a JSON round trip so nested objects are not shared.
    private inline fun <reified T> T.deepCopy(): T {
        val gson = Gson()
        val type = object : TypeToken<T>() {}.type
        return gson.fromJson(gson.toJson(this), type)
    }
}
