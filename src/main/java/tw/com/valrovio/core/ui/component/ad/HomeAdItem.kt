/*
 * Holds one item's display and link fields as plain strings, with no parsing or validation.
 */
package tw.com.valrovio.core.ui.component.ad

data class HomeAdItem(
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
