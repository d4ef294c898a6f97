/*
 * Renders a panel of promotions available to the member, drawn entirely from an
 * AvailablePromotionContract.State and four callbacks passed in by the caller, with no state of
 * its own. AvailablePromotionScreen sets the panel height from whether the list is empty. It then
 * stacks a fixed title bar, one body chosen from the state (loading, error, empty or list) and a
 * fixed close bar. Each list entry becomes a PromoCard split into a left column of optional text
 * fields and a fixed-width right column holding the receive button, status tag and detail link.
 * The callbacks run only from clicks, so every recomposition simply redraws whatever state it is
 * given.
 */
package tw.com.valrovio.ui.component.promotion

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.R
import tw.com.valrovio.api.response.member.AvailablePromotionItem
import tw.com.valrovio.theme.ColaColor

@Composable
internal fun AvailablePromotionScreen(
    state: AvailablePromotionContract.State,
    onRetryClick: () -> Unit,
    onReceiveClick: (String) -> Unit,
    onPromoDetailClick: (String) -> Unit,
    onCloseClick: () -> Unit,
) {
    // screenHeightDp is the screen height in dp as an Int, so on an 800dp-tall screen the list
    // panel below is capped at 600dp.
    val screenHeightDp = LocalConfiguration.current.screenHeightDp
    val isEmpty = state.promotionList.isEmpty()
    // The height is chosen only from list emptiness, not from which body is shown. A loading or
    // error state with an empty list therefore gets the fixed emptySheetHeight, while a non-empty
    // list wraps its content up to 75% of the screen.
    val sheetHeightModifier = if (isEmpty) {
        Modifier.height(AvailablePromotionDefaults.emptySheetHeight)
    } else {
        Modifier.heightIn(max = (screenHeightDp * 0.75f).dp)
    }

    // Clip comes before background so the rounded top corners also cut the white fill.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(sheetHeightModifier)
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .background(ColaColor.White500),
    ) {
        TitleBar()

        // With a fixed panel height, weight(1f) makes the body fill everything left after the
        // unweighted title and close bars. With only a max height, weight(1f, fill = false) lets
        // the body take at most the leftover space but shrink to its content, so a short list does
        // not stretch the panel. The min height stops it collapsing, and the bars are measured
        // first so they stay visible.
        val scrollableModifier = if (isEmpty) {
            Modifier.weight(1f)
        } else {
            Modifier
                .weight(1f, fill = false)
                .heightIn(min = AvailablePromotionDefaults.contentMinHeight)
        }

        when {
            // Branch order sets precedence: isLoading beats isError, and both beat the list. A
            // state that is loading and also has items shows only the spinner.
            state.isLoading -> LoadingContent(scrollableModifier)
            state.isError -> ErrorContent(scrollableModifier, onRetryClick)
            // Reached only when neither loading nor error is set, so an empty list with no flags
            // shows the empty message.
            state.promotionList.isEmpty() -> EmptyContent(scrollableModifier)
            else -> ListContent(
                modifier = scrollableModifier,
                promotionList = state.promotionList,
                isLoggedIn = state.isLoggedIn,
                onReceiveClick = onReceiveClick,
                onPromoDetailClick = onPromoDetailClick,
            )
        }

        // Placed after the weighted body so the close bar stays pinned at the bottom, however long
        // the list is.
        CloseBottomButton(onCloseClick)
    }
}

@Composable
private fun TitleBar() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(AvailablePromotionDefaults.titleBarHeight)
            .background(ColaColor.White500),
    ) {
        Text(
            text = stringResource(R.string.available_promotion_title),
            modifier = Modifier.align(Alignment.Center),
            style = TextStyle(
                color = ColaColor.Gray800,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            ),
        )
    }
}

@Composable
private fun CaptionArea() {
    // Shown only inside ListContent, so the two caption lines appear above the cards and never in
    // the loading, error or empty bodies.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        BulletText(stringResource(R.string.available_promotion_caption_received))
        BulletText(stringResource(R.string.available_promotion_caption_unreceived))
    }
}

