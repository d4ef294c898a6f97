/*
 * Pairs a journey type with a passenger count, both kept as strings.
 */
package tw.com.valrovio.ui.hsr.search

data class HsrFareLimitNosType(
    val journeyType:String,
    val paxCount:String
)
