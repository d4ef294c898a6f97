package tw.com.valrovio.core.ui.component.ad

/**
 * 廣告點擊資訊
 */
data class LinkActionInfo(
    val groupName: String,
    val moduleText: String,
    val itemText: String,
    val linkParams: String,
    val linkType: String,
    val itemRemark: String = "",
    val groupId: String = "",
)
