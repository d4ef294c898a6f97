/*
 * Draws one page of return-trip flights as a two-column grid, inflating a grid cell per flight and
 * routing each cell's click to the listener. Cells alternate columns by index, so on a six-flight
 * page flights 0, 2 and 4 fill leftLayout and 1, 3 and 5 fill rightLayout.
 */
package tw.com.valrovio.ui.mp.list.return_trip

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.ItemMpFlightListReturnTripBinding
import tw.com.valrovio.databinding.ItemMpFlightListReturnTripGridBinding
import tw.com.valrovio.ui.mp.list.MpFlightItem
import tw.com.valrovio.util.FlightUtils

class MpFlightListReturnTripHolder(v: ItemMpFlightListReturnTripBinding, private val listener: MpFlightListReturnTripHolderListener, private val context: Context) : RecyclerView.ViewHolder(v.root) {
    private val leftLayout: LinearLayout = v.leftLayout
    private val rightLayout: LinearLayout = v.rightLayout

    fun setFlightList(flightItemList: List<MpFlightItem>) {
        // Both columns are emptied first because a recycled holder still holds the cells of the
        // page it showed before.
        leftLayout.removeAllViews()
        rightLayout.removeAllViews()
        flightItemList.forEachIndexed { index, mpFlightItem ->
            val v: ItemMpFlightListReturnTripGridBinding = ItemMpFlightListReturnTripGridBinding.bind(
                View.inflate(context, R.layout.item_mp_flight_list_return_trip_grid, null)
            )

            v.time.text = "${mpFlightItem.departureTime} - ${mpFlightItem.destinationTime}"
            v.durationTime.text = formatTime(mpFlightItem.durationTime)
            // Removes the R.string.plane text from the transfer note and puts a leading space
            // before it.
            v.transitNote.text = " ${mpFlightItem.transfer.replace(context.getString(R.string.plane), "")}"
            v.price.text = " +${mpFlightItem.price}"
            val dateVariationMark = FlightUtils.formatDateVariation(mpFlightItem.dateVariation)
            // The mark is shown only when formatDateVariation returns one; otherwise it is cleared
            // and taken out of the layout with GONE.
            if (dateVariationMark != null) {
                v.dateVariationMark.text = " $dateVariationMark"
                v.dateVariationMark.visibility = View.VISIBLE
            } else {
                v.dateVariationMark.text = ""
                v.dateVariationMark.visibility = View.GONE
            }
            v.root.setOnClickListener {
                listener.itemClick(mpFlightItem)
            }

            if (index % 2 == 0) {
                leftLayout.addView(v.root)
            } else {
                rightLayout.addView(v.root)
            }
        }
    }

    /**
     * Drops one leading zero and turns 時 into h and 分 into m, so 02時30分 becomes 2h30m.
     */
    private fun formatTime(time: String): String {
        var newTime = time
        if (time.first() == '0') {
            newTime = time.replaceFirst("0", "")
        }

        newTime = newTime.replace("時", "h")
        newTime = newTime.replace("分", "m")
        return newTime
    }

    interface MpFlightListReturnTripHolderListener {
        fun itemClick(flightItem: MpFlightItem)
    }
}
