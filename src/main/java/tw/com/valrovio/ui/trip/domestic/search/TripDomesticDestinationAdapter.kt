/*
 * Shows one row per travel zone, each inflated from the title-and-chip-group layout and given the
 * shared listener so its chips can report a chosen option. Rows are created in onCreateViewHolder
 * and filled in onBindViewHolder, which passes the zone at that position to setDestination.
 * ListAdapter compares each submitted list with the last one through DIFF and redraws only the
 * rows that changed.
 */
package tw.com.valrovio.ui.trip.domestic.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOption
import tw.com.valrovio.api.response.trip.domestic.TripDomesticTravelZone
import tw.com.valrovio.databinding.CustomViewTripDomesticTitleChipGroupBinding

/**
 * One row per travel zone (title plus its destination chips); a chip tap goes to [listener].
 */
class TripDomesticDestinationAdapter(
    private val listener: Listener
) : ListAdapter<TripDomesticTravelZone, TripDomesticDestinationViewHolder>(DIFF) {

    /**
     * One object serves every row: the same listener is passed into each view holder this adapter
     * creates.
     */
    interface Listener {
        fun onItemClick(item: TripDomesticOption)
    }

    /**
     * Views are inflated with attachToRoot false because RecyclerView attaches the row itself;
     * attaching here as well would add the view to the parent twice.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripDomesticDestinationViewHolder =
        TripDomesticDestinationViewHolder(
            CustomViewTripDomesticTitleChipGroupBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            listener
        )

    override fun onBindViewHolder(holder: TripDomesticDestinationViewHolder, position: Int) {
        holder.setDestination(getItem(position))
    }

    companion object {
        /**
         * Rows are matched by travelZone alone. If a new list keeps a zone but its equals differs,
         * that row is rebound in place rather than removed and inserted again.
         */
        private val DIFF = object : DiffUtil.ItemCallback<TripDomesticTravelZone>() {
            override fun areItemsTheSame(old: TripDomesticTravelZone, new: TripDomesticTravelZone) =
                old.travelZone == new.travelZone

            override fun areContentsTheSame(old: TripDomesticTravelZone, new: TripDomesticTravelZone) =
                old == new
        }
    }
}
