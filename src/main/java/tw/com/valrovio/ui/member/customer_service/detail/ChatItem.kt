/*
 * One chat list entry, holding an optional date and an optional message.
 */
package tw.com.valrovio.ui.member.customer_service.detail

data class ChatItem(
    val date: String? = null,
    val message: ChatMessage? = null
)