@Composable
private fun BulletText(text: String) {
    // The bullet is a separate Text in a Row, so when a long caption wraps, its second line starts
    // under the text rather than under the bullet.
    Row {
        Text(
            text = "• ",
            style = TextStyle(
                color = ColaColor.Gray700,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
            ),
        )
        Text(
            text = text,
            style = TextStyle(
                color = ColaColor.Gray700,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
            ),
        )
    }
}

@Composable
private fun LoadingContent(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its weight is applied before the vertical padding
    // around the centered spinner.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = AvailablePromotionDefaults.loadingVerticalPadding),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}

@Composable
private fun ErrorContent(modifier: Modifier = Modifier, onRetryClick: () -> Unit) {
    // heightIn(min) is repeated here because in the fixed-height (empty list) case the scrollable
    // modifier carries only a weight and no minimum.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = AvailablePromotionDefaults.contentMinHeight)
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = painterResource(R.mipmap.error), contentDescription = null)
        Spacer(Modifier.height(10.dp))
        Text(
            text = stringResource(R.string.networkError_noApi1),
            style = TextStyle(
                color = ColaColor.Gray800,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            ),
        )
        Spacer(Modifier.height(10.dp))
        Text(
            text = stringResource(R.string.networkError_noApi2),
            style = TextStyle(
                color = ColaColor.Gray700,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            ),
        )
        Spacer(Modifier.height(10.dp))
        // clickable comes before padding, so the 8dp padding is part of the tappable area around
        // the retry text.
        Text(
            text = stringResource(R.string.refresh),
            modifier = Modifier
                .clickable(onClick = onRetryClick)
                .padding(8.dp),
            style = TextStyle(
                color = Color(0xFFF57523),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
            ),
        )
    }
}

@Composable
private fun EmptyContent(modifier: Modifier = Modifier) {
    // The bottom padding is larger than the top, so the icon and message sit above the vertical
    // middle of the body.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = AvailablePromotionDefaults.contentMinHeight)
            .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 40.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.mipmap.ic_ticket),
            contentDescription = null,
            modifier = Modifier.size(AvailablePromotionDefaults.emptyIconSize),
        )
        Text(
            text = stringResource(R.string.available_promotion_empty),
            style = TextStyle(
                color = ColaColor.Gray700,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            ),
        )
    }
}

@Composable
private fun ListContent(
    modifier: Modifier = Modifier,
    promotionList: List<AvailablePromotionItem>,
    isLoggedIn: Boolean,
    onReceiveClick: (String) -> Unit,
    onPromoDetailClick: (String) -> Unit,
) {
    // The caption stays fixed above the LazyColumn, and only the cards scroll. The LazyColumn uses
    // weight(1f, fill = false) so it gets the height left after the caption within the panel's max
    // height, but no more than its items need.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ColaColor.White500),
    ) {
        CaptionArea()

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false),
            contentPadding = PaddingValues(start = 14.dp, top = 10.dp, end = 14.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Each key joins the item's index with its code, and orEmpty turns a null code into an
            // empty suffix. Keys stay unique even when codes repeat or are missing; for example,
            // two null-code items at positions 0 and 1 get "0-" and "1-". LazyColumn does not
            // accept duplicate keys.
            itemsIndexed(
                items = promotionList,
                key = { index, item -> "$index-${item.promoCode.orEmpty()}" },
            ) { _, item ->
                PromoCard(
                    item = item,
                    isLoggedIn = isLoggedIn,
                    onReceiveClick = onReceiveClick,
                    onPromoDetailClick = onPromoDetailClick,
                )
            }
        }
    }
}

/**
 * height(IntrinsicSize.Min) sizes the Row to its children's intrinsic height. That gives the right
 * section's fillMaxHeight a bounded value, so its purple background spans the full card height.
 * Clip and border share cardCornerRadius so the fill and the outline follow the same curve.
 */
@Composable
internal fun PromoCard(
    item: AvailablePromotionItem,
    isLoggedIn: Boolean,
    onReceiveClick: (String) -> Unit,
    onPromoDetailClick: (String) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clip(RoundedCornerShape(AvailablePromotionDefaults.cardCornerRadius))
            .border(
                width = AvailablePromotionDefaults.cardBorderWidth,
                color = ColaColor.Gray400,
                shape = RoundedCornerShape(AvailablePromotionDefaults.cardCornerRadius),
            )
            .background(ColaColor.White500),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the left column all the width not taken by the fixed-width right
        // section.
        PromoCardLeft(
            item = item,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 14.dp, vertical = 16.dp),
        )
        PromoCardRight(
            item = item,
            isLoggedIn = isLoggedIn,
            onReceiveClick = onReceiveClick,
            onPromoDetailClick = onPromoDetailClick,
            modifier = Modifier.fillMaxHeight(),
        )
    }
}

