/*
 * Two delivery choices for an order: by post or to a store.
 */
package tw.com.valrovio.ui.hsr.order.step1

enum class HsrOrderDeliveryMode {
    POST,

    STORE
}
