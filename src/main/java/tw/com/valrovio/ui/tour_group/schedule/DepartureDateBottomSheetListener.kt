/*
 * Handles the departure-date sheet's callbacks: cancel dismisses the sheet it holds, and a picked
 * date goes unchanged to the schedule activity's onDateItemClick.
 */
package tw.com.valrovio.ui.tour_group.schedule

import tw.com.valrovio.ui.tour_group.list.common.TourGroupDepartureDateBottomSheetFragment

class DepartureDateBottomSheetListener(
    private val fragment: TourGroupDepartureDateBottomSheetFragment,
    private val activity: TourGroupScheduleActivity
) : TourGroupDepartureDateBottomSheetFragment.TourGroupDepartureDateBottomSheetFragmentListener {
    override fun onBottomSheetCancelClick() {
        fragment.dismiss()
    }

    override fun onDateItemClick(tourCode: String, tourDate: String, price: String) {
        // This path does not dismiss the sheet.
        activity.onDateItemClick(tourCode, tourDate, price)
    }
}
