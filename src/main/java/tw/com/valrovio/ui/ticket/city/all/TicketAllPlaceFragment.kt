/*
 * Shows a list of countries, each expandable to its cities, and forwards city taps to a host
 * listener. On view creation it builds a presenter with the view-lifecycle scope and the
 * repository, then asks for the list. The presenter answers through onBindAllPlaceList, which
 * builds an adapter and attaches it. City taps travel from holder to adapter to this fragment to
 * AllPlaceFragmentListener, so setListener must run before any city is tapped.
 */
package tw.com.valrovio.ui.ticket.city.all

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.FragmentAllPlaceBinding
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.ticket.Country
import tw.com.valrovio.repository.CityRepository
import tw.com.valrovio.ui.common.ErrorMode

class TicketAllPlaceFragment: BaseFragment(), TicketAllPlaceContract.View,
    TicketAllPlaceListAdapter.PlaceListAdapterListener {

    /**
     * Built once per fragment instance from NetworkService's city and ticket-home APIs, and reused
     * by every presenter created for a new view.
     */
    private val cityRepository = CityRepository(
        NetworkService.cityApi,
        NetworkService.ticketHomeApi
    )

    private lateinit var v: FragmentAllPlaceBinding
    private lateinit var listener: AllPlaceFragmentListener
    private lateinit var adapter: TicketAllPlaceListAdapter
    /**
     * Created in onViewCreated because viewLifecycleOwner only exists after onCreateView.
     * It is rebuilt for each view, so the presenter's scope follows the view's lifecycle.
     */
    private lateinit var presenter : TicketAllPlacePresenter

    override fun onCreateContentView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_all_place, container, false)
        // Reassigned for each new view, so presenter callbacks always reach the current view's
        // widgets.
        v = FragmentAllPlaceBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = TicketAllPlacePresenter(
            viewLifecycleOwner.lifecycleScope,
            this,
            cityRepository
        )
        // The fetch starts as soon as the view exists, with no wait for user input.
        getApiData()
    }

    override fun itemClick(value: String, type: String) {
        // Throws UninitializedPropertyAccessException if setListener was never called, because
        // listener is lateinit.
        listener.itemClick(value, type)
    }

    override fun onApiFail(alertMsg: String)  = Unit

    override fun onNetWorkError() = Unit

    interface AllPlaceFragmentListener {
        fun itemClick(value: String, type: String)
        fun loadFail(mode: ErrorMode)
    }

    override fun onBindAllPlaceList(allPlaceList: List<Country>) {
        // Each delivered list gets a fresh adapter instead of an update to the previous one.
        adapter = TicketAllPlaceListAdapter(context(), this, allPlaceList)
        v.allPlaceRecyclerView.isNestedScrollingEnabled = false
        v.allPlaceRecyclerView.adapter = adapter
        v.allPlaceRecyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun showProgressBar() {
        v.allPlaceProgressBar.show()
    }
    override fun dismissProgressBar() {
        v.allPlaceProgressBar.invisible()
    }


    /**
     * Must be called before the first city tap, since itemClick reads this lateinit field.
     */
    fun setListener(listener: AllPlaceFragmentListener) {
        this.listener = listener
    }

    /**
     * Can be called again to re-request the list, but only after onViewCreated has created the
     * presenter.
     */
    fun getApiData() {
        presenter.getAllPlaceList()
    }
}
