/*
 * Bundles a common pax record with its title text, license fields and foreigner flag.
 */
package tw.com.valrovio.ui.mp.booking.step2

import tw.com.valrovio.api.response.mp.MpBookingCommonPax

data class MpBookingStepTwoPassenger(
    val pax: MpBookingCommonPax,
    val paxTitleText: String,
    val licenseCountry: String,
    val licenseType: String,
    val licenseNo: String,
    val licenseDate: String,
    val isForeigner: Boolean
)
