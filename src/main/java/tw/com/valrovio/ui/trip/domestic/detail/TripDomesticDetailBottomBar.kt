/*
 * Shows the trip detail screen's bottom bar of sales contact, favourite, share and submit buttons,
 * and passes favourite and submit taps to a Listener that the host supplies. The host must call
 * set first. It stores the listener, trace number and traced flag. With no product number it hides
 * the three icon buttons; otherwise it wires every button and builds the trace icon's pop-in
 * animation. Later, updateTraceButton replaces the stored trace state, and the icon and a toast
 * change when that animation ends, or at once if no animation was built.
 */
package tw.com.valrovio.ui.trip.domestic.detail

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTripDomesticDetailBottomBarBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.ui.member.customer_service.MemberCustomerServiceActivity
import tw.com.valrovio.util.Validation.CommonValidate

class TripDomesticDetailBottomBar(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    /**
     * Callbacks for the host. The bar never adds or deletes a trace itself; it only reports which
     * action the user asked for.
     */
    interface Listener {
        fun onTraceAddRequested()
        fun onTraceDeleteRequested(traceNo: String)
        fun onSubmitClick()
        fun onLoginRequired()
    }

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding = CustomViewTripDomesticDetailBottomBarBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * Null or empty means the product is not yet a favourite. The trace click handler reads this
     * field at tap time, so updateTraceButton changes which callback a later tap fires.
     */
    private var traceNo: String? = null
    /**
     * Nullable, so any value other than true, including the initial null, shows the not-traced
     * icon and toast.
     */
    private var isTraced: Boolean? = null
    /**
     * Stays null until set is called with a non-empty product number. updateTraceButton checks it
     * to choose between animating and updating at once.
     */
    private var traceScaleAnimation: ScaleAnimation? = null
    /**
     * Assigned first thing in set, before any click handler that reads it is installed.
     */
    private lateinit var listener: Listener

    fun set(
        productNo: String?,
        traceNo: String?,
        isTraced: Boolean,
        url: String,
        tourName: String,
        consultSource: String,
        consultValue: String,
        buttonText: String?,
        listener: Listener
    ) {
        this.listener = listener
        this.traceNo = traceNo
        this.isTraced = isTraced

        // A null or empty product number hides the share, service and trace buttons and leaves the
        // submit button and the animation unconfigured.
        when {
            productNo.isNullOrEmpty() -> {
                binding.shareButton.root.gone()
                binding.serviceButton.root.gone()
                binding.traceButton.root.gone()
            }
            else -> {
                // Built before the buttons, so the animation already exists when updateTraceButton
                // is called.
                setScaleAnimation()
                setServiceButton(productNo, consultSource, consultValue)
                setTraceButton(productNo)
                setShareButton(url, tourName)
                setSubmitButton(buttonText)
            }
        }

    }

    fun updateTraceButton(traceNo: String?, isTraced: Boolean) {
        this.traceNo = traceNo
        this.isTraced = isTraced

        // The animation scales the icon up from nothing. Its end listener then swaps the icon and
        // shows the toast, so the new state appears only after the pop-in.
        when(traceScaleAnimation) {
            null ->  updateTraceButtonStatus()
            else -> binding.traceButton.icon.startAnimation(traceScaleAnimation)
        }
    }

    private fun setServiceButton(productNo: String, consultSource: String, consultValue: String) {
        binding.serviceButton.icon.setImageResource(R.drawable.vc_contact_9a56d3)
        binding.serviceButton.text.text = context.getString(R.string.sales)
        binding.serviceButton.root.setOnClickListener {
            context.startActivity(MemberCustomerServiceActivity.getIntent(context, productNo, "", consultSource, consultValue, null))
        }
    }

    private fun setTraceButton(productNo: String) {
        binding.traceButton.text.text = context.getString(R.string.collection)
        when (isTraced) {
            true -> binding.traceButton.icon.setImageResource(R.drawable.vc_favorite)
            else -> binding.traceButton.icon.setImageResource(R.drawable.vc_tour_group_favorite_9a56d3)
        }
        binding.traceButton.root.setOnClickListener {
            // Login is checked on every tap rather than at setup, so a later login takes effect
            // without calling set again.
            val isLogin: Boolean = CommonValidate().checkLogin()
            when {
                isLogin.not() -> listener.onLoginRequired()
                else -> {
                    when {
                        // A non-empty traceNo means the product is already a favourite, so the tap
                        // asks to delete that trace; otherwise it asks to add one.
                        traceNo.isNullOrEmpty() -> listener.onTraceAddRequested()
                        else -> listener.onTraceDeleteRequested(traceNo!!)
                    }
                }
            }
        }
    }

    private fun setShareButton(url: String, tourName: String) {
        binding.shareButton.icon.setImageResource(R.drawable.vc_share_9a56d3)
        binding.shareButton.text.text = context.getString(R.string.shares)
        binding.shareButton.root.setOnClickListener {
            // The subject carries the tour name, and the text joins the name and url with a space;
            // for example, name A and url B share as "A B".
            val shareText = "$tourName $url"
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, tourName)
                putExtra(Intent.EXTRA_TEXT, shareText)
            }
            val shareIntent = Intent.createChooser(sendIntent, tourName)
            context.startActivity(shareIntent)
        }
    }

    private fun setSubmitButton(buttonText: String?) {
        // Only the three listed labels keep the button visible: the first two disable it and the
        // third enables it. Any other value, null included, makes it invisible but it still takes
        // up its space.
        when(buttonText) {
            "即將開賣" -> {
                binding.submit.isEnabled = false
            }
            "停售" -> {
                binding.submit.isEnabled = false
            }
            "報名" -> {
                binding.submit.isEnabled = true
            }
            else -> binding.submit.invisible()
        }

        // The text and click handler are set in every case, even when the button was just made
        // invisible.
        binding.submit.text = buttonText
        binding.submit.setOnClickListener {
            listener.onSubmitClick()
        }
    }

    private fun setScaleAnimation() {
        traceScaleAnimation = ScaleAnimation(
            SCALE_ANIMATION_FROM_SCALE,
            SCALE_ANIMATION_TO_SCALE,
            SCALE_ANIMATION_FROM_SCALE,
            SCALE_ANIMATION_TO_SCALE,
            Animation.RELATIVE_TO_SELF,
            SCALE_ANIMATION_PIVOT_VALUE,
            Animation.RELATIVE_TO_SELF,
            SCALE_ANIMATION_PIVOT_VALUE
        ).apply {
            duration = SCALE_ANIMATION_DURATION
            // fillAfter keeps the icon at full scale after the run instead of snapping back.
            fillAfter = true
            setAnimationListener(object: Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation?) = Unit
                override fun onAnimationRepeat(animation: Animation?) = Unit
                override fun onAnimationEnd(animation: Animation?) {
                    updateTraceButtonStatus()
                }
            })
        }
    }

    /**
     * Picks the icon and toast from isTraced alone, so it must run after updateTraceButton has
     * stored the new flag.
     */
    private fun updateTraceButtonStatus() {
        when (isTraced) {
            true -> {
                binding.traceButton.icon.setImageResource(R.drawable.vc_favorite)
                Toast.makeText(
                    context,
                    context.getString(R.string.added_product_trace),
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {
                binding.traceButton.icon.setImageResource(R.drawable.vc_tour_group_favorite_9a56d3)
                Toast.makeText(
                    context,
                    context.getString(R.string.success_to_delete),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    companion object {
        /**
         * Duration is in milliseconds. The scale goes from 0 to 1 on both axes around a pivot at
         * half the icon's own width and height, which is its centre.
         */
        private const val SCALE_ANIMATION_DURATION = 150L
        private const val SCALE_ANIMATION_FROM_SCALE = 0.0F
        private const val SCALE_ANIMATION_TO_SCALE = 1.0F
        private const val SCALE_ANIMATION_PIVOT_VALUE = 0.5F
    }
}
