/*
 * Binds one hotel's room list in a RecyclerView, building a row per room mode from
 * item_tour_group_hotel_room_type and filling it with detail lines, remarks and prices. setResult
 * is the display path and hides the radio button. setOrderResult is the ordering path: it shows
 * radio buttons, records one TourGroupRoomButton per room in radioBtnList, checks the entry
 * matching the selected room and hands the list to orderListener. Taps and setSelected only report
 * the room to orderListener, so setOrderListener must be called before setOrderResult or any tap.
 * Both paths rebuild rows from scratch and hide the last row's separator.
 */
package tw.com.valrovio.ui.tour_group.list.date.detail.hotel

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout

import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.TourGroupRoomDetail
import tw.com.valrovio.api.response.tour_group.TourGroupRoomMode
import tw.com.valrovio.api.response.tour_group.TourGroupRoomPrice
import tw.com.valrovio.api.response.tour_group.TourGroupRoomRemark
import tw.com.valrovio.databinding.ItemTourGroupHotelRoomBinding
import tw.com.valrovio.databinding.ItemTourGroupHotelRoomTypeBinding
import tw.com.valrovio.databinding.ItemTourGroupHotelRoomTypeItemBinding
import tw.com.valrovio.databinding.ItemTourGroupRoomMemoBinding
import tw.com.valrovio.databinding.ItemTourGroupRoomPriceBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.show

