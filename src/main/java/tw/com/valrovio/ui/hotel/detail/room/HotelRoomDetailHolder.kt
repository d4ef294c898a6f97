/*
 * Binds one room intro section's title and content text into its row view for the room detail
 * list.
 */
package tw.com.valrovio.ui.hotel.detail.room

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.api.response.hotel.RoomIntro
import tw.com.valrovio.databinding.ItemHotelRoomDetailBinding

class HotelRoomDetailHolder(private val binding: ItemHotelRoomDetailBinding) : RecyclerView.ViewHolder(binding.root) {
  fun setResult(roomDetail: RoomIntro) {
    binding.title.text = roomDetail.title
    binding.content.text = roomDetail.content
  }
}
