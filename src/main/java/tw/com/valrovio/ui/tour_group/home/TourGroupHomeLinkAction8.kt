/*
 * Turns each link click into a call of handleLinkClick with the stored intent callback, the
 * click's info and TourGroupHomeLinkGaType.T_BANNER.
 */
package tw.com.valrovio.ui.tour_group.home

import tw.com.valrovio.core.ui.component.ad.LinkActionInfo

internal class TourGroupHomeLinkAction8(
    private val onIntent: (TourGroupHomeContract.Intent) -> Unit,
) : (LinkActionInfo) -> Unit {
    override fun invoke(actionInfo: LinkActionInfo) {
        handleLinkClick(onIntent, actionInfo, TourGroupHomeLinkGaType.T_BANNER)
    }
}
