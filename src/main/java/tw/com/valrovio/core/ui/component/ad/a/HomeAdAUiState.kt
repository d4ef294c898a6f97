/*
 * Describes one ad group, identified by ID and name, along with its ordered list of modules.
 */
package tw.com.valrovio.core.ui.component.ad.a

data class HomeAdAUiState(
    val groupId: String,
    val groupName: String,
    val moduleList: List<HomeAdAModule>
)
