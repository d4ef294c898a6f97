/*
 * Shows a list of predicted fares as rows of a RecyclerView and relays row taps outward. The fare
 * list is replaced as a whole through set, which redraws every row. Each row gets a holder built
 * from the item layout, with the adapter as its listener. Binding passes the fare, its position
 * and whether it is the final row. Taps pass from holder to adapter to the outer listener
 * unchanged.
 */
package tw.com.valrovio.ui.mp.list.date_selector

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.api.response.mp.MpFlightPredictedFare
import tw.com.valrovio.databinding.ItemMpFlightDateSelectorBinding

class MpFlightDateSelectorAdapter(
    val context: Context,
    val listener: MpFlightDateSelectorAdapterListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    MpFlightDateSelectorHolder.MpFlightDateSelectorHolderListener {

    /**
     * Starts empty, so getItemCount is 0 until set is first called.
     */
    private var fareList = listOf<MpFlightPredictedFare>()

    interface MpFlightDateSelectorAdapterListener {
        fun onItemSelected(item: MpFlightPredictedFare, position: Int)
    }

    /**
     * Only forwards the tapped fare and position; the adapter keeps no selection state.
     */
    override fun onItemSelected(item: MpFlightPredictedFare, position: Int) =
        listener.onItemSelected(item, position)

    override fun getItemCount() = fareList.size

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val holder = ItemMpFlightDateSelectorBinding
            .bind(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_mp_flight_date_selector, parent, false)
            )
        // Passing the adapter as listener routes every row tap through onItemSelected above.
        return MpFlightDateSelectorHolder(holder, context, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is MpFlightDateSelectorHolder) {
            throw Exception("holder not match:$holder")
        }
        // With 3 fares lastIndex is 2, so only position 2 is flagged as last.
        holder.set(fareList[position], position, (fareList.lastIndex) == position)
    }

    fun set(fareList: List<MpFlightPredictedFare>) {
        this.fareList = fareList
        // Every row is rebound, whatever actually changed.
        notifyDataSetChanged()
    }
}
