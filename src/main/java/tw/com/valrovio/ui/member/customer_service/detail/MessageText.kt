/*
 * Holds one text piece of a chat message and its optional link.
 */
package tw.com.valrovio.ui.member.customer_service.detail

data class MessageText(val text: String, val linkType: String? = null, val linkValue: String? = null)
