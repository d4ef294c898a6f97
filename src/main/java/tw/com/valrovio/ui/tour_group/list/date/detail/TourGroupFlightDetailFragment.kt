/*
 * Fragment that gets a TourGroupListFlight parcelable from the arguments that newInstance sets
 * and, once its view exists, fills an outbound and a return section with one inflated row per
 * flight. A section whose list is null or empty is hidden with gone instead. After both sections
 * are filled, setData calls the listener. Callers must create the fragment through newInstance and
 * call setListener before the view is created, or setData fails.
 */
package tw.com.valrovio.ui.tour_group.list.date.detail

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
import tw.com.valrovio.databinding.FragmentTourGroupFlightDetailBinding
import tw.com.valrovio.databinding.ItemTourGroupFlightBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show

class TourGroupFlightDetailFragment : BaseFragment() {

    companion object {
        /**
         * Bundle key under which newInstance stores the flight and setData reads it back.
         */
        private const val FLIGHT_TYPE = "TourGroupFlightDetailFragment_flightType"
        fun newInstance(flightType: TourGroupListFlight): TourGroupFlightDetailFragment {
            return TourGroupFlightDetailFragment().apply {
                arguments = Bundle().apply { putParcelable(FLIGHT_TYPE, flightType) }
            }
        }
    }

    private lateinit var binding: FragmentTourGroupFlightDetailBinding

    /**
     * Called at the end of each setData run, after both flight sections are filled.
     */
    interface TourGroupFlightDetailFragmentListener {
        fun onFlightDataOK()
    }

    private lateinit var listener: TourGroupFlightDetailFragmentListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_tour_group_flight_detail, container, false)
        // binding is lateinit, so setData cannot run before onCreateView has assigned it.
        binding = FragmentTourGroupFlightDetailBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setData()
    }

    fun setData() {
        // The !! throws if the fragment was not created through newInstance, because the argument
        // is then missing.
        val flight = arguments?.getParcelable<TourGroupListFlight>(FLIGHT_TYPE)!!

        setListLayout(flight.goList, binding.goLayout, binding.goLinearLayout)
        setListLayout(flight.backList, binding.backLayout, binding.backLinearLayout)

        // listener is lateinit, so this throws unless setListener was called before onViewCreated.
        listener.onFlightDataOK()
    }

    fun setListener(listener: TourGroupFlightDetailFragmentListener) {
        this.listener = listener
    }

    /**
     * A null or empty list hides the whole section layout. Otherwise the section is shown and its
     * rows are rebuilt in itemLayout.
     */
    private fun setListLayout(list: List<TourGroupFlight>?, layout: LinearLayout, itemLayout: LinearLayout) {
        if (list.isNotNullAndNotEmpty()) {
            layout.show()
            createListLayout(itemLayout, list!!)
        } else {
            layout.gone()
        }
    }

    private fun createListLayout(linearLayout: LinearLayout, list: List<TourGroupFlight>) {
        // Clears any earlier rows so that calling setData again does not add the rows twice.
        linearLayout.removeAllViews()

        for (data in list) {
            // Each flight inflates one row with no parent, which is then added at the end of the
            // block, so rows appear in list order.
            View.inflate(context, R.layout.item_tour_group_flight, null).apply {
                val binding = ItemTourGroupFlightBinding.bind(this)
                binding.date.text = data.date
                binding.airLineId.text = data.airLine
                binding.departureTime.text = data.startTime
                binding.arrivalTime.text = data.endTime
                binding.departureCity.text = data.departureCity
                binding.arrivalCity.text = data.arrivalCity
                binding.duration.text = data.duration
                // Loads the airline icon through Glide, centre-cropped into airlinePic.
                Glide.with(context()).load(data.airLineIcon).centerCrop().into(binding.airlinePic)
                // The arrival-date label is set only when arrivalDate is non-empty. Otherwise it
                // is made invisible rather than gone.
                if (data.arrivalDate.isNotNullAndNotEmpty()) {
                    binding.arrivalTimePlus.show()
                    binding.arrivalTimePlus.text = data.arrivalDate
                } else binding.arrivalTimePlus.invisible()

                linearLayout.addView(this)
            }
        }
    }
}
