/*
 * Holds the icon resource, title and body text the screen shows.
 */
package tw.com.valrovio.ui.member.action_success

data class MemberActionSuccessUiState(
    val iconRes: Int,
    val title: String,
    val content: String,
)
