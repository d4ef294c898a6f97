/*
 * Drives the site-search result screen by turning view intents into state updates, repository
 * calls and one-off effects. Every search request is built by bindSearchRequest from the current
 * state, so each handler first writes its selection (tab, tag, sort, filter) into state and only
 * then fetches. Responses go through applySearchResult, which either rebuilds the filter options
 * from the server or keeps the current ones, depending on FilterUpdateMode. Navigation and
 * analytics leave as effects on a shared flow, while favorites are added or removed through the
 * trace repository and patched into the product list by index.
 */
package tw.com.valrovio.ui.home.site_search.result

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import tw.com.valrovio.api.request.ProductTraceDeleteRequest
import tw.com.valrovio.api.request.ProductTraceInsertRequest
import tw.com.valrovio.api.request.ProductTraceListItem
import tw.com.valrovio.api.request.home.HomeSiteSearchResultFilter
import tw.com.valrovio.api.request.home.HomeSiteSearchResultFilterContent
import tw.com.valrovio.api.request.home.HomeSiteSearchResultFilterCriterion
import tw.com.valrovio.api.request.home.HomeSiteSearchResultRequest
import tw.com.valrovio.api.request.home.HomeSiteSearchResultSort
import tw.com.valrovio.api.response.home.HomeSiteSearchResultResponse
import tw.com.valrovio.base.BaseViewModel
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.repository.interfac1.IProductTraceRepository
import tw.com.valrovio.repository.interfac1.home.IHomeSiteSearchResultRepository
import tw.com.valrovio.repository.interfac1.mp.IMpPreviousSearchRepository
import tw.com.valrovio.ui.home.site_search.result.filter.HomeSiteSearchResultFilterGroup
import tw.com.valrovio.ui.home.site_search.result.filter.HomeSiteSearchResultFilterItem
import tw.com.valrovio.ui.home.site_search.result.filter.HomeSiteSearchResultFilterUiState

/**
 * Holds the whole screen state in one StateFlow that is changed only through update/copy. One-shot
 * actions such as navigation, analytics and favorite confirmations go to a separate effect flow.
 */
