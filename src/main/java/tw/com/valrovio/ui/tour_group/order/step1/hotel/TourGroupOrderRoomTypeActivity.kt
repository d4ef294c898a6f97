/*
 * Lets the user split a tour group's total across room types and returns the chosen room counts to
 * the caller. A caller builds the launch intent with getIntent. onCreate then asks the presenter
 * for room types, using the price, supplement, passenger list and tour code carried in that
 * intent, and onBindRoomType draws one number selector per room type. Every selector change goes
 * through onNumberChange to updateItemList, which recomputes the remaining count, locks or unlocks
 * add buttons, and enables confirm only when the selectors add up to the total. maxNumber and
 * itemList hold the state these steps share, and a failed load shows an error view whose reload
 * repeats the request.
 */
package tw.com.valrovio.ui.tour_group.order.step1.hotel

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.PaxNumber
import tw.com.valrovio.api.request.tour_group.RoomConfigurationRequest
import tw.com.valrovio.api.request.tour_group.TourGroupOrderRoomTypeRequest
import tw.com.valrovio.api.response.tour_group.TourGroupOrderHotelResponse
import tw.com.valrovio.api.response.tour_group.TourGroupOrderRoomTypeResponse
import tw.com.valrovio.api.response.tour_group.TourGroupRoom
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTourGroupOrderRoomTypeBinding
import tw.com.valrovio.databinding.ItemTourGroupRoomTypeItemBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.common.NumberSelectRoundSquare
import tw.com.valrovio.ui.common.SelectMode
import tw.com.valrovio.ui.tour_group.order.step1.common.TourGroupOrderCommonContract
import tw.com.valrovio.ui.tour_group.order.step1.common.TourGroupOrderCommonPresenter

