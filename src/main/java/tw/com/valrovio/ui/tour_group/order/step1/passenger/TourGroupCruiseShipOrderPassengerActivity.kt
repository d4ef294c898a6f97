/*
 * Lets the user build a list of cruise cabin rows, each with a cabin type, an occupancy option and
 * a room count, and hands the finished rows back to the caller as CabinNumber results. The intent
 * carries the ship data and any earlier picks. onCreate turns these into rows held in
 * cruiseShipRoomList, between a remark row and a trailing add row. Adapter callbacks change rows
 * in place. Each change then rebinds the adapter and reruns the completeness, price and add-row
 * checks. Bottom-sheet picks come back through onDocumentTypeSelected, which targets the row
 * stored in bottomSheetPosition.
 */
package tw.com.valrovio.ui.tour_group.order.step1.passenger

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.DecimalFormat
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.CabinNumber
import tw.com.valrovio.api.response.tour_group.CruiseShipDataResponse
import tw.com.valrovio.api.response.tour_group.CruiseShipRoomPax
import tw.com.valrovio.api.response.tour_group.CruiseShipRoomType
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTourGroupShipOrderPassengerBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setOnCantQuicklyClickListener
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.FillDocumentBottomSheet

/**
 * Acts as the listener for both the row adapter and the option bottom sheet, so all row edits and
 * option picks come back to this activity's list.
 */
