/*
 * Shows rental stations as radio-button rows in a bottom sheet dialog, keeps one chosen station
 * key, and reports view creation, map taps and submit through a Listener. Once the view exists,
 * onViewCreated wires the toolbar and submit button and then calls the listener, and initView can
 * fill the rows from then on. initView needs the binding set in onCreateView, and setListener must
 * come before onViewCreated or the callbacks are skipped. Submit stays disabled while no key is
 * chosen.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.transport.rental_station_selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderSelectTransportRentalStationSelectionBinding
import tw.com.valrovio.databinding.ItemTripDomesticOrderSelectTransportRentalStationBinding

class TripDomesticOrderSelectTransportRentalStationSelectionBottomSheetFragment :
    BottomSheetDialogFragment() {
    companion object {
        const val TAG =
            "TripDomesticOrderSelectTransportRentalStationSelectionBottomSheetFragment"
    }

    interface Listener {
        fun onViewCreated()
        fun onViewTheMapClicked(itemKey: String)
        fun onSubmitClicked(selectedItemKey: String)
    }

    /**
     * Set in onCreateView; initView and updateButtonStatus read it, so calling them earlier throws
     * on the uninitialized lateinit.
     */
    private lateinit var customViewBinding: CustomViewTripDomesticOrderSelectTransportRentalStationSelectionBinding
    private var listener: Listener? = null
    /**
     * Null means nothing is chosen, which keeps submit disabled.
     */
    private var selectedItemKey: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogRoundCornerTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        customViewBinding =
            CustomViewTripDomesticOrderSelectTransportRentalStationSelectionBinding.inflate(
                layoutInflater
            )
        return customViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        customViewBinding.bar.setOnNavigationClickListener { dismiss() }
        customViewBinding.submit.setOnClickListener {
            // A callback only fires when a key is set, but the sheet is dismissed either way.
            selectedItemKey?.let {
                listener?.onSubmitClicked(it)
            }
            dismiss()
        }
        // Runs after the click handlers are attached, so the host can call initView from this
        // callback.
        listener?.onViewCreated()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Guards against showing the same fragment instance twice, which would add it to the
        // manager again.
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    /**
     * Each call appends rows to rentalStationLayout and does not remove rows from earlier calls.
     */
    fun initView(rentalStationList: List<RentalStation>) {
        // Each button sits in its own inflated row, so single choice is kept by hand through this
        // variable.
        var lastCheckedRadioButton: RadioButton? = null
        rentalStationList.forEach { rentalStation ->
            val stationBinding =
                ItemTripDomesticOrderSelectTransportRentalStationBinding.inflate(
                    layoutInflater, customViewBinding.rentalStationLayout, true
                )
            stationBinding.name.text = rentalStation.name
            stationBinding.memo.text = rentalStation.businessMemo
            stationBinding.radioButton.apply {
                stationBinding.radioButton.isEnabled =
                    rentalStation.isEnabled
                // The initial state is set before the change listener is attached, so it triggers
                // no callback.
                stationBinding.radioButton.isChecked = rentalStation.isSelected
                if (rentalStation.isSelected) {
                    lastCheckedRadioButton = stationBinding.radioButton
                }
                // If several stations arrive selected, the last one in the list sets both the key
                // and lastCheckedRadioButton.
                if (rentalStation.isSelected) {
                    selectedItemKey = rentalStation.key
                }
                setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        // Unchecking the previous button calls its listener with isChecked false,
                        // which does nothing.
                        lastCheckedRadioButton?.isChecked = false
                        lastCheckedRadioButton = buttonView as RadioButton
                        selectedItemKey = rentalStation.key
                        updateButtonStatus()
                    }
                }
            }
            stationBinding.root.setOnClickListener {
                // Taps on a disabled row are ignored; checking the button runs the change listener
                // above.
                if (rentalStation.isEnabled.not()) {
                    return@setOnClickListener
                }
                stationBinding.radioButton.isChecked = true
            }
            stationBinding.viewTheMap.setOnClickListener {
                listener?.onViewTheMapClicked(rentalStation.key)
            }
        }
        // Enables submit when a preselected station supplied a key.
        updateButtonStatus()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    private fun updateButtonStatus() {
        customViewBinding.submit.isEnabled = selectedItemKey != null
    }

    data class RentalStation(
        val key: String,
        val name: String,
        val businessMemo: String,
        var isEnabled: Boolean,
        var isSelected: Boolean
    )
}
