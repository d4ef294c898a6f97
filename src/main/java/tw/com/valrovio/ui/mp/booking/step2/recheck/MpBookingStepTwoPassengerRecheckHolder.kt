/*
 * Fills one passenger row of the recheck list. paxIndex and gender are joined with no separator
 * and rendered through setHtml. The names are set as plain text.
 */
package tw.com.valrovio.ui.mp.booking.step2.recheck

import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.api.response.mp.MpBookingCheckOrderDataPax
import tw.com.valrovio.databinding.ItemMpBookingRecheckPassengerBinding
import tw.com.valrovio.extension.setHtml

internal class MpBookingStepTwoPassengerRecheckHolder(private val binding: ItemMpBookingRecheckPassengerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Called for each bound position. All four fields are overwritten, so a reused row keeps no
     * text from the passenger it showed before.
     */
    fun setResult(passenger: MpBookingCheckOrderDataPax) {
        binding.type.setHtml("${passenger.paxIndex}${passenger.gender}")
        binding.name.text = passenger.chineseName
        binding.englishGivenName.text = passenger.englishGivenName
        binding.englishSurName.text = passenger.englishSurName
    }
}
