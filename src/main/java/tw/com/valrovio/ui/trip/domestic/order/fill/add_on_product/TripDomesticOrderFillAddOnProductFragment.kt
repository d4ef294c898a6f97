/*
 * Shows an add-on product picker inside a fragment, or an API-failure error view when no add-on
 * data was passed in. newInstance stores the parcelled info in the arguments, and onViewCreated
 * reads it back to initialize the embedded view. User events from that view are relayed unchanged
 * to the host's Listener. The host pushes state back down through the public update methods. Those
 * methods use the lateinit binding, so they must only be called after onCreateView has run.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.add_on_product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.FragmentTripDomesticOrderFillAddOnProductBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ErrorMode

class TripDomesticOrderFillAddOnProductFragment : BaseFragment() {
    companion object {
        /**
         * Argument key shared by newInstance when writing and by addOnProductInfo when reading.
         */
        private const val DATA = "TripDomesticOrderFillAddOnProductFragment_addOnProductInfo"

        fun newInstance(addOnProductInfo: TripDomesticOrderFillAddOnProductView.AddOnProductInfo): TripDomesticOrderFillAddOnProductFragment {
            return TripDomesticOrderFillAddOnProductFragment().also {
                it.arguments = Bundle().apply {
                    putParcelable(DATA, addOnProductInfo)
                }
            }
        }
    }

    /**
     * Mirrors the embedded view's Listener one-to-one, with the indexes passed through exactly as
     * the view reports them.
     */
    interface Listener {
        fun onInitialized()
        fun onProductClicked(productIndex: Int)
        fun onPaxCheckStateChanged(productIndex: Int, paxIndex: Int)
        fun onTextChanged(productIndex: Int, paxIndex: Int, fieldIndex: Int, text: String)
        fun onDropdownClicked(productIndex: Int, paxIndex: Int, fieldIndex: Int)
    }

    private lateinit var binding: FragmentTripDomesticOrderFillAddOnProductBinding
    /**
     * Stays null until setListener is called, and events raised before then are dropped by the
     * safe calls below.
     */
    private var listener: Listener? = null
    /**
     * Read once on first access; it is null if the arguments or the DATA entry are missing, which
     * selects the error branch in onViewCreated.
     */
    private val addOnProductInfo by lazy {
        arguments?.getParcelable<TripDomesticOrderFillAddOnProductView.AddOnProductInfo>(DATA)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTripDomesticOrderFillAddOnProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addOnProductInfo?.also {
            binding.errorView.gone()
            // The listener is attached before initialize so that callbacks raised during
            // initialization reach the host.
            binding.addOnView.setListener(object : TripDomesticOrderFillAddOnProductView.Listener {
                override fun onInitialized() {
                    listener?.onInitialized()
                }

                override fun onProductClicked(productIndex: Int) {
                    listener?.onProductClicked(productIndex)
                }

                override fun onPaxCheckStateChanged(productIndex: Int, paxIndex: Int) {
                    listener?.onPaxCheckStateChanged(productIndex, paxIndex)
                }

                override fun onTextChanged(productIndex: Int, paxIndex: Int, fieldIndex: Int, text: String) {
                    listener?.onTextChanged(productIndex, paxIndex, fieldIndex, text)
                }

                override fun onDropdownClicked(productIndex: Int, paxIndex: Int, fieldIndex: Int) {
                    listener?.onDropdownClicked(productIndex, paxIndex, fieldIndex)
                }
            })
            binding.addOnView.initialize(it)
        } ?: binding.errorView.apply {
            show()
            setErrorMode(mode = ErrorMode.API_FAIL)
            setBtnTitle("")
            show()
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * The caller supplies checkedPaxCount; this method only displays it and does not count checked
     * passengers itself.
     */
    fun checkPax(productIndex: Int, paxIndex: Int, isChecked: Boolean, checkedPaxCount: Int) {
        binding.addOnView.checkPax(productIndex, paxIndex, isChecked)
        binding.addOnView.updatePaxCount(productIndex, checkedPaxCount)
    }

    fun updateDropdownText(productIndex: Int, paxIndex: Int, fieldIndex: Int, selectedOption: String) {
        binding.addOnView.updateDropdownText(productIndex, paxIndex, fieldIndex, selectedOption)
    }

    fun showErrorMessage(productIndex: Int, paxIndex: Int, fieldIndex: Int) {
        binding.addOnView.showErrorMessage(productIndex, paxIndex, fieldIndex)
    }
}
