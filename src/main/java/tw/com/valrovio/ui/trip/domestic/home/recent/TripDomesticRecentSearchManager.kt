/*
 * Keeps the most recent domestic trip searches in preferences as '#'-joined strings.
 * saveTripDomesticRecentSearch reads the stored list and replays it into an LruCache of size 3. It
 * then adds or refreshes the new search and writes the cache back, oldest first. The two private
 * converters turn records into strings and back.
 */
package tw.com.valrovio.ui.trip.domestic.home.recent

import android.util.LruCache

import com.google.firebase.crashlytics.FirebaseCrashlytics

import tw.com.valrovio.preference.PreferenceManager

class TripDomesticRecentSearchManager {

    fun saveTripDomesticRecentSearch(recentSearch: DomesticRecentSearch?) {
        val maxCache = 3

        // LruCache evicts the least recently put key once a fourth is added, and snapshot() lists
        // values from least to most recent, so stored A, B, C plus a new D gives B, C, D, and
        // saving B again gives A, C, B.
        val snapshot = LruCache<Int, String>(maxCache)

        val recentSearchList = recentSearchStringToData(this.getTripDomesticRecentSearchStringList())

        recentSearchList.forEachIndexed { index, tripTourRecentSearchData ->
            snapshot.put(index, recentSearchDataToString(tripTourRecentSearchData))
        }

        // A null search only rewrites the stored list, trimmed to the newest three.
        recentSearch?.let {
            val str = recentSearchDataToString(it)

            if (snapshot.snapshot().values.contains(str)) {
                // indexOf uses data class equality, so an identical search reuses its old key and
                // moves to the most recent slot instead of being duplicated.
                snapshot.put(recentSearchList.indexOf(it), str)
            } else {
                snapshot.put(recentSearchList.size, str)
            }
        }

        this.saveTripDomesticRecentSearchStringList(snapshot.snapshot().values.toList())
    }

    fun getTripDomesticRecentSearch(): List<DomesticRecentSearch> =
        recentSearchStringToData(this.getTripDomesticRecentSearchStringList())

    fun clearRecentTourSearch() {
        this.saveTripDomesticRecentSearchStringList(listOf())
    }

    private fun saveTripDomesticRecentSearchStringList(recentSearchList: List<String>) {
        PreferenceManager.saveTripDomesticRecentSearch(recentSearchList)
    }

    private fun getTripDomesticRecentSearchStringList(): List<String> {
        return PreferenceManager.getTripDomesticRecentSearch()
    }

    private fun recentSearchStringToData(requestString: List<String>): List<DomesticRecentSearch> {
        val recentSearchList = mutableListOf<DomesticRecentSearch>()

        try {
            requestString.forEach {
                // Each string must split into at least ten parts, in the order
                // recentSearchDataToString writes them, and fewer parts throw an index error.
                val parts = it.split("#")

                recentSearchList.add(
                    element = DomesticRecentSearch(
                        travelType = parts[0],
                        departure = parts[1],
                        departureCode = parts[2],
                        destination = parts[3],
                        destinationCode = parts[4],
                        startDate = parts[5],
                        productType = parts[6],
                        productTypeCode = parts[7],
                        travelDays = parts[8],
                        travelDaysCode = parts[9]
                    )
                )
            }
        } catch (e: Exception) {
            // The try wraps the whole loop, so records parsed before a bad string are kept and all
            // those after it are dropped, and the exception is recorded in Crashlytics instead of
            // being thrown.
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log("TripDomesticRecentSearchManager: handleException -> $e")
            crashlytics.setCustomKey(
                "TripDomesticRecentSearchManager",
                e.message ?: "TripDomesticRecentSearchManager Exception"
            )
            crashlytics.recordException(e)
        }

        return recentSearchList
    }

    private fun recentSearchDataToString(recentData: DomesticRecentSearch): String {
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
