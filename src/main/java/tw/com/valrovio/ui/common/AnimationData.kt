/*
 * Pairs a row with the animation that moves it across the screen.
 */
package tw.com.valrovio.ui.common

import android.view.animation.TranslateAnimation
import android.widget.LinearLayout

data class AnimationData(
    val animation: TranslateAnimation,
    val layout: LinearLayout
)
