/*
 * Groups an ad module's text and remark with its ordered list of items.
 */
package tw.com.valrovio.core.ui.component.ad.a

data class HomeAdAModule(
    val moduleText: String,
    val moduleRemark: String,
    val dmModuleItemList: List<HomeAdAModuleItem>
)
