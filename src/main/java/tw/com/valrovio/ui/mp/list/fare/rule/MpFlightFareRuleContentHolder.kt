/*
 * Binds a content row, showing its text through setHtml and toggling a separator line that the
 * adapter sets only for the final row.
 */
package tw.com.valrovio.ui.mp.list.fare.rule

import android.text.method.LinkMovementMethod
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.ItemMpFareRuleContentBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.show

class MpFlightFareRuleContentHolder(
    private val binding: ItemMpFareRuleContentBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun setContent(fareRule: FareRule) {
        binding.content.setHtml(fareRule.content)
        // Without this movement method, links inside the HTML text would not respond to taps.
        binding.content.movementMethod = LinkMovementMethod.getInstance()
        binding.content.isClickable = true
    }

    fun showSeparateLine() {
        binding.separateLine.show()
    }

    fun hideSeparateLine() {
        binding.separateLine.gone()
    }
}
