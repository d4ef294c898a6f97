/*
 * Points the shared JSON search-history storage at the TRIP_DOMESTIC_SEARCH_HISTORY preference
 * key, so this list is stored under its own key.
 */
package tw.com.valrovio.ui.common.chip_selection

import tw.com.valrovio.storage.preference.PreferencesKey

class TripDestinationSearchHistoryHandler : BaseChipSelectionSearchHistoryHandler() {
    override val preferenceKey: PreferencesKey
        get() = PreferencesKey.TRIP_DOMESTIC_SEARCH_HISTORY
}
