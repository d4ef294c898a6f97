/*
 * Bridges a document-type pick in the fill-document sheet to a caller's callback: the chosen value
 * is passed on untyped, then the owning bottom sheet is dismissed.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill

import com.google.android.material.bottomsheet.BottomSheetDialog

import tw.com.valrovio.ui.common.FillDocumentBottomSheet

class DocumentTypeSelectedListener(
    private val onItemSelected: (Any?) -> Unit,
    private val bottomSheet: BottomSheetDialog,
) : FillDocumentBottomSheet.FillDocumentBottomSheetListener {

    override fun <T> onDocumentTypeSelected(documentType: T) {
        onItemSelected(documentType)
        bottomSheet.dismiss()
    }
}
