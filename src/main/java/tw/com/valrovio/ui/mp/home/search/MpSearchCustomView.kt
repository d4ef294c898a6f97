/*
 * Wraps a search form layout and forwards user taps to a listener that the host supplies.
 * setInitial must run before any tap or setSearchData call, because it sets the listener, search
 * mode and adapter that those paths use. Adapter field callbacks, cabin taps and search taps reach
 * the listener only when its getApiStatus returns true, while passenger-count taps are never
 * gated. setSearchData fills the labels and hands the flight list to the adapter.
 */
package tw.com.valrovio.ui.mp.home.search

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewMpSearchBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class MpSearchCustomView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs),
    MpSearchFieldAdapter.MpSearchFieldAdapterListener {

    private lateinit var adapter: MpSearchFieldAdapter
    /**
     * Inflates the layout into this view and binds it, so the child views exist before init
     * attaches click handlers.
     */
    private val v = CustomViewMpSearchBinding.bind(inflate(context, R.layout.custom_view_mp_search, this))
    private lateinit var listener: MpSearchCustomViewListener
    private lateinit var searchMode: MpSearchMode

    init {
        v.passengerCountLayout.setOnClickListener {
            listener.onPassengerCountClick()
        }
        v.cabinLayout.setOnClickListener {
            if (checkIsApiOK()) {
                listener.onCabinClick()
            }
        }
        v.search.setOnClickListener {
            if (checkIsApiOK()) {
                // Reads the checkbox at tap time, so the listener gets the current direct-flight
                // choice.
                listener.onSearchClick(v.directFlightCheckBox.isChecked)
            }
        }
    }

    /**
     * Called by the adapter; like the other adapter callbacks, it is dropped unless the API status
     * check passes.
     */
    override fun deleteField(position: Int) {
        if (checkIsApiOK()) {
            listener.deleteField(position)
        }
    }

    override fun onSearchFieldClick(position: Int, editingField: MpSearchEditingField) {
        if (checkIsApiOK()) {
            listener.onSearchFieldClick(position, editingField)
        }
    }

    override fun onSearchFieldExchange(position: Int) {
        if (checkIsApiOK()) {
            listener.onSearchFieldExchange(position)
        }
    }

    fun setIsDirectFlight(isDirectFlight: Boolean) {
        v.directFlightCheckBox.isChecked = isDirectFlight
    }

    fun getIsDirectFlight(): Boolean = v.directFlightCheckBox.isChecked

    fun setInitial(searchMode: MpSearchMode, listener: MpSearchCustomViewListener) {
        this.listener = listener
        this.searchMode = searchMode
        adapter = MpSearchFieldAdapter(context, this@MpSearchCustomView, searchMode)
        v.recyclerView.adapter = adapter
    }

    fun setSearchData(searchData: MpSearchData) {
        v.cabin.text = searchData.cabin.name
        // Joins the three localized counts with single spaces, in adult, child, infant order.
        v.passengerCount.text = "${context.getString(R.string.number_of_adult, searchData.passengerCountOfAdult)} ${context.getString(
            R.string.number_of_kid, searchData.passengerCountOfChild)} ${context.getString(
            R.string.number_of_baby, searchData.passengerCountOfInfant)}"
        // In MULTI mode the add button only gets its handler, and its visibility is left to
        // showFieldButton and hideFieldButton. Other modes hide the button.
        if (searchMode == MpSearchMode.MULTI) {
            v.addDestination.setOnClickListener {
                listener.addField()
            }
        } else {
            v.addDestination.gone()
        }
        adapter.bindSearchField(searchData.flightList)
    }

    fun showFieldButton() {
        v.addDestination.show()
    }

    fun hideFieldButton() {
        v.addDestination.gone()
    }

    private fun checkIsApiOK(): Boolean = listener.getApiStatus()

    interface MpSearchCustomViewListener {

        fun onSearchFieldClick(position: Int, editingField: MpSearchEditingField)

        fun onSearchFieldExchange(position: Int)

        fun addField()

        fun deleteField(position: Int)

        fun onPassengerCountClick()

        fun onCabinClick()

        fun getApiStatus(): Boolean

        fun onSearchClick(isDirectFlight: Boolean)
    }
}
