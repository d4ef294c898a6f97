/*
 * Renders a site search result page from one state object and reports each user action back
 * through onIntent as an intent. A filter drawer on the right-hand side wraps a scaffold that
 * holds the search bar, optional tabs, animated product tags and the result list, and a sort
 * bottom sheet is layered on top when the state asks for it. The drawer is opened and closed here,
 * through a remembered drawer state and coroutine scope. Sort sheet visibility, tag expansion and
 * every selection instead go out as intents and come back in a new state. The list area chooses
 * between a full-screen empty view, a header with a filter-empty view, or the header followed by
 * an optional remark row and product cards.
 */
package tw.com.valrovio.ui.home.site_search.result

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import tw.com.valrovio.R
import tw.com.valrovio.core.ui.component.tab.TabViews12
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.ui.common.compose.BottomSelector
import tw.com.valrovio.ui.common.compose.BottomSelectorUiState
import tw.com.valrovio.ui.component.bar.ColaSearchViewBar
import tw.com.valrovio.ui.component.divider.ColaHorizontalDivider
import tw.com.valrovio.ui.home.site_search.result.empty.HomeSiteSearchNoAirTicketSection
import tw.com.valrovio.ui.home.site_search.result.empty.HomeSiteSearchResultEmptySection
import tw.com.valrovio.ui.home.site_search.result.empty.HomeSiteSearchResultEmptyType
import tw.com.valrovio.ui.home.site_search.result.filter.HomeSiteSearchResultFilterItem
import tw.com.valrovio.ui.home.site_search.result.filter.HomeSiteSearchResultFilterSection
import tw.com.valrovio.ui.home.site_search.result.filter.HomeSiteSearchResultFilterUiState
import tw.com.valrovio.ui.home.site_search.result.tag.ExpandedProductTagsSection
import tw.com.valrovio.ui.home.site_search.result.tag.ProductTagsSection

/**
 * Entry composable for the result page. It derives three flags from state once per composition and
 * shares them between the header, the drawer triggers and the tag section, so all of them agree on
 * whether sort, filter and tags exist.
 */
