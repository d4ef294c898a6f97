package tw.com.valrovio.util

import android.text.method.ReplacementTransformationMethod

/**
 * Shows lower-case Latin letters as upper case while the field's own text keeps what was typed, so
 * accounts and passport names read the way the documents print them. Callers upper-case the text
 * themselves where the server needs it.
 */
class TransInFormationToUpperCase : ReplacementTransformationMethod() {

    override fun getOriginal(): CharArray = LOWER

    override fun getReplacement(): CharArray = UPPER

    private companion object {
        val LOWER = CharArray(26) { 'a' + it }
        val UPPER = CharArray(26) { 'A' + it }
    }
}
