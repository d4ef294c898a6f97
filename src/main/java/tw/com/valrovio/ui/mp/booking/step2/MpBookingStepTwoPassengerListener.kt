/*
 * Handles the passenger custom view's events in booking step two. A common pax click opens a
 * bottom sheet listing the member's saved passengers, and the chosen one is written back into the
 * activity's passenger view. The input tip click starts the passenger input rules screen.
 */
package tw.com.valrovio.ui.mp.booking.step2

import android.widget.Toast
import tw.com.valrovio.api.response.mp.MpBookingCommonPax
import tw.com.valrovio.api.response.mp.MpBookingInit
import tw.com.valrovio.ui.mp.booking.passenger.MpBookingCommonPaxBottomSheetFragment
import tw.com.valrovio.ui.mp.booking.step2.rule.MpSelectPassengerInputRulesActivity

class MpBookingStepTwoPassengerListener(
    private val bookingDetail: MpBookingInit,
    activity: MpBookingStepTwoActivity
) : MpBookingStepTwoPassengerCustomView.MpBookingStepTwoPassengerCustomViewListener {

    private var activity: MpBookingStepTwoActivity

    init {
        this.activity = activity
    }

    /**
     * Creates a new sheet on every click and attaches its listener before show(), so selection,
     * close and cannot-select events are all routed here.
     */
    override fun onCommonPaxListClick(title: String?, value: String?) {
        val fragment = MpBookingCommonPaxBottomSheetFragment()
        fragment.setListener(object : MpBookingCommonPaxBottomSheetFragment.MpBookingCommonPaxBottomSheetFragmentListener {
            override fun onCommonPaxSelected(commonPax: MpBookingCommonPax) {
                activity.v.passengerCustomView.setCommonPaxSelectData(commonPax)
                fragment.dismiss()
            }

            override fun onCommonPaxBottomSheetClose() {
                fragment.dismiss()
            }

            // Shows a short toast with the message the sheet supplies when a pax cannot be
            // selected.
            override fun onCommonPaxCantSelect(toastString: String) =
                Toast.makeText(activity, toastString, Toast.LENGTH_SHORT).show()
        })
        // A null title or value becomes an empty string. memberDetail and its commonPaxList are
        // asserted non-null, so if either is null this throws NullPointerException before the
        // sheet is shown.
        fragment.setCommonPaxList(
            title ?: "", value ?: "", bookingDetail.memberDetail!!.commonPaxList!!
        )
        fragment.show(activity.supportFragmentManager, "")
    }

    override fun onInputTipClick() =
        activity.startActivity(MpSelectPassengerInputRulesActivity.getIntent(activity))
}
