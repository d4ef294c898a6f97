/*
 * Two states, IDLE and LOADING, for the customer-service bottom sheet.
 */
package tw.com.valrovio.ui.member.order.detail

enum class MemberOrderDetailCustomerServiceBottomSheetState {
    IDLE, LOADING
}
