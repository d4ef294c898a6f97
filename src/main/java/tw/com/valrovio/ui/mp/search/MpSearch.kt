/*
 * Bundles a title, a location list and an isTitle flag.
 */
package tw.com.valrovio.ui.mp.search

import tw.com.valrovio.api.response.mp.Location

data class MpSearch(
    val title: String,
    val locationList: List<Location>,
    val isTitle: Boolean,
)
