/*
 * Keeps tour-group recent searches as at most four comma-joined strings in the repository. Storing
 * loads and parses the saved strings and rebuilds them in an LruCache keyed by list position. It
 * then refreshes or appends the new search and writes the cache back from least to most recently
 * used. Reading parses the same strings, and clearing saves an empty list. The writer and the
 * parser share one field order, so a change to one needs the same change in the other.
 */
package tw.com.valrovio.ui.tour_group.home.history

import android.util.LruCache

import com.google.firebase.crashlytics.FirebaseCrashlytics

import tw.com.valrovio.repository.interfac1.tour_group.ITourGroupRecentSearchRepository
import tw.com.valrovio.repository.tour_group.TourGroupRecentSearchRepository

object TourGroupRecentSearchManager {
    private const val TAG = "TourGroupRecentSearchManager"

    /**
     * Created on first access, then reused by every call on this object.
     */
    private val repository: ITourGroupRecentSearchRepository by lazy {
        TourGroupRecentSearchRepository()
    }

    //region LRUCache(4) 快取/記憶
    fun storeRecentTourSearch(tourSearchRequest: TourRecentSearch?) {
        // Capacity is four entries, so a fifth put evicts the least recently used one.
        val cache = LruCache<Int, String>(4)
        val list = recentSearchStringToData(repository.getRecentSearchStringList())

        // If more than four strings were saved, the lowest keys are evicted while this loop runs.
        list.forEachIndexed { index, recentSearch ->
            cache.put(
                index,
                recentSearchDataToString(recentSearch)
            )
        }
        tourSearchRequest?.apply {
            val newSearch = recentSearchDataToString(this)
            // A matching string means the search is already stored. Putting it again at its list
            // index only marks it most recent. For example, [A,B,C,D] with B is saved as
            // [A,C,D,B].
            if (cache.snapshot().containsValue(newSearch)) {
                cache.put(
                    list.indexOf(tourSearchRequest),
                    recentSearchDataToString(tourSearchRequest)
                )
            } else {
                // The new key is list.size. With four stored, adding E evicts A and saves
                // [B,C,D,E].
                cache.put(
                    list.size,
                    recentSearchDataToString(tourSearchRequest)
                )
            }
        }
        // The snapshot iterates from least to most recently used, so the newest search is saved
        // last.
        repository.saveRecentSearchStringList(cache.snapshot().values.toList())
    }

    fun getRecentTourSearch(): List<TourRecentSearch> {
        return recentSearchStringToData(
            repository.getRecentSearchStringList()
        )
    }

    fun clearRecentTourSearch() {
        // Every stored search is dropped. A later store starts from an empty list.
        repository.saveRecentSearchStringList(emptyList())
    }
    //endregion

    //region 取出/放入 Locale 資料
    private fun recentSearchStringToData(requestStringInDB: List<String>): List<TourRecentSearch> {
        val requestList = arrayListOf<TourRecentSearch>()
        try {
            requestStringInDB.forEach {
                // Field positions follow recentSearchDataToString. A string with ten fields is
                // also accepted, and isGuaranteed is then set to false.
                val requestData = it.split(",")
                // 11 個欄位的資料含 isGuaranteed
                if (requestData.size == 11) {
                    requestList.add(
                        TourRecentSearch(
                            searchValue = requestData[9],
                            departure = requestData[0],
                            departureCode = requestData[1],
                            destination = requestData[2],
                            destinationCode = requestData[3],
                            startDate = requestData[4],
                            endDate = requestData[5],
                            productType = requestData[7],
                            productTypeCode = requestData[8],
                            isSignUp = requestData[6].toBoolean(),
                            isGuaranteed = requestData[10].toBoolean()
                        )
                    )
                } else {
                    // 沒有 isGuaranteed 欄位時預設為 false
                    requestList.add(
                        TourRecentSearch(
                            searchValue = requestData[9],
                            departure = requestData[0],
                            departureCode = requestData[1],
                            destination = requestData[2],
                            destinationCode = requestData[3],
                            startDate = requestData[4],
                            endDate = requestData[5],
                            productType = requestData[7],
                            productTypeCode = requestData[8],
                            isSignUp = requestData[6].toBoolean(),
                            isGuaranteed = false
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // A string with fewer than ten fields throws IndexOutOfBoundsException and stops the
            // loop. Searches parsed before it are still returned, and later ones are dropped.
            FirebaseCrashlytics.getInstance().apply {
                log("$TAG: handleException -> $e")
                setCustomKey(TAG, e.message ?: "$TAG Exception")
                recordException(e)
            }
        }
        return requestList
    }

    /**
     * Fields sit at fixed positions, with isSignUp at 6, searchValue at 9 and isGuaranteed at 10.
     * Booleans are written as "true" or "false", which the parser reads back with toBoolean.
     */
    private fun recentSearchDataToString(recentData: TourRecentSearch): String {
        return listOf(
            recentData.departure,
            recentData.departureCode,
            recentData.destination,
            recentData.destinationCode,
            recentData.startDate,
            recentData.endDate,
            recentData.isSignUp,
            recentData.productType,
            recentData.productTypeCode,
            recentData.searchValue,
            recentData.isGuaranteed
        ).joinToString(separator = ",")
    }
    //endregion
}
