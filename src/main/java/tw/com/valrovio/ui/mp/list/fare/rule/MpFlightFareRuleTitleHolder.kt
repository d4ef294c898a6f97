/*
 * Binds a rule title row by putting the row's text into its title view.
 */
package tw.com.valrovio.ui.mp.list.fare.rule

import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.databinding.ItemMpFareRuleTitleBinding

class MpFlightFareRuleTitleHolder(
    private val binding: ItemMpFareRuleTitleBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun setTitle(fareRule: FareRule) {
        binding.title.text = fareRule.content
    }
}
