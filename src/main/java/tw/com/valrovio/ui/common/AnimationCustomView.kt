/*
 * Scrolls groups of images across the screen from left to right, one group at a time, in an
 * endless ring. init builds one hidden horizontal row per group. Each row's posted setup measures
 * the row and gives it a linear TranslateAnimation. Once the last row is set up, the animations
 * are chained so that each end hides its row and, after a per-group pause, starts the next row,
 * with the last row leading back to the first.
 */
package tw.com.valrovio.ui.common

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewAnimationBinding
import tw.com.valrovio.databinding.EmptyHorizontalLinearLayoutBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class AnimationCustomView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Filled by the posted row setups, so index i matches group i.
     */
    private var animationList: MutableList<AnimationData> = mutableListOf()
    /**
     * The row of the last group; its posted setup is the one that wires the chain, because by then
     * every earlier row has been added.
     */
    private var lastRootLayout: LinearLayout? = null
    private var screenWidth: Int = context.resources.displayMetrics.widthPixels
    private val binding = CustomViewAnimationBinding.bind(inflate(context, R.layout.custom_view_animation, this))
    /**
     * Read by each onAnimationEnd; while false, a finished row does not schedule the next one.
     */
    internal var isAnimationRunning = true
    internal val animationHandler = Handler()
    private lateinit var durationBetweenNextImageGroupList: List<Long>


    fun init(
        imageViewGroupList: List<List<Int>>,
        marginBetweenImageView: Int,
        durationList: List<Long>,
        durationBetweenNextImageGroupList: List<Long>
    ) {
        /*
        * imageViewGroupList -> durationList
        *
        * imageViewGroupList -> durationBetweenNextImageGroupList
        * */
        createImageLayoutFromResource(imageViewGroupList, marginBetweenImageView, durationList)
        // The posted setups run later, so this is set before setAnimation reads it; it is indexed
        // by group like durationList, so it needs one pause per group.
        this.durationBetweenNextImageGroupList = durationBetweenNextImageGroupList
    }

    fun stop() {
        // Cleared first, so any end callback fired by cancel below does not post the next row.
        isAnimationRunning = false
        animationList.forEach {
            it.animation.cancel()
            it.layout.gone()
            animationHandler.removeCallbacksAndMessages(null)
        }
    }

    fun start() {
        // Called by setAnimation once the chain is wired; with no rows built yet it does nothing.
        if (animationList.isNotEmpty()) {
            // 一開始只會有一條顯示，每一條顯示結束後，會觸發執行下一條
            isAnimationRunning = true
            val animationData = animationList.first()
            animationData.layout.show()
            animationData.layout.startAnimation(animationData.animation)
        }
    }

    private fun createImageLayoutFromResource(
        imageViewGroupList: List<List<Int>>,
        marginBetweenImageView: Int,
        durationList: List<Long>
    ) {
        binding.linearLayout.removeAllViews()
        animationList = mutableListOf()

        imageViewGroupList.forEachIndexed { index, list ->

            val linearLayoutBinding = EmptyHorizontalLinearLayoutBinding.bind(
                inflate(
                    context,
                    R.layout.empty_horizontal_linear_layout,
                    null
                )
            )
            val linearLayout = linearLayoutBinding.rootLayout
            list.forEachIndexed { viewIndex, it ->
                val imageView = ImageView(context).apply {
                    setImageResource(it)
                }
                // The first image has no margin and each later one gets marginBetweenImageView on
                // its left, so N images have N-1 gaps.
                if (viewIndex == 0) {
                    linearLayout.addView(imageView)
                } else {
                    val params = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(
                            marginBetweenImageView,
                            0,
                            0,
                            0
                        )
                    }
                    linearLayout.addView(imageView, params)
                }
            }

            // Posted so the row is measured and set up after it is added below; posts run in the
            // order posted, so animationList keeps group order.
            linearLayout.post {
                linearLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                // Starts the row just past the left edge: a row 300 px wide on a 1080 px screen
                // moves from -300 to 1080, entering and leaving fully off-screen.
                val initX = 0f - linearLayout.measuredWidth
                linearLayout.gone()
                val animation = TranslateAnimation(initX, screenWidth.toFloat(), 0f, 0f).apply {
                    duration = durationList[index]
                }

                animationList.add(
                    AnimationData(
                        animation,
                        linearLayout
                    )
                )

                if (linearLayout == lastRootLayout) {
                    setAnimation()
                }
            }


            if (index == imageViewGroupList.lastIndex) {
                lastRootLayout = linearLayout
            }

            binding.linearLayout.addView(linearLayoutBinding.root)

        }
    }

    /**
     * Links each animation to the next: with three groups, 0 ends into 1, 1 into 2 and 2 back into
     * 0, each waiting the durationBetweenNextImageGroupList entry at its own index.
     */
    private fun setAnimation() {

        animationList.forEachIndexed { index, animationData ->
            if (index == animationList.lastIndex) {
                setAnimation(
                    animationData.animation,
                    animationList.first(),
                    animationData.layout,
                    durationBetweenNextImageGroupList[index]
                )
            } else {
                setAnimation(
                    animationData.animation,
                    animationList[index + 1],
                    animationData.layout,
                    durationBetweenNextImageGroupList[index]
                )
            }
        }

        start()
    }

    private fun setAnimation(
        animation: TranslateAnimation,
        nextAnimationData: AnimationData,
        thisLayout: LinearLayout,
        durationBetweenNextImageGroup: Long
    ) {
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                thisLayout.gone()

                if (isAnimationRunning) {
                    // Delayed through the shared handler so stop can remove the pending start.
                    animationHandler.postDelayed({
                        nextAnimationData.layout.show()
                        nextAnimationData.layout.startAnimation(nextAnimationData.animation)
                    }, durationBetweenNextImageGroup)
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })

        animation.interpolator = LinearInterpolator()
    }
}
