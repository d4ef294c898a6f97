/*
 * An immutable row model that pairs a display type with its text.
 */
package tw.com.valrovio.ui.mp.list.fare.rule

data class FareRule(val type: FareRuleType, val content: String)
