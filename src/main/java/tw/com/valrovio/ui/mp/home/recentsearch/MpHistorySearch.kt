/*
 * Holds a search request together with the two display texts kept with it in the recent-search
 * history.
 */
package tw.com.valrovio.ui.mp.home.recentsearch

import tw.com.valrovio.api.request.mp.MpSearchRequest

data class MpHistorySearch(
    val request: MpSearchRequest,
    val locationText: String,
    val classText: String,
)
