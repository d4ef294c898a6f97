/*
 * Shows a themed bottom sheet listing saved passengers so the caller can pick one for a passenger
 * field of a given type. The caller must call setListener and setCommonPaxList before the view is
 * created. onViewCreated then builds the adapter and hands it the field type and list. Taps travel
 * from the row holder to the adapter, then to this fragment, then to the caller's listener.
 */
package tw.com.valrovio.ui.mp.booking.passenger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tw.com.valrovio.R
import tw.com.valrovio.api.response.mp.MpBookingCommonPax
import tw.com.valrovio.databinding.FragmentMpSelectCommonPaxBinding

/**
 * Implements the adapter's listener so row taps come back here before going on to the caller.
 */
class MpBookingCommonPaxBottomSheetFragment: BottomSheetDialogFragment(), MpSelectCommonPaxAdapter.MpSelectCommonPaxAdapterListener {

    private lateinit var fragmentBinding: FragmentMpSelectCommonPaxBinding
    private lateinit var listener: MpBookingCommonPaxBottomSheetFragmentListener
    /**
     * Passenger type code of the field being filled; each row compares it with its passenger's
     * value to decide whether the row can be picked.
     */
    private lateinit var fieldPaxType: String

    private lateinit var commonPaxList: List<MpBookingCommonPax>
    private lateinit var titleString: String

    /**
     * Implemented by the caller. It gets the chosen passenger, the message for a passenger of the
     * wrong type, and the close-button tap.
     */
    interface MpBookingCommonPaxBottomSheetFragmentListener {
        fun onCommonPaxSelected(commonPax : MpBookingCommonPax)
        fun onCommonPaxCantSelect(toastString: String)
        fun onCommonPaxBottomSheetClose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before the dialog is built, so the sheet is created with this theme.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_mp_select_common_pax, container, false)
        // Kept in a field because onViewCreated reads the list, close button and title through it.
        fragmentBinding = FragmentMpSelectCommonPaxBinding.bind(view)
        return view
    }

    /**
     * setListener and setCommonPaxList must be called before the view is created. A sheet the
     * system recreated has neither, so it closes itself.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::listener.isInitialized) {
            dismiss()
            return
        }

        val context = requireContext()
        val mpSelectCommonPaxAdapter =MpSelectCommonPaxAdapter(context,this)
        fragmentBinding.recyclerView.adapter = mpSelectCommonPaxAdapter
        fragmentBinding.recyclerView.addItemDecoration(DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL))
        // The close button only notifies the listener and does not dismiss the sheet here, so the
        // listener must close it.
        fragmentBinding.close.setOnClickListener {
            listener.onCommonPaxBottomSheetClose()
        }
        // The adapter stores the type and list and redraws every row.
        mpSelectCommonPaxAdapter.setCommonPaxList(fieldPaxType, commonPaxList)
        fragmentBinding.title.text = titleString
    }

    /**
     * Forwards the holder's prepared message unchanged.
     */
    override fun onCommonPaxCantSelect(toastString: String) {
        listener.onCommonPaxCantSelect(toastString)
    }

    override fun onCommonPaxSelected(commonPax: MpBookingCommonPax) {
        listener.onCommonPaxSelected(commonPax)
    }

    fun setListener(listener: MpBookingCommonPaxBottomSheetFragmentListener) {
        this.listener = listener
    }

    /**
     * The argument order is title, type, list, while the adapter's setter takes only type and
     * list.
     */
    fun setCommonPaxList(title: String, type: String, commonPaxList: List<MpBookingCommonPax>) {
        this.fieldPaxType = type
        this.titleString = title
        this.commonPaxList = commonPaxList
    }
}
