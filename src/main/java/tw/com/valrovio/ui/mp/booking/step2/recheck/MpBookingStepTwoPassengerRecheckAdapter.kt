/*
 * Supplies one passenger row per list entry to a RecyclerView and binds each row through
 * MpBookingStepTwoPassengerRecheckHolder. The list starts empty and setPassengerList replaces it
 * as a whole.
 */
package tw.com.valrovio.ui.mp.booking.step2.recheck

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.api.response.mp.MpBookingCheckOrderDataPax
import tw.com.valrovio.databinding.ItemMpBookingRecheckPassengerBinding

internal class MpBookingStepTwoPassengerRecheckAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var passengerList: List<MpBookingCheckOrderDataPax> = listOf()

    /**
     * Inflating against parent without attaching lets the item's layout params resolve while
     * RecyclerView handles the attachment itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        MpBookingStepTwoPassengerRecheckHolder(
            ItemMpBookingRecheckPassengerBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.item_mp_booking_recheck_passenger, parent, false)
            )
        )

    override fun getItemCount(): Int = passengerList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only one holder type is ever created, so the else branch throws for any other holder.
        when (holder) {
            is MpBookingStepTwoPassengerRecheckHolder -> {
                holder.setResult(passengerList[position])
            }
            else -> throw Exception("holder not match:$holder")
        }
    }

    fun setPassengerList(passengerList: List<MpBookingCheckOrderDataPax>) {
        this.passengerList = passengerList
        // No diff against the previous list is computed, so every row is rebound.
        notifyDataSetChanged()
    }
}
