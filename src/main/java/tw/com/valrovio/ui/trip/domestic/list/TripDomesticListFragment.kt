/*
 * Shows one result tab. The activity pushes in the filtered list, the remark, the reset
 * explanation and the sort mode through setters; each setter stores its value and calls bindView,
 * which sorts a copy and fills the adapter and the labels. The stored fields outlive the view, so
 * onCreateContentView rebuilds the page from them, and a setter that is called while no view
 * exists only stores its value. Trace results go to the adapter and are also written into
 * filteredList, so a later re-sort keeps each card's trace state.
 */
package tw.com.valrovio.ui.trip.domestic.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import tw.com.valrovio.R
import tw.com.valrovio.api.response.trip.domestic.TripDomesticListTourInfo
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.FragmentTripDomesticListBinding
import tw.com.valrovio.extension.setIsShow

/**
 * One tab of the results (one tour type): the count, the sort, the server's remark, and the cards.
 * The activity owns the data and the filters; it hands this page the list to show.
 */
class TripDomesticListFragment : BaseFragment() {

    interface Listener {
        fun onSortLayoutCLick()
        fun onResume()
        fun onReSearchButtonCLick()
        fun onTraceButtonClick(tourNo: String)
        fun onProductClick(tourNo: String)
    }

    /**
     * Null from onDestroyView until the next onCreateContentView; every write to a view goes
     * through a null check.
     */
    private var binding: FragmentTripDomesticListBinding? = null
    private var listener: Listener? = null

    /** The page's list as the activity's filters left it, in the server's order. */
    private var filteredList: List<TripDomesticListTourInfo> = emptyList()
    private var remark = ""
    private var defaultKeywordExplain = ""

    /**
     * setSortMode re-sorts the cards but does not change the sort label; the caller also has to
     * call updateSortLayout for the label to match.
     */
    var sortMode: SortMode = SortMode.RECOMMEND
        private set

    /**
     * Created once with the fragment and kept across view re-creation; onCreateContentView
     * attaches it to each new RecyclerView.
     */
    private val adapter = TripDomesticListAdapter(object : TripDomesticListAdapter.Listener {
        override fun onProductClick(tourNo: String) {
            listener?.onProductClick(tourNo)
        }

        override fun onTraceButtonClick(tourNo: String) {
            listener?.onTraceButtonClick(tourNo)
        }
    })

    fun setData(list: List<TripDomesticListTourInfo>, remark: String) {
        filteredList = list
        this.remark = remark
        bindView()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setDefaultKeyword(resetFilterExplain: String) {
        defaultKeywordExplain = resetFilterExplain
        bindView()
    }

    fun setSortMode(sortMode: SortMode) {
        this.sortMode = sortMode
        bindView()
    }

    fun updateSortLayout(sortMode: SortMode) {
        // Does nothing while there is no view; onCreateContentView calls it again with the current
        // mode.
        binding?.sortText?.text = getString(sortMode.resourceId)
    }

    fun updateByFilter(list: List<TripDomesticListTourInfo>) {
        filteredList = list
        bindView()
    }

    fun updateTraceButton(tourNo: String, isTrace: Boolean) {
        // Keeps the stored list in step with the adapter; otherwise the next bindView, such as one
        // after a sort change, would submit the old isTraced value and flip the icon back.
        filteredList = filteredList.map { if (it.tourNo == tourNo) it.copy(isTraced = isTrace) else it }
        adapter.updateTraceButton(tourNo, isTrace)
    }

    fun enableTraceButton(tourNo: String) {
        // filteredList is left alone because the trace state did not change; the adapter only
        // clears the pending entry.
        adapter.enableTraceButton(tourNo)
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentTripDomesticListBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.recyclerview.layoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerview.adapter = adapter
        binding.sortLayout.setOnClickListener { listener?.onSortLayoutCLick() }
        binding.reSearchButton.setOnClickListener { listener?.onReSearchButtonCLick() }
        updateSortLayout(sortMode)
        bindView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The activity is told each time this tab resumes.
        listener?.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * sortedBy is stable, so tours with the same price keep the server's order: prices 500, 300
     * and 500 sort low to high as 300, then the first 500, then the second.
     */
    private fun sorted(list: List<TripDomesticListTourInfo>): List<TripDomesticListTourInfo> = when (sortMode) {
        SortMode.RECOMMEND -> list
        SortMode.PRICE_LOW_TO_HIGH -> list.sortedBy { it.retailPrice }
        SortMode.PRICE_HIGH_TO_LOW -> list.sortedByDescending { it.retailPrice }
    }

    private fun bindView() {
        // Returns early before the view exists or after it is destroyed; the values stay stored
        // for the next bind.
        val binding = binding ?: return
        val list = sorted(filteredList)
        adapter.submit(list)
        // Sorting keeps every tour, so the count is the size of the filtered list.
        binding.resultNumber.text = getString(R.string.trip_domestic_list_filter_result_count, list.size.toString())
        binding.note.text = remark
        binding.note.setIsShow(remark.isNotEmpty())
        binding.noKeywordText.text = defaultKeywordExplain
        binding.noKeywordLayout.setIsShow(defaultKeywordExplain.isNotEmpty())
        // The empty view and the list are never shown together.
        binding.emptyView.setIsShow(list.isEmpty())
        binding.recyclerview.setIsShow(list.isNotEmpty())
    }
}
