/*
 * Shows a people selector inside a full-height bottom sheet dialog and passes its events on to one
 * host listener. The binding is created in onCreateView, so the host should wait for
 * Listener.onViewCreated before calling initView or the per-key setters, which all forward to the
 * embedded selector view. Minus, plus and car-rental clicks are passed through by option key.
 * Confirm notifies the host and then dismisses, and every dismissal ends with onDismiss.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.plan.people_selector

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderSelectPlanPeopleSelectorBottomSheetBinding

class TripDomesticOrderSelectPlanPeopleSelectorBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Lateinit and assigned in onCreateView; any setter called before that throws.
     */
    private lateinit var v: CustomViewTripDomesticOrderSelectPlanPeopleSelectorBottomSheetBinding
    /**
     * Holds a single listener, which setListener replaces; events raised before one is set are
     * dropped.
     */
    private var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate so the theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent because the dialog supplies the container.
        v = CustomViewTripDomesticOrderSelectPlanPeopleSelectorBottomSheetBinding.inflate(
            layoutInflater, null, false
        )
        return v.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        v.bar.setOnNavigationClickListener {
            dismiss()
        }
        // The host gets onConfirmClick first, then onDismiss through the dismissal.
        v.confirm.setOnClickListener {
            listener?.onConfirmClick()
            dismiss()
        }

        // Fires only after the buttons are wired, telling the host that initView and the setters
        // are now usable.
        listener?.onViewCreated()
    }

    override fun onStart() {
        super.onStart()

        // Open the sheet fully expanded and skip the collapsed state
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let {
                BottomSheetBehavior.from(it).apply {
                    skipCollapsed = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Skips a second add when show is called while this fragment is already added.
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs however the sheet closes, whether by the bar's navigation button, confirm or the
        // dialog's own dismissal.
        listener?.onDismiss()
    }

    /**
     * Rebuilds the selector's options and registers a fresh selector listener on each call,
     * replacing the earlier one.
     */
    fun initView(
        title: String,
        optionDataList: List<TripDomesticOrderSelectPlanPeopleSelectorView.OptionData>,
        isCarRentalOptionVisible: Boolean,
        isCarRentalChecked: Boolean,
        remarkList: List<String>?,
        isConfirmEnable: Boolean
    ) {
        v.peopleSelector.initView(
            title,
            optionDataList,
            isCarRentalOptionVisible,
            isCarRentalChecked,
            remarkList
        )
        // Reads this.listener at click time, so a listener set after initView still receives these
        // events.
        v.peopleSelector.setListener(
            object : TripDomesticOrderSelectPlanPeopleSelectorView.Listener {
                override fun onMinusClick(key: String) {
                    listener?.onMinusClick(key)
                }

                override fun onPlusClick(key: String) {
                    listener?.onPlusClick(key)
                }

                override fun onIsCarRentalClick() {
                    listener?.onIsCarRentalClick()
                }

            })
        v.confirm.isEnabled = isConfirmEnable
    }

    fun setOptionNote(key: String, note: String) {
        v.peopleSelector.setOptionNote(key, note)
    }

    /**
     * The count arrives as text and is forwarded unchanged for the row with this key.
     */
    fun setOptionCount(key: String, count: String) {
        v.peopleSelector.setOptionCount(key, count)
    }

    fun setOptionIsMinusEnable(key: String, isMinusEnable: Boolean) {
        v.peopleSelector.setOptionIsMinusEnable(key, isMinusEnable)
    }

    fun setOptionIsPlusEnable(key: String, isPlusEnable: Boolean) {
        v.peopleSelector.setOptionIsPlusEnable(key, isPlusEnable)
    }

    fun setOptionIsShow(key: String, isShow: Boolean) {
        v.peopleSelector.setOptionIsShow(key, isShow)
    }

    fun setIsCarRentalChecked(isCarRentalChecked: Boolean) {
        v.peopleSelector.setIsCarRentalChecked(isCarRentalChecked)
    }

    fun setIsConfirmEnable(isConfirmEnable: Boolean) {
        v.confirm.isEnabled = isConfirmEnable
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Callbacks the host implements; option events are identified by the same key strings passed
     * in OptionData.
     */
    interface Listener {
        fun onMinusClick(key: String)
        fun onPlusClick(key: String)
        fun onIsCarRentalClick()
        fun onConfirmClick()
        fun onDismiss()
        fun onViewCreated()
    }

}