@Composable
private fun PromoCardLeft(item: AvailablePromotionItem, modifier: Modifier = Modifier) {
    // Every field is optional: a null or empty value emits no Text at all. Because spacedBy only
    // adds space between emitted children, missing fields leave no gaps.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        if (item.appOnlyMark) {
            AppLimitedTag()
        }
        if (!item.discountAmount.isNullOrEmpty()) {
            Text(
                text = item.discountAmount,
                style = TextStyle(
                    color = ColaColor.Orange500,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                ),
            )
        }
        if (!item.promoName.isNullOrEmpty()) {
            Text(
                text = item.promoName,
                style = TextStyle(
                    color = ColaColor.Gray800,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                ),
            )
        }
        if (!item.useEndDate.isNullOrEmpty()) {
            Text(
                text = item.useEndDate,
                style = TextStyle(
                    color = ColaColor.Gray700,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                ),
            )
        }
        if (!item.forbidDate.isNullOrEmpty()) {
            Text(
                text = item.forbidDate,
                style = TextStyle(
                    color = ColaColor.Gray700,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                ),
            )
        }
        // The code is not shown raw but passed as the argument of a formatted string resource.
        if (!item.promoCode.isNullOrEmpty()) {
            Text(
                text = stringResource(R.string.available_promotion_code_serial, item.promoCode),
                style = TextStyle(
                    color = ColaColor.Gray700,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                ),
            )
        }
    }
}

@Composable
private fun AppLimitedTag() {
    // Reuses the card corner radius rather than the tag radius used by UseStatusTag.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(AvailablePromotionDefaults.cardCornerRadius))
            .background(ColaColor.Orange500)
            .padding(horizontal = 6.dp, vertical = 2.dp),
    ) {
        Text(
            text = stringResource(R.string.app_limited),
            style = TextStyle(
                color = ColaColor.White500,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            ),
        )
    }
}

@Composable
private fun PromoCardRight(
    item: AvailablePromotionItem,
    isLoggedIn: Boolean,
    onReceiveClick: (String) -> Unit,
    onPromoDetailClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // orEmpty maps null to an empty string, so the checks below only need to test emptiness.
    val promoCode = item.promoCode.orEmpty()
    val useStatus = item.useStatus.orEmpty()
    // All three must hold: for example, a logged-out user sees no button even when receiveMark is
    // true and the code is "X". The empty-code check means onReceiveClick never receives an empty
    // string.
    val showReceiveBtn = isLoggedIn && item.receiveMark && promoCode.isNotEmpty()

    // The width is fixed, and spacedBy with CenterVertically centers whichever of the three
    // children are shown. If none are shown, the column still keeps its width and purple
    // background.
    Column(
        modifier = modifier
            .width(AvailablePromotionDefaults.rightSectionWidth)
            .background(ColaColor.Purple200)
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (showReceiveBtn) {
            ReceiveButton(onClick = { onReceiveClick(promoCode) })
        }
        if (useStatus.isNotEmpty()) {
            UseStatusTag(text = useStatus)
        }
        if (!item.promotionUrl.isNullOrEmpty()) {
            // Passes the promotion URL rather than the code. Both callbacks take a String, so a
            // caller that swaps onReceiveClick and onPromoDetailClick still compiles.
            PromoDetailLink(onClick = { onPromoDetailClick(item.promotionUrl) })
        }
    }
}

@Composable
private fun ReceiveButton(onClick: () -> Unit) {
    // Clip comes before clickable, so the ripple stays inside the rounded shape. Padding after
    // clickable makes the whole padded pill tappable, not just the text.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(AvailablePromotionDefaults.receiveButtonCornerRadius))
            .background(ColaColor.White500)
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 6.dp),
    ) {
        Text(
            text = stringResource(R.string.available_promotion_receive),
            style = TextStyle(
                color = ColaColor.Purple500,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            ),
        )
    }
}

