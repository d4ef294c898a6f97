/*
 * Wraps a search form for the flight list screen, built from a bound layout that holds a top bar,
 * a nested MpSearchCustomView and a progress bar. This view serves as that nested view's callback
 * target and forwards most of its events to its own MpFlightListSearchCustomViewListener. Bar
 * clicks become cancel events. Callers must call setSearchMode before forwarded events can arrive,
 * and setListener before any of them are acted on.
 */
package tw.com.valrovio.ui.mp.list.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tw.com.valrovio.databinding.CustomViewMpFlightListSearchBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.mp.home.search.MpSearchCustomView
import tw.com.valrovio.ui.mp.home.search.MpSearchData
import tw.com.valrovio.ui.mp.home.search.MpSearchEditingField
import tw.com.valrovio.ui.mp.home.search.MpSearchMode

class MpFlightListSearchCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), MpSearchCustomView.MpSearchCustomViewListener {
    /**
     * The binding is inflated with attachToParent set to true, so its layout becomes this
     * FrameLayout's child.
     */
    private val v = CustomViewMpFlightListSearchBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays null until setListener is called, and the safe calls drop any event that comes before
     * then.
     */
    private var listener: MpFlightListSearchCustomViewListener? = null

    init {
        // Both the navigation icon and the action text lead to the same cancel callback.
        v.bar.setOnNavigationClickListener { listener?.onCancelClick() }
        v.bar.setOnActionTextClickListener { listener?.onCancelClick() }
    }

    /**
     * Always answers true to the nested search view.
     */
    override fun getApiStatus(): Boolean = true
    override fun onSearchFieldClick(position: Int, editingField: MpSearchEditingField) {
        listener?.onSearchFieldClick(position, editingField)
    }
    override fun onSearchFieldExchange(position: Int) {
        // The position is dropped because the outer listener's exchange callback takes no
        // argument.
        listener?.onSearchFieldExchange()
    }
    /**
     * Adding and deleting fields does nothing here.
     */
    override fun addField() {}
    override fun deleteField(position: Int) {}
    override fun onPassengerCountClick() {
        listener?.onPassengerCountClick()
    }
    override fun onCabinClick() {
        listener?.onCabinClick()
    }
    override fun onSearchClick(isDirectFlight: Boolean) {
        listener?.onSearchClick(isDirectFlight)
    }

    fun setListener(listener: MpFlightListSearchCustomViewListener) {
        this.listener = listener
    }

    fun setSearchMode(mode: MpSearchMode) {
        // Passes this view as the nested view's callback target, so no search events are forwarded
        // before this call.
        v.searchCustomView.setInitial(mode, this)
    }

    fun setIsDirectFlight(isDirectFlight: Boolean) {
        v.searchCustomView.setIsDirectFlight(isDirectFlight)
    }

    fun updateSearchView(searchData: MpSearchData) {
        v.searchCustomView.setSearchData(searchData)
    }

    fun showProgressBar() = v.progressBar.show()

    fun hideProgressBar() = v.progressBar.gone()

    interface MpFlightListSearchCustomViewListener {
        fun onSearchFieldClick(position: Int, editingField: MpSearchEditingField)
        fun onSearchFieldExchange()
        fun onPassengerCountClick()
        fun onCabinClick()
        fun onSearchClick(isDirectFlight: Boolean)
        fun onCancelClick()
    }
}
