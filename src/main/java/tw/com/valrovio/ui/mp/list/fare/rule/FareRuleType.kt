/*
 * Selects which row layout a fare rule entry is shown with.
 */
package tw.com.valrovio.ui.mp.list.fare.rule

enum class FareRuleType {
    BIG_TITLE, TITLE, CONTENT
}