@Composable
private fun UseStatusTag(text: String) {
    // The tag has an outline but no background, so the purple right section shows through it.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(AvailablePromotionDefaults.tagCornerRadius))
            .border(
                width = 1.dp,
                color = ColaColor.Purple300,
                shape = RoundedCornerShape(AvailablePromotionDefaults.tagCornerRadius),
            )
            .padding(horizontal = 5.dp, vertical = 2.dp),
    ) {
        Text(
            text = text,
            style = TextStyle(
                color = ColaColor.Purple400,
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
            ),
        )
    }
}

@Composable
private fun PromoDetailLink(onClick: () -> Unit) {
    // clickable has no padding around it, so the tap target is only the text's own bounds.
    Text(
        text = stringResource(R.string.promo_detail),
        modifier = Modifier.clickable(onClick = onClick),
        style = TextStyle(
            color = ColaColor.Purple500,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
        ),
    )
}

@Composable
private fun CloseBottomButton(onClick: () -> Unit) {
    // The whole full-width bar is clickable, not just the centered label.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(AvailablePromotionDefaults.closeButtonHeight)
            .background(ColaColor.Gray300)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.close),
            style = TextStyle(
                color = ColaColor.Gray600,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            ),
        )
    }
}

@Preview
@Composable
private fun AvailablePromotionScreenLoadingPreview() {
    // Renders the spinner body with every other State field left at its default.
    AvailablePromotionScreen(
        state = AvailablePromotionContract.State(isLoading = true),
        onRetryClick = {},
        onReceiveClick = {},
        onPromoDetailClick = {},
        onCloseClick = {},
    )
}

@Preview
@Composable
private fun AvailablePromotionScreenEmptyPreview() {
    // Uses State with every default, shown as the empty-list body.
    AvailablePromotionScreen(
        state = AvailablePromotionContract.State(),
        onRetryClick = {},
        onReceiveClick = {},
        onPromoDetailClick = {},
        onCloseClick = {},
    )
}

@Preview
@Composable
private fun AvailablePromotionScreenErrorPreview() {
    // Renders the error body with its retry text; the empty-list height applies here too.
    AvailablePromotionScreen(
        state = AvailablePromotionContract.State(isError = true),
        onRetryClick = {},
        onReceiveClick = {},
        onPromoDetailClick = {},
        onCloseClick = {},
    )
}

@Preview
@Composable
private fun AvailablePromotionScreenListPreview() {
    // Items are built from positional arguments, so the values must follow
    // AvailablePromotionItem's constructor order. Because many parameters are Strings, a reordered
    // constructor would still compile and silently put text into the wrong fields. isLoggedIn is
    // true so that cards meeting the other receive conditions show the button.
    AvailablePromotionScreen(
        state = AvailablePromotionContract.State(
            isLoggedIn = true,
            promotionList = listOf(
                AvailablePromotionItem(
                    "刷玉山銀行國旅卡．短線團體行程每人折500元",
                    "https://example.com",
                    "2026/10/31 23:59 為止",
                    "限每月5、15、25號使用",
                    "尚未領取",
                    true,
                    "CUBE26JP",
                    true,
                    "9折",
                ),
                AvailablePromotionItem(
                    "刷彰銀卡，國外團體滿2萬享9折",
                    "https://example.com",
                    "2026/10/31 23:59 為止",
                    "",
                    "已領取",
                    false,
                    "CUBE26JP2",
                    false,
                    "9折",
                ),
                AvailablePromotionItem(
                    "刷彰銀卡，國外團體滿2萬享9折",
                    "https://example.com",
                    "2026/10/31 23:59 為止",
                    "",
                    "可重複使用",
                    false,
                    "CUBE26JP3",
                    false,
                    "9折",
                ),
                AvailablePromotionItem(
                    "刷玉山卡限定折扣",
                    "https://example.com",
                    "2026/10/31 23:59 為止",
                    "",
                    "限用一次",
                    false,
                    "CUBE26JP4",
                    false,
                    "9折",
                ),
            ),
        ),
        onRetryClick = {},
        onReceiveClick = {},
        onPromoDetailClick = {},
        onCloseClick = {},
    )
}
