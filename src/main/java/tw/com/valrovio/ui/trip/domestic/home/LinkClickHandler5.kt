/*
 * Forwards each clicked link's info and the intent callback to handleLinkClick without a
 * TripDomesticHomeLinkGaType argument.
 */
package tw.com.valrovio.ui.trip.domestic.home

import tw.com.valrovio.core.ui.component.ad.LinkActionInfo

private class LinkClickHandler5(
	private val onIntent: (TripDomesticHomeContract.Intent) -> Unit,
) : (LinkActionInfo) -> Unit {
	override fun invoke(info: LinkActionInfo) = handleLinkClick(onIntent, info)
}