class TourGroupHotelRoomHolder(
    private val context: Context,
    private val v: ItemTourGroupHotelRoomBinding
) :
    RecyclerView.ViewHolder(
        v.getRoot()
    ) {
    /**
     * Callbacks for the ordering path: onRoomClick receives the tapped room, and updateRadioBtn
     * receives the freshly built button list after each setOrderResult.
     */
    interface TourGroupOrderHotelRoomHolderListener {
        fun onRoomClick(selectedHotel: TourGroupRoomMode?)

        fun updateRadioBtn(radioBtnList: MutableList<TourGroupRoomButton>)

        fun clearAllSelected()
    }

    private lateinit var orderListener: TourGroupOrderHotelRoomHolderListener
    /**
     * Filled only by setOrderResult, one entry per room in display order; each call replaces it
     * with a new list, so a list already handed to updateRadioBtn is not modified by later binds.
     */
    private var radioBtnList: MutableList<TourGroupRoomButton> = mutableListOf()


    fun setResult(roomList: List<TourGroupRoomMode>?, showHotelName: Boolean) {
        if (roomList.isNotNullAndNotEmpty()) {
            // Clears rows from an earlier bind so a recycled holder does not append duplicates.
            v.roomTypeLayout.removeAllViews()
            for (room in roomList!!) {
                val roomTypeView = View.inflate(context, R.layout.item_tour_group_hotel_room_type, null)
                val viewBinding = ItemTourGroupHotelRoomTypeBinding.bind(roomTypeView)
                //房型資訊ui
                viewBinding.radioBtn.gone()
                viewBinding.forDefaultRoomLayout.show()
                viewBinding.forMapRoomLayout.gone()
                setRoomLinearLayout(
                    room.roomDetail,
                    viewBinding.forDefaultRoomLayout, showHotelName
                )
                setRoomMemoLayout(viewBinding, room.remarkList)
                setRoomPriceLayout(viewBinding, room.priceList)
                v.roomTypeLayout.addView(roomTypeView)
            }
            // Runs after all rows are added so that it reaches the true last row.
            hideFinalSeparateLine()
        }
    }

    //訂購
    fun setOrderResult(
        roomData: List<TourGroupRoomMode>?,
        showHotelName: Boolean,
        selectedHotel: TourGroupRoomMode?
    ) {

        if (roomData.isNotNullAndNotEmpty()) {
            v.roomTypeLayout.removeAllViews()
            radioBtnList = mutableListOf()
            for (room in roomData!!) {
                val roomTypeView = View.inflate(context, R.layout.item_tour_group_hotel_room_type, null)
                val viewBinding = ItemTourGroupHotelRoomTypeBinding.bind(roomTypeView)
                //房型資訊ui
                setRoomLinearLayout(
                    room.roomDetail,
                    viewBinding.forDefaultRoomLayout,
                    showHotelName
                )
                viewBinding.radioBtn.show()
                viewBinding.forDefaultRoomLayout.show()
                viewBinding.forMapRoomLayout.gone()
                // Every entry starts unchecked; only updateSelected marks one.
                radioBtnList.add(TourGroupRoomButton(viewBinding.radioBtn, room, false))

                // Runs inside the loop, so it rescans all entries added so far. With three rooms
                // and the second one selected, pass one finds nothing, pass two checks entry two,
                // and pass three sets it again with no change. Matching uses ==, and a null
                // selection checks nothing.
                updateSelected(selectedHotel)
                // The tap only reports the room; this holder changes no button state itself.
                setRadioButton(viewBinding.clickLayout, room)
                setRoomMemoLayout(viewBinding, room.remarkList)
                setRoomPriceLayout(viewBinding, room.priceList)
                v.roomTypeLayout.addView(roomTypeView)

            }
            // Called once after the loop with the full list; orderListener is lateinit and must
            // already be set.
            orderListener.updateRadioBtn(radioBtnList)
            hideFinalSeparateLine()
        }


    }

    /**
     * For each detail line, fills the hotel mark only when showHotelName is true, then the room
     * type and its description.
     */
    private fun setRoomLinearLayout(
        roomDetail: List<TourGroupRoomDetail>,
        forDefaultRoomLayout: LinearLayout, showHotelName: Boolean
    ) {
        if (roomDetail.isNotNullAndNotEmpty()) {
            forDefaultRoomLayout.removeAllViews()
            for (detail in roomDetail) {
                val roomTypeItemView =
                    View.inflate(context, R.layout.item_tour_group_hotel_room_type_item, null)
                val viewBinding = ItemTourGroupHotelRoomTypeItemBinding.bind(roomTypeItemView)
                if (showHotelName) {
                    setViewData(
                        detail.roomHotelMark,
                        viewBinding.hotelName,
                        viewBinding.hotelName
                    )
                } else {
                    viewBinding.hotelName.gone()
                }
                setViewData(detail.roomType, viewBinding.roomTitle, viewBinding.roomTitle)
                setViewData(
                    detail.roomTypeIllustrate,
                    viewBinding.roomInfo,
                    viewBinding.roomInfo
                )
                forDefaultRoomLayout.addView(roomTypeItemView)
            }
        }
    }

    fun setOrderListener(listener: TourGroupOrderHotelRoomHolderListener) {
        orderListener = listener
    }

    /**
     * Reports the given room exactly as a tap would, without checking any button here.
     */
    fun setSelected(selectedHotel: TourGroupRoomMode) {
        orderListener.onRoomClick(selectedHotel)
    }

    private fun setRadioButton(clickLayout: LinearLayout, room: TourGroupRoomMode?) {
        clickLayout.setOnClickListener { item: View? -> orderListener.onRoomClick(room) }
    }

    private fun updateSelected(room: TourGroupRoomMode?) {
        if (room != null) {
            for (button in radioBtnList) {
                if (button.roomType == room) {
                    button.isClick = true
                    button.button.isChecked = true
                }
            }
        }

    }

    /**
     * Binds the last child as a room row, which holds because both callers add only
     * item_tour_group_hotel_room_type views; invisible hides the line but keeps its space.
     */
    private fun hideFinalSeparateLine() {
        if (v.roomTypeLayout.childCount > 0) {
            val viewBinding =
                ItemTourGroupHotelRoomTypeBinding.bind(v.roomTypeLayout.getChildAt(v.roomTypeLayout.childCount - 1))
            viewBinding.roomSeparateLine.invisible()
        }

    }


    //房型備註
    private fun setRoomMemoLayout(
        viewBinding: ItemTourGroupHotelRoomTypeBinding,
        remarkList: List<TourGroupRoomRemark>?
    ) {
        // Adds one memo view per remark after clearing old ones; a null or empty list hides the
        // whole memo area.
        if (remarkList.isNotNullAndNotEmpty()) {
            viewBinding.roomMemoLayout.show()
            viewBinding.roomMemoLayout.removeAllViews()
            for (roomRemark in remarkList!!) {
                val roomMemoView = View.inflate(context, R.layout.item_tour_group_room_memo, null)
                val remarkViewBinding = ItemTourGroupRoomMemoBinding.bind(roomMemoView)
                remarkViewBinding.memoText.text = roomRemark.content
                viewBinding.roomMemoLayout.addView(roomMemoView)
            }
        } else {
            viewBinding.roomMemoLayout.gone()
        }
    }

    //房型價格
    private fun setRoomPriceLayout(
        viewBinding: ItemTourGroupHotelRoomTypeBinding,
        priceList: List<TourGroupRoomPrice>?
    ) {
        if (priceList.isNotNullAndNotEmpty()) {
            viewBinding.roomPriceLayout.show()
            viewBinding.roomPriceLayout.removeAllViews()
            for (price in priceList!!) {
                val roomPriceView = View.inflate(context, R.layout.item_tour_group_room_price, null)
                val priceViewBinding = ItemTourGroupRoomPriceBinding.bind(roomPriceView)
                // Prices whose title equals this exact literal get one text colour, and all others
                // get the second colour.
                if (price.title == "單人房差") {
                    priceViewBinding.roomTypePrice.setTextColor(Color.parseColor("#00a3e0"))
                } else {
                    priceViewBinding.roomTypePrice.setTextColor(Color.parseColor("#fc4c02"))
                }
                priceViewBinding.roomTypePrice.text = price.price
                priceViewBinding.roomTypeTitle.text = price.title


                // A zero base width with flex grow 1 makes prices on the same flex line share the
                // free width equally.
                val layoutParams = FlexboxLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.setFlexGrow(1.0f)
                layoutParams.setMargins(0, 0, 0, getDp(2))
                roomPriceView.setLayoutParams(layoutParams)

                viewBinding.roomPriceLayout.addView(roomPriceView)
            }
        } else {
            viewBinding.roomPriceLayout.gone()
        }
    }

    /**
     * Text containing "</" is rendered as HTML, so "<b>A</b>" goes through setHtml while "A < B"
     * is set as plain text; empty text hides showView, which is the same view as textView at every
     * call here.
     */
    private fun setViewData(text: String, showView: View, textView: TextView) {
        if (text.isNotNullAndNotEmpty()) {
            showView.show()
            if (text.contains("</")) {
                textView.setHtml(text)
            } else {
                textView.text = text
            }
        } else {
            showView.gone()
        }
    }

}
