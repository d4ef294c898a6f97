/*
 * Builds one passenger's input block. setOrderFillLayoutData creates one item view per PaxData
 * option, copies pax type, title and room index into a PaxInsertData, and wires a bottom sheet of
 * saved passengers. Name and gender events from the item views go to the outer listener, tagged
 * with this block's order. Picking a saved passenger pushes it into every item view, and
 * getPaxFieldRequest later collects each item's title and value into the request.
 * setOrderFillLayoutData must run before any item callback, because listener is lateinit.
 */
package tw.com.valrovio.ui.tour_group.order.step2

import android.animation.LayoutTransition
import android.content.Context
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.PaxInsertData
import tw.com.valrovio.api.request.tour_group.PaxOption
import tw.com.valrovio.api.response.tour_group.ErrorPax
import tw.com.valrovio.api.response.tour_group.MyPax
import tw.com.valrovio.api.response.tour_group.PaxData
import tw.com.valrovio.databinding.CustomViewTourGroupOrderFillDetailPassengerBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.ui.common.FillDocumentBottomSheet

class TourGroupOrderFillDetailPassengerCustomView(context: Context)
    : LinearLayout(context), TourGroupOrderFillDetailPassengerItemCustomView.TourGroupOrderFillDetailPassengerItemCustomViewListener,
    FillDocumentBottomSheet.FillDocumentBottomSheetListener {

    /**
     * Position of this block among the passengers; set in setOrderFillLayoutData and sent with
     * every forwarded event.
     */
    private var passengerOrder: Int = 0
    private lateinit var listener: TourGroupOrderFillDetailPassengerCustomViewListener
    private val layoutBinding: CustomViewTourGroupOrderFillDetailPassengerBinding
    /**
     * One request object reused across calls; getPaxFieldRequest replaces its option list each
     * time.
     */
    private var paxRequest = PaxInsertData()
    /**
     * Last saved passenger picked; handed to each newly built sheet along with the row colours.
     */
    private var selectedPassenger: MyPax? = null
    /**
     * Kept so that a tap while the sheet is already showing does not open a second one.
     */
    private var usuallyPassengerBottomSheet: BottomSheetDialog? = null

    /**
     * Item views in creation order, used for showing errors and applying a saved passenger.
     */
    private val fieldGroup: MutableList<TourGroupOrderFillDetailPassengerItemCustomView> = mutableListOf()

    init {
        val view = inflate(context, R.layout.custom_view_tour_group_order_fill_detail_passenger, this)
        layoutBinding = CustomViewTourGroupOrderFillDetailPassengerBinding.bind(view)
        // Animates size changes of the items inside the field container.
        layoutBinding.dynamicFillField.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    override fun onTypingName(name: String) {
        // Adds this block's order and pax type; calling it before setOrderFillLayoutData throws,
        // because listener is still unset.
        listener.onTypingName(passengerOrder, paxRequest.paxType, name)
    }

    override fun onSelectGender(gender: String) {
        listener.onSelectGender(passengerOrder, gender)
    }

    fun setOrderFillLayoutData(
        order: Int,
        orderFillData: PaxData,
        usuallyPassengerList: List<MyPax>,
        listener: TourGroupOrderFillDetailPassengerCustomViewListener
    ) {
        // For paxTitle A and paxType B the header reads "A/B"; the same text titles the
        // saved-passenger sheet.
        val paxTypeText = "${orderFillData.paxTitle}/${orderFillData.paxType}"
        val dynamicFillFieldList = orderFillData.options

        layoutBinding.title.text = paxTypeText

        // Each option becomes an item view that is added both to the container and to fieldGroup,
        // in option order.
        dynamicFillFieldList.forEach {
            val fillLayout = TourGroupOrderFillDetailPassengerItemCustomView(context)
            fillLayout.setFieldLayout(
                title = it.title,
                detail = it.modeDetail
            )
            fillLayout.setListener(this)
            layoutBinding.dynamicFillField.addView(fillLayout)
            fieldGroup.add(fillLayout)
        }

        // With no saved passengers the picker entry is hidden; otherwise a tap opens the sheet for
        // this list.
        if (usuallyPassengerList.isEmpty()) {
            layoutBinding.usuallyPassenger.gone()
        } else {
            layoutBinding.usuallyPassenger.setOnClickListener {
                showUsuallyPassengerBottomSheet(paxTypeText, usuallyPassengerList)
            }
        }

        passengerOrder = order
        paxRequest.paxType = orderFillData.paxType
        paxRequest.paxTitle = orderFillData.paxTitle
        paxRequest.roomPaxIndex = orderFillData.roomPaxIndex
        this.listener = listener
    }

    fun setErrorText(errorPax: ErrorPax) {
        // Only errors whose key equals this block's paxTitle apply. Each item then gets the first
        // error whose key equals the item's title (element 0 of its fill data). Items with no
        // match keep their current state.
        if (paxRequest.paxTitle == errorPax.key) {
            fieldGroup.forEach {
                val orderKey = errorPax.orderKeyList.firstOrNull { errorOrderKey -> errorOrderKey.key == it.getFillData()[0] }
                orderKey?.let { key ->
                    it.setErrorText(key.errorMsg)
                }
            }
        }
    }

    /**
     * Builds a new sheet when none exists or the previous one is closed; a tap while one is
     * showing is ignored.
     */
    private fun showUsuallyPassengerBottomSheet(title: String, usuallyPassengerList: List<MyPax>) {
        if (usuallyPassengerBottomSheet == null) {
            createUsuallyPassengerBottomSheet(title, usuallyPassengerList)
        } else {
            if (!usuallyPassengerBottomSheet!!.isShowing) {
                createUsuallyPassengerBottomSheet(title, usuallyPassengerList)
            }
        }
    }

    private fun createUsuallyPassengerBottomSheet(title: String, usuallyPassengerList: List<MyPax>) {
        val bottomSheetView = FillDocumentBottomSheet(context)
        // Passed to the sheet as its normal and highlight colours.
        val highLightColor = "#84329b"
        val unHighLightColor = "#333333"
        val filterMSG = bottomSheetView.context.getString(R.string.select_add_text, title)
        bottomSheetView.setListener(this)
        // Each row label joins the saved passenger's paxName, given name and family name.
        bottomSheetView.setDocumentDataList(usuallyPassengerList, unHighLightColor, highLightColor, selectedPassenger, filterMSG) { data ->
            "${data.paxName}         ${data.paxGivenName} ${data.paxFamilyName}"
        }

        // Stored so showUsuallyPassengerBottomSheet can check isShowing and the selection callback
        // can dismiss it.
        usuallyPassengerBottomSheet = BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme).apply {
            setContentView(bottomSheetView)
            show()
        }
    }

    /**
     * A MyPax choice is remembered and applied to every item view with this block's pax type; any
     * other type only closes the sheet.
     */
    override fun <T> onDocumentTypeSelected(documentType: T) {
        if (documentType is MyPax) {
            selectedPassenger = documentType
            fieldGroup.forEach {
                it.setUsuallyPassengerData(selectedPassenger!!, paxRequest.paxType)
            }
        }
        // This view registers as the sheet's listener only in createUsuallyPassengerBottomSheet,
        // which also assigns the dialog.
        usuallyPassengerBottomSheet!!.dismiss()
    }

    fun getPaxFieldRequest(): PaxInsertData {
        // The option list is rebuilt from the current views on every call, so it reflects the
        // latest input.
        paxRequest.paxOptionList = getChildFieldData()
        return paxRequest
    }

    private fun getChildFieldData(): List<PaxOption> {
        val childCount: Int = layoutBinding.dynamicFillField.childCount
        val optionList: MutableList<PaxOption> = mutableListOf()
        // Walks the container's children rather than fieldGroup and skips any child that is not an
        // item view. Each item's fill data supplies element 0 as the title and element 1 as the
        // value, so each item must return at least two entries.
        for (i in 0 until childCount) {
            val child = layoutBinding.dynamicFillField.getChildAt(i)
            if (child is TourGroupOrderFillDetailPassengerItemCustomView) {
                val fillData: List<String> = child.getFillData()
                optionList.add(
                    PaxOption(
                        title = fillData[0],
                        value = fillData[1],
                    )
                )
            }
        }
        return optionList
    }

    /**
     * Both callbacks carry passengerOrder so the receiver can tell which passenger block changed;
     * only name events also carry the pax type.
     */
    interface TourGroupOrderFillDetailPassengerCustomViewListener {
        fun onTypingName(passengerOrder: Int, paxType: String, name: String)
        fun onSelectGender(passengerOrder: Int, gender: String)
    }
}
