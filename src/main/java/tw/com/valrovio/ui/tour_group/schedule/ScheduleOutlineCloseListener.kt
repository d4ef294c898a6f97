/*
 * Dismisses the schedule outline sheet it holds when that sheet's close callback fires.
 */
package tw.com.valrovio.ui.tour_group.schedule

class ScheduleOutlineCloseListener(
    private val sheet: TourGroupScheduleOutlineBottomSheet
) : TourGroupScheduleOutlineBottomSheet.TourGroupScheduleOutlineBottomSheetListener {
    override fun onCloseBtnClick() {
        sheet.dismiss()
    }
}
