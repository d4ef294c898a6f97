/*
 * Flattens a TourGroupListHotel into RecyclerView rows: an optional remark row first, then for
 * each hotel group a hotel-info row followed by a room row. getItemViewType picks a type from
 * which field of the row is non-null, onCreateViewHolder inflates the matching binding and holder,
 * and onBindViewHolder hands that field to the holder. The remark holder reports expand clicks
 * back to this adapter, so the expand state is kept across rebinding. bindHotelData fills the
 * list, then refreshes the whole list and tells the listener.
 */
package tw.com.valrovio.ui.tour_group.list.date.detail.hotel

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.TourGroupListHotel
import tw.com.valrovio.databinding.ItemTourGroupHotelIntroBinding
import tw.com.valrovio.databinding.ItemTourGroupHotelRemarkBinding
import tw.com.valrovio.databinding.ItemTourGroupHotelRoomBinding

class TourGroupHotelAdapter(private val context: Context, private val listener: TourGroupHotelAdapterListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() , TourGroupHotelRemarkHolder.TourGroupHotelRemarkHolderListener{

    companion object{
        const val REMARK_TYPE = 0
        const val HOTEL_TYPE = 1
        const val ROOM_TYPE = 2
    }

    /**
     * Rebuilt by updateHotelList; positions map straight to these rows.
     */
    private val hotelListData = ArrayList<HotelListMode>()
    /**
     * Starts expanded and is passed to the remark holder on every bind, so a reused holder shows
     * the last state the user chose.
     */
    private var isExpand = true

    /**
     * Only stores the flag from the remark holder; no redraw is requested here.
     */
    override fun onExpandLayoutClick(isExpand: Boolean) {
        this.isExpand = isExpand
    }

    override fun getItemViewType(position: Int): Int {
        val data = hotelListData[position]
        return when {
            // A row with a remark and no lists is a remark row. Rows with both hotel and room
            // lists, or with none of the three fields, reach the exception; updateHotelList never
            // builds such rows.
            data.remark!=null && data.hotelMainInfo==null && data.hotelRoomList==null -> REMARK_TYPE
            data.hotelMainInfo!=null && data.hotelRoomList==null -> HOTEL_TYPE
            data.hotelMainInfo==null && data.hotelRoomList!=null -> ROOM_TYPE
            else -> throw Exception("TourGroupHotelAdapter getItemViewType error")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            REMARK_TYPE ->{
                val v = LayoutInflater.from(context).inflate(R.layout.item_tour_group_hotel_remark,parent,false).run{
                    ItemTourGroupHotelRemarkBinding.bind(this)
                }
                TourGroupHotelRemarkHolder(context,v)
            }
            HOTEL_TYPE ->{
                val v = LayoutInflater.from(context).inflate(R.layout.item_tour_group_hotel_intro,parent,false).run{
                    ItemTourGroupHotelIntroBinding.bind(this)
                }
                TourGroupHotelHolder(context,v)
            }
            ROOM_TYPE ->{
                val v = LayoutInflater.from(context).inflate(R.layout.item_tour_group_hotel_room,parent,false).run{
                    ItemTourGroupHotelRoomBinding.bind(this)
                }
                TourGroupHotelRoomHolder(context,v)
            }
            else->{
                throw Exception("viewType not match:$viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is TourGroupHotelRemarkHolder ->{
                // The adapter registers itself on each bind so that whichever holder instance
                // shows the remark reports its expand clicks.
                holder.setResult(hotelListData[position].remark, isExpand)
                holder.setListener(this)
            }
            is TourGroupHotelHolder ->{
                holder.setResult(hotelListData[position].hotelMainInfo)
            }
            is TourGroupHotelRoomHolder ->{
                holder.setResult(hotelListData[position].hotelRoomList,hotelListData[position].showHotelName)
            }
            else->{
                throw Exception("holder not match:$holder")
            }
        }
    }

    override fun getItemCount(): Int {
        return hotelListData.size
    }

    /**
     * Null input is ignored: the old rows stay and the listener is not called.
     */
    fun bindHotelData(it: TourGroupListHotel?){
        it?.let {
            updateHotelList(it)
            notifyDataSetChanged()
            listener.onHotelDataOK()
        }
    }

    private fun updateHotelList(it: TourGroupListHotel) {
        // Cleared first so that each call replaces the rows instead of appending to them.
        hotelListData.clear()
        it.run{
            // remark
            remark?.run {
                hotelListData.add(HotelListMode(
                    remark = this,
                    hotelMainInfo = null,
                    hotelRoomList = null,
                    showHotelName = false))
            }
            // hotel and room list
            list!!.forEach{ hotelAndRoom ->
                val showHotelName = hotelAndRoom.hotelList.size > 1
                // Example: a group with two hotels gives showHotelName true on both its hotel row
                // and its room row, and a group with one hotel gives false. Each group adds two
                // rows, so a remark plus three groups gives seven items.
                hotelListData.add(HotelListMode(
                    remark = null,
                    hotelMainInfo = hotelAndRoom.hotelList,
                    hotelRoomList = null,
                    showHotelName = showHotelName))
                hotelListData.add(HotelListMode(
                    remark = null,
                    hotelMainInfo = null,
                    hotelRoomList = hotelAndRoom.roomList,
                    showHotelName = showHotelName))
            }
        }
    }

    /**
     * Called after the rows are rebuilt and notifyDataSetChanged has run.
     */
    interface TourGroupHotelAdapterListener{
        fun onHotelDataOK()
    }

}
