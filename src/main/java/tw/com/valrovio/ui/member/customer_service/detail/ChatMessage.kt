/*
 * One chat message: its text parts, date, optional time, which side sent it and an optional
 * service name.
 */
package tw.com.valrovio.ui.member.customer_service.detail

data class ChatMessage(
    val contentList: List<MessageText>,
    val date: String,
    val time: String? = null,
    val isCustomer: Boolean,
    val serviceName: String? = null
)
