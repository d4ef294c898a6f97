/*
 * Keeps a search history as one JSON string in preferences, under the key that each subclass
 * supplies. Saving reads the stored list, drops an entry equal to the new one, puts the new one
 * first and writes the whole list back. Clearing overwrites the stored value, and reading parses
 * the list again.
 */
package tw.com.valrovio.ui.common.chip_selection

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tw.com.valrovio.model.KeyValue
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.storage.preference.PreferencesKey

abstract class BaseChipSelectionSearchHistoryHandler : SearchHistoryHandler {
    abstract val preferenceKey: PreferencesKey

    override fun saveSearchHistory(newHistory: KeyValue) {
        getSearchHistory()
            .apply {
                toMutableList().apply {
                    // Only the first equal entry is removed, so a repeated search moves to the
                    // front instead of appearing twice.
                    firstOrNull { it == newHistory }?.let { remove(it) }
                    add(0, newHistory)
                }
                    .let { Gson().toJson(it) }
                    .also { PreferenceManager.saveSearchHistory(preferenceKey, it) }
            }
    }

    override fun clearSearchHistory() {
        PreferenceManager.saveSearchHistory(preferenceKey, "")
    }

    override fun getSearchHistory(): List<KeyValue> {
        val type = object : TypeToken<List<KeyValue>>() {}.type
        return PreferenceManager.getSearchHistory(preferenceKey).let {
            // If Gson yields null, the method returns an empty list.
            Gson().fromJson(it, type)
        } ?: emptyList()
    }
}
