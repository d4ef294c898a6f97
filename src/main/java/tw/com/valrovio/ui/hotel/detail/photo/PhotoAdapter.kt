/*
 * Feeds the photo list. Row 0 is always a memo row, and each later row shows one image from the
 * list set by onBindImageUrlList, so row positions are offset by one from list indices.
 */
package tw.com.valrovio.ui.hotel.detail.photo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.api.response.hotel.ImageUrl
import tw.com.valrovio.databinding.ItemHotelDetailPhotoBinding
import tw.com.valrovio.databinding.ItemHotelDetailPhotoMemoBinding

class PhotoAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var imageUrlList: List<ImageUrl> = emptyList()

    /**
     * One extra row for the memo, so an empty list still yields one row and three images give four
     * rows.
     */
    override fun getItemCount(): Int = imageUrlList.size + 1

    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> HOTEL_DETAIL_PHOTO_MEMO_ITEM
        else -> HOTEL_DETAIL_PHOTO_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        when (viewType) {
            HOTEL_DETAIL_PHOTO_MEMO_ITEM -> {
                val v = ItemHotelDetailPhotoMemoBinding.inflate(inflater, parent, false)
                return PhotoMemoHolder(v)
            }
            HOTEL_DETAIL_PHOTO_ITEM -> {
                val v = ItemHotelDetailPhotoBinding.inflate(inflater, parent, false)
                return PhotoHolder(v, context)
            }
            else -> throw Exception("viewType not match:${viewType}")
        }
    }

    /**
     * The memo row binds nothing. For a photo row at position 3 with three images, index 2 is
     * read, which is the last image.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PhotoMemoHolder -> {
            }
            // The first row is the memo, so photos are shifted by one
            is PhotoHolder -> holder.setResult(imageUrlList[position - 1])
            else -> throw Exception("holder not match:${holder}")
        }
    }

    fun onBindImageUrlList(imageUrlList: List<ImageUrl>) {
        // Replaces the whole list and redraws every row, including the memo.
        this.imageUrlList = imageUrlList
        notifyDataSetChanged()
    }

    companion object {

        private const val HOTEL_DETAIL_PHOTO_MEMO_ITEM = 0
        private const val HOTEL_DETAIL_PHOTO_ITEM = 1
    }
}
