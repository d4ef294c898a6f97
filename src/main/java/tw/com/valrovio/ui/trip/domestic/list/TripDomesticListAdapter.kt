/*
 * Shows the tour cards of one result page in a RecyclerView and passes card and trace taps on to
 * the Listener. submit replaces the whole list. A trace tap adds the tour to pendingTraceTourNos
 * and disables its button. The owner later calls updateTraceButton on success, which swaps
 * isTraced, or enableTraceButton on failure; both clear the pending entry and redraw that row. The
 * pending set is kept across submit, so a card that is redrawn while its request runs still shows
 * a disabled button.
 */
package tw.com.valrovio.ui.trip.domestic.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import tw.com.valrovio.R
import tw.com.valrovio.api.response.trip.domestic.TripDomesticListTourInfo
import tw.com.valrovio.databinding.TripDomesticListItemBinding
import tw.com.valrovio.extension.setIsShow

/**
 * The tour cards of one result page. A trace tap disables its button until the page is told the
 * outcome ([updateTraceButton] / [enableTraceButton]), so one tap sends one request.
 */
class TripDomesticListAdapter(
    private val listener: Listener,
) : RecyclerView.Adapter<TripDomesticListAdapter.Holder>() {

    interface Listener {
        fun onProductClick(tourNo: String)
        fun onTraceButtonClick(tourNo: String)
    }

    /**
     * Only ever replaced, by submit or by the copying map in updateTraceButton, and never changed
     * in place.
     */
    private var list: List<TripDomesticListTourInfo> = emptyList()

    /** Tours whose trace request is under way. */
    private val pendingTraceTourNos = mutableSetOf<String>()

    fun submit(list: List<TripDomesticListTourInfo>) {
        this.list = list
        // Redraws every row, with no diffing against the old list.
        notifyDataSetChanged()
    }

    fun updateTraceButton(tourNo: String, isTrace: Boolean) {
        pendingTraceTourNos.remove(tourNo)
        // Entries for other tours are kept as they are; if tourNo is not on this page, the list
        // comes back unchanged and notifyTour does nothing.
        list = list.map { if (it.tourNo == tourNo) it.copy(isTraced = isTrace) else it }
        notifyTour(tourNo)
    }

    fun enableTraceButton(tourNo: String) {
        pendingTraceTourNos.remove(tourNo)
        notifyTour(tourNo)
    }

    private fun notifyTour(tourNo: String) {
        val index = list.indexOfFirst { it.tourNo == tourNo }
        // indexOfFirst gives -1 when the tour is not in the list, so nothing is redrawn. If a
        // tourNo appeared twice, only its first row would be redrawn.
        if (index >= 0) notifyItemChanged(index)
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(TripDomesticListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(list[position])
    }

    inner class Holder(private val binding: TripDomesticListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(info: TripDomesticListTourInfo) = with(binding) {
            title.text = info.tourName
            tour.text = info.tourSpec
            departurePlace.text = info.departurePlace
            departureDate.text = info.departureMemo
            transportation.text = info.trafficType
            transportation.setIsShow(info.trafficType.isNotEmpty())
            priceView.setPrice(info.retailPrice.toString())
            // Clearing an empty-URL row stops a recycled holder from keeping the previous tour's
            // image or a load still under way.
            if (info.imageUrl.isNotEmpty()) {
                Glide.with(image).load(info.imageUrl).into(image)
            } else {
                Glide.with(image).clear(image)
                image.setImageDrawable(null)
            }
            traceButton.setImageResource(
                if (info.isTraced) R.drawable.vc_favorite else R.drawable.vc_tour_group_favorite_9a56d3
            )
            // Read at bind time, so a row that is rebound while its request is pending stays
            // disabled.
            traceButton.isEnabled = info.tourNo !in pendingTraceTourNos
            traceButton.setOnClickListener {
                // The tour is added to the pending set before the listener runs, so any rebind
                // that the listener triggers already sees the button as pending.
                pendingTraceTourNos.add(info.tourNo)
                traceButton.isEnabled = false
                listener.onTraceButtonClick(info.tourNo)
            }
            itemClickableLayout.setOnClickListener { listener.onProductClick(info.tourNo) }
        }
    }
}
