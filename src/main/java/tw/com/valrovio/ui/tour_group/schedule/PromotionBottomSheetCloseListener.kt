/*
 * Dismisses the promotion bottom sheet it holds when that sheet's OK button callback fires.
 */
package tw.com.valrovio.ui.tour_group.schedule

import tw.com.valrovio.ui.tour_group.schedule.child.TourGroupPromotionBottomSheetFragment

class PromotionBottomSheetCloseListener(
    private val fragment: TourGroupPromotionBottomSheetFragment
) : TourGroupPromotionBottomSheetFragment.TourGroupPromotionBottomSheetFragmentListener {
    override fun okBtnClick() {
        fragment.dismiss()
    }
}
