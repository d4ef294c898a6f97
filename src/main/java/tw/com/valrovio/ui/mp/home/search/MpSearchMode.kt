/*
 * Trip type: round trip, one way, or multiple legs.
 */
package tw.com.valrovio.ui.mp.home.search

enum class MpSearchMode {
    ROUND, ONE_WAY, MULTI
}
