/*
 * Shows a filter panel with a price range slider and groups of tappable chips, keeps the user's
 * edits in local Compose state, and reports them only when the confirm button is tapped. The
 * starting selection and price range come from the UI state and are copied into remembered state
 * keyed on those inputs, so a new upstream value replaces local edits. Chips are matched to
 * selections through a string key built from the group title and the item key. On confirm, that
 * key set is turned back into items by walking the groups in order, and the result is passed out
 * with the chosen price bounds.
 */
package tw.com.valrovio.ui.home.site_search.result.filter

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.R
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.ui.component.divider.ColaHorizontalDivider

/**
 * Sample group used only by the preview below; the preview copies it three times under different
 * titles, so the same item keys appear in every group.
 */
private val mockFilterGroup = HomeSiteSearchResultFilterGroup(
    filterTitle = "",
    isSingle = false,
    filterContent =
        listOf(
            HomeSiteSearchResultFilterItem("台北", "tpe"),
            HomeSiteSearchResultFilterItem("台中", "txg"),
            HomeSiteSearchResultFilterItem("高雄", "khh")
        )
)

@Composable
fun HomeSiteSearchResultFilterSection(
    modifier: Modifier = Modifier,
    uiState: HomeSiteSearchResultFilterUiState,
    onConfirmClick: (List<HomeSiteSearchResultFilterItem>, Int, Int) -> Unit,
    onCancelClick: () -> Unit
) {
    // Keyed on the upstream set: taps and reset change only this local copy, and it survives
    // recomposition until uiState.selectedKeys itself changes, which discards the local edits.
    var selectedKeys by remember(uiState.selectedKeys) {
        mutableStateOf(uiState.selectedKeys)
    }

    // A null selected bound falls back to the matching edge of the full range, so with nothing
    // chosen the slider starts fully open.
    val selectedMinPrice = uiState.selectedMinPrice ?: uiState.minPrice
    val selectedMaxPrice = uiState.selectedMaxPrice ?: uiState.maxPrice

    // The two bounds are ordered first and then each clamped into the range on both sides, so a
    // reversed pair, or a pair lying wholly outside the range, still gives an ordered range. For
    // example, with a range of 2500 to 10500, selected values 12000 and 3000 give 3000..10500,
    // and 12000 and 11000 give 10500..10500.
    val safeMinPrice =
        minOf(selectedMinPrice, selectedMaxPrice)
            .coerceAtLeast(uiState.minPrice)
            .coerceAtMost(uiState.maxPrice)

    val safeMaxPrice =
        maxOf(selectedMinPrice, selectedMaxPrice)
            .coerceAtMost(uiState.maxPrice)
            .coerceAtLeast(uiState.minPrice)

    // Keyed on the clamped bounds, so a drag on the slider stays until the upstream selection
    // yields different bounds, which then resets the range.
    var priceRange by remember(safeMinPrice, safeMaxPrice) {
        mutableStateOf(safeMinPrice..safeMaxPrice)
    }

    Column(
        modifier =
            modifier
                .background(ColaColor.White500)
    ) {
        // Reset clears both chips and price back to the full range locally; nothing is reported to
        // the caller until confirm.
        FilterBar(
            onCancelClick = onCancelClick,
            onResetClick = {
                selectedKeys = emptySet()
                priceRange = uiState.minPrice..uiState.maxPrice
            }
        )
        // Weight 1 lets the list take only the height left after the bar and the confirm button,
        // so the button stays at the bottom while the list scrolls.
        LazyColumn(
            modifier =
                Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            contentPadding = PaddingValues(
                vertical = 24.dp
            )
        ) {
            // A maxPrice of zero hides the price slider and its divider entirely; the chip groups
            // are still shown.
            if (uiState.maxPrice != 0) {
                item {
                    HomeSiteSearchResultFilterPriceSlider(
                        minPrice = uiState.minPrice,
                        maxPrice = uiState.maxPrice,
                        selectedRange = priceRange,
                        onRangeChange = { priceRange = it }
                    )

                    Spacer(Modifier.fillMaxWidth().height(24.dp))

                    // The divider under the slider appears only when there are groups below it to
                    // separate.
                    if (uiState.filterGroups.isNotEmpty()) {
                        ColaHorizontalDivider()
                    }
                }
            }
            // Each group gets a divider except the last, so the list does not end with a line
            // above the bottom divider.
            itemsIndexed(
                items = uiState.filterGroups
            ) { index, group ->
                HomeSiteSearchResultFilterGroupSection(
                    title = group.filterTitle,
                    items = group.filterContent,
                    selectedKeys = selectedKeys,
                    showDivider = index != uiState.filterGroups.lastIndex,
                    onClick = { item ->
                        val selectionKey =
                            buildSelectionKey(
                                groupTitle = group.filterTitle,
                                itemKey = item.key
                            )
                        val groupKeys =
                            group.filterContent
                                .map {
                                    buildSelectionKey(
                                        groupTitle = group.filterTitle,
                                        itemKey = it.key
                                    )
                                }.toSet()
                        // Single-choice groups drop the group's other selections before adding the new one
                        selectedKeys = if (selectionKey in selectedKeys) {
                            selectedKeys - selectionKey
                        } else if (group.isSingle) {
                            (selectedKeys - groupKeys) +
                                selectionKey
                        } else {
                            selectedKeys + selectionKey
                        }
                    }
                )
            }
        }
        // Separates the scrolling list from the pinned confirm button.
        ColaHorizontalDivider()
        // IntRange first and last are both inclusive, so the caller receives the exact slider
        // endpoints, e.g. 2500 and 10500 for an untouched preview range.
        ConfirmButton(
            onClick = {
                onConfirmClick(
                    uiState.filterGroups.resolveSelectedItems(selectedKeys),
                    priceRange.first,
                    priceRange.last
                )
            },
        )
    }
}

