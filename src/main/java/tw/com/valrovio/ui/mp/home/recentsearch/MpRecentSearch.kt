/*
 * Holds one recent search: the request plus its display texts for location and class.
 */
package tw.com.valrovio.ui.mp.home.recentsearch

import tw.com.valrovio.api.request.mp.MpSearchRequest

data class MpRecentSearch (
    val request: MpSearchRequest,
    val locationText: String,
    val classText: String
)
