/*
 * Shows one NumberSelectCircle row for each ticket type so the user can pick how many of each to
 * buy. The chosen counts are kept in numberList by row index, and that list is handed over when
 * confirm is pressed. setTicketTypeList must run before any row can change: it rebuilds the rows,
 * stores the fare limit entries and the journey selection, and sets each row's maximum from the
 * entry whose journeyType matches. After every change, minus buttons are enabled only on rows
 * above zero, and plus buttons lock once the total reaches that limit.
 */
package tw.com.valrovio.ui.hsr.search

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.api.response.hsr.HsrTicket
import tw.com.valrovio.databinding.CustomViewHsrTicketBottomSheetBinding
import tw.com.valrovio.ui.common.NumberSelectCircle

class HsrTicketBottomSheet : LinearLayout, NumberSelectCircle.NumberSelectCircleListener {
    private lateinit var v: CustomViewHsrTicketBottomSheetBinding
    private var hsrFareLimitNosList = listOf<HsrFareLimitNosType>()
    private val numberList = mutableListOf<Int>()
    private lateinit var searchMode: HsrSearchMode
    private lateinit var oneWayDirection:HsrOneWayDirection
    private val itemList = mutableListOf<NumberSelectCircle>()
    /**
     * Limit for the current journey, set in setTicketTypeList and compared with the numberList
     * total in checkItemNumberCanSelect.
     */
    private var paxCount = 0
    interface BottomSheetListener {
        fun onBottomSheetConfirmClick(numberList: List<Int>)
    }

    private lateinit var listener: BottomSheetListener

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        init(context)
    }

    private fun init(context: Context){
        v = CustomViewHsrTicketBottomSheetBinding.bind(inflate(context, R.layout.custom_view_hsr_ticket_bottom_sheet, this))
        searchMode = HsrSearchMode.ROUND
        oneWayDirection = HsrOneWayDirection.GO
        v.confirm.setOnClickListener {
            // The listener is lateinit, so a click before setListener throws
            // UninitializedPropertyAccessException.
            listener.onBottomSheetConfirmClick(numberList)
        }
    }

    override fun onNumberChange() {
        checkItemNumberCanSelect()
        // The fare limit entry is matched by the localized journey type label
        val journeyType = when (searchMode){
            HsrSearchMode.ROUND-> context.getString(R.string.back_and_forth)
            HsrSearchMode.ONE_WAY -> {
                when(oneWayDirection){
                    HsrOneWayDirection.GO -> context.getString(R.string.departure_way)
                    HsrOneWayDirection.BACK -> context.getString(R.string.return_trip)
                }
            }
        }
        // first throws NoSuchElementException if no entry's journeyType equals the label.
        val hsrFareLimitNosType = hsrFareLimitNosList.first { data: HsrFareLimitNosType ->
            data.journeyType == journeyType
        }
        val max = hsrFareLimitNosType.paxCount.toInt()
        // For example, with a limit of 4 and rows at 1 and 3, the sum is 4 and every plus button
        // locks; dropping a row to 2 unlocks them all. This overrides the plus state just set by
        // checkItemNumberCanSelect.
        if (getItemListSum() >= max){
            setAllItemAlreadyMax()
        }else{
            setAllItemOK()
        }
    }

    override fun setNumberList(itemMark: Int, number: Int){
        // Slots are added in the same order that marks are assigned in setTicketTypeList, so a
        // row's mark indexes its own count.
        numberList[itemMark] = number
    }

    fun setTicketTypeList(hsrSearchTicketTypeList: List<HsrTicket>,
                          hsrFareLimitNosList: List<HsrFareLimitNosType>,
                          searchMode: HsrSearchMode,
                          oneWayDirection: HsrOneWayDirection
                          ){
        // Becomes each row's mark, which is the row's position in both numberList and itemList.
        var tempListItemIndex = 0
        numberList.clear()
        itemList.clear()
        v.bottomSheetLinear.removeAllViews()
        this.hsrFareLimitNosList = hsrFareLimitNosList
        this.searchMode = searchMode
        this.oneWayDirection = oneWayDirection
        for (ticketType in hsrSearchTicketTypeList){
            val numberSelectCircle = NumberSelectCircle(context)
            numberSelectCircle.setTitle(ticketType.ticketName)
            numberSelectCircle.setNumber(ticketType.ticketValue)
            numberSelectCircle.setMark(tempListItemIndex)
            numberSelectCircle.setListener(this)
            tempListItemIndex ++
            numberList.add(ticketType.ticketValue)
            val journeyType = when (searchMode){
                HsrSearchMode.ROUND-> context.getString(R.string.back_and_forth)
                HsrSearchMode.ONE_WAY -> {
                    when(oneWayDirection){
                        HsrOneWayDirection.GO -> context.getString(R.string.departure_way)
                        HsrOneWayDirection.BACK -> context.getString(R.string.return_trip)
                    }
                }
            }
            val hsrFareLimitNosType = hsrFareLimitNosList.first { data: HsrFareLimitNosType ->
                data.journeyType == journeyType
            }

            // The journey label does not depend on the ticket, so every pass finds the same entry.
            // With an empty ticket list, paxCount and the note keep their earlier values.
            paxCount = hsrFareLimitNosType.paxCount.toInt()
            v.note.text =  context.getString(R.string.buy_number_of_piece, paxCount)
            numberSelectCircle.setMaxNumber(paxCount)
            if (ticketType.ticketRemark == "") {
                numberSelectCircle.setTitleNoteIsShow(false)
            } else {
                numberSelectCircle.setTitleNoteIsShow(true)
                numberSelectCircle.setTitleNote(ticketType.ticketRemark)
            }
            itemList.add(numberSelectCircle)
            v.bottomSheetLinear.addView(numberSelectCircle)
        }
        // With an empty ticket list there is no last child, so no line is hidden.
        hideFinalSeparationLine()
        checkItemNumberCanSelect()
    }

    fun setListener(listener: BottomSheetListener) {
        this.listener = listener
    }

    private fun checkItemNumberCanSelect() {
        for (item in itemList) {
            // A row at zero cannot go lower, so its minus button is locked with the disabled icon.
            if (item.getNumber() > 0){
                item.setTheItemUnLock(item, R.drawable.vc_thsr_search_minor)
            }else{
                item.setTheItemLock(item, R.drawable.vc_thsr_search_minor_disabled)
            }
            // Locks plus on every row when the stored counts add up exactly to paxCount.
            if (numberList.sum() == paxCount){
                item.lockPlusButton()
            }else{
                item.unLockPlusButton()
            }
        }
    }

    /**
     * Reads the counts back from the row views rather than from numberList.
     */
    private fun getItemListSum() : Int{
        var sumResult = 0
        for (item in itemList) {
            sumResult += item.getNumber()
        }
        return sumResult

    }

    private fun setAllItemAlreadyMax(){
        for (item in itemList){
            item.lockPlusButton()
        }
    }

    private fun setAllItemOK(){
        for (item in itemList){
            item.unLockPlusButton()
        }
    }


    /**
     * Hides the divider under the last row so the list has no trailing line.
     */
    private fun hideFinalSeparationLine(){
        val lastIndex = v.bottomSheetLinear.childCount -1
        val lastChild = v.bottomSheetLinear.getChildAt(lastIndex)
        (lastChild as? NumberSelectCircle)?.setSeparationLineIsShow(false)
    }


}
