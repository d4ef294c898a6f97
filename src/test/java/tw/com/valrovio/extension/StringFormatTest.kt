/*
 * Checks the string extensions behind price and ISO-time display: grouping digits with commas,
 * reading a price string back as its digits, and reshaping an ISO timestamp into slash-date,
 * slash-date-with-time and digits-only forms.
 */
package tw.com.valrovio.extension

import org.junit.Assert.assertEquals
import org.junit.Test

/** Prices and server (ISO) times are shown through these string rules. */
class StringFormatTest {

    @Test
    fun pricesGetThousandSeparatorsAndOtherTextStaysAsIs() {
        assertEquals("1,543", "1543".addThousandSeparator())
        assertEquals("1,234,567", "1234567".addThousandSeparator())
        assertEquals("999", "999".addThousandSeparator())
        // A leading minus sign is not grouped: the text comes back unchanged.
        assertEquals("-1234", "-1234".addThousandSeparator())
    }

    @Test
    fun priceTextWithSymbolsReadsAsItsDigits() {
        // Symbols and commas are dropped before parsing, so "$12,345" reads as 12345.
        assertEquals(12345, "$12,345".forceToInt())
        // Empty text reads as 0 rather than throwing.
        assertEquals(0, "".forceToInt())
    }

    @Test
    fun isoTimesBecomeSlashDatesAndBadTextIsKept() {
        assertEquals("2025/03/07", "2025-03-07T18:30:00".fromIsoToSlashFormat())
        assertEquals("2025/03/07 18:30", "2025-03-07T18:30:00".fromIsoToSlashDateTimeFormat())
        assertEquals("202503071830", "2025-03-07T18:30:00".fromIsoToNumberOnlyDateTimeFormat())
        assertEquals("soon", "soon".fromIsoToSlashFormat())
    }
}