@Composable
fun HomeSiteSearchResultScreen(
    modifier: Modifier = Modifier,
    state: HomeSiteSearchResultContract.State,
    onIntent: (HomeSiteSearchResultContract.Intent) -> Unit,
) {
    // The drawer starts closed. Only the filter header tap and the re-filter button open it,
    // because gestures are turned off on the drawer below.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // Opening and closing the drawer are suspend animations, so every callback that moves it
    // launches in this scope instead of calling it directly.
    val coroutineScope = rememberCoroutineScope()
    // Kept at screen level, so the scroll position of the tag section survives when
    // AnimatedVisibility removes the section and adds it back.
    val listState = rememberLazyListState()
    val filterUiState = state.filterUiState
    // Filter counts as available when there is at least one group or a non-zero price bound. For
    // example, no groups with minPrice 0 and maxPrice 5000 still gives true.
    val hasFilterData = filterUiState.filterGroups.isNotEmpty() ||
        filterUiState.minPrice != 0 ||
        filterUiState.maxPrice != 0
    val hasSortData = state.sortTitles.isNotEmpty()
    val hasProductTags = state.productTags.isNotEmpty()

    // RTL so that the filter drawer slides in from the right edge
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ModalNavigationDrawer(
            drawerState = drawerState,
            gesturesEnabled = false,
            drawerContent = {
                FilterSection(
                    state = filterUiState,
                    onConfirmClick = { items, checkedMinPrice, checkedMaxPrice ->
                        onIntent(
                            HomeSiteSearchResultContract.Intent.OnFilterConfirmClick(
                                selectedFilters = items,
                                selectedMinPrice = checkedMinPrice,
                                selectedMaxPrice = checkedMaxPrice,
                            ),
                        )
                        coroutineScope.launch {
                            // The confirm intent is sent first, and the drawer then animates shut.
                            // The new filter is already requested while the sheet slides out.
                            drawerState.close()
                        }
                    },
                    onCancelClick = {
                        coroutineScope.launch {
                            // Cancel only closes the drawer and sends no intent, so the filter
                            // state in the view model stays as it was.
                            drawerState.close()
                        }
                    },
                )
            },
        ) {
            // Switches the direction back to left-to-right for the page content, so only the
            // drawer placement is mirrored and the text and layout of the screen are not.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // The search bar shows the current search text as its hint. Tapping the field asks
                // to change the keyword rather than editing in place.
                Scaffold(
                    topBar = {
                        ColaSearchViewBar(
                            hint = state.barSearchText,
                            onBackClick = {
                                onIntent(HomeSiteSearchResultContract.Intent.GoBack)
                            },
                            onFieldClick = {
                                onIntent(HomeSiteSearchResultContract.Intent.ChangeKeyword)
                            },
                        )
                    },
                    modifier = modifier.fillMaxSize(),
                ) { padding ->
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(padding)
                            .background(ColaColor.White500),
                    ) {
                        Column(modifier = Modifier.fillMaxWidth()) {
                            // With no tabs, the tab row is left out entirely instead of being
                            // drawn empty.
                            if (state.tabs.isNotEmpty()) {
                                TabViews12(
                                    selected = state.tabs.indexOf(state.selectedTab).let {
                                        // If the selected tab is not in the list, indexOf gives -1
                                        // and the first tab is highlighted instead. For tabs [A,
                                        // B] with selected C, index 0 is used.
                                        if (it == -1) 0 else it
                                    },
                                    tabList = state.tabs,
                                    onSelected = {
                                        onIntent(
                                            HomeSiteSearchResultContract.Intent.SelectTab(
                                                state.tabs[it],
                                            ),
                                        )
                                    },
                                )
                            }
                            // Slides in from above while the height grows. The offset of -it/2
                            // starts the content half its own height higher, so a 40 px row begins
                            // 20 px up.
                            AnimatedVisibility(
                                visible = hasProductTags,
                                enter = expandVertically() + slideInVertically(initialOffsetY = { -it / 2 }),
                                exit = shrinkVertically() + slideOutVertically(targetOffsetY = { -it / 2 }),
                            ) {
                                ProductTagsSection(
                                    tags = state.productTags,
                                    selectedProductTagKey = state.selectedProductTagKey,
                                    listState = listState,
                                    isExpanded = state.isProductTagsExpanded,
                                    onToggleExpand = {
                                        onIntent(HomeSiteSearchResultContract.Intent.ToggleProductTags(it))
                                    },
                                    onTagClick = {
                                        onIntent(HomeSiteSearchResultContract.Intent.SelectProductTag(it))
                                    },
                                )
                            }
                            // weight(1f) gives this box all height left over after the tabs and
                            // tags. The expanded tag panel is its later child, so it is drawn over
                            // the list rather than pushing it down.
                            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                                HomeSiteSearchResultList(
                                    state = state,
                                    hasSortData = hasSortData,
                                    hasFilterData = hasFilterData,
                                    onSortClick = {
                                        onIntent(HomeSiteSearchResultContract.Intent.ToggleSortBottomSheetVisible(true))
                                    },
                                    onFilterClick = {
                                        if (hasFilterData) {
                                            // When there is no filter data the tap does nothing,
                                            // even though the header still forwards it.
                                            coroutineScope.launch {
                                                drawerState.open()
                                            }
                                        }
                                    },
                                    onCardClick = { linkType, linkValue ->
                                        onIntent(
                                            HomeSiteSearchResultContract.Intent.OnCardClick(
                                                linkType = linkType,
                                                linkValue = linkValue,
                                            ),
                                        )
                                    },
                                    onAddFavoriteClick = { index, linkValue ->
                                        onIntent(
                                            HomeSiteSearchResultContract.Intent.AddFavorite(index, linkValue),
                                        )
                                    },
                                    onRemoveFavoriteClick = { index, traceNo ->
                                        onIntent(
                                            HomeSiteSearchResultContract.Intent.RemoveFavorite(index, traceNo),
                                        )
                                    },
                                    onMpSearchClick = {
                                        onIntent(HomeSiteSearchResultContract.Intent.OnMpSearchClick)
                                    },
                                    onSearchAgainClick = {
                                        onIntent(HomeSiteSearchResultContract.Intent.ChangeKeyword)
                                    },
                                    onReFilterClick = {
                                        if (hasFilterData) {
                                            // Re-filter from the empty filter result uses the same
                                            // guard, so the drawer opens only when there is
                                            // something to filter by.
                                            coroutineScope.launch {
                                                drawerState.open()
                                            }
                                        }
                                    },
                                )
                                // Only composed when tags exist. Whether it shows its expanded
                                // content is decided inside it from isProductTagsExpanded.
                                if (hasProductTags) {
                                    ExpandedProductTagsSection(
                                        tags = state.productTags,
                                        selectedProductTagKey = state.selectedProductTagKey,
                                        isExpanded = state.isProductTagsExpanded,
                                        onToggleExpand = {
                                            onIntent(HomeSiteSearchResultContract.Intent.ToggleProductTags(it))
                                        },
                                        onTagClick = {
                                            onIntent(HomeSiteSearchResultContract.Intent.SelectProductTag(it))
                                        },
                                    )
                                }
                            }
                        }
                        // The titles check also guards the sortTitles[it] lookup in onSelected,
                        // which could not run against an empty list.
                        if (state.isSortBottomSheetVisible && state.sortTitles.isNotEmpty()) {
                            // A selected sort missing from the titles gives -1, which becomes
                            // null. The selector then shows no item as chosen.
                            val uiState = BottomSelectorUiState(
                                title = stringResource(R.string.sort),
                                selectedIndex = state.sortTitles.indexOf(state.selectedSort)
                                    .let { if (it == -1) null else it },
                                itemList = state.sortTitles,
                            )
                            // A pick sends SelectSort with the title at that index, then hides the
                            // sheet. A dismiss only hides it, leaving the sort unchanged.
                            BottomSelector(
                                uiState = uiState,
                                onSelected = {
                                    onIntent(HomeSiteSearchResultContract.Intent.SelectSort(state.sortTitles[it]))
                                    onIntent(HomeSiteSearchResultContract.Intent.ToggleSortBottomSheetVisible(false))
                                },
                                onDismiss = {
                                    onIntent(HomeSiteSearchResultContract.Intent.ToggleSortBottomSheetVisible(false))
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Chooses what the result area shows. An empty list with no active filter means the search itself
 * found nothing. An empty list with an active filter means the filter removed everything, so the
 * header stays and the user can adjust sort or filter again.
 */
@Composable
private fun HomeSiteSearchResultList(
    state: HomeSiteSearchResultContract.State,
    hasSortData: Boolean,
    hasFilterData: Boolean,
    onSortClick: () -> Unit,
    onFilterClick: () -> Unit,
    onCardClick: (String, String) -> Unit,
    onAddFavoriteClick: (Int, String) -> Unit,
    onRemoveFavoriteClick: (Int, String) -> Unit,
    onMpSearchClick: () -> Unit,
    onSearchAgainClick: () -> Unit,
    onReFilterClick: () -> Unit,
) {
    val filterUiState = state.filterUiState
    // A price bound counts as applied only when it was chosen (not null) and differs from the full
    // range. With minPrice 0, selectedMinPrice 0 is not applied but 100 is.
    val isFilterApplied = filterUiState.selectedKeys.isNotEmpty() ||
        (filterUiState.selectedMinPrice != null && filterUiState.selectedMinPrice != filterUiState.minPrice) ||
        (filterUiState.selectedMaxPrice != null && filterUiState.selectedMaxPrice != filterUiState.maxPrice)

    when {
        // This branch has no header, so sort and filter are unreachable while the search itself
        // returned nothing.
        state.productList.isEmpty() && !isFilterApplied -> {
            // On this tab the empty view offers an air ticket search built from the keyword, the
            // earlier departure and the ticket code, instead of a plain search-again prompt.
            if (state.isMpTab) {
                HomeSiteSearchNoAirTicketSection(
                    modifier = Modifier.fillMaxSize(),
                    keyword = state.keyword,
                    departureLocation = state.mpPreviousSearchDeparture,
                    airTicketCode = state.airTicketCode,
                    onClick = onMpSearchClick,
                )
            } else {
                HomeSiteSearchResultEmptySection(
                    modifier = Modifier.fillMaxSize(),
                    type = HomeSiteSearchResultEmptyType.Search,
                    onClick = onSearchAgainClick,
                )
            }
        }

        else -> Column {
            // The count comes from searchAmount in the state and is not derived from the size of
            // productList.
            HomeSiteSearchResultHeader(
                resultAmount = state.searchAmount,
                hasSortData = hasSortData,
                hasFilterData = hasFilterData,
                onSortClick = onSortClick,
                onFilterClick = onFilterClick,
            )
            // Reached only with a filter applied, since an empty list without one was handled
            // above. weight(1f) lets the empty view fill the height below the header.
            if (state.productList.isEmpty()) {
                HomeSiteSearchResultEmptySection(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    type = HomeSiteSearchResultEmptyType.Filter,
                    onClick = onReFilterClick,
                )
            } else {
                LazyColumn(modifier = Modifier.fillMaxWidth()) {
                    // The remark is added as the first list item so that it scrolls away with the
                    // cards. An empty remark adds no item.
                    if (state.remark.isNotEmpty()) {
                        item {
                            Text(
                                text = state.remark,
                                style = TextStyle(
                                    color = ColaColor.Gray700,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight(400),
                                ),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(ColaColor.Gray300)
                                    .padding(
                                        horizontal = 16.dp,
                                        vertical = 8.dp,
                                    ),
                            )
                        }
                    }
                    // Each card gets its position in productList. The position is passed to the
                    // favourite intents and is also used to leave out the last divider.
                    itemsIndexed(state.productList) { index, product ->
                        HomeSiteSearchResultProductItem(
                            index = index,
                            product = product,
                            state = state,
                            onCardClick = onCardClick,
                            onAddFavoriteClick = onAddFavoriteClick,
                            onRemoveFavoriteClick = onRemoveFavoriteClick,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Drawer body. The outer Ltr provider undoes the Rtl set around the drawer, so the filter form
 * itself reads left to right.
 */
@Composable
private fun FilterSection(
    state: HomeSiteSearchResultFilterUiState,
    onConfirmClick: (List<HomeSiteSearchResultFilterItem>, Int, Int) -> Unit,
    onCancelClick: () -> Unit,
) {
    // The sheet width is capped by the navigation max width dimension from the Material components
    // library, and the sheet never grows past it on wide screens.
    val maxWidth = dimensionResource(com.google.android.material.R.dimen.design_navigation_max_width)
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Box(modifier = Modifier.fillMaxSize()) {
            // A full-size transparent layer with no ripple sits behind the sheet. The sheet is
            // drawn later and so receives its own taps, while any tap beside it reaches
            // onCancelClick.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = null,
                        indication = null,
                        onClick = onCancelClick,
                    ), // Tapping outside the drawer sheet cancels the filter
            )
            // CenterEnd in this left-to-right scope pins the sheet to the right edge at full
            // height, with square corners.
            ModalDrawerSheet(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .fillMaxHeight()
                    .widthIn(max = maxWidth),
                drawerShape = RectangleShape,
                drawerContainerColor = ColaColor.White500,
            ) {
                // Confirm and cancel are passed straight through. Confirm carries the chosen items
                // and the min and max price as plain Ints.
                HomeSiteSearchResultFilterSection(
                    uiState = state,
                    onCancelClick = onCancelClick,
                    onConfirmClick = onConfirmClick,
                )
            }
        }
    }
}

/**
 * Result count on the left, sort and filter entry points on the right. An entry without data is
 * drawn grey; its tap is still passed on, and the caller decides whether it does anything.
 */
@Composable
private fun HomeSiteSearchResultHeader(
    resultAmount: Int,
    hasSortData: Boolean,
    hasFilterData: Boolean,
    onSortClick: () -> Unit,
    onFilterClick: () -> Unit,
) {
    // The count text takes weight(1f), which pushes both actions to the right edge with 16 dp
    // between them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColaColor.White500)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The amount is turned into a string before formatting, so the resource receives it as
        // text.
        Text(
            text = stringResource(R.string.result_count, resultAmount.toString()),
            modifier = Modifier.weight(1f),
            style = TextStyle(color = ColaColor.Gray700, fontSize = 14.sp, fontWeight = FontWeight(400)),
        )
        // The enabled flags only set the colour here: purple when there is data, grey when there
        // is not.
        HeaderAction(text = stringResource(R.string.sort), enabled = hasSortData, onClick = onSortClick)
        HeaderAction(text = stringResource(R.string.filter), enabled = hasFilterData, onClick = onFilterClick)
    }
}

/**
 * A text button whose click is always active. enabled changes only the colour, and callers must
 * ignore taps they do not want.
 */
@Composable
private fun HeaderAction(text: String, enabled: Boolean, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier.clickable(onClick = onClick),
        style = TextStyle(
            color = if (enabled) ColaColor.Purple400 else ColaColor.Gray600,
            fontSize = 14.sp,
            fontWeight = FontWeight(500),
        ),
    )
}

/**
 * One result card with a divider below it, except after the last card. A tap on the heart adds
 * the product by its link value, or removes it by its trace number when it is already a favourite.
 */
@Composable
private fun HomeSiteSearchResultProductItem(
    index: Int,
    product: HomeSiteSearchResultCardUiState,
    state: HomeSiteSearchResultContract.State,
    onCardClick: (String, String) -> Unit,
    onAddFavoriteClick: (Int, String) -> Unit,
    onRemoveFavoriteClick: (Int, String) -> Unit,
) {
    // A card tap forwards the link type and link value of the product, and the screen sends them
    // on as OnCardClick.
    HomeSiteSearchResultCard(
        modifier = Modifier.padding(horizontal = 16.dp),
        uiState = product,
        keyword = state.keyword,
        onCardClick = { onCardClick(product.linkType, product.linkValue) },
        onFavoriteClick = {
            if (product.isFavorite) onRemoveFavoriteClick(index, product.traceNo)
            else onAddFavoriteClick(index, product.linkValue)
        },
    )
    // lastIndex is -1 for an empty list, but this item is only composed for existing entries, so
    // each card except the last one gets a divider.
    if (index != state.productList.lastIndex) {
        ColaHorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
    }
}
