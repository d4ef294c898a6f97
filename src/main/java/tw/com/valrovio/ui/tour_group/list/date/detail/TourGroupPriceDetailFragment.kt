/*
 * Shows a price breakdown for a tour group, built from a parcelable price object passed in the
 * fragment arguments. After the view is created, setData reads that object and shows or hides
 * three sections: tour fee, per-person prices and info. Each section is filled by its own method,
 * which clears its container and inflates one row per list entry. Once the sections are set, the
 * listener given to setListener is called, so setListener must run before the view is created.
 * Tour fee rows with a flagged entry can open a bottom sheet of bed description text, and the
 * fragment keeps only one such sheet at a time.
 */
package tw.com.valrovio.ui.tour_group.list.date.detail

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.google.android.material.bottomsheet.BottomSheetDialog

import tw.com.valrovio.R
import tw.com.valrovio.api.response.tour_group.TourGroupEveryOne
import tw.com.valrovio.api.response.tour_group.TourGroupInfo
import tw.com.valrovio.api.response.tour_group.TourGroupListPrice
import tw.com.valrovio.api.response.tour_group.TourGroupTourFee
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.FragmentTourGroupPriceDetailBinding
import tw.com.valrovio.databinding.ItemHorizontalTwoTextViewBinding
import tw.com.valrovio.databinding.ItemHsrOrderDetailFieldBinding
import tw.com.valrovio.databinding.ItemTourGroupCabinPriceFieldBinding
import tw.com.valrovio.databinding.ItemTourGroupPriceFieldBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setIsShow
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.TitleAndContentBottomSheet

class TourGroupPriceDetailFragment : BaseFragment() {

    companion object {
        private const val PRICE_TYPE = "TourGroupPriceDetailFragment_priceType"

        /**
         * Stores the price object under PRICE_TYPE. If the fragment is built another way, setData
         * finds no argument and returns early, so every section keeps its layout default and the
         * listener is never called.
         */
        fun newInstance(
            priceType: TourGroupListPrice
        ): TourGroupPriceDetailFragment {
            return TourGroupPriceDetailFragment().apply {
                val arg = Bundle().apply {
                    putParcelable(PRICE_TYPE, priceType)
                }
                arguments = arg
            }
        }
    }

    /**
     * Called once, at the end of setData, after all sections have been shown or hidden.
     */
    interface TourGroupPriceDetailFragmentListener {
        fun onPriceDataOK()
    }

    private lateinit var binding: FragmentTourGroupPriceDetailBinding

