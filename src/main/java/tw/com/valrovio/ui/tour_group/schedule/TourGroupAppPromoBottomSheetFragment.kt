/*
 * Shows an app-only promotion in a bottom sheet dialog that opens fully expanded. setData and
 * setListener must both be called before the view is created. onViewCreated reads both through
 * lateinit fields and would throw otherwise. onCreateView inflates the binding, and onViewCreated
 * wires the close button and fills the text views from the list.
 */
package tw.com.valrovio.ui.tour_group.schedule

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.Detail
import tw.com.valrovio.databinding.CustomViewTourGroupAppPromoBottomSheetBinding

class TourGroupAppPromoBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: CustomViewTourGroupAppPromoBottomSheetBinding
    private lateinit var detail: List<Detail>
    private lateinit var listener: TourGroupAppPromoBottomSheetFragmentListener

    companion object {
        const val TAG = "TourGroupAppPromoBottomSheet"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CustomViewTourGroupAppPromoBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setOnShowListener { di ->
            // 強制展開 BottomSheet
            val d = di as BottomSheetDialog
            val id = com.google.android.material.R.id.design_bottom_sheet
            val bottomSheetView = d.findViewById<View>(id) as FrameLayout
            val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheetView)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.closeBottomBtn.setOnClickListener {
            // The close button only notifies the listener, so dismissing the sheet is up to the
            // listener.
            listener.closeAppPromoBottomSheetFragment()
        }

        setPromoData()
    }

    /**
     * Every entry writes into the same views, so with several entries only the last one's values
     * stay on screen. An empty list leaves the layout's own text.
     */
    private fun setPromoData() {
        detail.forEach {
            binding.promoName.text = it.promoName
            binding.useDateRemark.text = it.useDateRemark
            binding.promoRemark.text = it.promoRemark
            binding.discountContent.text = it.discountContent
            // The badge is restyled only when limitText is present. Both colour strings go to
            // Color.parseColor, which throws on a string it cannot parse.
            if (it.limitText != null) {
                binding.appSpecify.text = it.limitText
                binding.appSpecify.setTextColor(Color.parseColor(it.limitTextColor))
                binding.appSpecify.setBackgroundColor(Color.parseColor(it.limitTextBackColor))
            }
        }
    }

    fun setListener(listener: TourGroupAppPromoBottomSheetFragmentListener) {
        this.listener = listener
    }

    fun setData(detail: List<Detail>) {
        this.detail = detail
    }

    interface TourGroupAppPromoBottomSheetFragmentListener {
        fun closeAppPromoBottomSheetFragment()
    }
}
