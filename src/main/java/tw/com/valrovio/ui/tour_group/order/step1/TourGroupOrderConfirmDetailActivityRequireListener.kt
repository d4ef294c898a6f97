/*
 * Receives the requirement list chosen in the bottom sheet and copies it into two fields of the
 * activity. It then refreshes the activity's requirement layout and next-step button, recalculates
 * the price only when the selection differs, and dismisses the sheet.
 */
package tw.com.valrovio.ui.tour_group.order.step1

import tw.com.valrovio.api.request.tour_group.OrderPurchaseRequire
import tw.com.valrovio.ui.tour_group.order.step1.require.TourGroupOrderRequireBottomSheet

class TourGroupOrderConfirmDetailActivityRequireListener(
    private val activity: TourGroupOrderConfirmDetailActivity,
    private val sheet: TourGroupOrderRequireBottomSheet
) : TourGroupOrderRequireBottomSheet.TourGroupOrderRequireBottomSheetListener {

    override fun onSelectedRequireData(selectedList: List<OrderPurchaseRequire>) {
        // Compare against the previous selection before it is overwritten
        val requireChanged = activity.lastSelectedRequire != selectedList

        activity.lastSelectedRequire = selectedList

        activity.selectedRequire = selectedList

        activity.updateSelectedRequireLayout(selectedList)

        // List equality compares elements, so choosing the same items again skips the price
        // refresh.
        if (requireChanged)
            activity.updatePriceDetail()

        activity.updateNextStepButton()

        sheet.dismiss()
    }

}
