/*
 * Shows a titled grid of product cards, two per row, and reports a tapped card's linkType and
 * linkValue through onProductClick. ColaLongsProductSection splits the product list into pairs and
 * builds one row per pair. ProductItem draws each card: an image with an optional type badge, the
 * name, the subtitle, and a bottom row with an optional remark label and price. A preview feeds
 * three sample items through the section.
 */
package tw.com.valrovio.ui.home.video.longs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import tw.com.valrovio.api.response.home.ColaLongsProductDetail
import tw.com.valrovio.api.response.home.ColaLongsProductItem
import tw.com.valrovio.core.ui.component.ad.CardLabel
import tw.com.valrovio.core.ui.component.ad.CardPrice
import tw.com.valrovio.core.ui.component.image.AsyncImageWithPlaceholder
import tw.com.valrovio.theme.ColaColor

@Composable
fun ColaLongsProductSection(
    modifier: Modifier,
    productDetail: ColaLongsProductDetail,
    onProductClick: (linkType: String, linkValue: String) -> Unit
) {
    // The 6dp spacing separates the title from the first row and each row from the next, on top of
    // each row's own 8dp vertical padding.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Text(
            text = productDetail.title,
            style = TextStyle(
                color = ColaColor.Gray800,
                fontSize = 16.sp,
                fontWeight = FontWeight(500)
            )
        )
        // Two products per row; a row with a single product is filled with an empty cell.
        productDetail.productList.chunked(2).let { list ->
            val cellModifier = Modifier.weight(1f).fillMaxHeight()
            // chunked never yields an empty chunk, so itemList[0] always exists. For example, five
            // products become [a,b], [c,d] and [e]. An empty productList gives no rows, only the
            // title.
            list.forEach { itemList ->
                Row(
                    modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min).padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // IntrinsicSize.Min on the row, together with fillMaxHeight in cellModifier,
                    // stretches both cells to the taller card's height. This lets each card's
                    // bottom row line up across the pair.
                    itemList[0].let { item ->
                        ProductItem(
                            modifier = cellModifier,
                            item = item,
                            onClick = { onProductClick(item.linkType, item.linkValue) }
                        )
                    }
                    // The weighted Spacer takes the second half of the row, so a lone card keeps
                    // half width instead of stretching across it.
                    itemList.getOrNull(1)?.let { item ->
                        ProductItem(
                            modifier = cellModifier,
                            item = item,
                            onClick = { onProductClick(item.linkType, item.linkValue) }
                        )
                    } ?: Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

@Composable
private fun ProductItem(
    modifier: Modifier,
    item: ColaLongsProductItem,
    onClick: () -> Unit
) {
    // The whole card is one tap target with a ripple. No interaction source is passed in.
    Column(
        modifier = modifier.clickable(
            indication = ripple(),
            interactionSource = null,
            onClick = onClick
        )
    ) {
        // The image area has a fixed height set by ColaLongsProductSectionDimensions, so cards in
        // a row start their text at the same offset.
        Box(
            modifier = Modifier.fillMaxWidth().height(ColaLongsProductSectionDimensions.productItemHeight),
            contentAlignment = Alignment.TopStart
        ) {
            // The image is clipped to 12dp rounded corners. An empty full-size Box is passed as
            // the trailing content.
            AsyncImageWithPlaceholder(
                Modifier.fillMaxSize(), item.url, "",
                RoundedCornerShape(12.dp)
            ) {
                Box(modifier = Modifier.fillMaxSize())
            }
            // The badge appears only when type is non-empty. It sits over the image's top-start
            // corner, inset 5dp. RoundedCornerShape(50) means 50 percent corners, which gives a
            // pill shape.
            if (item.type.isNotEmpty()) {
                Surface(
                    modifier = Modifier.padding(start = 5.dp, top = 5.dp),
                    shape = RoundedCornerShape(50),
                    color = ColaColor.Black500Alpha40
                ) {
                    Text(
                        text = item.type,
                        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                        style = TextStyle(
                            color = ColaColor.White500,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(500)
                        )
                    )
                }
            }
        }
        Spacer(Modifier.height(6.dp))
        Text(
            text = item.name,
            style = TextStyle(
                color = ColaColor.Gray800,
                fontSize = 12.sp,
                fontWeight = FontWeight(500)
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        Text(
            text = item.subtitle,
            style = TextStyle(
                color = ColaColor.Gray600,
                fontSize = 10.sp,
                fontWeight = FontWeight(400)
            )
        )
        // This weighted Spacer takes up any extra height from the row stretch, pushing the label
        // and price row to the bottom of the card.
        Spacer(Modifier.weight(1f))
        Row(
            modifier = Modifier.fillMaxWidth().align(Alignment.End).padding(top = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (item.remark.isNotEmpty()) {
                CardLabel(
                    labelText = item.remark
                )
            }
            // Even without a remark, this spacer pushes the price to the right end.
            Spacer(modifier = Modifier.weight(1f))
            // The check compares text, so only an empty price or the exact string "0" hides the
            // price. For example, "1,000" is shown.
            if (item.price.isNotEmpty() && item.price != "0") {
                CardPrice(
                    price = item.price
                )
            }
        }
    }
}

@Preview
@Composable
private fun ColaLongsProductSectionPreview() {
    val sampleProduct = ColaLongsProductItem(
        name = "關西深秋楓紅、京阪古都日兩行兩行",
        subtitle = "團體",
        linkType = "",
        linkValue = "",
        type = "日本",
        remark = "",
        url = "",
        price = "1,000"
    )

    // The three items make two rows. The first row holds the base sample and a copy with a remark
    // label. The second row holds a copy with no badge and a hidden "0" price, next to an empty
    // half.
    ColaLongsProductSection(
        modifier = Modifier,
        productDetail = ColaLongsProductDetail(
            title = "",
            productList = listOf(
                sampleProduct,
                sampleProduct.copy(
                    name = "關西深秋楓紅",
                    remark = "第三人免費"
                ),
                sampleProduct.copy(
                    type = "",
                    price = "0"
                )
            )
        ),
        onProductClick = { _, _ -> }
    )
}
