/*
 * Holds the memo row that PhotoAdapter always shows first; it binds no data.
 */
package tw.com.valrovio.ui.hotel.detail.photo

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.databinding.ItemHotelDetailPhotoMemoBinding

class PhotoMemoHolder(private val v: ItemHotelDetailPhotoMemoBinding) : RecyclerView.ViewHolder(v.root)
