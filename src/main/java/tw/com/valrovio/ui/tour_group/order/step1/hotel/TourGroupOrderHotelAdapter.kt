/*
 * Adapter that flattens an optional remark and a list of hotel-and-room groups into one
 * RecyclerView list of remark, hotel and room rows, and keeps the room radio-button choice
 * consistent across those rows. bindHotelData builds the OrderHotelListMode entries, and
 * getItemViewType picks each row's kind from which fields of the entry are null. Buttons reported
 * through updateRadioBtn are collected in one adapter-wide list. A room click clears every
 * collected button, checks those matching the picked room and forwards the pick to the listener. A
 * previous-order room given to bindHotelData is preselected when room rows bind, until the user
 * clicks a room.
 */
package tw.com.valrovio.ui.tour_group.order.step1.hotel

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.TourGroupHotelAndRoom
import tw.com.valrovio.api.response.tour_group.TourGroupHotelRemark
import tw.com.valrovio.api.response.tour_group.TourGroupRoomDetail
import tw.com.valrovio.api.response.tour_group.TourGroupRoomMode
import tw.com.valrovio.databinding.ItemTourGroupHotelIntroBinding
import tw.com.valrovio.databinding.ItemTourGroupHotelRemarkBinding
import tw.com.valrovio.databinding.ItemTourGroupHotelRoomBinding
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.ui.tour_group.list.date.detail.hotel.TourGroupHotelHolder
import tw.com.valrovio.ui.tour_group.list.date.detail.hotel.TourGroupHotelRemarkHolder
import tw.com.valrovio.ui.tour_group.list.date.detail.hotel.TourGroupHotelRoomHolder
import tw.com.valrovio.ui.tour_group.list.date.detail.hotel.TourGroupRoomButton

class TourGroupOrderHotelAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    TourGroupHotelRoomHolder.TourGroupOrderHotelRoomHolderListener,
    TourGroupHotelRemarkHolder.TourGroupHotelRemarkHolderListener
{
    interface TourGroupOrderHotelAdapterListener {
        fun onRoomClick(selectedHotel: TourGroupRoomMode?)
    }

    companion object {
        const val REMARK_TYPE = 0
        const val HOTEL_TYPE = 1
        const val ROOM_TYPE = 2
    }

    // Must be set through setListener before any room click, or onRoomClick throws because the
    // property is lateinit.
    private lateinit var listener: TourGroupOrderHotelAdapterListener

    private val hotelListData: MutableList<OrderHotelListMode> = mutableListOf()
    // Appended to without deduplication and emptied only in bindHotelData.
    private val allRadioBtnList: MutableList<TourGroupRoomButton> = mutableListOf()
    private var selectedHotel: TourGroupRoomMode? = null
    // Previous-order room to preselect; onRoomClick sets it to null so a rebind cannot override
    // the user's own pick.
    private var lastSelectedHotel: TourGroupRoomMode? = null
    // Shared by the remark row and kept here so a rebound remark row restores the state it last
    // reported.
    private var isExpand = true

    // Order matters: the pick is stored and the preselection dropped first, then every button is
    // cleared so updateRadioBtnList can toggle only the matching ones from unchecked to checked.
    override fun onRoomClick(selectedHotel: TourGroupRoomMode?) {
        this.selectedHotel = selectedHotel
        lastSelectedHotel = null
        clearAllSelected()
        updateRadioBtnList()
        listener.onRoomClick(selectedHotel)
    }

    override fun onExpandLayoutClick(isExpand: Boolean) {
        this.isExpand = isExpand
    }

    override fun updateRadioBtn(radioBtnList: MutableList<TourGroupRoomButton>) {
        allRadioBtnList.addAll(radioBtnList)
    }

    override fun clearAllSelected() {
        for (i in allRadioBtnList) {
            i.isClick = false
            i.button.isChecked = false
        }
    }

    // Remark-only entries are remarks, hotel info without rooms is a hotel row, and rooms without
    // hotel info is a room row; any other combination throws.
    override fun getItemViewType(position: Int): Int {
        val hotelAndRoom = hotelListData[position]
        return when {
            hotelAndRoom.remark != null && hotelAndRoom.hotelMainInfo == null && hotelAndRoom.hotelRoomList == null -> {
                REMARK_TYPE
            }
            hotelAndRoom.hotelMainInfo != null && hotelAndRoom.hotelRoomList == null -> {
                HOTEL_TYPE
            }
            hotelAndRoom.hotelMainInfo == null && hotelAndRoom.hotelRoomList != null -> {
                ROOM_TYPE
            }
            else -> throw Exception("TourGroupOrderHotelAdapter getItemViewType error")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            REMARK_TYPE -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_tour_group_hotel_remark, parent, false)
                TourGroupHotelRemarkHolder(context, ItemTourGroupHotelRemarkBinding.bind(view))
            }
            HOTEL_TYPE -> {
                val binding = ItemTourGroupHotelIntroBinding.inflate(LayoutInflater.from(context), parent, false)
                TourGroupHotelHolder(context, binding)
            }
            ROOM_TYPE -> {
                val binding = ItemTourGroupHotelRoomBinding.inflate(LayoutInflater.from(context), parent, false)
                TourGroupHotelRoomHolder(context, binding)
            }
            else -> throw Exception("viewType not match:$viewType")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val thisItem = hotelListData[position]
        when (holder) {
            is TourGroupHotelRemarkHolder -> {
                // Uses the adapter-wide isExpand, not the entry's own isExpand flag.
                holder.setResult(hotelListData[position].remark, isExpand)
                holder.setListener(this)
            }
            is TourGroupHotelHolder -> {
                holder.setOrderResult(thisItem.hotelMainInfo)
            }
            is TourGroupHotelRoomHolder -> {
                holder.setOrderListener(this)
                holder.setOrderResult(thisItem.hotelRoomList, thisItem.showHotelName, selectedHotel)
                // Despite its name, this holds the previous-order room's details when that room
                // appears in this row, and is empty otherwise.
                val unSelectedHotel = if (thisItem.hotelRoomList.isNotNullAndNotEmpty()) {
                    getSelectedRoomList(thisItem)
                } else {
                    emptyList()
                }
                // 第一次畫面進來是沒有上次訂單的 lastSelectedHotel null
                // unSelectedHotel.isNotEmpty() 包含上次訂單沒有此房型
                if (lastSelectedHotel != null && unSelectedHotel.isNotEmpty()) {
                    holder.setSelected(lastSelectedHotel!!)
                }
            }
            else -> throw Exception("holder not match:$holder")
        }
    }

    override fun getItemCount() = hotelListData.size

    // Example: a remark plus groups with 2 and 1 hotels yields 5 rows: remark, hotel and room with
    // isExpand true, then hotel and room with isExpand false. The button list is cleared because
    // the new rows will register their buttons again.
    fun bindHotelData(remark: TourGroupHotelRemark?, hotelList: List<TourGroupHotelAndRoom>, lastSelectedHotel: TourGroupRoomMode?) {
        this.hotelListData.clear()
        allRadioBtnList.clear()
        this.lastSelectedHotel = lastSelectedHotel

        if (remark != null) {
            hotelListData.add(OrderHotelListMode(remark, null, null, false))
        }

        for (i in hotelList) {
            val isExpand: Boolean = i.hotelList.size > 1
            hotelListData.add(OrderHotelListMode(null, i.hotelList, null, isExpand))
            hotelListData.add(OrderHotelListMode(null, null, i.roomList, isExpand))
        }

        // The whole list is replaced, so every row is rebound.
        notifyDataSetChanged()
    }

    fun setListener(listener: TourGroupOrderHotelAdapterListener) {
        this.listener = listener
    }

    // Matches a room mode equal to lastSelectedHotel that shares a hotelNo with it and returns
    // that room's details. The last match wins, and the result is empty when lastSelectedHotel is
    // null or nothing matches.
    private fun getSelectedRoomList(thisItem: OrderHotelListMode): List<TourGroupRoomDetail> {
        var selectedRoomList: List<TourGroupRoomDetail> = emptyList()
        thisItem.hotelRoomList?.forEachIndexed { index, room ->
            room.roomDetail.forEach { detail ->
                if (room == lastSelectedHotel && lastSelectedHotel?.roomDetail?.firstOrNull { it.hotelNo == detail.hotelNo } != null) {
                    selectedRoomList = thisItem.hotelRoomList[index].roomDetail
                }
            }
        }
        return selectedRoomList
    }

    private fun updateRadioBtnList() {
        for (i in allRadioBtnList) {
            if (i.roomType == selectedHotel) {
                // Toggles rather than sets; after clearAllSelected this checks every button whose
                // roomType equals selectedHotel, which can be several.
                i.isClick = !i.isClick
                i.button.isChecked = i.isClick
            }
        }
    }
}