/**
 * Top bar with cancel on the left, the title centred, and reset on the right; it holds no state
 * and forwards taps to the two callbacks.
 */
@Composable
private fun FilterBar(
    onCancelClick: () -> Unit,
    onResetClick: () -> Unit
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 20.dp,
                    vertical = 12.dp
                ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.cancel),
            modifier =
                Modifier.clickable(
                    indication = ripple(),
                    interactionSource = null,
                    onClick = onCancelClick
                ),
            style =
                TextStyle(
                    color = ColaColor.Purple500,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400)
                ),
        )
        // Weight 1 makes this box fill the space between the two text buttons so the title sits
        // centred between them.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.filter),
                style =
                    TextStyle(
                        color = ColaColor.Gray800,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(500)
                    )
            )
        }
        Text(
            text = stringResource(R.string.reset),
            modifier =
                Modifier.clickable(
                    indication = ripple(),
                    interactionSource = null,
                    onClick = onResetClick
                ),
            style =
                TextStyle(
                    color = ColaColor.Purple500,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400)
                ),
        )
    }
}

/**
 * Renders one group as a caption, its chips and an optional divider; selection state and taps come
 * from the caller, so it keeps no state of its own.
 */
@Composable
internal fun HomeSiteSearchResultFilterGroupSection(
    title: String,
    items: List<HomeSiteSearchResultFilterItem>,
    selectedKeys: Set<String>,
    showDivider: Boolean,
    onClick: (HomeSiteSearchResultFilterItem) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = title,
            style =
                TextStyle(
                    color = ColaColor.Gray700,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                )
        )
        Spacer(Modifier.fillMaxWidth().height(12.dp))
        // The group title is passed down so each chip can build the same key the click handler in
        // the section uses.
        HomeSiteSearchResultFilterChips(
            items = items,
            groupTitle = title,
            selectedKeys = selectedKeys,
            onClick = onClick,
        )
        Spacer(Modifier.fillMaxWidth().height(24.dp))
        if (showDivider) {
            ColaHorizontalDivider()
        }
    }
}

