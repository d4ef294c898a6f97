/*
 * Shows one promotion's title and text in a bottom sheet dialog and hands the close button's tap
 * to a listener that the caller supplies. The caller stores the data and the listener through the
 * two setters before the sheet is shown. onCreate applies the sheet theme, onCreateView inflates
 * the binding, and onViewCreated fills both texts, wires the button and hooks the listener that
 * expands the sheet when it shows. onViewCreated reads all three lateinit fields, so each must be
 * set by then.
 */
package tw.com.valrovio.ui.tour_group.schedule.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.Promotion
import tw.com.valrovio.databinding.CustomViewTourGroupPromotionBottomSheetBinding

/**
 * Bottom sheet with the product page's promotion title and text. Call setData and setListener
 * before it is shown; both fields are lateinit, so the view setup throws if either is missing.
 */
class TourGroupPromotionBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var binding: CustomViewTourGroupPromotionBottomSheetBinding
    private lateinit var promotion: Promotion
    private lateinit var listener: TourGroupPromotionBottomSheetFragmentListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to come before the dialog is created, and onCreate runs before the dialog
        // exists.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, because the dialog hosts the returned root.
        binding = CustomViewTourGroupPromotionBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialog is null when the fragment is not shown as a dialog; then no expand listener is
        // set and the sheet keeps the behaviour's default state.
        dialog?.setOnShowListener { di ->
            // Opens fully expanded, as the other promotion sheets of this page do.
            val d = di as BottomSheetDialog
            // design_bottom_sheet is the Material container that the behaviour is attached to; the
            // cast throws if the view is not found.
            val bottomSheetView = d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            BottomSheetBehavior.from(bottomSheetView).state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding.title.text = promotion.promotionTitle
        binding.content.text = promotion.promotionText
        // The tap only reaches the listener; this class does not dismiss itself, so closing the
        // sheet is up to the listener.
        binding.closeBottomBtn.setOnClickListener { listener.okBtnClick() }
    }

    fun setData(promotion: Promotion) {
        this.promotion = promotion
    }

    fun setListener(listener: TourGroupPromotionBottomSheetFragmentListener) {
        this.listener = listener
    }

    interface TourGroupPromotionBottomSheetFragmentListener {
        fun okBtnClick()
    }
}
