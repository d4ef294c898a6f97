/*
 * Binds one image row: setResult loads the URL through Glide into the row's image view.
 */
package tw.com.valrovio.ui.hotel.detail.photo

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import tw.com.valrovio.R
import tw.com.valrovio.api.response.hotel.ImageUrl
import tw.com.valrovio.databinding.ItemHotelDetailPhotoBinding

class PhotoHolder(private val v: ItemHotelDetailPhotoBinding, private val context: Context) : RecyclerView.ViewHolder(v.root) {

    fun setResult(imageUrl: ImageUrl) {
        // The image is cropped to fill the view and shows light gray while loading. Both the
        // source and the resized versions are kept in the disk cache.
        Glide.with(context)
                .load(imageUrl.url)
                .apply(RequestOptions().centerCrop().placeholder(R.color.light_gray).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(v.image)
    }
}
