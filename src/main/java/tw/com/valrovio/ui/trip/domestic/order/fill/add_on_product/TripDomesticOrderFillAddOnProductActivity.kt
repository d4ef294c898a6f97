/*
 * Hosts the add-on product form for one group. onCreate reads a group index and a Parceler-wrapped
 * data object, then builds the presenter; onBindProductInfoList creates one fragment per product
 * info entry inside a ViewPager2, with optional tabs. Each fragment's events go to the presenter
 * tagged with its page index. Callbacks arriving through the View contract are sent back to the
 * fragment at that index in fragmentList. Submit starts validation: success returns the group
 * index and data as the activity result, and failure marks the offending field.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.add_on_product

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.response.trip.domestic.detail.TripDomesticDetailAdditionalProductDetail
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTripDomesticOrderFillAddOnProductBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.trip.domestic.OptionModel
import tw.com.valrovio.model.trip.domestic.TripDomesticOrderFillAddOnProductDataDomain
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.FillDocumentBottomSheet
import tw.com.valrovio.ui.trip.domestic.detail.additional_product_information.TripDomesticDetailAdditionalProductInformationActivity
import tw.com.valrovio.util.setupHideKeyboardListener

class TripDomesticOrderFillAddOnProductActivity :
    BaseActivity(),
    TripDomesticOrderFillAddOnProductContract.View {
    companion object {
        /**
         * Public because it names both the input extra and the result extra, so the caller can
         * tell which group the returned data belongs to.
         */
        const val GROUP_INDEX =
            "TripDomesticOrderFillAddOnProductActivity_groupIndex"

        /**
         * Private: only getIntent writes this extra, and only onCreate reads it.
         */
        private const val PRODUCT_DATA =
            "TripDomesticOrderFillAddOnProductActivity_productDataList"
        /**
         * Result extra key for the validated data set in onValidateSuccess.
         */
        const val SELECTED_DATA =
            "TripDomesticOrderFillAddOnProductActivity_selectedData"

        /**
         * Wraps the data with Parcels.wrap, which onCreate undoes with Parcels.unwrap; callers
         * should build the launch intent here rather than fill the extras themselves.
         */
        fun getIntent(
            context: Context,
            groupIndex: Int,
            addOnProductData: TripDomesticOrderFillAddOnProductDataDomain,
        ): Intent {
            return Intent(context, TripDomesticOrderFillAddOnProductActivity::class.java).apply {
                putExtra(GROUP_INDEX, groupIndex)
                putExtra(PRODUCT_DATA, Parcels.wrap(addOnProductData))
            }
        }
    }

    private lateinit var presenter: TripDomesticOrderFillAddOnProductPresenter
    private lateinit var binding: ActivityTripDomesticOrderFillAddOnProductBinding
    /**
     * The position in this list is the fragmentIndex passed to and from the presenter, and the
     * ViewPager adapter returns these same instances by position, so page, list index and
     * fragmentIndex stay equal.
     */
    internal val fragmentList = mutableListOf<TripDomesticOrderFillAddOnProductFragment>()

    /**
     * One dialog is reused for every dropdown; showBottomSheet swaps in a fresh content view each
     * time it opens.
     */
    private val bottomSheetDialogFragment: BottomSheetDialog by lazy {
        BottomSheetDialog(context(), R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityTripDomesticOrderFillAddOnProductBinding.inflate(layoutInflater).apply {
                setContentView(root)
            }

        // -1 marks a missing extra.
        val groupIndex = intent.getIntExtra(GROUP_INDEX, -1)
        val productData =
            Parcels.unwrap<TripDomesticOrderFillAddOnProductDataDomain>(
                intent.getParcelableExtra(PRODUCT_DATA),
            )

        when {
            // On bad input the page closes before presenter is assigned and before any click
            // listener is set, so the lateinit presenter is never read.
            groupIndex == -1 || productData == null -> {
                val alertMsg = getString(R.string.unable_to_open_page)
                showToast(alertMsg)
                finish()
            }

            else -> {
                presenter =
                    TripDomesticOrderFillAddOnProductPresenter(this, groupIndex, productData)
                addClickEvent()
            }
        }
    }

    override fun onApiFail(alertMsg: String) {
        // Shows the shared error view in API_FAIL mode with an empty button title.
        with(binding.errorView) {
            setErrorMode(ErrorMode.API_FAIL)
            setBtnTitle("")
            show()
        }
    }

    override fun onTitleInitialized(title: String) {
        // The title is the add_on string followed directly by the given text, with no separator.
        binding.bar.setTitle(getString(R.string.add_on) + title)
    }

    override fun onBindProductInfoList(
        addOnProductInfoList: List<TripDomesticOrderFillAddOnProductView.AddOnProductInfo>,
        tabTitleList: List<String>,
    ) {
        // Order matters: the adapter's createFragment reads fragmentList, so fragments must exist
        // first, and TabLayoutMediator.attach throws if the ViewPager has no adapter yet.
        createFragment(addOnProductInfoList)
        initViewPager(addOnProductInfoList)
        initTab(tabTitleList)
    }

    override fun onPaxSelectionStateChanged(
        fragmentIndex: Int,
        productIndex: Int,
        paxIndex: Int,
        isSelected: Boolean,
        checkedPaxCount: Int,
    ) {
        // fragmentIndex is used directly, with no bounds check or exception handling here.
        fragmentList[fragmentIndex].checkPax(productIndex, paxIndex, isSelected, checkedPaxCount)
    }

    override fun onProductDataPrepared(title: String, contentList: List<TripDomesticDetailAdditionalProductDetail>) {
        startActivity(TripDomesticDetailAdditionalProductInformationActivity.getIntent(context(), title, contentList))
    }

    override fun onOptionDataPrepared(
        fragmentIndex: Int,
        productIndex: Int,
        paxIndex: Int,
        fieldIndex: Int,
        optionData: Pair<List<OptionModel>, OptionModel?>?,
    ) {
        // A null pair is shown as an API failure toast; otherwise the pair holds the option list
        // and the currently selected option, which may be null.
        when (optionData) {
            null -> {
                val alertMsg = getString(R.string.api_fail_alert)
                showToast(alertMsg)
            }

            else -> {
                val (options, selectItem) = optionData
                showBottomSheet(
                    optionList = options,
                    selectItem = selectItem,
                    listener =
                        object : FillDocumentBottomSheet.FillDocumentBottomSheetListener {
                            override fun <T> onDocumentTypeSelected(documentType: T) {
                                // The listener method is generic, so only OptionModel selections
                                // are applied; any other type leaves the sheet open.
                                if (documentType is OptionModel) {
                                    presenter.updateOption(
                                        fragmentIndex,
                                        productIndex,
                                        paxIndex,
                                        fieldIndex,
                                        documentType,
                                    )
                                    // The option is handed to the presenter before the dialog is
                                    // dismissed.
                                    if (bottomSheetDialogFragment.isShowing) {
                                        bottomSheetDialogFragment.dismiss()
                                    }
                                }
                            }
                        },
                )
            }
        }
    }

    override fun onOptionUpdated(
        fragmentIndex: Int,
        productIndex: Int,
        paxIndex: Int,
        fieldIndex: Int,
        selectedOption: String,
    ) {
        // Only IllegalArgumentException from the fragment is turned into a toast; other exceptions
        // still propagate.
        try {
            fragmentList[fragmentIndex].updateDropdownText(productIndex, paxIndex, fieldIndex, selectedOption)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            val alertMsg = getString(R.string.api_fail_alert)
            showToast(alertMsg)
        }
    }

    override fun onValidateSuccess(
        groupIndex: Int,
        data: TripDomesticOrderFillAddOnProductDataDomain,
    ) {
        val resultIntent =
            Intent().apply {
                putExtra(GROUP_INDEX, groupIndex)
                // Unlike PRODUCT_DATA, this is not wrapped with Parcels, so the cast only succeeds
                // if the domain type itself implements Parcelable.
                putExtra(SELECTED_DATA, data as Parcelable)
            }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun onValidateFailure(
        fragmentIndex: Int,
        productIndex: Int,
        paxIndex: Int,
        fieldIndex: Int,
    ) {
        try {
            fragmentList[fragmentIndex].showErrorMessage(productIndex, paxIndex, fieldIndex)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            val alertMsg = getString(R.string.api_fail_alert)
            showToast(alertMsg)
        }
    }

    override fun onError() {
        // Shown as a toast only; the page stays open and the error view stays hidden.
        val alertMsg = getString(R.string.networkError_noApi3)
        showToast(alertMsg)
    }

    private fun addClickEvent() {
        with(binding) {
            bar.setOnNavigationClickListener {
                // Goes through the back dispatcher so any registered back callbacks handle the
                // toolbar arrow the same way as the system back.
                onBackPressedDispatcher.onBackPressed()
            }
            // The outcome comes back as onValidateSuccess or onValidateFailure.
            submit.setOnClickListener { presenter.validate() }
        }
    }

    private fun createFragment(addOnProductInfoList: List<TripDomesticOrderFillAddOnProductView.AddOnProductInfo>) {
        // Each listener captures its own fragmentIndex, so the fragment only reports product, pax
        // and field indices. For example, a text change on the second page reaches the presenter
        // with fragmentIndex 1.
        addOnProductInfoList.forEachIndexed { fragmentIndex, addOnProductInfo ->
            val fragment =
                TripDomesticOrderFillAddOnProductFragment.newInstance(
                    addOnProductInfo,
                ).apply {
                    setListener(
                        object : TripDomesticOrderFillAddOnProductFragment.Listener {
                            override fun onInitialized() {
                                // Posting defers the keyboard-hiding setup until the root view's
                                // queued work runs. This happens each time a fragment reports that
                                // it is initialized.
                                binding.root.post {
                                    binding.root.setupHideKeyboardListener(this@TripDomesticOrderFillAddOnProductActivity)
                                }
                            }

                            override fun onProductClicked(productIndex: Int) {
                                presenter.findProductData(fragmentIndex, productIndex)
                            }

                            override fun onPaxCheckStateChanged(
                                productIndex: Int,
                                paxIndex: Int,
                            ) {
                                presenter.updatePaxSelection(fragmentIndex, productIndex, paxIndex)
                            }

                            override fun onTextChanged(
                                productIndex: Int,
                                paxIndex: Int,
                                fieldIndex: Int,
                                text: String,
                            ) {
                                presenter.updateInputText(
                                    fragmentIndex,
                                    productIndex,
                                    paxIndex,
                                    fieldIndex,
                                    text,
                                )
                            }

                            override fun onDropdownClicked(
                                productIndex: Int,
                                paxIndex: Int,
                                fieldIndex: Int,
                            ) {
                                presenter.handleOptionData(fragmentIndex, productIndex, paxIndex, fieldIndex)
                            }
                        }
                    )
                }
            fragmentList.add(fragment)
        }
    }

    private fun initViewPager(addOnProductInfoList: List<TripDomesticOrderFillAddOnProductView.AddOnProductInfo>) {
        binding.viewPager.adapter =
            object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                // Matches fragmentList's size only because both are built from the same list
                // passed to onBindProductInfoList.
                override fun getItemCount(): Int = addOnProductInfoList.size

                // Returns the prebuilt instance instead of creating a new one, which keeps each
                // position tied to its listener's fragmentIndex.
                override fun createFragment(position: Int): TripDomesticOrderFillAddOnProductFragment = fragmentList[position]
            }
    }

    private fun initTab(tabTitleList: List<String>) {
        when {
            // With zero or one title the tab bar is hidden and the mediator is never attached.
            tabTitleList.isEmpty() || tabTitleList.size == 1 -> {
                binding.tabLayout.gone()
            }

            else -> {
                TabLayoutMediator(
                    binding.tabLayout,
                    binding.viewPager,
                ) { tab, position -> tab.text = tabTitleList[position] }.attach()
                // Four or more titles scroll, and up to three share the width. For example, 3
                // titles give MODE_FIXED and 4 give MODE_SCROLLABLE.
                binding.tabLayout.tabMode =
                    when {
                        tabTitleList.size > 3 -> TabLayout.MODE_SCROLLABLE

                        else -> TabLayout.MODE_FIXED
                    }
            }
        }
    }

    private fun showBottomSheet(
        optionList: List<OptionModel>,
        selectItem: OptionModel?,
        listener: FillDocumentBottomSheet.FillDocumentBottomSheetListener,
    ) {
        // A new FillDocumentBottomSheet is built per call; selectItem is shown in the selected
        // colour, and each row is labelled by the option's value.
        val documentSheet =
            FillDocumentBottomSheet(context()).apply {
                setListener(listener)
                with(optionList) {
                    setDocumentDataList(
                        itemList = optionList,
                        defaultTextColor = "#333333",
                        selectedTextColor = "#84329b",
                        isSelectedItem = selectItem,
                        titleText = getString(R.string.a_title),
                    ) { it.value }
                }
            }
        bottomSheetDialogFragment.setContentView(documentSheet)
        bottomSheetDialogFragment.show()
    }
}
