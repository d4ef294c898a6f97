/*
 * Two search modes, ROUND and ONE_WAY, declared in that order.
 */
package tw.com.valrovio.ui.hsr.search

enum class HsrSearchMode{
    ROUND,ONE_WAY
}
