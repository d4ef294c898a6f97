package tw.com.valrovio.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.ui.component.ColaBadge

/**
 * The fixed bottom bar of the main screen: a soft shadow above a row of the five tabs. The
 * selected tab shows its focus icon and purple title; the notification tab carries the unread
 * badge. Tapping a tab only reports its index; MainActivity turns it into a SelectTab intent.
 */
@Composable
fun MainNavigationBarRowWithShadow(
    selectedTab: Int,
    tabs: List<MainTabUiState>,
    unreadCount: Int,
    onTabSelected: (Int) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The shadow fades from transparent to a light grey so the bar reads as lifted over the
        // page without an elevation surface.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(MainNavigationBarConfig.SHADOW_HEIGHT_DP.dp)
                .background(Brush.verticalGradient(listOf(Color.Transparent, ColaColor.Black500Alpha10)))
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(ColaColor.White500)
                .navigationBarsPadding()
                .heightIn(min = MainNavigationBarConfig.ROW_MIN_HEIGHT_DP.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            tabs.forEachIndexed { index, tab ->
                MainNavigationBarItem(
                    tab = tab,
                    selected = index == selectedTab,
                    // Only the notification tab shows a count.
                    badgeCount = if (index == MainTabPosition.NOTICE) unreadCount else 0,
                    modifier = Modifier.weight(1f),
                    onClick = { onTabSelected(index) }
                )
            }
        }
    }
}

@Composable
private fun MainNavigationBarItem(
    tab: MainTabUiState,
    selected: Boolean,
    badgeCount: Int,
    modifier: Modifier,
    onClick: () -> Unit
) {
    val color = if (selected) ColaColor.Purple500 else ColaColor.Gray700
    Column(
        modifier = modifier
            .clickable(role = Role.Tab, onClick = onClick)
            .padding(vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BadgedBox(
            badge = { ColaBadge(count = badgeCount) }
        ) {
            Icon(
                painter = painterResource(id = if (selected) tab.filledIconRes else tab.outlinedIconRes),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier.size(24.dp)
            )
        }
        Text(
            text = stringResource(id = tab.titleRes),
            style = TextStyle(color = color, fontSize = 11.sp),
            modifier = Modifier.padding(top = 2.dp)
        )
    }
}
