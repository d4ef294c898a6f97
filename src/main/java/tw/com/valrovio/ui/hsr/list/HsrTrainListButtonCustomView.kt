/*
 * Pair of earlier and later controls for moving the train list to another time. setTime handles
 * each side on its own. A side with a non-empty time gets the active color and icon, and a click
 * that sends that time to the listener. A side with a null or empty time gets the disabled color
 * and icon, and a click that only shows a short toast. Until setTime runs, neither side has a
 * click handler.
 */
package tw.com.valrovio.ui.hsr.list

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.Toast
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewHsrTrainListButtonBinding

class HsrTrainListButtonCustomView (context: Context, attrs: AttributeSet) : LinearLayout(context, attrs){
    private val binding = CustomViewHsrTrainListButtonBinding.bind(inflate(context, R.layout.custom_view_hsr_train_list_button, this))
    private lateinit var listener: HsrTrainListButtonCustomViewListener

    fun setListener(listener: HsrTrainListButtonCustomViewListener){
        this.listener = listener
    }
    fun setTime(earlierTime: String?, laterTime: String?){
        // isNullOrEmpty treats both null and "" as having no earlier train. Its contract
        // smart-casts a non-empty earlierTime to String for the listener call.
        if (!earlierTime.isNullOrEmpty()){
            binding.earlierText.setTextColor(Color.parseColor("#84329b"))
            binding.earlierIcon.setBackgroundResource(R.drawable.vc_thsr_previous)
            binding.earlierListClickLayout.setOnClickListener {
                listener.onChangeTimeButtonClick(earlierTime)
            }
        }else{
            binding.earlierText.setTextColor(Color.parseColor("#d6d6d6"))
            binding.earlierIcon.setBackgroundResource(R.drawable.vc_thsr_previous_disabled)
            // A handler is still set here, replacing any one from an earlier setTime, so tapping a
            // disabled side shows the message instead of sending a stale time.
            binding.earlierListClickLayout.setOnClickListener {
                Toast.makeText(
                    context,
                    context.getString(R.string.no_earlier_frequency),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Follows the same rule as the earlier side but does not depend on it. For example, a null
        // earlierTime with a non-empty laterTime gives a disabled earlier control and an active
        // later one.
        if (!laterTime.isNullOrEmpty()){
            binding.laterText.setTextColor(Color.parseColor("#84329b"))
            binding.laterIcon.setBackgroundResource(R.drawable.vc_thsr_next)
            binding.laterListClickLayout.setOnClickListener {
                listener.onChangeTimeButtonClick(laterTime)
            }
        }else{
            binding.laterText.setTextColor(Color.parseColor("#d6d6d6"))
            binding.laterIcon.setBackgroundResource(R.drawable.vc_thsr_next_disabled)
            binding.laterListClickLayout.setOnClickListener {
                Toast.makeText(
                    context,
                    context.getString(R.string.no_late_frequency),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
    interface HsrTrainListButtonCustomViewListener{
        fun onChangeTimeButtonClick(newTime: String)
    }
}
