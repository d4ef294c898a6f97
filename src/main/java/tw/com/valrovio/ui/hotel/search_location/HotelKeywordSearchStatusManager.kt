/*
 * Tracks whether both keyword-search sources have answered for the current search. For example,
 * after keyWordSearch clears both flags, a COLA arrival returns false and a later Google arrival
 * returns true.
 */
package tw.com.valrovio.ui.hotel.search_location

class HotelKeywordSearchStatusManager {
    private var isGoogleResultBack = false
    private var isColaResultBack = false

    // Marks the given source as returned; true once the other source has returned as well
    fun isSearchMissionComplete(searchType: HotelKeywordSearchType) : Boolean {
        when (searchType) {
            HotelKeywordSearchType.GOOGLE -> {
                isGoogleResultBack = true
                return isColaResultBack
            }
            HotelKeywordSearchType.COLA -> {
                isColaResultBack = true
                return isGoogleResultBack
            }
        }
    }

    /**
     * Call before starting each new search, or flags left over from the previous one would report
     * completion too early.
     */
    fun keyWordSearch() {
        clearSearchStatus()
    }

    private fun clearSearchStatus() {
        isGoogleResultBack = false
        isColaResultBack = false
    }
}
