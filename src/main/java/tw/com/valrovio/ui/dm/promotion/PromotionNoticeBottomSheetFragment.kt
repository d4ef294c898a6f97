/*
 * Shows a promotion remark as HTML in a bottom sheet whose close button calls back to a listener.
 * Once the dialog is shown, the sheet is capped at three quarters of the screen height, opened
 * fully expanded and made non-draggable. The remark is saved in the instance state and read back
 * in onCreate.
 */
package tw.com.valrovio.ui.dm.promotion

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewPromotionNoticeBottomSheetBinding

/**
 * setData and setListener must both be called before the view is created. Both values are lateinit
 * fields, not arguments; if the fragment is recreated, the remark text is restored and the close
 * button dismisses the sheet itself.
 */
class PromotionNoticeBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var v: CustomViewPromotionNoticeBottomSheetBinding
    private lateinit var listener: PromotionNoticeBottomSheetFragmentListener
    /**
     * Read in onViewCreated; if neither setData nor saved state has set it, that read throws.
     */
    private lateinit var itemRemark: String

    interface PromotionNoticeBottomSheetFragmentListener {
        fun closePromotionBottomSheetFragment()
    }

    companion object {
        private const val KEY_ITEM_REMARK = "itemRemark"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state, when present, replaces whatever setData stored.
        savedInstanceState?.getString(KEY_ITEM_REMARK)?.let { itemRemark = it }
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        v = CustomViewPromotionNoticeBottomSheetBinding.inflate(inflater)
        return v.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs once the sheet is shown and laid out, so its measured height can be compared
        // with the limit.
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheetInternal =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)

            val displayMetrics = resources.displayMetrics
            val height = displayMetrics.heightPixels
            // Integer math: a 2400 px screen gives 1800. A 2000 px sheet is cut to 1800, and a
            // 1500 px sheet keeps its height.
            val maxHeight = (height * 3) / 4 // we need to calculate the height in pixels

            if (bottomSheetInternal.height > maxHeight) {
                bottomSheetInternal.layoutParams.height = maxHeight
                bottomSheetInternal.requestLayout()
            }
            // Clears any vertical offset on the sheet view so it sits at its laid-out position.
            bottomSheetDialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.translationY =
                0f
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With dragging off, the sheet cannot be swiped to collapse or hide.
            behavior.isDraggable = false
        }
        setPromotionNoticeContent()

        v.closeBottomBtn.setOnClickListener {
            // A sheet the system recreated has no listener, so it closes itself.
            if (::listener.isInitialized) listener.closePromotionBottomSheetFragment() else dismiss()
        }
    }

    /**
     * The one-argument Html.fromHtml is deprecated, hence the suppression; it turns tags in the
     * remark into styled text.
     */
    @Suppress("DEPRECATION")
    private fun setPromotionNoticeContent() {
        v.noticeContent.text  = Html.fromHtml(itemRemark)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Skipped when setData was never called, since reading the unset field would throw.
        if (::itemRemark.isInitialized) {
            outState.putString(KEY_ITEM_REMARK, itemRemark)
        }
    }

    fun setListener(listener: PromotionNoticeBottomSheetFragmentListener) {
        this.listener = listener
    }

    fun setData(itemRemark:String){
        this.itemRemark = itemRemark
    }
}
