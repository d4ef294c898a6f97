package tw.com.valrovio.core.ui.component.tab

import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.core.ui.theme.AppTheme

/**
 * A scrollable row of text tabs (text at 14 sp, 12 dp around each) with the brand underline under
 * the selected one. Selection is the caller's: a tap only reports its index through [onSelected].
 * [horizontalPadding] is the space before the first and after the last tab, 0 where the row sits
 * in an already padded section.
 */
@Composable
fun TabViews12(
    selected: Int,
    tabList: List<String>,
    onSelected: (Int) -> Unit,
    horizontalPadding: Dp = 16.dp,
    modifier: Modifier = Modifier,
) {
    // An out-of-range index (the list just shrank) would crash the indicator.
    val selectedIndex = selected.coerceIn(0, (tabList.size - 1).coerceAtLeast(0))
    ScrollableTabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier,
        containerColor = AppTheme.colorScheme.surface.neutral.white,
        edgePadding = horizontalPadding,
        indicator = { tabPositions ->
            if (selectedIndex < tabPositions.size) {
                TabRowDefaults.SecondaryIndicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
                    color = AppTheme.colorScheme.border.brandPrimary.base
                )
            }
        },
        divider = `lambda-1`,
    ) {
        tabList.forEachIndexed { index, title ->
            val isSelected = index == selectedIndex
            Tab(
                selected = isSelected,
                onClick = { onSelected(index) },
                text = {
                    Text(
                        text = title,
                        style = TextStyle(
                            color = if (isSelected) AppTheme.colorScheme.text.brandPrimary.base else AppTheme.colorScheme.text.neutral.bodyMid,
                            fontSize = 14.sp,
                            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                        )
                    )
                }
            )
        }
    }
}
