/*
 * Holds one ad module entry: its picture URL, remark, link data and nested list of items.
 */
package tw.com.valrovio.core.ui.component.ad.a

data class HomeAdAModuleItem(
    val picUrl: String,
    val itemRemark: String,
    val linkParams: String,
    val linkType: String,
    val dmItemList: List<HomeAdAModuleDmItem>
)
