/*
 * Shows the hotel data passed to newInstance in a RecyclerView and forwards the adapter's
 * data-ready callback to its own listener. The data travels as a Parcelable argument.
 * onViewCreated reads it in setData, after the adapter exists, and hands it to the adapter, which
 * calls onHotelDataOK back at once. setListener must be called before the view is created, because
 * that callback reaches the lateinit listener during onViewCreated.
 */
package tw.com.valrovio.ui.tour_group.list.date.detail.hotel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.TourGroupListHotel
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.FragmentTourGroupHotelDetailBinding

class TourGroupHotelDetailFragment : BaseFragment(), TourGroupHotelAdapter.TourGroupHotelAdapterListener {

    companion object{
        private const val HOTEL_DATA = "TourGroupHotelDetailFragment_hotelData"
        fun newInstance(hotelData: TourGroupListHotel) = TourGroupHotelDetailFragment().apply{
            arguments = Bundle().apply{
                putParcelable(HOTEL_DATA, hotelData)
            }
        }
    }

    private lateinit var v: FragmentTourGroupHotelDetailBinding

    private lateinit var listener: TourGroupHotelDetailFragmentListener

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =  inflater.inflate(R.layout.fragment_tour_group_hotel_detail, container, false)
        v = FragmentTourGroupHotelDetailBinding.bind(view)
        // The adapter is created here, so setData works only after onCreateView has run.
        adapter = TourGroupHotelAdapter(context(), this)
        v.recyclerView.layoutManager = LinearLayoutManager(context)
        v.recyclerView.setHasFixedSize(true)
        (v.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        v.recyclerView.adapter = adapter
        return view
    }

    private lateinit var adapter: TourGroupHotelAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setData()
    }

    override fun onHotelDataOK() {
        listener.onHotelDataOK()
    }

    fun setData() {
        // A missing argument yields null, which the adapter ignores, so the listener is then never
        // called.
        adapter.bindHotelData(arguments?.getParcelable(HOTEL_DATA))
    }

    fun setListener(listener: TourGroupHotelDetailFragmentListener) {
        this.listener = listener
    }

    interface TourGroupHotelDetailFragmentListener{
        fun onHotelDataOK()
    }
}
