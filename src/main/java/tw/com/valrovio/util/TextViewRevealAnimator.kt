/*
 * Toggles a TextView between hidden and a fixed pixel height using a height animation. animate
 * reads the view's visibility to choose the direction. Both directions drive updateHeight from a
 * ValueAnimator, and collapse hides the view only after the animation finishes.
 */
package tw.com.valrovio.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class TextViewRevealAnimator(
    private val targetView: TextView,
    private val visibleHeight: Int,
) {
    fun animate() {
        if (targetView.visibility == View.VISIBLE) {
            collapse()
        } else {
            expand()
        }
    }

    private fun expand() {
        with(targetView) {
            // Pinning the height to 0 before show keeps the text from appearing at full size for a
            // frame.
            height = 0
            show()

            ValueAnimator
                .ofInt(0, visibleHeight)
                .apply {
                    addUpdateListener {
                        updateHeight(it.animatedValue as Int)
                    }
                }.start()
        }
    }

    private fun collapse() {
        targetView.height = visibleHeight

        ValueAnimator
            .ofInt(visibleHeight, 0)
            .apply {
                addUpdateListener {
                    updateHeight(it.animatedValue as Int)
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    // The view stays visible while the height shrinks and is hidden once the
                    // animator ends.
                    override fun onAnimationEnd(animation: Animator) {
                        targetView.gone()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }.start()
    }

    private fun updateHeight(animatedValue: Int) {
        // Reassigning layoutParams requests a new layout on every animated frame.
        targetView.layoutParams =
            targetView.layoutParams.apply {
                height = animatedValue
            }
    }
}
