package tw.com.valrovio.core.ui.component.ad

/**
 * As a data class, copies with equal fields compare equal.
 */
data class HomeAdUiState(
    val groupId: String,
    val groupName: String,
    val moduleList: List<HomeAdModule>,
) {
    /** The text of the module that holds [item] (that very object), which a click reports. */
    fun moduleTextOf(item: HomeAdItem): String =
        moduleList.first { module -> module.moduleItemList.any { it === item } }.moduleText
}
