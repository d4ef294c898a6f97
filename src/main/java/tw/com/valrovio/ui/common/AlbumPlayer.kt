/*
 * A ConstraintLayout slideshow that cycles through a list of image URLs by cross-fading two
 * stacked ImageViews. set() stores the list and per-image delay and resets to the first URL, and
 * start() begins the loop. Each step loads the current URL with Glide into the hidden view. Once
 * it is ready, the visible view fades out while the hidden one fades in. After the delay plus fade
 * time, the two view references are swapped and the next step runs. All timing is posted on one
 * Handler, so stop() ends the loop by clearing its callbacks.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewAlbumPlayerBinding

class AlbumPlayer : ConstraintLayout {
    private lateinit var v: CustomViewAlbumPlayerBinding

    private lateinit var albumPlayerContext: Context
    /**
     * Loop steps, fade ticks and failure retries are all posted here, so
     * removeCallbacksAndMessages(null) halts every one of them.
     */
    private val albumPlayerHandler = Handler()
    private var nowShowingTopImage: ImageView? = null
    private var nextShowTopImage: ImageView? = null
    private var topImageTemp: ImageView? = null
    private var topImageList: List<String>? = null
    private var topImagePosition: Int = 0
    private var topImageDelayTime = 5000L
    private var topImageFadeTime = 800L
    /**
     * Number of alpha steps per fade: each tick changes alpha by 1/25 = 0.04 every 800 / 25 = 32
     * ms, so a fade spans about 800 ms.
     */
    private var fadeValue = 25f

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        v = CustomViewAlbumPlayerBinding.bind(
            View.inflate(
                context,
                R.layout.custom_view_album_player,
                this
            )
        )
        albumPlayerContext = context
        nowShowingTopImage = v.topImage1
        nextShowTopImage = v.topImage2
    }

    fun set(imageUrlList: List<String>, delayTime: Long) {
        topImageList = imageUrlList
        topImagePosition = 0
        topImageDelayTime = delayTime
    }

    fun start() {
        // Clearing first keeps a repeated start() from running two loops at once.
        albumPlayerHandler.removeCallbacksAndMessages(null)
        showNewTopImage()
    }

    fun stop() {
        albumPlayerHandler.removeCallbacksAndMessages(null)
    }

    fun updateContext(context: Context) {
        this.albumPlayerContext = context
    }

    private fun showNewTopImage() {
        topImageList?.run {
            // An empty list schedules nothing, so the loop never starts.
            if (size > 0 && topImagePosition <= lastIndex) {
                loadTopImage()
                // The next step is scheduled whether or not this load succeeds; by default it
                // comes after 5000 + 800 = 5800 ms.
                albumPlayerHandler.postDelayed({
                    exchangeTopImageView()
                    showNewTopImage()
                }, topImageDelayTime + topImageFadeTime)
            }
        }
    }

    /**
     * Swapping makes the view that just faded out the target of the next load.
     */
    private fun exchangeTopImageView() {
        topImageTemp = nowShowingTopImage
        nowShowingTopImage = nextShowTopImage
        nextShowTopImage = topImageTemp
    }

    private fun loadTopImage() {
        // Uses albumPlayerContext, which updateContext() can replace between loads.
        Glide.with(albumPlayerContext)
            .load(topImageList!![topImagePosition])
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    // A failed URL is skipped: the position advances and the next URL is tried 50
                    // ms later.
                    albumPlayerHandler.postDelayed({
                        updateTopImagePosition()
                        loadTopImage()
                    }, 50L)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The position advances only after a successful load, so the next step loads
                    // the following URL.
                    updateTopImagePosition()
                    fadeOutTopImage(1f)
                    fadeInTopImage(0f)
                    return false
                }
            })
            .into(nextShowTopImage!!)
    }

    private fun fadeInTopImage(alpha: Float) {
        // Each call raises alpha one step and reposts itself until alpha reaches 1.
        if (alpha < 1f) {
            val newAlpha = alpha + 1 / fadeValue
            nextShowTopImage!!.alpha = newAlpha
            if (newAlpha < 1f) {
                albumPlayerHandler.postDelayed(
                    { fadeInTopImage(newAlpha) },
                    (topImageFadeTime / fadeValue).toLong()
                )
            }
        }
    }

    private fun fadeOutTopImage(alpha: Float) {
        // Mirrors fadeInTopImage, lowering the visible view's alpha toward 0.
        if (alpha > 0f) {
            val newAlpha = alpha - 1 / fadeValue
            nowShowingTopImage!!.alpha = newAlpha
            if (newAlpha > 0f) {
                albumPlayerHandler.postDelayed(
                    { fadeOutTopImage(newAlpha) },
                    (topImageFadeTime / fadeValue).toLong()
                )
            }
        }
    }

    private fun updateTopImagePosition() {
        // Wraps after the last index; with three URLs the position goes 0, 1, 2, 0.
        if (topImagePosition < topImageList!!.lastIndex) {
            topImagePosition += 1
        } else {
            topImagePosition = 0
        }
    }
}
