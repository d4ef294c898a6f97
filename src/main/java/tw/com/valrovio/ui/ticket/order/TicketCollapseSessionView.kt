/*
 * Shows one ticket session as a row whose session text can be revealed or hidden by tapping it,
 * while an icon rotates to show the state. Either constructor inflates the item layout into this
 * view. The view then waits for set, which fills in the text, measures how tall it is at the
 * available width and builds a TextViewRevealAnimator from that height. Taps call
 * toggleSessionInfo, which runs the animator and rotates the icon.
 */
package tw.com.valrovio.ui.ticket.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import tw.com.valrovio.api.response.TicketOrderResultSessionData
import tw.com.valrovio.databinding.ItemTicketCollapseSessionBinding
import tw.com.valrovio.util.TextViewRevealAnimator

class TicketCollapseSessionView : LinearLayout {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout.
     */
    private val binding: ItemTicketCollapseSessionBinding

    constructor(context: Context) : super(context) {
        val inflater = LayoutInflater.from(context)
        binding = ItemTicketCollapseSessionBinding.inflate(inflater, this, true)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val inflater = LayoutInflater.from(context)
        binding = ItemTicketCollapseSessionBinding.inflate(inflater, this, true)
    }

    /**
     * Each call replaces the root click listener and builds a new animator, so calling it again
     * for new data leaves no old listener behind.
     */
    fun set(sessionData: TicketOrderResultSessionData, containerMargin: Int, containerPadding: Int) {
        binding.apply {
            preferredSession.text = sessionData.preferredSession
            // Measured after the text is assigned, so the height matches the new string and not
            // the previous one.
            val sessionTextViewHeight = getSessionTextViewHeight(preferredSession, containerMargin, containerPadding)
            val animator = TextViewRevealAnimator(preferredSession, sessionTextViewHeight)
            root.setOnClickListener {
                // Visibility is read when the tap happens, so the icon direction follows the
                // text's state just before the animation.
                val isVisible = preferredSession.visibility == View.VISIBLE
                toggleSessionInfo(isVisible, animator, collapseIcon)
            }
        }
    }

    /**
     * Width is the screen width minus margin and padding, fixed exactly, while height is left
     * unspecified, so the result is the full wrapped height; e.g. 1080 px screen, margin 32,
     * padding 24 gives 1024 px.
     */
    private fun getSessionTextViewHeight(targetView: TextView, containerMargin: Int, containerPadding: Int): Int {
        targetView.measure(
                View.MeasureSpec.makeMeasureSpec(
                        context.resources.displayMetrics.widthPixels - containerMargin - containerPadding,
                        View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.UNSPECIFIED
        )
        return targetView.measuredHeight
    }

    private fun toggleSessionInfo(isVisible: Boolean, revealAnimator: TextViewRevealAnimator, collapseIcon: ImageView) {
        revealAnimator.animate()

        // Rotation targets are absolute, so repeated taps move between 0° and 180° without
        // building up.
        if (isVisible) {
            collapseIcon.animate().rotation(0f)
        } else {
            collapseIcon.animate().rotation(180f)
        }
    }
}
