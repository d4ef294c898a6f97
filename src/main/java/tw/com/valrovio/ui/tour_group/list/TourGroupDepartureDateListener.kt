/*
 * Bottom-sheet listener that acts only on cancel: a cancel click dismisses the sheet passed in at
 * construction, and date clicks do nothing.
 */
package tw.com.valrovio.ui.tour_group.list

import tw.com.valrovio.ui.tour_group.list.common.TourGroupDepartureDateBottomSheetFragment

class TourGroupDepartureDateListener(
        private val fragment: TourGroupDepartureDateBottomSheetFragment)
    : TourGroupDepartureDateBottomSheetFragment.TourGroupDepartureDateBottomSheetFragmentListener {

    override fun onDateItemClick(tourCode: String, tourDate: String, price: String) {
        // Date selection is not acted on here
    }

    override fun onBottomSheetCancelClick() {
        // Closes the same sheet instance this listener was built with.
        fragment.dismiss()
    }
}
