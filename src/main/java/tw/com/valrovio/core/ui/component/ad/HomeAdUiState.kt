package tw.com.valrovio.core.ui.component.ad

/**
 * As a data class, copies with equal fields compare equal.
 */
data class HomeAdUiState(
    val groupId: String,
    val groupName: String,
    val moduleList: List<HomeAdModule>,
)
