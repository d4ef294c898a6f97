/*
 * Manages the add-on product form for one group, with one data manager for each dated entry in the
 * add-on data. Edits from the view (pax selection, typed text, chosen options) go to the manager
 * at fragmentIndex. Each manager's listener sends its results back to the view tagged with that
 * same index. On construction the title is sent first, then the managers are built. Later,
 * validate asks every manager to check its fields, and if all pass it merges their edited state
 * with the original domain data and hands the result to the view along with groupIndex.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.add_on_product

import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillBuyerInfo
import tw.com.valrovio.api.response.trip.domestic.detail.TripDomesticDetailAdditionalProductDetail
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.model.trip.domestic.FieldTypeModel
import tw.com.valrovio.model.trip.domestic.OptionModel
import tw.com.valrovio.model.trip.domestic.TripDomesticOrderFillAddOnProductDataDomain
import tw.com.valrovio.model.trip.domestic.TripDomesticOrderFillAddOnProductDomain
import tw.com.valrovio.model.trip.domestic.TripDomesticOrderFillAddOnProductInfoDomain
import tw.com.valrovio.model.trip.domestic.TripDomesticOrderFillAddOnProductPaxDomain
import tw.com.valrovio.model.trip.domestic.toUiState
import tw.com.valrovio.ui.trip.domestic.order.fill.joinToStringWithNewLine

class TripDomesticOrderFillAddOnProductPresenter(
    private val view: TripDomesticOrderFillAddOnProductContract.View,
    private val groupIndex: Int,
    private val addonProductData: TripDomesticOrderFillAddOnProductDataDomain,
) : BasePresenter(), TripDomesticOrderFillAddOnProductContract.Presenter {
    /**
     * Holds one manager for each entry of addonProductData.infoList, in the same order. This is
     * why a single fragmentIndex can address both that list and this one.
     */
    private val dataManagerList = mutableListOf<TripDomesticOrderFillAddOnProductDataManager>()

    init {
        // Sent before the managers are built, so the view has its title even if building them
        // throws.
        view.onTitleInitialized(addonProductData.title)
        try {
            // Building throws IllegalArgumentException for an unknown field mode or for an option
            // field with no option list. Managers already added for earlier entries stay in
            // dataManagerList.
            createDataManager()
        } catch (e: IllegalArgumentException) {
            handleException(view, e)
        }
    }

    /**
     * Reads from the original domain data, not from a manager, so edits made in the form do not
     * change what is shown here. Indexes are not checked, so an out-of-range index throws.
     */
    override fun findProductData(fragmentIndex: Int, productIndex: Int) {
        val dayInfo = addonProductData.infoList[fragmentIndex]
        val product = dayInfo.productList[productIndex]
        // Each content entry becomes one title/content pair for the detail view.
        val productDetail = product.contentList.map {
            TripDomesticDetailAdditionalProductDetail(
                title = it.title,
                content = it.text
            )
        }

        view.onProductDataPrepared(product.name, productDetail)
    }

    override fun updatePaxSelection(
        fragmentIndex: Int,
        productIndex: Int,
        paxIndex: Int
    ) {
        // The manager owns the selection state. Its result reaches the view through the listener's
        // onPaxSelectionStateChanged, which adds fragmentIndex back.
        dataManagerList[fragmentIndex].updatePaxSelection(
            productIndex,
            paxIndex
        )
    }

    override fun updateInputText(
        fragmentIndex: Int,
        productIndex: Int,
        paxIndex: Int,
        fieldIndex: Int,
        text: String
    ) {
        dataManagerList[fragmentIndex].updateFieldContent(
            productIndex,
            paxIndex,
            fieldIndex,
            text
        )
    }

    override fun handleOptionData(
        fragmentIndex: Int,
        productIndex: Int,
        paxIndex: Int,
        fieldIndex: Int
    ) {
        // The option data is returned to the view with the same four indexes, so the option the
        // user picks can be routed back through updateOption.
        val optionData = dataManagerList[fragmentIndex].getOptionData(
            productIndex,
            paxIndex,
            fieldIndex
        )

        view.onOptionDataPrepared(
            fragmentIndex,
            productIndex,
            paxIndex,
            fieldIndex,
            optionData
        )
    }

    override fun updateOption(
        fragmentIndex: Int,
        productIndex: Int,
        paxIndex: Int,
        fieldIndex: Int,
        option: OptionModel
    ) {
        // The manager reports the text to display through the listener's onOptionUpdated.
        dataManagerList[fragmentIndex].updateFieldOption(
            productIndex,
            paxIndex,
            fieldIndex,
            option
        )
    }

    override fun validate() {
        // all stops at the first manager whose validateField returns false. Managers after it are
        // not validated in that call, so they report no failures through onFieldValidationFailure.
        val allValid = dataManagerList.all(TripDomesticOrderFillAddOnProductDataManager::validateField)
        // Failures have already been reported per field by the listener, so nothing more is sent
        // here.
        if (!allValid) return

        // getSelectedData throws when a field key is missing from the original otherInfo, an
        // option field has no selection, or a field is neither Text nor Option. In any of these
        // cases the view gets onError instead of success.
        try {
            view.onValidateSuccess(
                groupIndex = groupIndex,
                data = getSelectedData()
            )
        } catch (_: IllegalArgumentException) {
            view.onError()
        }
    }

    /**
     * Rebuilds the domain object from the managers' current state. key, title, remarkList and each
     * product's contentList are copied from the original data. Products are matched to originals
     * by position: the manager at index 1, product 2, is paired with
     * data.infoList[1].productList[2]. Within a pax, fields are matched by field.key against the
     * original entry's name.
     */
    private fun getSelectedData(): TripDomesticOrderFillAddOnProductDataDomain {
        val data = addonProductData
        return TripDomesticOrderFillAddOnProductDataDomain(
            key = data.key,
            title = data.title,
            remarkList = data.remarkList,
            infoList = dataManagerList.mapIndexed { dayLineIndex, info ->
                TripDomesticOrderFillAddOnProductInfoDomain(
                    dayNo = info.datedAddOnProductGroup.dayNo,
                    date = info.datedAddOnProductGroup.date,
                    dayLabel = info.datedAddOnProductGroup.dateLabel,
                    productList = info.datedAddOnProductGroup.productList.mapIndexed { productIndex, product ->
                        val originProduct = data.infoList[dayLineIndex].productList[productIndex]
                        // Pax are paired with the original pax list by position (paxIndex). The
                        // field mapping reverses convertPax: name comes from pax.title and
                        // quoteType from pax.name.
                        TripDomesticOrderFillAddOnProductDomain(
                            productNo = product.no,
                            type = product.type,
                            name = product.name,
                            contentList = originProduct.contentList,
                            paxList = product.paxList.mapIndexed { paxIndex, pax ->
                                TripDomesticOrderFillAddOnProductPaxDomain(
                                    paxLineNo = pax.no,
                                    paxKey = pax.key,
                                    name = pax.title,
                                    quoteType = pax.name,
                                    price = pax.price,
                                    otherInfo = pax.inputFieldList?.map { field ->
                                        val originField =
                                            originProduct.paxList[paxIndex].otherInfo?.find { it.name == field.key }
                                                ?: throw IllegalArgumentException("Unknown field key: ${field.key}")
                                        // A Text field stores its typed content as the value, and
                                        // an Option field stores the key of its selected option.
                                        // An option field left unselected makes the whole build
                                        // throw.
                                        when (field) {
                                            is FieldTypeModel.Text -> {
                                                originField.copy(
                                                    value = field.content
                                                )
                                            }

                                            is FieldTypeModel.Option -> {
                                                originField.copy(
                                                    value = field.selectedOption?.key ?: throw IllegalArgumentException("Option is null")
                                                )
                                            }

                                            else -> {
                                                // Only Text and Option are produced by getFieldList,
                                                // so any other subtype ends the build.
                                                throw IllegalArgumentException("Unknown field type: ${field.javaClass.simpleName}")
                                            }
                                        }
                                    },
                                    isSelected = pax.isSelected
                                )
                            }
                        )
                    }
                )
            }
        )
    }


    /**
     * Wraps each infoList entry in a manager, and every manager shares the same joined remark.
     * Each listener captures its own index, which tags all callbacks from that manager. The lists
     * for view models and tab titles are shared by all listeners, so binding happens only once.
     */
    private fun createDataManager() {
        val productInfoCount = addonProductData.infoList.size
        val productInfoList: MutableList<TripDomesticOrderFillAddOnProductView.AddOnProductInfo> =
            mutableListOf()
        val tabTitleList: MutableList<String> = mutableListOf()

        // The remarks are joined into one string, and every dated group shows the same text.
        val remark = addonProductData.remarkList.joinToStringWithNewLine()
        // index is the entry's position in infoList and becomes the fragmentIndex the view
        // receives.
        addonProductData.infoList.mapIndexed { index, datedAddonProductInfoPair ->
            val dataManager = createDatedAddOnProductGroup(datedAddonProductInfoPair, remark)
            dataManagerList.add(
                TripDomesticOrderFillAddOnProductDataManager(
                    dataManager,
                    object : TripDomesticOrderFillAddOnProductDataManager.Listener {
                        // View models are appended in the order the callbacks arrive. Binding
                        // fires when the count reaches infoList.size: with 3 dated entries, the
                        // third call binds. An empty infoList means this never runs, so nothing is
                        // bound.
                        override fun onInitialized(
                            addOnProductGroup: TripDomesticOrderFillAddOnProductDataManager.DatedAddOnProductGroup
                        ) {
                            val addOnProductInfo = addOnProductGroup.convertToViewModel()
                            productInfoList.add(addOnProductInfo)
                            // Groups with a null tabTitle add nothing, so tabTitleList can be
                            // shorter than productInfoList.
                            addOnProductGroup.tabTitle?.let(tabTitleList::add)

                            // Bind only once every dated group has been initialized
                            if (productInfoList.size == productInfoCount) {
                                view.onBindProductInfoList(productInfoList, tabTitleList)
                            }
                        }

                        override fun onPaxSelectionStateChanged(
                            productIndex: Int,
                            paxIndex: Int,
                            isSelected: Boolean,
                            checkedPaxCount: Int
                        ) {
                            // index is this manager's position, passed to the view as its fragment
                            // index.
                            view.onPaxSelectionStateChanged(
                                index,
                                productIndex,
                                paxIndex,
                                isSelected,
                                checkedPaxCount
                            )
                        }

                        override fun onOptionUpdated(
                            productIndex: Int,
                            paxIndex: Int,
                            fieldIndex: Int,
                            selectedOptionText: String
                        ) {
                            view.onOptionUpdated(
                                index,
                                productIndex,
                                paxIndex,
                                fieldIndex,
                                selectedOptionText
                            )
                        }

                        override fun onFieldValidationFailure(
                            productIndex: Int,
                            paxIndex: Int,
                            fieldIndex: Int
                        ) {
                            // Each field failure is forwarded with this manager's index, so the
                            // view can mark the matching input.
                            view.onValidateFailure(
                                index,
                                productIndex,
                                paxIndex,
                                fieldIndex
                            )
                        }
                    }
                )
            )
        }
    }

    /**
     * Copies the day fields unchanged. dayLabel maps to dateLabel, and getSelectedData maps it
     * back.
     */
    private fun createDatedAddOnProductGroup(
        datedAddonProductInfo: TripDomesticOrderFillAddOnProductInfoDomain,
        remark: String
    ): TripDomesticOrderFillAddOnProductDataManager.DatedAddOnProductGroup =
        TripDomesticOrderFillAddOnProductDataManager.DatedAddOnProductGroup(
            dayNo = datedAddonProductInfo.dayNo,
            date = datedAddonProductInfo.date,
            dateLabel = datedAddonProductInfo.dayLabel,
            remark = remark,
            productList = datedAddonProductInfo.productList.map { convertProduct(it) }
        )

    private fun convertProduct(product: TripDomesticOrderFillAddOnProductDomain) =
        TripDomesticOrderFillAddOnProductDataManager.Product(
            no = product.productNo,
            name = product.name,
            type = product.type,
            paxList = product.paxList.map { convertPax(it) }
        )

    /**
     * title takes the domain name and name takes quoteType. getSelectedData reverses this swap, so
     * the two mappings must change together.
     */
    private fun convertPax(pax: TripDomesticOrderFillAddOnProductPaxDomain) =
        TripDomesticOrderFillAddOnProductDataManager.Pax(
            no = pax.paxLineNo,
            key = pax.paxKey,
            title = pax.name,
            name = pax.quoteType,
            price = pax.price,
            inputFieldList = pax.otherInfo.getFieldList(),
            isSelected = pax.isSelected
        )

    /**
     * A null otherInfo gives a null field list. Modes "text" and "phone" become Text fields that
     * keep the mode as dataMode, "option" becomes an Option field, and any other mode throws. An
     * option field is preselected only when value is not blank and matches an option key;
     * otherwise its selection is null. An option field with no optionList throws.
     */
    private fun List<TripDomesticOrderFillBuyerInfo>?.getFieldList(): List<FieldTypeModel>? =
        this?.map {
            when (it.modeDetail.mode) {
                "text", "phone" -> {
                    FieldTypeModel.Text(
                        key = it.name,
                        label = it.title,
                        content = it.value,
                        dataMode = it.modeDetail.mode,
                        hint = it.modeDetail.placeHolder,
                        errorText = "",
                    )
                }

                "option" -> FieldTypeModel.Option(
                    key = it.name,
                    label = it.title,
                    selectedOption = if (it.value.isNullOrBlank()) null else it.modeDetail.optionList
                        ?.find { option -> option.key == it.value }
                        ?.let { option ->
                            OptionModel(
                                key = option.key,
                                value = option.value,
                                remark = option.remark,
                            )
                        },
                    optionList = it.modeDetail.optionList?.map { option ->
                        OptionModel(
                            key = option.key,
                            value = option.value,
                            remark = option.remark,
                        )
                    } ?: throw IllegalArgumentException("Option list is null"),
                    hint = it.modeDetail.placeHolder,
                    errorText = "",
                )

                else -> throw IllegalArgumentException("Unknown field mode: ${it.modeDetail.mode}")
            }
        }

    /**
     * Turns a group into the view's model, carrying the shared remark and each converted product.
     */
    private fun TripDomesticOrderFillAddOnProductDataManager.DatedAddOnProductGroup.convertToViewModel() =
        TripDomesticOrderFillAddOnProductView.AddOnProductInfo(
            remark = remark,
            productList = productList.map { it.convertToViewModel() }
        )

    /**
     * checkPaxCount is taken from the manager's checkedPaxCount at the moment of conversion.
     */
    private fun TripDomesticOrderFillAddOnProductDataManager.Product.convertToViewModel() =
        TripDomesticOrderFillAddOnProductView.Product(
            name = name,
            paxList = paxList.map { it.convertToViewModel() },
            checkPaxCount = checkedPaxCount
        )

    /**
     * inputField is null when the pax has no fields, and isChecked mirrors the manager's
     * isSelected.
     */
    private fun TripDomesticOrderFillAddOnProductDataManager.Pax.convertToViewModel() =
        TripDomesticOrderFillAddOnProductView.Pax(
            title = displayTitle,
            price = price,
            inputField = inputFieldList?.map { it.toUiState() },
            isChecked = isSelected
        )
}
