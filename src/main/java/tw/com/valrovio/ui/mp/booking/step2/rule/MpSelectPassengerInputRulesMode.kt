/*
 * Defines the two page modes, NORMAL and FULL_NAME, that choose which example a rules fragment
 * shows.
 */
package tw.com.valrovio.ui.mp.booking.step2.rule

enum class MpSelectPassengerInputRulesMode {
    NORMAL, FULL_NAME
}
