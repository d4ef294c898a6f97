package tw.com.valrovio.ui.trip.domestic.home

import android.util.LruCache
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tw.com.valrovio.storage.preference.PreferenceManager

class TripDomesticRecentSearchManager {

    /**
     * Handle "Save-Recent-Search" action.
     * @param recentSearch - Data saved by user.
     */
    fun saveTripDomesticRecentSearch(recentSearch: TripDomesticRecentSearch?) {
        // Keeps at most 3 recent searches.
        val newRecentList = LruCache<Int, String>(3)
        val oldRecentList =
            recentSearchStringToData(getTripDomesticRecentSearchStringList())
        // Saved entries are put under keys 0..n-1 in stored order. If more than three are stored,
        // only the last three survive.
        for (indexedSearch in oldRecentList.withIndex()) {
            newRecentList.put(indexedSearch.index, recentSearchDataToString(indexedSearch.value))
        }
        // A null search still rewrites the stored list, trimmed to three entries.
        if (recentSearch != null) {
            val recentSearchStr = recentSearchDataToString(recentSearch)
            // An equal search that is already saved is put again under its old key. This moves it
            // to the newest end instead of adding a duplicate.
            if (newRecentList.snapshot().containsValue(recentSearchStr)) {
                newRecentList.put(oldRecentList.indexOf(recentSearch), recentSearchStr)
            } else {
                // The new key is one past the last. With three saved, this put evicts key 0, the
                // oldest entry.
                newRecentList.put(oldRecentList.size, recentSearchStr)
            }
        }
        // Transfer a map of LruCache into list.
        val resultToSave = newRecentList.snapshot().values.toList()
        saveTripDomesticRecentSearchStringList(resultToSave)
    }

    /**
     * Get the "Recent-Search" list from the preference.
     * @return a list of [TripDomesticRecentSearch].
     */
    fun getTripDomesticRecentSearch(): List<TripDomesticRecentSearch> {
        return recentSearchStringToData(getTripDomesticRecentSearchStringList())
    }

    /**
     * Handle "Clear-Recent-Search" action.
     */
    fun clearRecentTourSearch() {
        saveTripDomesticRecentSearchStringList(listOf())
    }

    /**
     * Handle "Save-Recent-Search" action.
     * The String-format "Recent-Search list" will be save to preference-file.
     * @param [recentSearchList] - a simplified "Recent-Search list" in String-format.
     */
    private fun saveTripDomesticRecentSearchStringList(recentSearchList: List<String>) {
        PreferenceManager.saveTripDomesticRecentSearch(recentSearchList)
    }

    /**
     * Get String-format "Recent-Search list" from the preference.
     * @return [MutableList] - a simplified "Recent-Search list" in String-format.
     */
    private fun getTripDomesticRecentSearchStringList(): MutableList<String> {
        return PreferenceManager.getTripDomesticRecentSearch().toMutableList()
    }

    /**
     * Transfer the format of String to [TripDomesticRecentSearch] .
     * @param requestString String-format "Recent-Search list".
     * @return [List] - [TripDomesticRecentSearch] list.
     */
    private fun recentSearchStringToData(requestString: List<String>): List<TripDomesticRecentSearch> {
        val result = ArrayList<TripDomesticRecentSearch>()
        try {
            for (item in requestString) {
                // Each item must split into at least ten fields, and extra fields are ignored.
                // Fewer fields throw, which ends the loop and keeps only the items parsed before
                // it.
                val split = item.split("#")
                result.add(
                    TripDomesticRecentSearch(
                        split[0],
                        split[1],
                        split[2],
                        split[3],
                        split[4],
                        split[5],
                        split[6],
                        split[7],
                        split[8],
                        split[9]
                    )
                )
            }
        } catch (e: Exception) {
            // Parse failures are reported rather than thrown, so callers may get a shorter list.
            FirebaseCrashlytics.getInstance().apply {
                log("TripDomesticRecentSearchManager: handleException -> $e")
                setCustomKey(
                    "TripDomesticRecentSearchManager",
                    e.message ?: "TripDomesticRecentSearchManager Exception"
                )
                recordException(e)
            }
        }
        return result
    }

    /**
     * Transfer the format of [TripDomesticRecentSearch] to String .
     * @param recentData recent Search Data.
     * @return String.
     */
    private fun recentSearchDataToString(recentData: TripDomesticRecentSearch): String {
        // Field order must match the constructor order used in recentSearchStringToData.
        return listOf(
            recentData.travelType,
            recentData.departure,
            recentData.departureCode,
            recentData.destination,
            recentData.destinationCode,
            recentData.startDate,
            recentData.productType,
            recentData.productTypeCode,
            recentData.travelDays,
            recentData.travelDaysCode
        ).joinToString("#")
    }
}
