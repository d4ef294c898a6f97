/*
 * A two-value direction marker, GO and BACK, declared in that order.
 */
package tw.com.valrovio.ui.hsr.search

enum class HsrOneWayDirection {
    GO,
    BACK
}
