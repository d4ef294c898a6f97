/*
 * Lists the promotions as collapsible rows inside a fully expanded, non-draggable bottom sheet and
 * passes row actions to a listener. As with the app-only sheet, setData and setListener must be
 * called before the view is created. setNormalPromoData rebuilds every row from detail when the
 * view is created and again on each onResume. After building the rows it caps the scroll area's
 * height when there are more than three. Claiming a promotion calls the listener and shows a
 * progress bar that stays until hideProgressBar is called.
 */
package tw.com.valrovio.ui.tour_group.schedule

import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.Detail
import tw.com.valrovio.api.response.tour_group.PromoRepeat
import tw.com.valrovio.databinding.CustomViewTourGroupNormalPromoBottomSheetBinding
import tw.com.valrovio.databinding.ItemPromoDetailNewExpandBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.setOnCantQuicklyClickListener
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.member.login.LoginActivity
import tw.com.valrovio.util.Validation.CommonValidate

class TourGroupNormalPromoBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: CustomViewTourGroupNormalPromoBottomSheetBinding
    private lateinit var detail: List<Detail>
    private lateinit var listener: TourGroupNormalPromoBottomSheetFragmentListener

    companion object {
        const val TAG = "TourGroupNormalPromoBottomSheet"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Only setData and setListener fill detail and listener, so an instance restored from
        // saved state has neither and is dismissed instead.
        savedInstanceState?.run {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CustomViewTourGroupNormalPromoBottomSheetBinding.inflate(inflater)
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
            // Dragging is turned off, so the sheet cannot be dragged out of its expanded state.
            behavior.isDraggable = false
        }

        binding.closeBottomBtn.setOnClickListener {
            listener.closeNormalPromoBottomSheetFragment()
        }

        setNormalPromoData()
    }

    fun setNormalPromoData() {
        val layoutInflater = LayoutInflater.from(requireContext())
        // Clearing first keeps rows from doubling, because the first showing runs this from both
        // onViewCreated and onResume.
        binding.linearLayout.removeAllViews()
        detail.forEach { promotion ->
            val promoBinding = ItemPromoDetailNewExpandBinding
                .bind(layoutInflater.inflate(R.layout.item_promo_detail_new_expand, binding.linearLayout,false))

            // Each row keeps its own expand flag in this closure, starting at false. Since
            // onResume rebuilds the rows, any row the user opened returns to that start.
            var expand = false
            promoBinding.promoTopConstraintLayout.setOnClickListener {
                expand = !expand
                if (expand) {
                    promoBinding.promoBottomConstraintLayout.show()
                    promoBinding.promoRight.setBackgroundResource(R.drawable.bg_ebe3ff_top_right_radius_4dp)
                    promoBinding.promoRuleImage.setImageResource(R.mipmap.booking_hotel_pullup)
                } else {
                    promoBinding.promoBottomConstraintLayout.gone()
                    promoBinding.promoRight.setBackgroundResource(R.drawable.bg_ebe3ff_top_right_bottom_right_radius_4dp)
                    promoBinding.promoRuleImage.setImageResource(R.mipmap.booking_hotel_pulldown)
                }
            }

            // The app-only badge and the use marker are always hidden in these rows.
            with(promoBinding.appSpecify) {
                gone()
                layoutParams.height = 0
            }
            promoBinding.promoUse.gone()

            promoBinding.promoName.text = promotion.promoName
            promoBinding.useDateRemark.text = promotion.useDateRemark
            promoBinding.discountContent.text = promotion.discountContent
            promoBinding.promoRemark.text = promotion.promoRemark
            // The amount line appears only when discountAmount has text. A remark, if present,
            // goes before it with one space, so remark "up to" and amount "500" show "up to 500".
            if (!promotion.discountAmount.isNullOrEmpty()) {
                promoBinding.discountAmount.show()
                promoBinding.discountAmount.text = if (promotion.discountAmountRemark.isNullOrEmpty()) {
                    promotion.discountAmount
                } else {
                    "${promotion.discountAmountRemark} ${promotion.discountAmount}"
                }
            } else {
                promoBinding.discountAmount.gone()
            }

            // The claim button has three looks. Logged in and available shows purple on white and
            // claims the promoCode. Logged in but unavailable shows white text with no click
            // handler. Logged out looks like the available state but opens the login screen.
            if (promotion.buttonVisibleMark && promotion.availableText.isNotNullAndNotEmpty()) {
                promoBinding.addPromo.show()
                with(promoBinding.addPromo) {
                    if (CommonValidate().checkLogin()) {
                        if (promotion.availableMark) {
                            text = promotion.availableText
                            setTextColor(Color.parseColor("#84329b"))
                            setBackgroundResource(R.drawable.bg_ffffff_radius_17_half)
                            setOnClickListener {
                                listener.availablePromoButtonCLick(promotion.promoCode)
                                // No code in this class hides the bar again; hideProgressBar is
                                // the public counterpart for callers.
                                showProgressBar()
                            }
                        } else {
                            text = promotion.availableText
                            setTextColor(Color.parseColor("#ffffff"))
                            setBackgroundResource(R.drawable.bg_trans_000000_radius_17_half)
                        }
                    } else {
                        text = promotion.availableText
                        setTextColor(Color.parseColor("#84329b"))
                        setBackgroundResource(R.drawable.bg_ffffff_radius_17_half)
                        setOnClickListener {
                            val intent = LoginActivity.getIntentByLogin(requireContext())
                            startActivity(intent)
                        }
                    }
                }
            } else {
                promoBinding.addPromo.gone()
            }

            // With an empty url the detail link is only made unclickable, so its visibility stays
            // as the layout sets it.
            if (promotion.url.isNotEmpty()) {
                promoBinding.promoDetail.show()
                promoBinding.promoDetail.setOnCantQuicklyClickListener {
                    listener.promoDetailDescriptionClick(promotion.url)
                }
            } else {
                promoBinding.promoDetail.isClickable = false
            }

            // The repeat row shows only for a non-null promoRepeat with a non-empty title. Its
            // image and tap handler appear only when content is also non-empty, so a title-only
            // entry shows but does nothing when tapped.
            promotion.promoRepeat?.let { item ->
                if (!item.title.isNullOrEmpty()) {
                    promoBinding.promoRepeatTitle.text = item.title
                    promoBinding.promoRepeat.show()
                    if (!item.content.isNullOrEmpty()) {
                        promoBinding.promoRepeatImage.show()
                        promoBinding.promoRepeat.setOnClickListener {
                            listener.onPromoRepeatClick(item)
                        }
                    } else {
                        promoBinding.promoRepeatImage.gone()
                    }
                } else {
                    promoBinding.promoRepeat.gone()
                }
            } ?: run {
                promoBinding.promoRepeat.gone()
            }

            binding.linearLayout.addView(promoBinding.root)
        }
        setScrollLayout()
    }

    private fun setScrollLayout() {
        with(binding.scrollLayout) {
            // With four or more promotions the scroll area is fixed at 75% of the screen height,
            // for example 1800 px on a 2400 px display. With three or fewer it keeps the layout's
            // height.
            if (detail.size > 3) {
                layoutParams.height = getBottomSheetMaxHeight()
            }
        }
    }

    /**
     * Rebuilding on each resume re-reads checkLogin, so the claim buttons reflect a login finished
     * in LoginActivity.
     */
    override fun onResume() {
        super.onResume()
        setNormalPromoData()
    }

    private fun getBottomSheetMaxHeight(): Int {
        val metrics = DisplayMetrics()
        // If the fragment has no activity the metrics stay zero and this returns 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        return (metrics.heightPixels * 0.75).toInt()
    }

    fun setListener(listener: TourGroupNormalPromoBottomSheetFragmentListener) {
        this.listener = listener
    }

    fun setData(detail: List<Detail>) {
        this.detail = detail
    }

    fun showProgressBar() {
        binding.progressBar.show()
    }

    fun hideProgressBar() {
        binding.progressBar.gone()
    }

    /**
     * The detail link passes the promotion url, the claim button passes its promoCode, the repeat
     * row passes its PromoRepeat, and the close button only asks the listener to close.
     */
    interface TourGroupNormalPromoBottomSheetFragmentListener {
        fun promoDetailDescriptionClick(url: String)
        fun availablePromoButtonCLick(promo: String)
        fun onPromoRepeatClick(repeat: PromoRepeat)
        fun closeNormalPromoBottomSheetFragment()
    }
}
