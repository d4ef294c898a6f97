/*
 * Binds a group heading row, setting its text and toggling the separator line that the adapter
 * picks by position.
 */
package tw.com.valrovio.ui.mp.list.fare.rule

import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.ItemMpFareRuleBigTitleBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class MpFlightFareRuleBigTitleHolder(
    private val binding: ItemMpFareRuleBigTitleBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun setBigTitle(fareRule: FareRule) {
        binding.bigTitle.text = fareRule.content
    }

    fun showSeparateLine() {
        binding.separateLine.show()
    }

    fun hideSeparateLine() {
        binding.separateLine.gone()
    }
}
