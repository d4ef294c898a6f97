/*
 * Checks DateFormat on dates built by a local Calendar helper: slash dates with a Chinese weekday,
 * removing the weekday again, and a dash-to-slash round trip, where null gives an empty string and
 * malformed text gives null.
 */
package tw.com.valrovio.util

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Search forms and order pages show dates through these rules: slash dates with the weekday. */
class DateFormatTest {

    /**
     * clear() wipes every field, including the time of day, and month - 1 is needed because
     * Calendar counts months from 0.
     */
    private fun date(year: Int, month: Int, day: Int) =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day) }.time

    @Test
    fun slashDateCarriesTheChineseWeekday() {
        // 2025/03/02 fell on a Sunday (日) and 2025/03/07 on a Friday (五).
        assertEquals("2025/03/02 (日)", DateFormat.formatDateWithWeekday(date(2025, 3, 2)))
        assertEquals("2025/03/07 (五)", DateFormat.formatDateWithWeekday(date(2025, 3, 7)))
    }

    @Test
    fun weekdayTextGoesBackToTheSlashDate() {
        assertEquals("2025/03/07", DateFormat.toSlashDateFromWeekdayFormat("2025/03/07 (五)"))
        assertEquals("", DateFormat.toSlashDateFromWeekdayFormat(null))
    }

    @Test
    fun formatAndParseRoundTripAndBadInputGivesNullOrEmpty() {
        val parsed = DateFormat.parseStringToDate("2025-12-31", DateFormat.DASH)
        assertEquals("2025/12/31", DateFormat.formatDateToString(parsed, DateFormat.SLASH))
        // Dots do not match the DASH pattern, so parsing gives null rather than a date.
        assertNull(DateFormat.parseStringToDate("31.12.2025", DateFormat.DASH))
        assertEquals("", DateFormat.formatDateToString(null, DateFormat.SLASH))
    }
}
