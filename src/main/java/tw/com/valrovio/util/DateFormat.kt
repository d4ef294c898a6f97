/*
 * Formats and parses dates with the Locale.TAIWAN locale, using the shared pattern constants.
 * Failed formatting or parsing, and null or empty input, give an empty string or null rather than
 * an exception. getCurrentTime is the only method that sets an explicit time zone.
 */
package tw.com.valrovio.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormat {
    private const val EMPTY_TEXT = ""
    const val DASH = "yyyy-MM-dd"
    const val NUMBER_ONLY = "yyyyMMddHHmm"
    const val SLASH_WITH_TIME = "yyyy/MM/dd HH:mm"
    const val SLASH_WITH_AM_PM_TIME = "yyyy/MM/dd a h:mm"
    const val SLASH_MM_DD = "MM/dd"
    const val SLASH = "yyyy/MM/dd"
    /**
     * Used only by getCurrentTime; every other method formats in the device's default zone.
     */
    const val TIME_ZONE = "GMT+08:00"
    const val ISO = "yyyy-MM-dd'T'HH:mm:ss"
    const val TIME = "HH:mm"

    /**
     * Builds "yyyy/MM/dd (X)", where X is a one-character weekday taken from Calendar.DAY_OF_WEEK.
     * toSlashDateFromWeekdayFormat strips this suffix back off.
     */
    fun formatDateWithWeekday(time: Date): String {
        val calendar = Calendar.getInstance(Locale.TAIWAN)
        calendar.time = time
        val dateOnly = SimpleDateFormat(SLASH, Locale.TAIWAN).format(time)
        val weekDay = when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> "日"
            Calendar.MONDAY -> "一"
            Calendar.TUESDAY -> "二"
            Calendar.WEDNESDAY -> "三"
            Calendar.THURSDAY -> "四"
            Calendar.FRIDAY -> "五"
            Calendar.SATURDAY -> "六"
            else -> EMPTY_TEXT
        }
        return "$dateOnly ($weekDay)"
    }

    fun formatDateToString(date: Date?, pattern: String): String {
        val sdFormat = SimpleDateFormat(pattern, Locale.TAIWAN)
        return try {
            // A null date returns the empty text straight away, before formatting is tried.
            sdFormat.format(date ?: return EMPTY_TEXT)
        } catch (e: Exception) {
            EMPTY_TEXT
        }
    }

    fun parseStringToDate(dateString: String?, pattern: String): Date? {
        // Null or empty input returns null without building a formatter, and so does a string that
        // does not match the pattern.
        if (dateString.isNullOrEmpty()) {
            return null
        }
        val sdFormat = SimpleDateFormat(pattern, Locale.TAIWAN)
        return try {
            sdFormat.parse(dateString)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Always formats in GMT+08:00 as ISO without a zone suffix, so the result does not depend on
     * the device's time zone.
     */
    fun getCurrentTime(): String {
        val sdFormat = SimpleDateFormat(ISO, Locale.TAIWAN).apply {
            timeZone = TimeZone.getTimeZone(TIME_ZONE)
        }
        return sdFormat.format(Date())
    }

    fun toSlashDateFromWeekdayFormat(value: String?): String {
        if (value.isNullOrEmpty()) {
            return EMPTY_TEXT
        }
        // Cuts at the half-width " (" and then at the full-width "（", so both "yyyy/MM/dd (X)" and
        // "yyyy/MM/dd（X）" reduce to "yyyy/MM/dd". Input without either marker comes back
        // unchanged.
        val dateOnly = value.substringBefore(" (")
        val normalized = dateOnly.substringBefore("（")
        return normalized
    }
}
