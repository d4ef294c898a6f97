/*
 * Supplies InputFilters that silently drop disallowed characters from text typed or pasted into
 * member and passenger fields. Each public factory passes a per-code-point predicate to allowOnly,
 * which builds the filter. chineseName works as a denylist, while passportEnglishName and
 * identityNumber are allowlists.
 */
package tw.com.valrovio.util

import android.text.InputFilter

object MemberPaxInputFilters {
    /**
     * Stored as Int code points to match what allowOnly reads; covers ASCII punctuation along with
     * full-width and curly-quote forms.
     */
    private val excludedSymbols = setOf(
        // 半形 / 一般符號
        '.'.code,
        ','.code,
        '!'.code,
        '?'.code,
        ';'.code,
        ':'.code,
        '\''.code,
        '"'.code,
        '('.code,
        ')'.code,
        '['.code,
        ']'.code,
        '{'.code,
        '}'.code,
        '+'.code,
        '-'.code,
        '*'.code,
        '/'.code,
        '='.code,
        '%'.code,
        '^'.code,
        '~'.code,
        '`'.code,
        '@'.code,
        '#'.code,
        '$'.code,
        '&'.code,
        '_'.code,
        '\\'.code,
        '|'.code,
        '<'.code,
        '>'.code,
        // 全形 / 常見標點
        '．'.code,
        '。'.code,
        '，'.code,
        '、'.code,
        '！'.code,
        '？'.code,
        '；'.code,
        '：'.code,
        '＇'.code,
        '＂'.code,
        '‘'.code,
        '’'.code,
        '“'.code,
        '”'.code,
        '（'.code,
        '）'.code,
        '［'.code,
        '］'.code,
        '｛'.code,
        '｝'.code,
        '＋'.code,
        '－'.code,
        '＊'.code,
        '／'.code,
        '＝'.code,
        '％'.code,
        '＾'.code,
        '～'.code,
        '｀'.code,
        '＠'.code,
        '＃'.code,
        '＄'.code,
        '＆'.code,
        '＿'.code,
        '＼'.code,
        '｜'.code,
        '＜'.code,
        '＞'.code,
    )

    /**
     * Anything not excluded passes, such as CJK ideographs or symbols missing from the set;
     * Character.isDigit also drops full-width and other Unicode digits.
     */
    fun chineseName(): InputFilter =
        allowOnly { codePoint ->
            !isAsciiLetter(codePoint) &&
                !Character.isDigit(codePoint) &&
                !Character.isWhitespace(codePoint) &&
                !Character.isSpaceChar(codePoint) &&
                codePoint !in excludedSymbols
        }

    /**
     * Spaces are removed too, so "AB CD" becomes "ABCD".
     */
    fun passportEnglishName(): InputFilter =
        allowOnly { codePoint -> isAsciiLetter(codePoint) }

    fun identityNumber(): InputFilter =
        allowOnly { codePoint -> isAsciiLetter(codePoint) || isAsciiDigit(codePoint) }

    /**
     * Follows the InputFilter contract: returning null keeps source[start, end) as inserted, and a
     * string replaces it. Walking by code point keeps surrogate pairs whole; for example,
     * chineseName on "王1明" yields "王明". The replacement is a plain String, so spans on the
     * inserted text are not kept.
     */
    private fun allowOnly(isAllowed: (Int) -> Boolean): InputFilter =
        InputFilter { source, start, end, _, _, _ ->
            val result = StringBuilder()
            var changed = false
            var index = start
            while (index < end) {
                val codePoint = Character.codePointAt(source, index)
                if (isAllowed(codePoint)) {
                    result.appendCodePoint(codePoint)
                } else {
                    changed = true
                }
                index += Character.charCount(codePoint)
            }
            if (changed) result.toString() else null
        }

    private fun isAsciiLetter(codePoint: Int): Boolean =
        codePoint in 'A'.code..'Z'.code || codePoint in 'a'.code..'z'.code

    /**
     * Unlike Character.isDigit, accepts only 0-9.
     */
    private fun isAsciiDigit(codePoint: Int): Boolean =
        codePoint in '0'.code..'9'.code
}
