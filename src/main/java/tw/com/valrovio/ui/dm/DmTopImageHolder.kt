/*
 * Shows the DM header image. The adapter first passes a context and a callback through
 * setResource. setImage then paints an optional background colour and loads the full picture with
 * Glide, using the small URL as its thumbnail. The listener's topImageViewLoadFinish is called on
 * an empty URL, a failed load or a ready image, so the caller can go on in each of those cases.
 */
package tw.com.valrovio.ui.dm

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import tw.com.valrovio.databinding.ItemDmTopImageBinding

class DmTopImageHolder( private val v: ItemDmTopImageBinding
) : RecyclerView.ViewHolder(v.root) {

    private lateinit var context: Context
    private lateinit var listener: DmTopImageHolderListener

    /**
     * Must run before setImage, because the lateinit fields throw if they are read unset. It
     * returns this so it can be chained where the holder is created.
     */
    fun setResource(context: Context, listener: DmTopImageHolderListener): RecyclerView.ViewHolder {
        this.context = context
        this.listener = listener
        return this
    }

    fun setImage(picUrl: String, smallPicUrl: String, backgroundColor: String) {
        // An empty colour keeps the current background. An unparseable one is swallowed, so a bad
        // value never blocks the image load.
        if (backgroundColor != "")
            try {
                v.root.setBackgroundColor(Color.parseColor(backgroundColor))
            } catch (e: Exception) {
            }

        // Only picUrl is checked here; an empty smallPicUrl alone still goes to Glide as the
        // thumbnail.
        if (picUrl.isEmpty()) {
            listener.topImageViewLoadFinish()//图片都没有，空的吧
        } else {
            val glideBuilder = Glide.with(context).load(smallPicUrl)
            // Disk caching is switched off for the full image only; the thumbnail request built
            // above keeps Glide's default strategy.
            val requestOption = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
            Glide.with(context).load(picUrl).apply(requestOption).thumbnail(glideBuilder).listener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                            e: GlideException?, model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            listener.topImageViewLoadFinish()
                            // Returning false lets Glide carry on with its normal handling of the
                            // target after the callback.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable, model: Any,
                            target: Target<Drawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            listener.topImageViewLoadFinish()
                            return false
                        }
                    }).into(v.dmTopImage)
        }
    }

    /**
     * Implemented by the owner to learn that the header image step has ended, whether or not an
     * image was shown.
     */
    interface DmTopImageHolderListener {
        fun topImageViewLoadFinish()
    }
}
