/*
 * Decides, from timestamped row positions and the current time, which row to focus, which row
 * comes next, and which same-day past rows to mark. Every time string is parsed in
 * transferDateStringToLong, so a malformed one throws ParseException.
 */
package tw.com.valrovio.ui.schedule

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ScheduleFocusDataManager {
    @Throws(ParseException::class)
    fun getFocusData(
        dateList: List<TimeAndPosition>,
        now: Date
    ): FocusedPositionAndComingIndexAndColorMark {
        val futureDate = dateList.filter {
            transferDateStringToLong(it.time) - now.time > 0
        }
        // Takes the first future entry in list order, not the one with the earliest time.
        val comingIndex = if (futureDate.isNotEmpty()) {
            futureDate.first().position
        } else {
            null
        }

        // Midnight at the start of now's day in the default time zone, found by formatting and
        // reparsing the date only.
        val today =
            SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN).run {
                parse(format(now)).time
            }

        // Focus goes to the row before the coming one, for example coming 3 gives 2, or to 0. With
        // no future entry it goes to the latest entry, and an empty dateList throws at !!.
        val focusedPosition = comingIndex?.let {
            if (comingIndex != 0) {
                 it - 1
            } else {
                0
            }
        } ?: dateList.maxByOrNull {
                transferDateStringToLong(it.time)
            }!!.position

        // Indexes dateList by position, which requires each entry's position to equal its index.
        val focusedPositionDateLong = transferDateStringToLong(dateList[focusedPosition].time)
        // Marked only when the focused time is earlier today; pointList then holds every position
        // with the same time string.
        val colorMark =
            if (today <= focusedPositionDateLong && focusedPositionDateLong < now.time) {
                focusedPosition
            } else {
                null
            }
        val pointList = if (colorMark == null) {
            null
        } else {
            dateList.filter {
                it.time == dateList[colorMark].time
            }.map { it.position }
        }

        return FocusedPositionAndComingIndexAndColorMark(
            focusedPosition,
            comingIndex,
            pointList
        )
    }

    @SuppressLint("SimpleDateFormat")
    @Throws(ParseException::class)
    private fun transferDateStringToLong(date: String): Long =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.TAIWAN).parse(date).time
}