/**
 * Lays the chips out left to right, wrapping to new rows, with 8 dp between chips in both
 * directions.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun HomeSiteSearchResultFilterChips(
    items: List<HomeSiteSearchResultFilterItem>,
    groupTitle: String,
    selectedKeys: Set<String>,
    onClick: (HomeSiteSearchResultFilterItem) -> Unit,
) {
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items.forEach { item ->
            HomeSiteSearchResultFilterChip(
                item = item,
                isSelected =
                    buildSelectionKey(groupTitle = groupTitle, itemKey = item.key) in
                        selectedKeys,
                onClick = { onClick(item) }
            )
        }
    }
}

/**
 * One rounded chip whose colours alone show selection.
 */
@Composable
private fun HomeSiteSearchResultFilterChip(
    item: HomeSiteSearchResultFilterItem,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val background = if (isSelected) ColaColor.Purple200 else ColaColor.Gray400
    val textColor = if (isSelected) ColaColor.Purple500 else ColaColor.Gray800

    Text(
        text = item.filter,
        modifier =
            Modifier
                .clip(RoundedCornerShape(20.dp))
                .background(background)
                .clickable(
                    indication = ripple(),
                    interactionSource = null,
                    onClick = onClick
                )
                .padding(horizontal = 12.dp, vertical = 6.dp),
        style =
            TextStyle(
                color = textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight(400)
            ),
    )
}

/**
 * Full-width confirm bar showing the make_sure string.
 */
@Composable
private fun ConfirmButton(
    onClick: () -> Unit
) {
    // Modifier order matters here: the white background covers the whole box, the padding then
    // insets a 40 dp tall area, and only that inset area is blue and clickable, giving a total
    // height of 56 dp.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(ColaColor.White500)
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                )
                .height(40.dp)
                .background(ColaColor.Blue500)
                .clickable(
                    indication = ripple(),
                    interactionSource = null,
                    onClick = onClick
                ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.make_sure),
            style =
                TextStyle(
                    color = ColaColor.White500,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500)
                ),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Turns the key set back into items by scanning every group and item in list order, so the result
 * follows display order, not tap order.
 */
private fun List<HomeSiteSearchResultFilterGroup>.resolveSelectedItems(
    selectedKeys: Set<String>
): List<HomeSiteSearchResultFilterItem> {
    // No keys means no scan is needed; keys that match no current item are simply absent from the
    // result.
    if (selectedKeys.isEmpty()) return emptyList()
    // Keyed by selection key so an item repeated within one group is returned once, at the place
    // it was first met.
    val result = linkedMapOf<String, HomeSiteSearchResultFilterItem>()
    forEach { group ->
        group.filterContent.forEach { item ->
            val selectionKey =
                buildSelectionKey(
                    groupTitle = group.filterTitle,
                    itemKey = item.key
                )
            if (selectionKey in selectedKeys) {
                result[selectionKey] = item
            }
        }
    }
    return result.values.toList()
}

/**
 * Prefixing the group title keeps equal item keys in different groups apart, e.g. "1::tpe" and
 * "2::tpe"; the click handler, chip check and resolver all call this, so any change must keep them
 * in step.
 */
internal fun buildSelectionKey(groupTitle: String, itemKey: String): String =
    "$groupTitle::$itemKey"

/**
 * Preview with a 2500 to 10500 price range and three copies of the sample group, the second
 * single-choice; fields not given keep their defaults and both callbacks do nothing.
 */
@Composable
@PreviewColaDarkLight
private fun HomeSiteSearchResultFilterSectionPreview() {
    val modifier: Modifier = Modifier.padding(16.dp)
    val uiState = HomeSiteSearchResultFilterUiState(
        maxPrice = 10500,
        minPrice = 2500,
        filterGroups = listOf(
            mockFilterGroup.copy(filterTitle = "1"),
            mockFilterGroup.copy(filterTitle = "2", isSingle = true),
            mockFilterGroup.copy(filterTitle = "3")
        )
    )
    HomeSiteSearchResultFilterSection(
        modifier = modifier,
        uiState = uiState,
        onConfirmClick = { _: List<HomeSiteSearchResultFilterItem>, _: Int, _: Int ->

        },
        onCancelClick = {

        }
    )
}
