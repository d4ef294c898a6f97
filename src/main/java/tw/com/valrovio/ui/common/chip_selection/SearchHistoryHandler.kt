/*
 * Declares how to save one KeyValue to a stored search history, clear that history and read it
 * back.
 */
package tw.com.valrovio.ui.common.chip_selection

import tw.com.valrovio.model.KeyValue

interface SearchHistoryHandler {
    fun saveSearchHistory(newHistory: KeyValue)

    fun clearSearchHistory()

    fun getSearchHistory(): List<KeyValue>
}
