/*
 * Forwards each clicked link's info and the intent callback to handleLinkClick, marking the click
 * with TripDomesticHomeLinkGaType.T_BANNER.
 */
package tw.com.valrovio.ui.trip.domestic.home

import tw.com.valrovio.core.ui.component.ad.LinkActionInfo

private class LinkClickBannerHandler(
	private val onIntent: (TripDomesticHomeContract.Intent) -> Unit,
) : (LinkActionInfo) -> Unit {
	override fun invoke(info: LinkActionInfo) = handleLinkClick(onIntent, info, TripDomesticHomeLinkGaType.T_BANNER)
}
