package tw.com.valrovio.ui.mp.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tw.com.valrovio.R
import tw.com.valrovio.databinding.FragmentMpSearchResultFlightBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.ui.mp.booking.flight.MpBookingFlightDetail
import tw.com.valrovio.ui.mp.booking.flight.MpFlightDetailAdapter

/**
 * Bottom sheet with the legs of one flight result (times, airports, airline, transits), opened
 * from a result row. Closing is left to the listener given in setListener.
 */
class MpFlightDetailBottomSheetFragment : BottomSheetDialogFragment() {

    interface MpFlightDetailBottomSheetFragmentListener {
        fun onCloseBtnClick()
    }

    private lateinit var binding: FragmentMpSearchResultFlightBinding
    private var listener: MpFlightDetailBottomSheetFragmentListener? = null
    private var title: String = ""
    private var flightDetailList: List<MpBookingFlightDetail> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMpSearchResultFlightBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** setTitle, setFlight and setListener are read here, so they must be called before show. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleTextView.text = title
        binding.close.setOnClickListener { listener?.onCloseBtnClick() }
        // Only the legs are shown here; fares, prices and booking belong to the booking steps.
        binding.progressBarLayout.gone()
        binding.bottomLayout.gone()
        binding.fareRuleLayout.gone()
        binding.priceDetailLayout.gone()
        val adapter = MpFlightDetailAdapter(requireContext())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.bindFlightListDetail(flightDetailList, true)
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setFlight(flightDetailList: List<MpBookingFlightDetail>) {
        this.flightDetailList = flightDetailList
    }

    fun setListener(listener: MpFlightDetailBottomSheetFragmentListener) {
        this.listener = listener
    }
}
