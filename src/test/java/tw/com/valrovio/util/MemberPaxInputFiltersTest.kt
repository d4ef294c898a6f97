/*
 * Checks one filter at a time by setting it as the only filter of a new EditText, calling setText,
 * and reading back the text the filter left; the whole string goes through the filter in one call.
 */
package tw.com.valrovio.util

import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The passenger forms rest on these filters: typed text keeps only what a field allows. */
@RunWith(RobolectricTestRunner::class)
class MemberPaxInputFiltersTest {

    private fun typeInto(filter: android.text.InputFilter, text: String): String {
        val field = EditText(ApplicationProvider.getApplicationContext())
        field.filters = arrayOf(filter)
        field.setText(text)
        return field.text.toString()
    }

    @Test
    fun chineseNameDropsLettersDigitsSpacesAndSymbols() {
        // The space, A, 1, the full-width comma and the ! are dropped, and the Chinese characters
        // stay in their order.
        assertEquals("王小明", typeInto(MemberPaxInputFilters.chineseName(), "王 A1小，明!"))
    }

    @Test
    fun passportNameKeepsOnlyAsciiLetters() {
        // The hyphen, the space, the digit and 王 are dropped.
        assertEquals("WANGXiao", typeInto(MemberPaxInputFilters.passportEnglishName(), "WANG-Xiao 1王"))
    }

    @Test
    fun identityNumberKeepsAsciiLettersAndDigitsButNotFullWidthDigits() {
        // The hyphen and the space are dropped, and the full-width ４ goes even though it is a
        // digit.
        assertEquals("A123", typeInto(MemberPaxInputFilters.identityNumber(), "A1-2 3４"))
    }
}
