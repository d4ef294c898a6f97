/*
 * Binds one place entry to a recycler row: title, HTML body, optional mark text, and an optional
 * image with top and bottom captions. Each optional part is shown only when its field has text and
 * marked gone otherwise, so a reused row does not keep an earlier entry's optional parts. A null
 * entry leaves the row as it was. The image loads through Glide as a bitmap and falls back to a
 * default city image on error.
 */
package tw.com.valrovio.ui.tour_group.schedule.child.all_point_view

import android.content.Context
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.PlaceContent
import tw.com.valrovio.databinding.TourGroupPointViewItemBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class TourGroupAllPointViewContentHolder(
    private val v: TourGroupPointViewItemBinding,
    private val context: Context
) : RecyclerView.ViewHolder(v.root) {

    fun setResult(pointView: PlaceContent?) {
        pointView?.let {
            //設定內容
            v.title.text = it.placeName
            // placeContent is parsed as HTML, so tags become formatting rather than literal text.
            v.content.text = HtmlCompat.fromHtml(it.placeContent, HtmlCompat.FROM_HTML_MODE_LEGACY)
            if (it.markText.isNotEmpty()) {
                v.markText.show()
                v.markText.text = it.markText
            } else v.markText.gone()

            if (it.imageUrl.isNullOrEmpty()) {
                v.viewImage.gone()
                v.viewImageLayout.gone()
            } else {
                v.viewImageLayout.show()
                v.viewImage.show()
                // Disk caching is off, so a bind does not read or write the disk cache for this
                // URL.
                val options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                Glide.with(context).asBitmap()
                    .load(it.imageUrl)
                    .apply(options)
                    .error(R.mipmap.schedule_city_default)
                    .into(v.viewImage)
            }
            if (it.imageTopText.isNullOrEmpty()) {
                v.topHint.gone()
            } else {
                v.topHint.show()
                v.topHint.text = it.imageTopText
            }
            if (it.imageBottomText.isNullOrEmpty()) {
                v.bottomHint.gone()
            } else {
                v.bottomHint.show()
                v.bottomHint.text = it.imageBottomText
            }
        }
    }

}
