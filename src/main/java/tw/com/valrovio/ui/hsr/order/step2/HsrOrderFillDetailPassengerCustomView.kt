/*
 * A LinearLayout form for one rail ticket's passenger, inflated at construction and wired up by
 * setData, which stores the ticket number and type, sets the title and attaches the click
 * handlers. Tapping birthday opens a date picker, and tapping document type or the
 * usually-passenger entry opens a bottom sheet whose content view calls back into this view as its
 * listener. Each callback writes its values into the form's fields, remembers the choice for the
 * next sheet, and dismisses the sheet that sent it. So setData must run before any field is
 * tapped.
 */
package tw.com.valrovio.ui.hsr.order.step2

import android.app.DatePickerDialog
import android.content.Context
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import tw.com.valrovio.R
import tw.com.valrovio.api.response.hsr.HsrOrderDocumentType
import tw.com.valrovio.api.response.hsr.HsrOrderPassenger
import tw.com.valrovio.api.response.hsr.HsrOrderTicketNo
import tw.com.valrovio.databinding.CustomViewHsrOrderFillDetailPassengerBinding
import tw.com.valrovio.ui.common.FillDocumentBottomSheet

class HsrOrderFillDetailPassengerCustomView(context: Context) : LinearLayout(context),
    FillDocumentBottomSheet.FillDocumentBottomSheetListener,
    HsrOrderUsuallyPassengerBottomSheetCustomView.HsrOrderUsuallyPassengerBottomSheetCustomViewListener {

    /**
     * Assigned only in setData; reading either field before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var passengerNo: String
    private lateinit var ticketType: String
    /**
     * Last document type picked, null until one is chosen; handed to each new document sheet as
     * its current selection.
     */
    private var isSelectedDocument: HsrOrderDocumentType? = null
    /**
     * Last usually-passenger picked; handed to each new usually-passenger sheet, and not cleared
     * when a document type is chosen later.
     */
    private var isSelectedPassenger: HsrOrderPassenger? = null
    /**
     * Holds the most recently created sheet, so show can check isShowing and the callback can
     * dismiss it.
     */
    private var documentBottomSheet: BottomSheetDialog? = null
    private var usuallyPassengerBottomSheet: BottomSheetDialog? = null

    private val fillDetailPassengerBinding =
        CustomViewHsrOrderFillDetailPassengerBinding.bind(
            inflate(context, R.layout.custom_view_hsr_order_fill_detail_passenger, this)
        )

    fun setData(
        ticketNo: HsrOrderTicketNo,
        documentTypeList: List<HsrOrderDocumentType>,
        usuallyPassengerList: List<HsrOrderPassenger>
    ) {
        passengerNo = ticketNo.number
        ticketType = ticketNo.ticketType

        // The same title string is reused as the heading of the usually-passenger sheet.
        val title = context.getString(R.string.travelers_add_number_and_type, ticketNo.number, ticketNo.ticketType, "")
        fillDetailPassengerBinding.title.text = title

        fillDetailPassengerBinding.passengerBirthdayClickLayout.setOnClickListener {
            showDatePickerDialog()
        }

        fillDetailPassengerBinding.passengerDocumentTypeClickLayout.setOnClickListener {
            showDocumentBottomSheet(documentTypeList)
        }

        fillDetailPassengerBinding.usuallyPassenger.setOnClickListener {
            showUsuallyPassengerBottomSheet(usuallyPassengerList, title)
        }
    }

    private fun showUsuallyPassengerBottomSheet(usuallyPassengerList: List<HsrOrderPassenger>, title: String) {
        // A null field or a sheet that is no longer showing gets a freshly built sheet; a tap
        // while the sheet is open does nothing, and a dismissed sheet is never shown again.
        when (usuallyPassengerBottomSheet) {
            null -> { createUsuallyPassengerBottomSheet(usuallyPassengerList, title) }
            else -> { if (usuallyPassengerBottomSheet?.isShowing == false) createUsuallyPassengerBottomSheet(usuallyPassengerList, title) }
        }
    }

    private fun createUsuallyPassengerBottomSheet(usuallyPassengerList: List<HsrOrderPassenger>, title: String) {
        // The colours are passed as hex strings, the same pair the document sheet uses.
        val view = HsrOrderUsuallyPassengerBottomSheetCustomView(context).apply {
            val defaultTextColor = "#333333"
            val selectedTextColor = "#84329b"
            setData(usuallyPassengerList, title, defaultTextColor, selectedTextColor, isSelectedPassenger)
            setListener(this@HsrOrderFillDetailPassengerCustomView)
        }
        usuallyPassengerBottomSheet = BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme).apply {
            setContentView(view)
            show()
        }
    }

    private fun showDocumentBottomSheet(documentTypeList: List<HsrOrderDocumentType>) {
        when (documentBottomSheet) {
            null -> { createDocumentBottomSheet(documentTypeList)}
            else -> { if (documentBottomSheet?.isShowing == false) createDocumentBottomSheet(documentTypeList) }
        }
    }

    private fun createDocumentBottomSheet(documentTypeList: List<HsrOrderDocumentType>) {
        val view = FillDocumentBottomSheet(context).apply {
            setListener(this@HsrOrderFillDetailPassengerCustomView)
            val defaultTextColor = "#333333"
            val selectedTextColor = "#84329b"
            // The lambda supplies the label shown for each list entry, here the document type's
            // name.
            setDocumentDataList(documentTypeList, defaultTextColor, selectedTextColor,isSelectedDocument, context.getString(R.string.select_certificate_type)) { documentType: HsrOrderDocumentType ->
                documentType.name
            }
        }
        documentBottomSheet = BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme).apply {
            setContentView(view)
            show()
        }
    }

    private fun showDatePickerDialog() {
        // 創建一個 DatePickerDialog，並設定日期選擇監聽器。用於選擇乘客生日
        Calendar.getInstance().run {
            // The picker opens on today's date from Calendar; the month it reports is zero-based.
            DatePickerDialog(context, { _, year, monthOfYear, dayOfMonth ->
                // 日期選擇完成後的操作
                val dateString = "$year/${monthOfYear + 1}/$dayOfMonth"
                fillDetailPassengerBinding.passengerBirthday.setText(dateString)
            }, get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH)).show()
        }
    }

    //region listener
    override fun <T> onDocumentTypeSelected(selectedData: T) {
        // An argument of any other type makes this cast throw ClassCastException.
        val documentType = selectedData as HsrOrderDocumentType
        isSelectedDocument = documentType
        fillDetailPassengerBinding.passengerDocumentType.setText(documentType.name)
        // The !! relies on the callback coming from a sheet built by createDocumentBottomSheet,
        // which assigned this field before showing it.
        documentBottomSheet!!.dismiss()
    }

    /**
     * Overwrites name, document number, birthday and document type with the stored passenger's
     * values, but leaves isSelectedDocument unchanged.
     */
    override fun onUsuallyPassengerSelected(passenger: HsrOrderPassenger) {
        isSelectedPassenger = passenger
        fillDetailPassengerBinding.run {
            passengerName.setText(passenger.name)
            passengerDocumentNumber.setText(passenger.idNumber)
            passengerBirthday.setText(passenger.birthday)
            passengerDocumentType.setText(passenger.documentType)
        }
        // Same assumption as the document callback: this field was set when the sheet was created.
        usuallyPassengerBottomSheet!!.dismiss()
    }

    //endregion
}
