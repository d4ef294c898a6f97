/*
 * Three kinds of chat list row: a date header, a customer message and a service message.
 */
package tw.com.valrovio.ui.member.customer_service.detail

enum class ChatItemType {
    DATE,
    CUSTOMER,
    SERVICE;
}