class TourGroupOrderRoomTypeActivity : BaseActivity(),
    TourGroupOrderCommonContract.View,
    NumberSelectRoundSquare.NumberSelectRoundSquareListener {

    /**
     * Total from the room-type response, and 0 until onBindRoomType runs. The sum of all selector
     * numbers must equal it before confirm works, and the remaining count is measured against it.
     */
    private var maxNumber: Int = 0

    companion object {

        /**
         * Result code given to setResult when confirm closes the screen with a selection.
         */
        const val TOUR_GROUP_ORDER_SELECTED_ROOM_TYPE_RESULT_CODE = 1

        /**
         * Key under which the result bundle holds the Parcels-wrapped list of
         * RoomConfigurationRequest built in setConfirm.
         */
        const val SHOW_SELECTED_ROOM_TYPE =
            "showSelectedRoom_TourGroupOrderRoomTypeActivity"

        private const val ROOM_PRICE_PAX =
            "roomPricePax_TourGroupOrderRoomTypeActivity"

        private const val ROOM_SINGLE_SUPPLEMENT =
            "roomSingleSupplement_TourGroupOrderRoomTypeActivity"

        private const val SELECTED_PASSENGER_LIST =
            "selectedPassengerList_TourGroupOrderRoomTypeActivity"

        private const val SELECTED_ROOM_TYPE_TOUR_CODE =
            "selectedRoomTypeTourCode_TourGroupOrderRoomTypeActivity"

        private const val SELECTED_ROOM_TYPE_LIST =
            "selectedRoomTypeList_TourGroupOrderRoomTypeActivity"

        /**
         * Both lists are copied into ArrayLists because putParcelableArrayListExtra takes an
         * ArrayList. The room list is an earlier selection, which updateSelected restores onto
         * each row.
         */
        fun getIntent(
            context: Context,
            roomPricePax: Int,
            roomSingleSupplement: Int,
            selectedPassengerList: List<PaxNumber>,
            selectedRoomType: List<RoomConfigurationRequest>,
            tourCode: String
        ): Intent {
            val intent = Intent(context, TourGroupOrderRoomTypeActivity::class.java)
            val bundle = Bundle()
            intent.putExtra(ROOM_PRICE_PAX, roomPricePax)
            intent.putExtra(ROOM_SINGLE_SUPPLEMENT, roomSingleSupplement)
            intent.putExtra(SELECTED_ROOM_TYPE_TOUR_CODE, tourCode)
            val plist = arrayListOf<PaxNumber>()
            selectedPassengerList.forEach {

                plist.add(it)
            }
            intent.putParcelableArrayListExtra(
                SELECTED_PASSENGER_LIST,
                plist
            )
            val rlist = arrayListOf<RoomConfigurationRequest>()
            selectedRoomType.forEach {

                rlist.add(it)
            }
            intent.putParcelableArrayListExtra(
                SELECTED_ROOM_TYPE_LIST,
                rlist
            )
            intent.putExtras(bundle)
            return intent
        }
    }

    private lateinit var presenter: TourGroupOrderCommonPresenter

    private lateinit var binding: ActivityTourGroupOrderRoomTypeBinding

    /**
     * One entry per room row, in the order the rows were added. Its count mirrors the row
     * selector's number only after updateItemList has run.
     */
    private val itemList: MutableList<SelectedRoom> = mutableListOf()

    override fun onNumberMaxLimit() {
        super.onNumberMaxLimit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTourGroupOrderRoomTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.bar.setOnNavigationClickListener {

            onBackPressedDispatcher.onBackPressed()
        }

        // The presenter must exist before getApiData, which calls it.
        presenter = TourGroupOrderCommonPresenter(lifecycleScope, this)

        getApiData()
    }

    /**
     * The error view's reload calls onReLoad, which sends the same request again.
     */
    override fun onApiFail(alertMsg: String) {

        binding.errorView.isClickable = true
        binding.errorView.show()
        binding.errorView.setErrorMode(ErrorMode.API_FAIL)
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {

                this@TourGroupOrderRoomTypeActivity.onReLoad()
            }
        })

        hideProgressBar()
    }

    override fun onNetWorkError() {

        binding.errorView.isClickable = true
        binding.errorView.show()
        binding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {

                this@TourGroupOrderRoomTypeActivity.onReLoad()
            }
        })

        hideProgressBar()
    }

    override fun onReLoad() {

        getApiData()
    }

    override fun showProgressBar() {

        binding.progressBar.show()
    }

    override fun hideProgressBar() {

        binding.progressBar.gone()
    }

    override fun onBindHotelData(response: TourGroupOrderHotelResponse) {
    }

    /**
     * maxNumber is set before setRoomList because the updateItemList call at the end of
     * setRoomList compares sums against it. The remaining text starts at the total and is then
     * replaced by the total minus any restored selection.
     */
    override fun onBindRoomType(response: TourGroupOrderRoomTypeResponse) {

        maxNumber = response.total

        binding.totalNumber.text = response.total.toString()
        binding.remainNumber.text = response.total.toString()

        setRoomList(
            roomList = response.totalRoomData,
            total = response.total
        )
    }

    override fun onNumberChange() {

        updateItemList()
    }

    /**
     * Missing extras fall back to 0, an empty list and an empty string, so a request is sent even
     * without them.
     */
    private fun getApiData() {

        val roomPricePax = intent.getIntExtra(ROOM_PRICE_PAX, 0)

        val roomSingleSupplement = intent.getIntExtra(ROOM_SINGLE_SUPPLEMENT, 0)

        val selectedPassengerList = intent.getParcelableArrayListExtra<PaxNumber>(
            SELECTED_PASSENGER_LIST
        ) ?: emptyList()

        val tourCode = intent.getStringExtra(SELECTED_ROOM_TYPE_TOUR_CODE) ?: ""

        presenter.getRoomType(
            request = TourGroupOrderRoomTypeRequest(
                pricePax = roomPricePax,
                roomSingleSupplement = roomSingleSupplement,
                paxNumberList = selectedPassengerList,
                tourCode = tourCode
            )
        )
    }

    /**
     * With a total of 6 and selectors at 4 and 2, the sum matches and confirm turns blue. Any
     * other sum greys it out.
     */
    private fun setConfirm(numberList: List<Int>) {

        if (numberList.sum() == maxNumber) {

            binding.confirm.setBackgroundColor(Color.parseColor("#00a3e0"))
            binding.confirm.setOnClickListener {

                val selectedRoomTypeList = mutableListOf<RoomConfigurationRequest>()
                itemList.forEach {

                    // Rows left at 0 add no entry to the result.
                    if (it.count > 0) {

                        // The selector number is converted back into a room count, e.g. a number
                        // of 4 with a unit of 2 gives 2 rooms. Integer division drops any
                        // remainder.
                        val roomTypeNo = (it.count / it.item.unitNumber)
                        selectedRoomTypeList.add(
                            RoomConfigurationRequest(
                                roomType = it.type,
                                roomNo = roomTypeNo
                            )
                        )
                    }
                }

                val intent = Intent().apply {

                    val bundle = Bundle().apply {

                        putParcelable(SHOW_SELECTED_ROOM_TYPE, Parcels.wrap(selectedRoomTypeList))
                    }

                    putExtras(bundle)
                }

                setResult(TOUR_GROUP_ORDER_SELECTED_ROOM_TYPE_RESULT_CODE, intent)
                finish()
            }
        } else {

            binding.confirm.setBackgroundColor(Color.parseColor("#d6d6d6"))
            // This empty listener replaces the one set while the sum matched, so a click after the
            // sum changes does nothing.
            binding.confirm.setOnClickListener {

            }
        }
    }

    private fun updateRemainNumber(numberList: List<Int>) {

        binding.remainNumber.text = (maxNumber - numberList.sum()).toString()
    }

    /**
     * Decides for each row whether one more unit may be added, given the units still left.
     */
    private fun updateAllButton(numberList: List<Int>) {

        val unitList = mutableListOf<Int>()
        itemList.forEach {

            unitList.add(it.item.unitNumber)
        }
        // This is the smallest unit of any row, used below to judge whether the leftover after one
        // more unit could still go to some row.
        val minimumUnit = unitList.reduce { acc, next ->

            if (acc > next) next else acc
        }

        itemList.forEach {

            // When remain is at least twice the row's unit, the row unlocks. When remain is
            // between one and two units, the row unlocks if the leftover is 0 or at least
            // minimumUnit. When remain is below one unit, the row locks. Example with total 5 and
            // units 2 and 3: after picking 2, remain is 3, so unit 2 leaves 1 and locks, while
            // unit 3 leaves 0 and unlocks.
            if (maxNumber > numberList.sum()) {

                val remain = maxNumber - numberList.sum()
                if (remain / it.item.unitNumber <= 1) {

                    if (remain / it.item.unitNumber == 1) {

                        if (remain % it.item.unitNumber >= minimumUnit) {

                            it.item.unLockAddButton()
                        } else {

                            if (remain % it.item.unitNumber == 0) {

                                it.item.unLockAddButton()
                            } else {

                                it.item.lockAddButton()
                            }
                        }
                    } else {

                        if (remain % it.item.unitNumber == 0) {

                            it.item.unLockAddButton()
                        } else {

                            it.item.lockAddButton()
                        }
                    }
                } else {

                    it.item.unLockAddButton()
                }
            } else {

                // Once nothing remains, every row's add button locks.
                it.item.lockAddButton()
            }
        }
    }

    /**
     * A null or empty list hides the list and returns before itemList or any button is touched.
     */
    private fun setRoomList(
        roomList: List<TourGroupRoom>?,
        total: Int
    ) {

        if (roomList.isNotNullAndNotEmpty()) {

            binding.listLayout.show()
        } else {

            binding.listLayout.gone()
            return
        }

        binding.listLayout.removeAllViews()
        roomList?.forEach {

            val view = View.inflate(this, R.layout.item_tour_group_room_type_item, null)
            val binding = ItemTourGroupRoomTypeItemBinding.bind(view)

            binding.apply {

                type.text = it.roomType
                // Each selector is capped at the whole total in LIMIT mode. updateAllButton then
                // narrows what can be added as the other rows fill up.
                numberSelectItem.initButton(
                    mode = SelectMode.LIMIT,
                    maxNumber = total,
                    unitNumber = it.roomUnitNumber
                )
                numberSelectItem.setListener(this@TourGroupOrderRoomTypeActivity)
            }

            // The count stored here is read before updateSelected restores the earlier number. The
            // updateItemList call at the end re-reads item.number, so this early value is
            // replaced.
            itemList.add(
                SelectedRoom(
                    type = it.roomType,
                    count = binding.numberSelectItem.number,
                    item = binding.numberSelectItem
                )
            )

            // Restores the earlier choice for this room type from the launch intent, so reopening
            // the screen shows what was picked before.
            binding.numberSelectItem.updateSelected(
                roomType = it.roomType,
                roomUnit = it.roomUnitNumber
            )

            this.binding.listLayout.addView(view)
        }

        // The last row's separator line is hidden so that no line follows the final item.
        if (binding.listLayout.childCount >= 1) {

            hideFinalSeparationLine()
        }

        updateItemList()
    }

    /**
     * Reads the earlier selection from the launch intent on every call and sets number to roomNo
     * times roomUnit, e.g. 2 rooms with a unit of 3 gives 6. If several entries match the room
     * type, the last one wins.
     */
    private fun NumberSelectRoundSquare.updateSelected(
        roomType: String,
        roomUnit: Int
    ) {

        val selectedRoomTypeList = intent.getParcelableArrayListExtra<RoomConfigurationRequest>(
            SELECTED_ROOM_TYPE_LIST
        ) ?: emptyList()

        selectedRoomTypeList.forEach {

            if (it.roomType == roomType) {

                number = it.roomNo * roomUnit
            }
        }
    }

    /**
     * Counts are refreshed first, so the button locking, the remaining text and the confirm state
     * all work from the same snapshot of selector numbers.
     */
    private fun updateItemList() {

        itemList.forEach {

            it.count = it.item.number
        }

        val numberList = mutableListOf<Int>()
        itemList.forEach {

            numberList.add(it.count)
        }

        updateAllButton(numberList)
        updateRemainNumber(numberList)
        setConfirm(numberList)
    }

    private fun hideFinalSeparationLine() {

        // The rows are the children of listLayout, so the last index is the final room row, which
        // setRoomList only reaches when at least one row exists.
        val finalIndex = binding.listLayout.childCount - 1

        val finalItem = binding.listLayout.getChildAt(finalIndex)

        ItemTourGroupRoomTypeItemBinding.bind(finalItem).separateLine.invisible()
    }
}
