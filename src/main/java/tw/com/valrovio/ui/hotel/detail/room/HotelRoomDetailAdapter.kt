/*
 * Displays room introductions in a RecyclerView, one item layout per room. setRoomDetail replaces
 * the whole list and redraws every row, and each holder fills itself from the entry at its
 * position.
 */
package tw.com.valrovio.ui.hotel.detail.room

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.api.response.hotel.RoomIntro
import tw.com.valrovio.databinding.ItemHotelRoomDetailBinding

class HotelRoomDetailAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var roomIntroList = listOf<RoomIntro>()

    override fun getItemCount(): Int = this.roomIntroList.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return HotelRoomDetailHolder(
            ItemHotelRoomDetailBinding.bind(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_hotel_room_detail, parent, false)
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates this holder type, so any other type fails with its
        // position.
        if (holder !is HotelRoomDetailHolder)
            throw Exception("HolderPositionError position: $position ")
        holder.setResult(roomIntroList[position])
    }

    fun setRoomDetail(roomIntro: List<RoomIntro>?) {
        // A null list becomes empty, so getItemCount returns zero.
        roomIntroList = roomIntro ?: listOf()
        notifyDataSetChanged()
    }
}