class TourGroupCruiseShipOrderPassengerActivity :
    BaseActivity(),
    TourGroupShipOrderPassengerAdapter.TourGroupCruiseShipOrderPassengerAdapterListener,
    FillDocumentBottomSheet.FillDocumentBottomSheetListener {

    companion object {
        const val SHIP_PASSENGER_DATA = "shipPassengerData_TourGroupCruiseShipOrderPassengerActivity"
        const val SELECTED_ROOM_LIST = "selectedRoomList_TourGroupCruiseShipOrderPassengerActivity"
        /**
         * The response is wrapped with Parceler inside a Bundle, and the room list goes in as a
         * parcelable array list; onCreate reads both back with the same keys.
         */
        fun getIntent(context: Context, response: CruiseShipDataResponse, selectedRoomList: List<CabinNumber>): Intent {
            return Intent(context, TourGroupCruiseShipOrderPassengerActivity::class.java).also {
                val bundle = Bundle()
                bundle.putParcelable(SHIP_PASSENGER_DATA, Parcels.wrap(response))
                it.putParcelableArrayListExtra(SELECTED_ROOM_LIST, ArrayList(selectedRoomList))
                it.putExtras(bundle)
            }
        }
        /**
         * Passed as the result code to setResult in backToConfirmDetail; the back-press path
         * finishes without setting it.
         */
        const val TOUR_GROUP_CRUISE_SHIP_ORDER_SELECTED_PASSENGER_RESULT_CODE = 1
    }

    private lateinit var layoutBinding: ActivityTourGroupShipOrderPassengerBinding
    private lateinit var cruiseShipDataResponse: CruiseShipDataResponse
    /**
     * Index 0 is always the remark row and the last index is always the add row; cabin rows sit
     * between them, which is why every insert uses lastIndex as its position.
     */
    private val cruiseShipRoomList = mutableListOf(
        CruiseShipLayoutData(isRemarkLayout = true),
        CruiseShipLayoutData(isAddLayout = true)
    )
    /**
     * A single dialog is created on first use and reused; showBottomSheetDialog swaps its content
     * each time.
     */
    private val bottomSheetDialogFragment: BottomSheetDialog by lazy { BottomSheetDialog(context(), R.style.CustomBottomSheetDialogTheme) }
    private lateinit var adapter: TourGroupShipOrderPassengerAdapter
    /**
     * Row whose option sheet is open; it stays -1 until onRoomTypeClick or onPassengerTypeClick
     * sets it, and onDocumentTypeSelected indexes the list with it, so a pick must follow one of
     * those clicks.
     */
    private var bottomSheetPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutBinding = ActivityTourGroupShipOrderPassengerBinding.inflate(layoutInflater)
        setContentView(layoutBinding.root)
        cruiseShipDataResponse = Parcels.unwrap<CruiseShipDataResponse>(intent.getParcelableExtra(SHIP_PASSENGER_DATA))
        val cabinNumberList = intent.getParcelableArrayListExtra<CabinNumber>(SELECTED_ROOM_LIST) ?: emptyList()
        // With no earlier picks one blank row is inserted before the add row, e.g. [remark, add]
        // becomes [remark, blank, add].
        if (cabinNumberList.isEmpty()) {
            cruiseShipRoomList.add(cruiseShipRoomList.lastIndex, CruiseShipLayoutData())
        } else {
            // Earlier picks are matched back by cabin type name and pax number; an unmatched value
            // leaves that field null, so the row can later count as incomplete.
            for (cabinNumber in cabinNumberList) {
                cruiseShipRoomList.add(
                    cruiseShipRoomList.lastIndex,
                    CruiseShipLayoutData(
                        roomNumber = cabinNumber.roomNumber,
                        roomType = getRoomType(cabinNumber.cabinType),
                        passengerType = getPassengerType(cabinNumber.cabinType, cabinNumber.paxNumber)
                    )
                )
            }
        }
        // The remark row shows the response's top note.
        cruiseShipRoomList[0].remark = cruiseShipDataResponse.topNote
        setupOnBackPressedCallback()
        layoutBinding.bar.setOnNavigationClickListener { onBackPressedDispatcher.onBackPressed() }
        adapter = TourGroupShipOrderPassengerAdapter(this@TourGroupCruiseShipOrderPassengerActivity)
        adapter.bindData(cruiseShipRoomList)
        layoutBinding.recyclerView.adapter = adapter
        layoutBinding.confirm.setOnCantQuicklyClickListener { findIncompleteRoom() }
        // Runs once at start so the price, the confirm button state and the add row match the rows
        // restored above.
        calculateTotalPrice()
        checkIsNoMoreOption()
    }

    private fun setupOnBackPressedCallback() {
        // Back presses are intercepted: one dialog button finishes without setting a result, and
        // the other only dismisses the dialog.
        onBackPressedDispatcher.addCallback(this@TourGroupCruiseShipOrderPassengerActivity) {
            AlertDialog.Builder(context())
                .setTitle("確定返回嗎")
                .setMessage("返回後將不會儲存")
                .setNegativeButton("確定返回") { _, _ ->
                    finish()
                }
                .setPositiveButton("繼續選擇") { dialog, _ ->
                    dialog.dismiss()
                }.show()
        }
    }

    /**
     * The sheet returns either a cabin type or an occupancy option. A new cabin type clears the
     * occupancy, because occupancy options belong to one cabin type. If the new type's
     * roomNumberLimit is below the current count, the count drops to 0: a count of 3 with a limit
     * of 2 becomes 0, and a toast shows the limit.
     */
    override fun <T> onDocumentTypeSelected(documentType: T) {
        if (documentType is CruiseShipRoomType) {
            if (cruiseShipRoomList[bottomSheetPosition].roomType != documentType) {
                cruiseShipRoomList[bottomSheetPosition].roomType = documentType
                cruiseShipRoomList[bottomSheetPosition].passengerType = null
                if (cruiseShipRoomList[bottomSheetPosition].roomType?.roomNumberLimit != null &&
                    cruiseShipRoomList[bottomSheetPosition].roomType!!.roomNumberLimit < cruiseShipRoomList[bottomSheetPosition].roomNumber
                ) {
                    cruiseShipRoomList[bottomSheetPosition].roomNumber = 0
                    Toast.makeText(context(), cruiseShipRoomList[bottomSheetPosition].roomType?.cabinType + "僅剩${cruiseShipRoomList[bottomSheetPosition].roomType?.roomNumberLimit}間", Toast.LENGTH_SHORT).show()
                }
            }
        } else if (documentType is CruiseShipRoomPax) {
            if (cruiseShipRoomList[bottomSheetPosition].passengerType != documentType) {
                cruiseShipRoomList[bottomSheetPosition].passengerType = documentType
                val roomType = cruiseShipRoomList[bottomSheetPosition].roomType
                // When this pick uses up the last free occupancy of the cabin type, other rows
                // holding that type with no occupancy lose their type. For example, with two
                // options and rows A and B holding both, a row C with the type but no occupancy
                // gets its type cleared.
                if (createPassengerTypeOptionList(roomType).isEmpty()) {
                    cruiseShipRoomList.forEachIndexed { index, cruiseShipLayoutData ->
                        if (cruiseShipLayoutData.roomType == roomType &&
                            cruiseShipLayoutData.passengerType == null
                        ) {
                            cruiseShipLayoutData.roomType = null
                            adapter.bindData(cruiseShipRoomList)
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
        // Shared tail for both kinds of pick: refresh the row, recheck its incomplete flag, price
        // and add row, then close the sheet.
        adapter.bindData(cruiseShipRoomList)
        adapter.notifyItemChanged(bottomSheetPosition)
        checkIsComplete(bottomSheetPosition)
        calculateTotalPrice()
        checkIsNoMoreOption()
        bottomSheetDialogFragment.dismiss()
    }

    /**
     * Removal happens only after the user confirms. The row that slides into the freed index is
     * then rechecked, and the price and add row are refreshed, since a removed row frees its
     * options.
     */
    override fun onDeleteRoom(position: Int) {
        AlertDialog.Builder(context())
            .setTitle("確定刪除嗎")
            .setMessage("刪除後將不會儲存")
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton("確定") { _, _ ->
                cruiseShipRoomList.removeAt(position)
                adapter.bindData(cruiseShipRoomList)
                adapter.notifyItemRemoved(position)
                checkIsComplete(position)
                calculateTotalPrice()
                checkIsNoMoreOption()
            }.show()
    }

    /**
     * New row goes just before the add row. After the insert its index is lastIndex - 1, e.g.
     * [remark, r1, add] becomes [remark, r1, new, add] and item 2 is announced.
     */
    override fun onAddRoom() {
        cruiseShipRoomList.add(cruiseShipRoomList.lastIndex, CruiseShipLayoutData())
        adapter.bindData(cruiseShipRoomList)
        adapter.notifyItemInserted(cruiseShipRoomList.lastIndex - 1)
    }

    /**
     * A count change does not free or take any option, so only completeness and price need a
     * rerun, not the add-row check.
     */
    override fun onRoomCountChange(position: Int, count: Int) {
        cruiseShipRoomList[position].roomNumber = count
        adapter.bindData(cruiseShipRoomList)
        checkIsComplete(position)
        calculateTotalPrice()
    }

    /**
     * Called by the adapter when the count cannot rise further; with a cabin type set, the toast
     * quotes the row's current count as the number left.
     */
    override fun onRoomCountMaxLimit(position: Int) {
        val roomLayoutData = cruiseShipRoomList[position]
        val roomType = roomLayoutData.roomType
        if (roomType == null) {
            Toast.makeText(context(), "請先選艙房", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context(), roomType.cabinType + "僅剩" + roomLayoutData.roomNumber + "間", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Offers the row's own cabin type plus any type that still has a free occupancy; with none
     * left, a toast replaces the sheet.
     */
    override fun onRoomTypeClick(position: Int) {
        bottomSheetPosition = position
        if (createRoomTypeOptionList(position).isEmpty()) {
            Toast.makeText(context(), "已無其他艙房規格", Toast.LENGTH_SHORT).show()
        } else {
            showBottomSheetDialog("請選艙房", createRoomTypeOptionList(position), cruiseShipRoomList[position].roomType)
        }
    }

    /**
     * Occupancy options already held by other rows of the same cabin type are left out.
     */
    override fun onPassengerTypeClick(position: Int) {
        bottomSheetPosition = position
        showBottomSheetDialog("入住人數", createPassengerTypeOptionList(position), cruiseShipRoomList[position].passengerType)
    }

    /**
     * Generic over the option type; the lambda maps each option to its label, and this activity is
     * the sheet's listener, so the pick arrives in onDocumentTypeSelected.
     */
    private fun <T> showBottomSheetDialog(title: String, optionList: List<T>, selectItem: T?) {
        val sheet = FillDocumentBottomSheet(context())
        sheet.setListener(this)
        sheet.setDocumentDataList(optionList, "#333333", "#84329b", selectItem, title) { option ->
            when (option) {
                is CruiseShipRoomType -> {
                    option.cabinType
                }
                is CruiseShipRoomPax -> {
                    option.optionText
                }
                else -> ""
            }
        }
        bottomSheetDialogFragment.setContentView(sheet)
        bottomSheetDialogFragment.show()
    }

    /**
     * A type stays in the list if it is this row's type or still has an occupancy option not held
     * by any row.
     */
    private fun createRoomTypeOptionList(position: Int): List<CruiseShipRoomType> {
        return cruiseShipDataResponse.roomTypeList?.filter { roomType ->
            return@filter roomType == cruiseShipRoomList[position].roomType ||
                createPassengerTypeOptionList(roomType).isNotEmpty()
        } ?: emptyList()
    }

    /**
     * Leaves the row at position out of the filter, so its own current occupancy is still offered.
     * With options {2, 3}, this row holding 2 and another row of the same type holding 3, the
     * result is {2}.
     */
    private fun createPassengerTypeOptionList(position: Int): List<CruiseShipRoomPax> {
        val roomType = cruiseShipRoomList[position].roomType
        val filterList = cruiseShipRoomList.filterIndexed { index, cruiseShipLayoutData ->
            index != position && cruiseShipLayoutData.roomType == roomType
        }
        val roomPaxList = cruiseShipDataResponse.roomTypeList?.firstOrNull { it == roomType }?.roomPaxList ?: return emptyList()
        return roomPaxList.filter { roomPax ->
            return@filter filterList.none { it.passengerType == roomPax }
        }
    }

    /**
     * Counts every row, the caller included, so an empty result means the type has no occupancy
     * left to give; a null type matches no entry and yields an empty list.
     */
    private fun createPassengerTypeOptionList(roomType: CruiseShipRoomType?): List<CruiseShipRoomPax> {
        val filterList = cruiseShipRoomList.filter { it.roomType == roomType }
        val roomPaxList = cruiseShipDataResponse.roomTypeList?.firstOrNull { it == roomType }?.roomPaxList ?: return emptyList()
        return roomPaxList.filter { roomPax ->
            return@filter filterList.none { it.passengerType == roomPax }
        }
    }

    /**
     * Total is actualPrice times roomNumber summed over rows, e.g. 25000×2 + 18000×1 = 68000,
     * shown as "68,000". A total of 0 hides the detail, shows the hint and makes confirm
     * unclickable.
     */
    private fun calculateTotalPrice() {
        val price = cruiseShipRoomList.sumOf {
            (it.passengerType?.actualPrice ?: 0) * it.roomNumber
        }
        if (price > 0) {
            val decimalFormat = DecimalFormat("#,###")
            layoutBinding.totalPrice.text = decimalFormat.format(price)
            layoutBinding.hint.gone()
            layoutBinding.detailPriceLayout.show()
            layoutBinding.confirm.setBackgroundColor(Color.parseColor("#9A56D3"))
            layoutBinding.confirm.isClickable = true
        } else {
            layoutBinding.hint.show()
            layoutBinding.detailPriceLayout.gone()
            layoutBinding.confirm.setBackgroundColor(Color.parseColor("#D6D6D6"))
            layoutBinding.confirm.isClickable = false
        }
    }

    /**
     * A row with all three fields set is complete, a row with none set is blank, and anything in
     * between is flagged. Blank rows pass and are later dropped by getRoomDataResult.
     */
    private fun findIncompleteRoom() {
        val incompleteList = mutableListOf<Int>()
        cruiseShipRoomList.forEachIndexed { index, cruiseShipLayoutData ->
            val isComplete = cruiseShipLayoutData.roomType != null && cruiseShipLayoutData.passengerType != null && cruiseShipLayoutData.roomNumber != 0
            val isBlank = cruiseShipLayoutData.roomType == null && cruiseShipLayoutData.passengerType == null && cruiseShipLayoutData.roomNumber == 0
            if (!isComplete && !isBlank) {
                cruiseShipLayoutData.isIncomplete = true
                incompleteList.add(index)
            }
        }
        // Scrolls to the first flagged row, including any row flagged earlier. The redraw of
        // flagged items is posted so it runs after the scroll's layout pass.
        val index = cruiseShipRoomList.indexOfFirst { it.isIncomplete }
        if (index != -1) {
            layoutBinding.recyclerView.suppressLayout(true)
            val layoutManager = (layoutBinding.recyclerView.layoutManager as LinearLayoutManager)
            layoutManager.scrollToPositionWithOffset(index, 0)
            layoutBinding.recyclerView.suppressLayout(false)
            Toast.makeText(context(), "請填寫完整", Toast.LENGTH_SHORT).show()
            layoutBinding.recyclerView.post {
                adapter.bindData(cruiseShipRoomList)
                incompleteList.forEach { itemIndex ->
                    adapter.notifyItemChanged(itemIndex)
                }
            }
        } else {
            backToConfirmDetail()
        }
    }

    /**
     * Clears the flag only once the row becomes fully complete or fully blank again; a partly
     * filled row stays flagged.
     */
    private fun checkIsComplete(position: Int) {
        val cruiseShipLayoutData = cruiseShipRoomList[position]
        if (cruiseShipLayoutData.isIncomplete) {
            val isComplete = cruiseShipLayoutData.roomType != null && cruiseShipLayoutData.passengerType != null && cruiseShipLayoutData.roomNumber != 0
            val isBlank = cruiseShipLayoutData.roomType == null && cruiseShipLayoutData.passengerType == null && cruiseShipLayoutData.roomNumber == 0
            if (isComplete || isBlank) {
                cruiseShipLayoutData.isIncomplete = false
                adapter.bindData(cruiseShipRoomList)
                adapter.notifyItemChanged(position, true)
            }
        }
    }

    private fun checkIsNoMoreOption() {
        // The add-room layout is shown only while some room type still has a free passenger option
        val hasMoreOption = (cruiseShipDataResponse.roomTypeList?.count { roomType ->
            createPassengerTypeOptionList(roomType).isNotEmpty()
        } ?: 0) != 0
        // The add row is rebound only when its visibility actually changes.
        if (cruiseShipRoomList[cruiseShipRoomList.lastIndex].isAddLayoutShow != hasMoreOption) {
            cruiseShipRoomList[cruiseShipRoomList.lastIndex].isAddLayoutShow = hasMoreOption
            adapter.bindData(cruiseShipRoomList)
            adapter.notifyItemChanged(cruiseShipRoomList.lastIndex)
        }
    }

    private fun backToConfirmDetail() {
        // The result goes under SELECTED_ROOM_LIST, the same key getIntent uses, so the caller can
        // pass the list back in unchanged.
        setResult(TOUR_GROUP_CRUISE_SHIP_ORDER_SELECTED_PASSENGER_RESULT_CODE, Intent().also {
            it.putParcelableArrayListExtra(SELECTED_ROOM_LIST, getRoomDataResult())
        })
        finish()
    }

    /**
     * Keeps only rows with both a cabin type and an occupancy set and a count above 0, in list
     * order.
     */
    private fun getRoomDataResult(): ArrayList<CabinNumber> {
        val result = arrayListOf<CabinNumber>()
        cruiseShipRoomList.forEach { data ->
            val roomType = data.roomType
            val passengerType = data.passengerType
            if (roomType != null && passengerType != null && data.roomNumber > 0) {
                result.add(
                    CabinNumber(
                        allotmentNo = passengerType.allotmentNo,
                        paxNumber = passengerType.paxNumber,
                        roomNumber = data.roomNumber,
                        cabinType = roomType.cabinType,
                        optionText = passengerType.optionText
                    )
                )
            }
        }
        return result
    }

    /**
     * First cabin type whose name matches, or null when the response has no list or no match.
     */
    private fun getRoomType(cabinType: String): CruiseShipRoomType? {
        return cruiseShipDataResponse.roomTypeList?.firstOrNull { it.cabinType == cabinType }
    }

    /**
     * Finds the cabin type by name and then its first occupancy option with the same pax number;
     * null if either lookup fails.
     */
    private fun getPassengerType(cabinType: String, paxNumber: Int): CruiseShipRoomPax? {
        return cruiseShipDataResponse.roomTypeList?.firstOrNull { it.cabinType == cabinType }?.roomPaxList?.firstOrNull { it.paxNumber == paxNumber }
    }

    /**
     * These base-class callbacks are left empty, so they do nothing on this screen.
     */
    override fun onApiFail(alertMsg: String) { }

    override fun onNetWorkError() { }

    override fun onReLoad() { }
}