    /**
     * Has no default value, so if setData reaches the listener call before setListener has run,
     * reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: TourGroupPriceDetailFragmentListener
    fun setListener(listener: TourGroupPriceDetailFragmentListener) {
        this.listener = listener
    }

    /**
     * Holds the last dialog made by createBottomSheet and stays null until the first remark tap.
     * showBottomSheet reads it to avoid stacking dialogs, and the sheet's close button reads it to
     * dismiss.
     */
    private var bottomSheet: BottomSheetDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.fragment_tour_group_price_detail, container, false)
        // Every set method below reads this binding, so they can only run after onCreateView;
        // onViewCreated keeps that order.
        binding = FragmentTourGroupPriceDetailBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setData()
    }

    private fun setData() {
        // If the argument is missing or null, the method ends here, before any visibility change
        // and before the listener call.
        val price = arguments?.getParcelable<TourGroupListPrice>(PRICE_TYPE) ?: return

        // Each section is toggled together with the separator line under it. The info section has
        // no separator to toggle.
        if (price.tourFee != null) {
            binding.tourPriceLayout.show()
            binding.separateLine1.show()
            setTourPriceLayout(price.tourFee!!)
        } else {
            binding.tourPriceLayout.gone()
            binding.separateLine1.gone()
        }

        if (price.everyOne != null) {
            binding.everyOneLayout.show()
            binding.separateLine2.show()
            setEveryOneLayout(price.everyOne!!)
        } else {
            binding.everyOneLayout.gone()
            binding.separateLine2.gone()
        }

        if (price.info != null) {
            binding.infoLayout.show()
            setInfoLayout(price.info!!)
        } else {
            binding.infoLayout.gone()
        }

        // Runs even when all three sections are null, as long as the argument itself was present.
        listener.onPriceDataOK()
    }

    private fun setInfoLayout(priceInfo: TourGroupInfo) {
        binding.infoTitle.apply {
            setTitleText(priceInfo.title)
            setBackgroundLayoutColor("#ffffff")
            setTitleTextSize(14f)
            hideSeparationLine()
        }
        // The container is cleared first so that a repeated call replaces its rows instead of
        // adding to them.
        binding.infoListLayout.removeAllViews()

        priceInfo.list.forEach {
            // The row is inflated with a null parent, so the root layout_ attributes from its XML
            // are ignored. When addView adds the row, it gets the container's default layout
            // params.
            val view = View.inflate(context, R.layout.item_hsr_order_detail_field, null)
            val itemBinding = ItemHsrOrderDetailFieldBinding.bind(view)
            itemBinding.apply {
                title.text = it.title
                description.text = it.content
            }
            binding.infoListLayout.addView(view)
        }
    }

    private fun setEveryOneLayout(eachPrice: TourGroupEveryOne) {
        binding.everyOneTitle.apply {
            setTitleText(eachPrice.title)
            setBackgroundLayoutColor("#ffffff")
            setTitleTextSize(14f)
            hideSeparationLine()
        }

        // An empty remark hides the text view; the tour fee section does the same through
        // setIsShow.
        if (eachPrice.remark.isEmpty()) {
            binding.everyOneRemark.gone()
        } else {
            binding.everyOneRemark.show()
            binding.everyOneRemark.text = eachPrice.remark
        }

        binding.everyOneListLayout.removeAllViews()

        eachPrice.list.forEach {
            val view = View.inflate(context, R.layout.item_tour_group_price_field, null)
            val itemBinding = ItemTourGroupPriceFieldBinding.bind(view)

            itemBinding.apply {
                // The shared price row layout has two modes. priceLayout holds a single price with
                // an optional label, and listPriceLayout holds a list of type and price pairs.
                // This section uses the single mode, and the tour fee list uses the other one.
                priceLayout.show()
                listPriceLayout.gone()

                title.text = it.subTitle
                // When the price equals this fixed text, it is drawn in light grey; any other
                // value uses the dark text colour.
                if (it.price == "無此報價") {
                    secondText.setTextColor(Color.parseColor("#b4b4b4"))
                } else {
                    secondText.setTextColor(Color.parseColor("#333333"))
                }
                // With no label, the price sizes to its own width and aligns to the start. With a
                // label, the price gets a fixed width of 82 dp from getDp and aligns to the end,
                // so prices line up in one column across rows.
                if (it.everyText.isNullOrEmpty()) {
                    firstText.gone()
                    secondText.text = it.price
                    secondText.layoutParams.width =
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    secondText.gravity = Gravity.START
                } else {
                    firstText.text = it.everyText
                    secondText.layoutParams.width =
                        82.getDp()
                    secondText.text = it.price
                    secondText.gravity = Gravity.END
                }
            }
            binding.everyOneListLayout.addView(view)
        }
    }

    private fun setTourPriceLayout(tourPrice: TourGroupTourFee) {
        binding.tourPriceTitle.apply {
            setTitleText(tourPrice.title)
            setBackgroundLayoutColor("#ffffff")
            setTitleTextSize(14f)
            hideSeparationLine()
        }

        binding.tourPriceRemark.setIsShow(tourPrice.remark.isNotEmpty())
        binding.tourPriceRemark.text = tourPrice.remark

        binding.cabinPriceListLayout.removeAllViews()

        // Nothing is drawn if cabinPriceDetail or its priceList is null. Here inflate is called
        // with attach set to true, so each row goes into the container directly instead of through
        // addView. The four cells take their top and bottom titles from cabinPriceDetail and their
        // prices from the row. For example, with three cabin rows and an empty list, only the
        // third row loses its divider.
        tourPrice.cabinPriceDetail?.priceList?.forEachIndexed { i, it ->
            val itemBinding = ItemTourGroupCabinPriceFieldBinding.inflate(
                layoutInflater,
                binding.cabinPriceListLayout,
                true
            )
            itemBinding.apply {
                title.text = it.title
                firstPrice.apply {
                    setTopTitle(tourPrice.cabinPriceDetail.field1top)
                    setBottomTitle(tourPrice.cabinPriceDetail.field1bottom)
                    setPrice(it.field1Price)
                }
                secondPrice.apply {
                    setTopTitle(tourPrice.cabinPriceDetail.field2top)
                    setBottomTitle(tourPrice.cabinPriceDetail.field2bottom)
                    setPrice(it.field2Price)
                }
                thirdPrice.apply {
                    setTopTitle(tourPrice.cabinPriceDetail.field3top)
                    setBottomTitle(tourPrice.cabinPriceDetail.field3bottom)
                    setPrice(it.field3Price)
                }
                fourthPrice.apply {
                    setTopTitle(tourPrice.cabinPriceDetail.field4top)
                    setBottomTitle(tourPrice.cabinPriceDetail.field4bottom)
                    setPrice(it.field4Price)
                }

                // The last cabin row has no divider when no tour price rows follow
                if (i == tourPrice.cabinPriceDetail.priceList.lastIndex &&
                    tourPrice.list.isEmpty()
                ) {
                    divider.gone()
                }
            }
        }

        binding.tourPriceListLayout.removeAllViews()
        // Each tour fee entry uses the list mode of the shared row, with one two-text line for
        // each priceList entry.
        tourPrice.list.forEachIndexed { i, it ->
            val view = View.inflate(context, R.layout.item_tour_group_price_field, null)
            val itemBinding = ItemTourGroupPriceFieldBinding.bind(view)

            itemBinding.apply {
                title.text = it.subTitle
                listPriceLayout.removeAllViews()
                listPriceLayout.show()
                priceLayout.gone()
                // The remark link is shown if at least one price entry is flagged; otherwise it
                // keeps its layout default. Each tap calls showBottomSheet.
                if (it.priceList.any { field -> field.cnbRemark }) {
                    cnbRemark.show()
                    cnbRemark.setOnClickListener { showBottomSheet() }
                }
                it.priceList.forEach { field ->
                    val priceItemView =
                        View.inflate(context, R.layout.item_horizontal_two_text_view, null)
                    val priceItemBinding = ItemHorizontalTwoTextViewBinding.bind(priceItemView)
                    priceItemBinding.apply {
                        firstText.text = field.type
                        secondText.text = field.price
                        // Uses the same fixed-text check and grey colour as the per-person rows.
                        if (field.price == "無此報價") {
                            secondText.setTextColor(Color.parseColor("#b4b4b4"))
                        } else {
                            secondText.setTextColor(Color.parseColor("#333333"))
                        }
                    }
                    itemBinding.listPriceLayout.addView(priceItemView)
                }
            }
            binding.tourPriceListLayout.addView(view)
        }
    }

    /**
     * A new dialog is made only when none exists or the last one is no longer showing, so a tap
     * while a sheet is visible does nothing.
     */
    private fun showBottomSheet() {
        if (bottomSheet == null) {
            createBottomSheet()
        } else if (!bottomSheet!!.isShowing) {
            createBottomSheet()
        }
    }

    private fun createBottomSheet() {
        val cabinDetailDescriptionView = TitleAndContentBottomSheet(context())
        cabinDetailDescriptionView.setTitle(getString(R.string.bed_description_msg))
        cabinDetailDescriptionView.setCancelText(getString(R.string.close))
        // The content is several string resources joined directly, with no separator added between
        // them.
        cabinDetailDescriptionView.setContent(
            getString(R.string.bed_description_msg2) +
                    getString(R.string.bed_description_msg3) +
                    getString(R.string.bed_description_msg4) +
                    getString(R.string.bed_description_msg5) +
                    getString(R.string.bed_description_msg6) +
                    getString(R.string.bed_description_msg7)
        )
        // The close button dismisses whatever dialog bottomSheet holds when it is tapped, which is
        // the dialog created just below.
        cabinDetailDescriptionView.setCancelClickListener { bottomSheet?.dismiss() }
        // This replaces the previous reference; showBottomSheet calls this method only when that
        // earlier dialog is not showing.
        bottomSheet =
            BottomSheetDialog(context(), R.style.CustomBottomSheetDialogTheme)
        bottomSheet?.apply {
            setContentView(cabinDetailDescriptionView)
            show()

        }
    }
}
