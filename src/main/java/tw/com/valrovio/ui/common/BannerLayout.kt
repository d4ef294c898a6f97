/*
 * Builds the banner in code: a ViewPager2 fills the frame, with a horizontal row of dot views
 * pinned bottom-centre over it. setViewUrls is the entry point; it stores the url lists that the
 * adapter, the dots and the timer all read, installs a fresh adapter, rebuilds the dots and
 * restarts the timer. The autoPlay runnable, posted on a main-looper Handler, advances the pager
 * and reposts itself. Every page change, whether by swipe or by timer, goes through onPageSelected
 * to repaint the dots. Attaching restarts the timer and detaching cancels it.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import tw.com.valrovio.R
import tw.com.valrovio.extension.getDp

/**
 * A photo banner: swipeable pictures with a row of dots showing which one is on screen, turning by
 * itself every autoPlayDuration ms while isAutoPlay is set (attributes of BannerLayoutStyle). Each
 * picture shows its small version first and the full one when loaded. The shimmer passed to
 * setViewUrls runs until the pictures are set and is then hidden.
 */
class BannerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val pager = ViewPager2(context)
    private val indicatorLayout = LinearLayout(context)
    /**
     * Bound to the main looper so the autoPlay runnable changes the pager on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var isAutoPlay = true
    /**
     * Defaults used when the layout gives no attribute; init overwrites each one from
     * BannerLayoutStyle.
     */
    private var autoPlayDuration = DEFAULT_AUTO_PLAY_DURATION
    private var indicatorSpace = 4.getDp()
    private var indicatorMargin = 8.getDp()
    private var selectedColor = Color.WHITE
    private var unSelectedColor = Color.argb(128, 255, 255, 255)
    private var selectedWidth = 6.getDp()
    private var selectedHeight = 6.getDp()
    private var unSelectedWidth = 6.getDp()
    private var unSelectedHeight = 6.getDp()

    private var urls: List<String> = emptyList()
    /**
     * May be shorter than urls; a missing index just loads the picture without a thumbnail.
     */
    private var smallUrls: List<String> = emptyList()

    private val autoPlay = object : Runnable {
        override fun run() {
            if (urls.size > 1) {
                // Wraps to the first page after the last: with 3 urls and page 2 showing, (2 + 1)
                // % 3 = 0.
                pager.currentItem = (pager.currentItem + 1) % urls.size
            }
            // Reposts even with one picture, so the loop keeps ticking until restartAutoPlay or
            // detaching removes it.
            handler.postDelayed(this, autoPlayDuration.toLong())
        }
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.BannerLayoutStyle).apply {
            isAutoPlay = getBoolean(R.styleable.BannerLayoutStyle_isAutoPlay, isAutoPlay)
            autoPlayDuration = getInt(R.styleable.BannerLayoutStyle_autoPlayDuration, autoPlayDuration)
            indicatorSpace = getDimensionPixelSize(R.styleable.BannerLayoutStyle_indicatorSpace, indicatorSpace)
            indicatorMargin = getDimensionPixelSize(R.styleable.BannerLayoutStyle_indicatorMargin, indicatorMargin)
            selectedColor = getColor(R.styleable.BannerLayoutStyle_selectedIndicatorColor, selectedColor)
            unSelectedColor = getColor(R.styleable.BannerLayoutStyle_unSelectedIndicatorColor, unSelectedColor)
            selectedWidth = getDimensionPixelSize(R.styleable.BannerLayoutStyle_selectedIndicatorWidth, selectedWidth)
            selectedHeight = getDimensionPixelSize(R.styleable.BannerLayoutStyle_selectedIndicatorHeight, selectedHeight)
            unSelectedWidth = getDimensionPixelSize(R.styleable.BannerLayoutStyle_unSelectedIndicatorWidth, unSelectedWidth)
            unSelectedHeight = getDimensionPixelSize(R.styleable.BannerLayoutStyle_unSelectedIndicatorHeight, unSelectedHeight)
            // The TypedArray must be recycled after reading; every read above falls back to the
            // field's current default.
            recycle()
        }
        // Added before the dots, so FrameLayout draws the dots on top of the pictures.
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        indicatorLayout.orientation = LinearLayout.HORIZONTAL
        addView(indicatorLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            bottomMargin = indicatorMargin
        })
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showIndicator(position)
        })
    }

    /**
     * Shows [urls] in order, [smallUrls] at the same index as their placeholders, and stops and
     * hides [shimmer].
     */
    fun setViewUrls(urls: List<String>, smallUrls: List<String>, shimmer: ShimmerFrameLayout?) {
        this.urls = urls
        this.smallUrls = smallUrls
        pager.adapter = BannerAdapter()
        buildIndicators()
        // The dots must exist before this call; it paints dot 0 as selected directly for the fresh
        // list.
        showIndicator(0)
        shimmer?.stopShimmer()
        shimmer?.visibility = GONE
        restartAutoPlay()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Before setViewUrls the url list is empty, so this posts nothing.
        restartAutoPlay()
    }

    override fun onDetachedFromWindow() {
        // Removed before super so no pending tick runs after the view leaves the window.
        handler.removeCallbacks(autoPlay)
        super.onDetachedFromWindow()
    }

    private fun restartAutoPlay() {
        // Clearing first keeps at most one pending runnable, however often setViewUrls and
        // attaching call this.
        handler.removeCallbacks(autoPlay)
        if (isAutoPlay && urls.size > 1) handler.postDelayed(autoPlay, autoPlayDuration.toLong())
    }

    private fun buildIndicators() {
        indicatorLayout.removeAllViews()
        // One picture needs no position dots.
        if (urls.size < 2) return
        // Dots start blank; showIndicator gives each its colour, size and margins.
        repeat(urls.size) {
            indicatorLayout.addView(ImageView(context))
        }
    }

    private fun showIndicator(position: Int) {
        // With fewer than two pictures there are no dots, so this loop does nothing.
        for (i in 0 until indicatorLayout.childCount) {
            val selected = i == position
            val dot = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (selected) selectedColor else unSelectedColor)
            }
            indicatorLayout.getChildAt(i).apply {
                background = dot
                layoutParams = LinearLayout.LayoutParams(
                    if (selected) selectedWidth else unSelectedWidth,
                    if (selected) selectedHeight else unSelectedHeight
                ).apply {
                    // Each dot takes half the gap on both sides: an indicatorSpace of 8 px gives 4
                    // px each side and 8 px between neighbours.
                    marginStart = indicatorSpace / 2
                    marginEnd = indicatorSpace / 2
                }
            }
        }
    }

    private inner class BannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = holder.itemView as ImageView
            val request = Glide.with(image).load(urls[position])
            // When a small url exists at this index, Glide shows it as a thumbnail until the full
            // picture is loaded.
            smallUrls.getOrNull(position)?.let { request.thumbnail(Glide.with(image).load(it)) }
            request.into(image)
        }

        /**
         * Reads the outer urls, so the count follows whatever setViewUrls stored.
         */
        override fun getItemCount(): Int = urls.size
    }

    private companion object {
        const val DEFAULT_AUTO_PLAY_DURATION = 4000
    }
}
