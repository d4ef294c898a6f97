/*
 * Groups home ad items under a text and remark, which HomeAdUiState searches by item identity.
 */
package tw.com.valrovio.core.ui.component.ad

data class HomeAdModule(
    val moduleText: String,
    val moduleRemark: String,
    val moduleItemList: List<HomeAdItem>,
)
