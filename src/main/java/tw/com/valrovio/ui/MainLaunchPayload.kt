/*
 * The tab index and link type a launch intent asks for, where null means none.
 */
package tw.com.valrovio.ui

data class MainLaunchPayload(
    val requestedTab: Int? = null,
    val requestedLinkType: String? = null
)
