/*
 * Bottom sheet where the user picks adult, child and infant counts with three NumberSelect
 * widgets, then confirms. The caller must call setListener, and may call setDefaultValue, before
 * the view is created. onViewCreated then sets each selector's bounds, routes its change callback
 * into the fragment's count fields and seeds it from those fields. On confirm,
 * MpSelectPeopleCountManager checks the counts. With no errors the listener receives them;
 * otherwise the first error appears in a toast that replaces any earlier one.
 */
package tw.com.valrovio.ui.mp.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import tw.com.valrovio.R
import tw.com.valrovio.databinding.FragmentMpSearchPeopleCountBinding
import tw.com.valrovio.extension.setOnCantQuicklyClickListener
import tw.com.valrovio.ui.common.NumberSelect

class MpSearchPeopleCountBottomSheetFragment: BottomSheetDialogFragment() {
    interface MpSearchPeopleCountBottomSheetFragmentListener {
        fun onPassengerCountSelected(adultCount: Int, childCount: Int, infantCount: Int)
    }
    private val adultMaxCount = 9
    private val adultMinCount = 1
    private val childMaxCount = 9
    private var childMinCount = 0
    private val infantMaxCount = 9
    private var infantMinCount = 0
    /**
     * Working counts start as one adult, no children and no infants. setDefaultValue can replace
     * them, and each selector's callback updates them.
     */
    private var adultCount = 1
    private var childCount = 0
    private var infantCount = 0
    /**
     * Holds the latest confirm check result, and only its first entry is ever shown.
     */
    private var errorTextList: List<String> = listOf()
    /**
     * setListener must be called before the view is created. A sheet the system recreated has
     * none, so it closes itself.
     */
    private lateinit var listener: MpSearchPeopleCountBottomSheetFragmentListener
    /**
     * Kept so a new error cancels the toast still showing instead of queuing behind it.
     */
    private var toast: Toast? = null
    private lateinit var v: FragmentMpSearchPeopleCountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_mp_search_people_count, container, false)
        val binding = FragmentMpSearchPeopleCountBinding.bind(view)
        v = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::listener.isInitialized) {
            dismiss()
            return
        }
        // **** MaxValue MinValue 要先設定好 initButtonListener 才有效果 ****
        v.adultCountSelect.apply {
            setMaxValue(adultMaxCount)
            setMinValue(adultMinCount)
            initButtonListener()
            setListener(object : NumberSelect.NumberSelectListener {
                override fun onValueChange(newValue: Int) {
                    adultCount = newValue
                }
            })
        }
        v.childCountSelect.apply {
            setMaxValue(childMaxCount)
            setMinValue(childMinCount)
            initButtonListener()
            setListener(object : NumberSelect.NumberSelectListener {
                override fun onValueChange(newValue: Int) {
                    this@MpSearchPeopleCountBottomSheetFragment.childCount = newValue
                }
            })
        }
        v.infantCountSelect.apply {
            setMaxValue(infantMaxCount)
            setMinValue(infantMinCount)
            initButtonListener()
            setListener(object : NumberSelect.NumberSelectListener {
                override fun onValueChange(newValue: Int) {
                    infantCount = newValue
                }
            })
        }
        // Seeded from the fields after bounds and listeners are set, so values given to
        // setDefaultValue before the view existed appear here.
        v.adultCountSelect.setDefaultValue(adultCount)
        v.childCountSelect.setDefaultValue(childCount)
        v.infantCountSelect.setDefaultValue(infantCount)
        v.confirm.setOnCantQuicklyClickListener {
            // The manager returns a list of messages, and an empty list means the counts pass and
            // go to the listener unchanged.
            val mpSelectPeopleCountManager = MpSelectPeopleCountManager()
            errorTextList = mpSelectPeopleCountManager.getErrorList(
                requireContext(), adultCount, childCount, infantCount)
            if (errorTextList.isEmpty()) {
                listener.onPassengerCountSelected(adultCount, childCount, infantCount)
                return@setOnCantQuicklyClickListener
            }
            showError()
        }
    }

    /**
     * Only writes the fields, so it reaches the selectors only if called before onViewCreated
     * seeds them. kidCount sets childCount and babyCount sets infantCount.
     */
    fun setDefaultValue(adultCount: Int, kidCount: Int, babyCount: Int) {
        this.adultCount = adultCount
        this.childCount = kidCount
        this.infantCount = babyCount
    }

    fun setListener(listener: MpSearchPeopleCountBottomSheetFragmentListener) {
        this.listener = listener
    }

    private fun showError() {
        // The empty-string fallback covers an empty list, though confirm only calls this when the
        // list has entries.
        val errorText = errorTextList.firstOrNull() ?: ""
        toast?.cancel()
        toast = Toast.makeText(requireContext(), errorText, Toast.LENGTH_SHORT)
        toast?.show()
    }

}
