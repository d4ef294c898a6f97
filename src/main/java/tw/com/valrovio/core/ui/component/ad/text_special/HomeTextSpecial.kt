/*
 * Draws one tappable row for a home ad group: a small info icon beside the text of the group's
 * first item. Only the first item of the first module is shown. A tap builds a LinkActionInfo from
 * the group's name and id, the first module's text, and that item's text, link params and link
 * type. It then hands this to the caller's onItemClick callback. The preview builds a state with
 * one module holding one item.
 */
package tw.com.valrovio.core.ui.component.ad.text_special

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.core.ui.R
import tw.com.valrovio.core.ui.component.ad.HomeAdItem
import tw.com.valrovio.core.ui.component.ad.HomeAdModule
import tw.com.valrovio.core.ui.component.ad.HomeAdUiState
import tw.com.valrovio.core.ui.component.ad.LinkActionInfo
import tw.com.valrovio.core.ui.theme.AppTheme

@Composable
fun HomeTextSpecial(
    uiState: HomeAdUiState,
    onItemClick: (LinkActionInfo) -> Unit,
) {
    // first() throws NoSuchElementException if moduleList or the first module's moduleItemList is
    // empty, so callers must supply at least one module with at least one item; further modules
    // and items are never read.
    val item = uiState.moduleList.first().moduleItemList.first()
    // clickable comes before padding in the chain, so the tap target and ripple cover the whole
    // row including its 16dp/12dp padding.
    Row(
        Modifier
            .fillMaxWidth()
            .background(AppTheme.colorScheme.surface.neutral.white)
            .clickable(
                interactionSource = null,
                indication = ripple(),
                onClick = {
                    onItemClick(
                        LinkActionInfo(
                            groupName = uiState.groupName,
                            moduleText = uiState.moduleList.first().moduleText,
                            itemText = item.itemText,
                            linkParams = item.linkParams,
                            linkType = item.linkType,
                            groupId = uiState.groupId
                        )
                    )
                }
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null contentDescription marks the icon as decorative; spacedBy(10.dp) on the Row
        // keeps it apart from the text.
        Image(
            painter = painterResource(R.drawable.vc_purple_info),
            contentDescription = null,
            modifier = Modifier.size(13.dp)
        )
        Text(
            text = item.itemText,
            style = TextStyle(
                color = AppTheme.colorScheme.text.marketOrange.dark,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }
}

@Composable
private fun HomeTextSpecialPreview() {
    // Only itemText is filled because the composable reads nothing else for display.
    val item = HomeAdItem(
        linkParams = "",
        linkType = "",
        itemRemark = "",
        picUrl = "",
        smallPicUrl = "",
        itemPrice = "",
        originalItemPrice = "",
        itemText = "提醒公告",
        tagText = ""
    )
    val module = HomeAdModule(
        moduleText = "公告",
        moduleRemark = "",
        moduleItemList = listOf(item)
    )
    val uiState = HomeAdUiState("1", "公告", listOf(module))
    // The trailing lambda is onItemClick, so taps in the preview do nothing.
    HomeTextSpecial(uiState) {}
}
