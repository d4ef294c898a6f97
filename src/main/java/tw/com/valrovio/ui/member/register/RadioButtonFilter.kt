/*
 * Predicate that accepts a value only when it is a RadioButton, usable wherever an (Any?) ->
 * Boolean filter is expected.
 */
package tw.com.valrovio.ui.member.register

import android.widget.RadioButton

object RadioButtonFilter: (Any?) -> Boolean {
    override fun invoke(input: Any?): Boolean {
        return input is RadioButton
    }
}
