/*
 * Fills a tab with a remark and two flight sections, outbound and return. Callers store data with
 * setData and setFlightData. onCreateView inflates the binding, writes the remark and calls
 * updateFlight, and setFlightData also calls updateFlight once the binding exists. updateFlight
 * hands each list to setListLayout, which either hides the section or has createListLayout rebuild
 * its rows, one inflated item view per flight.
 */
package tw.com.valrovio.ui.tour_group.schedule.child.schedule_flight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.TourGroupFlight
import tw.com.valrovio.api.response.tour_group.TourGroupListFlight
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.FragmentTourGroupScheduleFlightBinding
import tw.com.valrovio.databinding.ItemTourGroupFlightBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show

/**
 * Shows a remark plus outbound and return flight lists. The remark must be handed in before the
 * view is created; the flights may come later, with the departure's detail.
 */
class TourGroupScheduleFlightFragment : BaseFragment() {
    /**
     * Set in onCreateView. setFlightData checks isInitialized before touching it, because flights
     * can arrive before the view is built.
     */
    private lateinit var flightBinding: FragmentTourGroupScheduleFlightBinding
    private var remark: String? = null
    /**
     * Holds flights that were set before onCreateView so they are drawn there. While it is null,
     * updateFlight changes nothing.
     */
    private var flight: TourGroupListFlight? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        flightBinding = FragmentTourGroupScheduleFlightBinding.inflate(inflater, container, false)
        // The remark is only read here.
        flightBinding.remark.text = remark
        updateFlight()
        return flightBinding.root
    }

    fun setData(remark: String) {
        this.remark = remark
    }

    fun setFlightData(flight: TourGroupListFlight) {
        this.flight = flight
        // The departure's detail can answer after the tab was built: its flights show then.
        if (::flightBinding.isInitialized) updateFlight()
    }

    /**
     * With no flight data this returns at once, leaving both sections as the layout inflated them.
     */
    private fun updateFlight() {
        (flight ?: return).let { flightData ->
            val goList = flightData.goList
            // Each direction is handled on its own, so an empty outbound list can hide its section
            // while the return section still shows.
            setListLayout(goList, flightBinding.flightContent.goLayout, flightBinding.flightContent.goLinearLayout)

            val backList = flightData.backList
            setListLayout(backList, flightBinding.flightContent.backLayout, flightBinding.flightContent.backLinearLayout)
        }
    }

    /**
     * A null or empty list hides the whole section (layout). Otherwise the rows are rebuilt
     * inside itemLayout.
     */
    private fun setListLayout(list: List<TourGroupFlight>?, layout: LinearLayout, itemLayout: LinearLayout) {
        if (list.isNotNullAndNotEmpty()) {
            // The null check on the line above is what makes this non-null assertion hold.
            createListLayout(itemLayout, list!!)
            layout.show()
        } else {
            layout.gone()
        }
    }

    private fun createListLayout(linearLayout: LinearLayout, list: List<TourGroupFlight>) {
        // Old rows are cleared first, so a second call (setFlightData after onCreateView) replaces
        // the rows instead of appending duplicates.
        linearLayout.removeAllViews()
        list.forEach {
            val itemView = View.inflate(context, R.layout.item_tour_group_flight, null)
            val binding = ItemTourGroupFlightBinding.bind(itemView)

            binding.date.text = it.date
            binding.airLineId.text = it.airLine
            binding.departureTime.text = it.startTime
            binding.arrivalTime.text = it.endTime
            binding.departureCity.text = it.departureCity
            binding.arrivalCity.text = it.arrivalCity
            binding.duration.text = it.duration

            // Each row starts its own image load for the airline icon, cropped to fill the image
            // view.
            Glide.with(context()).load(it.airLineIcon).centerCrop().into(binding.airlinePic)

            // A non-empty arrivalDate is shown beside the arrival time. Otherwise the label is
            // made invisible rather than gone, unlike the sections above.
            if (it.arrivalDate.isNotNullAndNotEmpty()) {
                binding.arrivalTimePlus.show()
                binding.arrivalTimePlus.text = it.arrivalDate
            } else binding.arrivalTimePlus.invisible()
            linearLayout.addView(itemView)
        }
    }
}
