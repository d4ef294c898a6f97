/*
 * Forwards the detail bottom sheet's close-button callback to that same sheet so it dismisses
 * itself.
 */
package tw.com.valrovio.ui.mp.list

class MpFlightDetailDismissListener(
    private val bottomSheetFragment: MpFlightDetailBottomSheetFragment
) : MpFlightDetailBottomSheetFragment.MpFlightDetailBottomSheetFragmentListener {
    override fun onSearchResultBottomSheetCloseBtnClick() {
        bottomSheetFragment.dismiss()
    }
}
