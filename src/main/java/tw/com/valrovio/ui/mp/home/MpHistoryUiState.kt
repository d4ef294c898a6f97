/*
 * Pairs a search request with two display strings; equality compares all three.
 */
package tw.com.valrovio.ui.mp.home

import tw.com.valrovio.api.request.mp.MpSearchRequest

data class MpHistoryUiState(
    val request: MpSearchRequest,
    val locationText: String,
    val classText: String,
)
