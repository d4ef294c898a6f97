/*
 * Plays a frame-by-frame image animation: an intro sequence repeated a set number of times, then a
 * loop sequence forever. The setters fill the frame lists, counts and delay. start posts
 * updateFrame on the handler, and each run shows one frame, advances position and posts itself
 * again until stop removes the pending post and resets to a first frame.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewAnimationImageviewBinding

class AnimationImageView : LinearLayout {
    interface AnimationImageViewListener {
        fun onFirstImageDisplayed()
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private lateinit var binding: CustomViewAnimationImageviewBinding

    val animationHandler = Handler()
    private var position = 0
    private var loopResource: List<Int> = emptyList()
    private var startResource: List<Int> = emptyList()
    private var listener: AnimationImageViewListener? = null
    private var delay: Long = 0L
    private var loopResourceCount: Int = 0
    private var startResourceCount: Int = 0
    private var startResourcePlayCount: Int = 1
    private var isAnimationRunning = false
    /**
     * Reset by start so the listener fires once per run.
     */
    private var isFirstImageDisplayed = false

    private fun init(context: Context, attrs: AttributeSet?) {
        binding = CustomViewAnimationImageviewBinding.bind(
            inflate(
                context,
                R.layout.custom_view_animation_imageview,
                this@AnimationImageView
            )
        )
    }

    fun setListener(listener: AnimationImageViewListener) {
        this.listener = listener
    }

    fun setDelay(delay: Long) {
        this.delay = delay
    }

    /**
     * Integer overload: 25 fps gives 40 ms, and 30 fps gives 33 ms after truncation; an Int
     * argument such as setDelay(30) picks this one, not the Long overload.
     */
    fun setDelay(fps: Int) {
        this.delay = 1000L / fps
    }

    fun setLoopResource(resource: List<Int>) {
        loopResource = resource
        loopResourceCount = resource.size
    }

    fun setStartResource(resource: List<Int>) {
        startResource = resource
        startResourceCount = resource.size
        startResourcePlayCount = 1 /* 預設為1次，如要多次，請使用多載方法 */
    }

    fun setStartResource(resource: List<Int>, playCount: Int) {
        startResource = resource
        startResourceCount = resource.size
        startResourcePlayCount = playCount
    }

    /**
     * The guard stops a second start from posting a parallel frame chain.
     */
    fun start() {
        if (!isAnimationRunning) {
            isAnimationRunning = true
            isFirstImageDisplayed = false
            updateFrame()
        }
    }

    fun stop() {
        isAnimationRunning = false
        animationHandler.removeCallbacksAndMessages(null)
        val res = if (startResource.isEmpty()) loopResource[0] else startResource[0]
        binding.imageView.setImageResource(res)
        position = 0
    }

    /**
     * Position walks a single timeline. With 3 intro frames played 2 times and 4 loop frames,
     * positions 0 to 5 show intro frames 0,1,2,0,1,2 and positions 6 to 9 show loop frames 0 to 3.
     * After 9 it returns to 6, so the intro is not replayed until stop resets it.
     */
    private fun updateFrame() {
        // Even the first frame waits one delay before it is shown.
        animationHandler.postDelayed({
            if (position == 0 && !isFirstImageDisplayed) {
                listener?.onFirstImageDisplayed()
                isFirstImageDisplayed = true
            }

            if (position < startResourceCount * startResourcePlayCount) {
                // 還在播放一開始的動畫
                if (position < startResourceCount) {
                    binding.imageView.setImageResource(startResource[position])
                } else {
                    binding.imageView.setImageResource(startResource[position % startResourceCount])
                }
            } else {
                // 播放 loop 動畫
                binding.imageView.setImageResource(loopResource[position - (startResourceCount * startResourcePlayCount)])
            }

            position = if (position < loopResourceCount + (startResourceCount * startResourcePlayCount) - 1) {
                position + 1
            } else {
                startResourceCount * startResourcePlayCount
            }
            updateFrame()
        }, delay)
    }
}