@HiltViewModel
class HomeSiteSearchResultViewModel @Inject constructor(
    private val homeSiteSearchResultRepository: IHomeSiteSearchResultRepository,
    private val productTraceRepository: IProductTraceRepository,
    private val mpPreviousSearchRepository: IMpPreviousSearchRepository
) : BaseViewModel() {

    /**
     * Created with no replay or buffer, so an effect emitted while nothing collects is dropped,
     * and an emit suspends until current collectors take it.
     */
    private val _effect = MutableSharedFlow<HomeSiteSearchResultContract.Effect>()
    val effect = _effect.asSharedFlow()

    /**
     * The filter starts with no groups and zero price bounds. The first response applied in
     * Refresh mode replaces it.
     */
    private val _state = MutableStateFlow(
        HomeSiteSearchResultContract.State(
            filterUiState = HomeSiteSearchResultFilterUiState(
                maxPrice = 0,
                minPrice = 0,
                filterGroups = emptyList()
            )
        )
    )
    val state = _state.asStateFlow()
    /**
     * Tab labels follow the declaration order of ResultType. getProductTab later maps a selected
     * label back to its ResultType by matching this same text.
     */
    private val tabsList = ResultType.entries.map { it.tabText }

    /**
     * Shows all tabs with TOUR_GROUP selected before any Initialize intent arrives. initialize
     * then overwrites selectedTab with the requested result type.
     */
    init {
        _state.update {
            it.copy(
                tabs = tabsList,
                selectedTab = ResultType.TOUR_GROUP.tabText,
                isMpTab = false
            )
        }
    }

    fun handleIntent(intent: HomeSiteSearchResultContract.Intent) {
        when (intent) {
            is HomeSiteSearchResultContract.Intent.Initialize -> {
                initialize(
                    barSearchText = intent.barSearchText,
                    keyword = intent.keyword,
                    cityCode = intent.cityCode,
                    locationNo = intent.locationNo,
                    hotelNo = intent.hotelNo,
                    sightNo = intent.sightNo,
                    resultType = intent.resultType
                )
            }

            is HomeSiteSearchResultContract.Intent.OnMpSearchClick -> onMpSearchClick()

            is HomeSiteSearchResultContract.Intent.GoBack -> goBack()

            is HomeSiteSearchResultContract.Intent.ChangeKeyword -> changeKeyword()

            is HomeSiteSearchResultContract.Intent.SelectTab -> {
                // Logged before selectTab runs, so a click on the tab that is already selected is
                // still logged even though selectTab returns early.
                emitFirebaseLogEvent(
                    event = OtherEvent.APP_ALL_KEYWORD_SEARCH_CLICK_PRODUCT_TYPE,
                    itemName = intent.tab
                )
                selectTab(intent.tab)
            }

            is HomeSiteSearchResultContract.Intent.ToggleProductTags -> {
                toggleProductTags(intent.isExpanded)
            }

            is HomeSiteSearchResultContract.Intent.SelectProductTag -> {
                // The title for the log comes from the current productTags. If the key matches no
                // tag, nothing is logged, but the selection still proceeds.
                emitProductTagLogEvent(intent.tagKey)
                selectProductTag(intent.tagKey)
            }

            is HomeSiteSearchResultContract.Intent.ToggleSortBottomSheetVisible -> {
                toggleSortBottomSheetVisible(intent.isVisible)
            }
            is HomeSiteSearchResultContract.Intent.SelectSort -> selectSort(intent.sort)
            is HomeSiteSearchResultContract.Intent.OnFilterConfirmClick -> applyFilter(
                selectedFilters = intent.selectedFilters,
                selectedMinPrice = intent.selectedMinPrice,
                selectedMaxPrice = intent.selectedMaxPrice
            )
            is HomeSiteSearchResultContract.Intent.AddFavorite -> addFavorite(intent.index, intent.linkValue)
            is HomeSiteSearchResultContract.Intent.RemoveFavorite -> removeFavorite(intent.index, intent.traceNo)
            is HomeSiteSearchResultContract.Intent.OnCardClick -> {
                // The log finds the product name by matching both linkType and linkValue in the
                // current list. With no match, the log is skipped and navigation still happens.
                emitCardClickLogEvent(
                    linkType = intent.linkType,
                    linkValue = intent.linkValue
                )
                onCardClick(intent.linkType, intent.linkValue)
            }
        }
    }

    private fun initialize(
        barSearchText: String,
        keyword: String,
        cityCode: String,
        locationNo: Int,
        hotelNo: Int,
        sightNo: List<String>,
        resultType: ResultType
    ) {
        // These fields must be in state before the request is built, because bindSearchRequest
        // reads them from state, not from the parameters.
        _state.update {
            it.copy(
                barSearchText = barSearchText,
                keyword = keyword,
                cityCode = cityCode,
                locationNo = locationNo,
                hotelNo = hotelNo,
                sightNo = sightNo,
                selectedTab = resultType.tabText
            )
        }
        // Only the initial load uses launchWithLoading. Every later fetch goes through
        // fetchSearchResult with launchWithTransparentLoading.
        launchWithLoading {
            homeSiteSearchResultRepository.getSiteSearchResult(bindSearchRequest())
        }.success { result ->
            applySearchResult(result, FilterUpdateMode.Refresh)
            // Selects the first tag of the fresh response without sending another request. With no
            // tags, the selected key becomes an empty string.
            updateSelectedTagToFirst()
        }
    }

    /**
     * The caller builds the request before launching, so it reflects state at call time. onSuccess
     * runs after applySearchResult, so it already sees the new response's tags and products.
     */
    private fun fetchSearchResult(
        request: HomeSiteSearchResultRequest,
        filterUpdateMode: FilterUpdateMode,
        onSuccess: (() -> Unit)? = null
    ) {
        launchWithTransparentLoading {
            homeSiteSearchResultRepository.getSiteSearchResult(request)
        }.success { result ->
            applySearchResult(result, filterUpdateMode)
            onSuccess?.invoke()
        }
    }

    /**
     * Replaces remark, amount, air ticket code, tags, sort titles and product list with the
     * response's values on every call. Only the filter depends on the mode.
     */
    private fun applySearchResult(
        result: HomeSiteSearchResultResponse,
        filterUpdateMode: FilterUpdateMode
    ) {
        val currentFilterUiState = state.value.filterUiState
        val nextFilterUiState = when (filterUpdateMode) {
            // Refresh copies the server's price bounds and groups and clears every user selection.
            // A null filterCriterion becomes an empty group list.
            FilterUpdateMode.Refresh -> HomeSiteSearchResultFilterUiState(
                maxPrice = result.filter.maxPrice,
                minPrice = result.filter.minPrice,
                filterGroups = result.filter.filterCriterion.orEmpty().map { group ->
                    HomeSiteSearchResultFilterGroup(
                        isSingle = group.isSingle,
                        filterTitle = group.filterTitle,
                        filterContent = group.filterContent.map { item ->
                            HomeSiteSearchResultFilterItem(
                                filter = item.filter,
                                key = item.key
                            )
                        }
                    )
                },
                selectedMinPrice = null,
                selectedMaxPrice = null,
                selectedKeys = emptySet()
            )

            FilterUpdateMode.Keep -> currentFilterUiState
        }
        _state.update {
            it.copy(
                remark = result.remark,
                searchAmount = result.searchAmount,
                airTicketCode = result.airTicketCode,
                productTags = result.productTagList.map { tag ->
                    ProductTagUiState(
                        title = tag.title,
                        key = tag.key
                    )
                },
                sortTitles = result.sort.map { sort -> sort.sortTitle },
                productList = result.productList.map { product ->
                    HomeSiteSearchResultCardUiState(
                        productName = product.productName,
                        productRemark = product.context,
                        imageUrl = product.productImageUrl,
                        price = product.minPrice,
                        priceRemark = product.minPriceRemark,
                        isFavorite = product.isFavorite,
                        traceNo = product.traceNo,
                        linkType = product.linkType,
                        linkValue = product.linkValue
                    )
                },
                filterUiState = nextFilterUiState
            )
        }
    }

    private fun onMpSearchClick() {
        // Uses the air ticket code from the most recently applied response, which is
        // empty-or-default until a response arrives.
        val airTicketCode = _state.value.airTicketCode
        emitEffect(HomeSiteSearchResultContract.Effect.NavigateMpHome(airTicketCode))
    }

    private fun goBack() {
        emitEffect(HomeSiteSearchResultContract.Effect.NavigateBack)
    }

    private fun changeKeyword() {
        emitEffect(HomeSiteSearchResultContract.Effect.ChangeKeyword)
    }

    private fun applyFilter(
        selectedFilters: List<HomeSiteSearchResultFilterItem>,
        selectedMinPrice: Int,
        selectedMaxPrice: Int
    ) {
        val currentFilterUiState = state.value.filterUiState
        // Rebuilds the selection set only from items present in the current groups, matching on
        // both key and filter text. A selected item "3" in group "Days" becomes "Days::3", and
        // selections absent from the groups are dropped.
        val nextSelectedKeys = currentFilterUiState.filterGroups.flatMap { group ->
            group.filterContent.mapNotNull { item ->
                val isSelected = selectedFilters.any { selectedFilter ->
                    selectedFilter.key == item.key && selectedFilter.filter == item.filter
                }
                if (isSelected) buildSelectionKey(group.filterTitle, item.key) else null
            }
        }.toSet()
        // If the prices and the key set are unchanged, the method neither updates state nor sends
        // a request.
        if (
            currentFilterUiState.selectedMinPrice == selectedMinPrice &&
            currentFilterUiState.selectedMaxPrice == selectedMaxPrice &&
            currentFilterUiState.selectedKeys == nextSelectedKeys
        ) {
            return
        }
        _state.update {
            it.copy(
                filterUiState = it.filterUiState.copy(
                    selectedMinPrice = selectedMinPrice,
                    selectedMaxPrice = selectedMaxPrice,
                    selectedKeys = nextSelectedKeys
                )
            )
        }
        // Keep mode stops the response's filter data from overwriting the selections just stored.
        fetchSearchResult(
            bindSearchRequest(),
            FilterUpdateMode.Keep
        )
    }

    private fun onCardClick(linkType: String, linkValue: String) {
        emitEffect(
            HomeSiteSearchResultContract.Effect.NavigateCardDetail(
                linkType = linkType,
                linkValue = linkValue
            )
        )
    }

    private fun emitProductTagLogEvent(tagKey: String) {
        val tagTitle = state.value.productTags.firstOrNull { it.key == tagKey }?.title ?: return
        emitFirebaseLogEvent(
            event = OtherEvent.APP_ALL_KEYWORD_SEARCH_CLICK_PRODUCT_TAG,
            itemName = tagTitle
        )
    }

    private fun emitCardClickLogEvent(linkType: String, linkValue: String) {
        val productName = state.value.productList.firstOrNull {
            it.linkType == linkType && it.linkValue == linkValue
        }?.productName ?: return
        emitFirebaseLogEvent(
            event = OtherEvent.APP_ALL_KEYWORD_SEARCH_CLICK_RESULT,
            itemName = productName
        )
    }

    private fun emitFirebaseLogEvent(
        event: OtherEvent,
        itemName: String
    ) {
        emitEffect(
            HomeSiteSearchResultContract.Effect.SetFirebaseLogEvent(
                eventName = event,
                itemName = itemName
            )
        )
    }

    private fun selectTab(tab: String) {
        // Re-selecting the current tab returns here, so nothing is cleared or fetched.
        if (tab == state.value.selectedTab) return
        _state.update {
            // isMpTab is true only when the new tab's text equals the MP entry's tabText.
            it.copy(
                selectedTab = tab,
                isMpTab = tab == ResultType.MP.tabText
            )
        }
        // Tag, sort and filter selections are cleared before bindSearchRequest, so the tab's first
        // request carries no tag, sort or filter from the previous tab.
        clearSelected()
        // Must run after the isMpTab update above, because it reads that flag to decide between
        // loading the previous departure and clearing it.
        updateMpDeparture()
        fetchSearchResult(
            bindSearchRequest(),
            FilterUpdateMode.Refresh
        ) {
            // Runs only on success, so the first tag of the new tab's response becomes selected
            // once the products arrive.
            updateSelectedTagToFirst()
        }
    }

    private fun updateSelectedTagToFirst() {
        _state.update {
            it.copy(
                selectedProductTagKey = it.productTags.takeIf { tags -> tags.isNotEmpty() }
                    ?.first()
                    ?.key
                    ?: ""
            )
        }
    }

    private fun updateMpDeparture() {
        if (state.value.isMpTab) {
            getMpPreviousSearchDeparture()
        } else {
            _state.update { it.copy(mpPreviousSearchDeparture = "") }
        }
    }

    private fun getMpPreviousSearchDeparture() {
        // A null previous search leads straight to the default departure.
        val previousSearch = mpPreviousSearchRepository.getRound()
        if (previousSearch == null) {
            _state.update { it.copy(mpPreviousSearchDeparture = MP_DEFAULT_DEPARTURE) }
            return
        }
        _state.update {
            // Takes the departure location of the first segment of the previous search. An empty
            // location value falls back to the default departure.
            it.copy(
                mpPreviousSearchDeparture = previousSearch
                    .segmentsList
                    .first()
                    .departure
                    .locationValue
                    .ifEmpty { MP_DEFAULT_DEPARTURE }
            )
        }
    }

    private fun clearSelected() {
        _state.update {
            it.copy(
                selectedProductTagKey = "",
                isProductTagsExpanded = false,
                selectedSort = "",
                isSortBottomSheetVisible = false,
                filterUiState = it.filterUiState.copy(
                    selectedMinPrice = null,
                    selectedMaxPrice = null,
                    selectedKeys = emptySet()
                )
            )
        }
    }

    private fun toggleProductTags(isExpanded: Boolean) {
        _state.update { it.copy(isProductTagsExpanded = isExpanded) }
    }

    private fun selectProductTag(tagKey: String) {
        // Re-selecting the current tag is a no-op.
        if (tagKey == state.value.selectedProductTagKey) return
        _state.update { it.copy(selectedProductTagKey = tagKey) }
        // The request carries the filter selections as they stand, but Refresh then rebuilds the
        // filter options from the response and resets those selections in state.
        fetchSearchResult(bindSearchRequest(), FilterUpdateMode.Refresh)
    }

    private fun toggleSortBottomSheetVisible(isVisible: Boolean) {
        _state.update { it.copy(isSortBottomSheetVisible = isVisible) }
    }

    private fun selectSort(sort: String) {
        if (sort == state.value.selectedSort) return
        _state.update { it.copy(selectedSort = sort) }
        // Keep mode leaves the filter options and the user's filter selections as they are.
        fetchSearchResult(bindSearchRequest(), FilterUpdateMode.Keep)
    }

    /**
     * The trace type comes from the tab selected when the request is built. A tab text with no
     * matching ResultType yields an empty type.
     */
    private fun addFavorite(index: Int, linkValue: String) {
        launch {
            val request = ProductTraceInsertRequest(
                type = getTraceType(),
                code = linkValue
            )
            productTraceRepository.addToTrace(request)
        }.success { traceNo ->
            _state.update {
                // If the list has changed so the index no longer exists, state stays as it is, but
                // the success effect is still emitted below.
                val favorite = it.productList.getOrNull(index) ?: return@update it
                it.copy(
                    productList = it.productList.toMutableList().apply {
                        set(
                            index,
                            favorite.copy(
                                isFavorite = true,
                                traceNo = traceNo
                            )
                        )
                    }
                )
            }
            emitEffect(HomeSiteSearchResultContract.Effect.AddFavoriteSuccess)
        }
    }

    private fun removeFavorite(index: Int, traceNo: String) {
        launch {
            // The string trace number from the card is converted to Int for the delete request.
            val request = ProductTraceDeleteRequest(
                productTraceList = listOf(ProductTraceListItem(traceNo = traceNo.toInt()))
            )
            productTraceRepository.deleteTraceItem(request)
        }.success {
            _state.update {
                // An out-of-range index leaves state unchanged. Otherwise the card is marked not
                // favorite and its trace number is cleared to an empty string.
                val favorite = it.productList.getOrNull(index) ?: return@update it
                it.copy(
                    productList = it.productList.toMutableList().apply {
                        set(
                            index,
                            favorite.copy(
                                isFavorite = false,
                                traceNo = ""
                            )
                        )
                    }
                )
            }
            emitEffect(HomeSiteSearchResultContract.Effect.RemoveFavoriteSuccess)
        }
    }

    private fun emitEffect(effect: HomeSiteSearchResultContract.Effect) {
        // Each effect is emitted in its own coroutine, so callers never suspend while collectors
        // receive it.
        launch { _effect.emit(effect) }
    }

    private fun bindSearchRequest(): HomeSiteSearchResultRequest {
        val currentState = state.value
        val filterUiState = currentState.filterUiState
        // An empty selectedSort gives an empty sort list, and "Price" gives one sort entry with
        // that title. Unset prices are sent as 0. A filter criterion is sent only for groups with
        // at least one selected item, so group "Days" with items "3" and "5" and selectedKeys
        // {"Days::5"} yields one criterion containing only "5".
        return HomeSiteSearchResultRequest(
            keyword = currentState.keyword,
            hotelNo = currentState.hotelNo,
            cityCode = currentState.cityCode,
            locationNo = currentState.locationNo,
            sightNo = currentState.sightNo,
            productType = getProductType(currentState.selectedTab),
            productTag = currentState.selectedProductTagKey,
            sort = currentState.selectedSort
                .takeIf { it.isNotEmpty() }
                ?.let { listOf(HomeSiteSearchResultSort(sortTitle = it)) }
                ?: emptyList(),
            filter = HomeSiteSearchResultFilter(
                maxPrice = filterUiState.selectedMaxPrice ?: 0,
                minPrice = filterUiState.selectedMinPrice ?: 0,
                filterCriterion = filterUiState.filterGroups.mapNotNull { group ->
                    group.filterContent
                        .filter { item -> buildSelectionKey(group.filterTitle, item.key) in filterUiState.selectedKeys }
                        .takeIf { it.isNotEmpty() }
                        ?.let { selectedItems ->
                            HomeSiteSearchResultFilterCriterion(
                                filterTitle = group.filterTitle,
                                filterContent = selectedItems.map { selectedItem ->
                                    HomeSiteSearchResultFilterContent(
                                        filter = selectedItem.filter,
                                        key = selectedItem.key
                                    )
                                }
                            )
                        }
                }
            )
        )
    }

    private fun getTraceType(): String {
        // Returns an empty string when no ResultType has the selected tab's text.
        return getProductTab(state.value.selectedTab)?.traceType.orEmpty()
    }

    private fun getProductType(selectedTab: String): String {
        // Tab text that matches no ResultType falls back to TOUR_GROUP's product type, so every
        // request carries some product type.
        return getProductTab(selectedTab)?.productType
            ?: ResultType.TOUR_GROUP.productType
    }

    private fun getProductTab(selectedTab: String): ResultType? {
        return ResultType.entries.firstOrNull { it.tabText == selectedTab }
    }

    // Key identifying a filter item within its group, e.g. "title::key"
    private fun buildSelectionKey(groupTitle: String, itemKey: String): String {
        // Both applyFilter and bindSearchRequest use this format, so the keys stored in
        // selectedKeys and the keys looked up must stay built the same way.
        return "$groupTitle::$itemKey"
    }

    // Refresh rebuilds the filter options from the response; Keep retains the current filter state
    private enum class FilterUpdateMode {
        Refresh,
        Keep
    }

    companion object {
        /**
         * Used when no previous round search exists or its first departure has an empty location
         * value.
         */
        private const val MP_DEFAULT_DEPARTURE = "台北"
    }
}
