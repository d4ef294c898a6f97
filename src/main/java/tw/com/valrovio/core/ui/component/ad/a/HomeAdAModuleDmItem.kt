/*
 * Holds one ad item's link, image URLs, current and original prices, text and tag, all as strings.
 */
package tw.com.valrovio.core.ui.component.ad.a

data class HomeAdAModuleDmItem(
    val linkParams: String,
    val linkType: String,
    val itemRemark: String,
    val picUrl: String,
    val smallPicUrl: String,
    val itemPrice: String,
    val originalItemPrice: String,
    val itemText: String,
    val tagText: String
)
