/*
 * Binds one RouteImage into an album row. Glide loads the image URL as a bitmap with disk caching
 * off. Its listener draws the result itself: on success the loaded bitmap, on failure a decoded
 * bundled mipmap. In both cases applyImageMatrix sets the bitmap and posts a matrix from
 * calculateMatrix, which scales by the smaller fit factor and places the image centred
 * horizontally and flush with the bottom. The caption is hidden when imageText is empty.
 */
package tw.com.valrovio.ui.tour_group.schedule.common.album.holder

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.RouteImage
import tw.com.valrovio.databinding.CustomViewTourGroupScheduleFeatureAlbumBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class TourGroupScheduleFeatureAlbumViewHolder(
    private val v: CustomViewTourGroupScheduleFeatureAlbumBinding
) : RecyclerView.ViewHolder(v.root) {

    fun setResult(imageInfo: RouteImage) {
        // With disk caching off, the image is fetched again rather than read from Glide's disk
        // cache.
        val requestOption: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)

        Glide.with(v.root).asBitmap()
            .apply(requestOption)
            .load(imageInfo.imageUrl)
            .listener(object: RequestListener<Bitmap?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap?>,
                    isFirstResource: Boolean
                ): Boolean {
                    val bitmap =
                        BitmapFactory.decodeResource(
                            v.image.resources,
                            R.mipmap.tour_group_home_image
                        )
                    applyImageMatrix(bitmap!!)
                    // Returning true tells Glide the failure was handled, so Glide does not put
                    // its own error drawable on the target.
                    return true
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    if (resource != null) applyImageMatrix(resource)
                    // Returning true keeps Glide from setting the bitmap on the target, since
                    // applyImageMatrix has already put it in the view.
                    return true
                }

            }).into(v.image)

        if (imageInfo.imageText.isEmpty()) v.imageHint.gone()
        else {
            v.imageHint.show()
            v.imageHint.text = imageInfo.imageText
        }
    }

    private fun applyImageMatrix(bitmap: Bitmap) {
        v.image.apply {
            setImageBitmap(bitmap)
            // The matrix is posted to the view's queue, so the view's width and height are read
            // later rather than at bind time.
            post { this.imageMatrix = calculateMatrix(bitmap) }
        }
    }

    // Fits the bitmap inside the view, centred horizontally and aligned to the bottom
    private fun calculateMatrix(bitmap: Bitmap): Matrix {
        return try {
            val imageW = bitmap.width.toFloat()
            val imageH = bitmap.height.toFloat()
            val viewW = v.image.width.toFloat()
            val viewH = v.image.height.toFloat()

            // For example, a 400x300 bitmap in a 200x200 view gives scale min(0.5, 0.667) = 0.5
            // and a drawn size of 200x150. That makes translationX (200-200)/2 = 0 and
            // translationY 200-150 = 50, so the image sits on the bottom edge.
            val scale: Float = kotlin.math.min(viewW / imageW, viewH / imageH)
            val translationX: Float = (viewW - imageW * scale) / 2
            val translationY: Float = viewH - imageH * scale
            createMatrix(scale, translationX, translationY)
        } catch (e: Exception) {
            // The fallback is an identity matrix: scale 1 and no shift.
            Matrix().apply {
                postScale(1f, 1f)
                postTranslate(0f, 0f)
            }
        }
    }

    private fun createMatrix(scale: Float, translateX: Float, translateY: Float) = Matrix().apply {
        // Scaling comes first and translation second, so the offsets are in view pixels, not
        // bitmap pixels.
        postScale(scale, scale)
        postTranslate(translateX, translateY)
    }
}
