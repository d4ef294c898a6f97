/*
 * Draws one city cell. setImage starts a Glide request for picUrl with smallPicUrl as its
 * thumbnail request, and its listener hides the shimmer once the request succeeds or fails.
 * setTitle and setCardViewClickListener fill the name and the tap action independently, in any
 * order.
 */
package tw.com.valrovio.ui.ticket.city.popular

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import tw.com.valrovio.databinding.CustomViewSingleCityImgBinding
import tw.com.valrovio.extension.gone

/**
 * One square cell of the popular-city grid: the city's picture (the small picture first, then the
 * large one over it), a shimmer until a picture arrives, and the city name.
 */
class TicketPopularCityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * The layout is inflated with attachToRoot true, so its views become children of this
     * FrameLayout as soon as the view is constructed.
     */
    private val binding = CustomViewSingleCityImgBinding.inflate(LayoutInflater.from(context), this, true)

    fun setImage(picUrl: String, smallPicUrl: String) {
        Glide.with(binding.cityImg)
            .load(picUrl)
            .thumbnail(Glide.with(binding.cityImg).load(smallPicUrl))
            .listener(object : RequestListener<Drawable> {
                // Both callbacks return false, which leaves Glide to put the image, or its failure
                // handling, into cityImg. The listener itself only hides the shimmer.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    binding.cityImgShimmer.gone()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    binding.cityImgShimmer.gone()
                    return false
                }
            })
            .into(binding.cityImg)
    }

    fun setTitle(title: String) {
        binding.cityTitle.text = title
    }

    fun setCardViewClickListener(listener: () -> Unit) {
        // The card and the root both get the listener, so a tap inside or outside the card area
        // runs it once.
        binding.cardView.setOnClickListener { listener() }
        binding.root.setOnClickListener { listener() }
    }
}
