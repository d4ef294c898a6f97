/*
 * Turns typed digits into a yyyy/MM/dd string and checks whether that string is a real calendar
 * date. format inserts slashes and zero-pads a month as the text grows. isDateFormatError parses
 * the result and compares its parts back against the Calendar fields.
 */
package tw.com.valrovio.ui.common

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateInputField {
    /**
     * Example: "2024312" becomes "2024/", then '3' at index 4 gets a leading "0", giving
     * "2024/03/", and the result is "2024/03/12". The index check assumes the input holds digits
     * without slashes, and the output stops at 10 characters.
     */
    fun format(date: String): String {
        var d = ""
        for (i in date.indices) {
            if (d.length < 10) {
                if (i == 4 && date[i] != '0' && date[i] != '1') d += "0"
                d += date[i]
                if (d.length == 4 || d.length == 7) d += "/"
            }
        }
        return d
    }

    fun isDateFormatError(dateString: String): Boolean {
        // 判断长度是否为合法长度
        if (dateString.length != 9 && dateString.length != 10) return true

        // 判断是否为合法日期
        try {
            val format = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN)

            val date = format.parse(dateString)
            val calendar: Calendar = Calendar.getInstance()
            calendar.time = date
            val y = dateString.split("/")[0]
            val m = dateString.split("/")[1]
            var d = dateString.split("/")[2]
            // The day is compared without its leading zero because the Calendar day string has
            // none. The month stays padded, so "2024/2/05" fails with "2" against "02", and
            // "2023/02/30" rolls over to March and fails with "03".
            if (d.length == 2 && d[0] == '0') d = d[1].toString()
            val year = calendar.get(Calendar.YEAR).toString()
            val month = (calendar.get(Calendar.MONTH) + 1).toString()
            val day = calendar.get(Calendar.DAY_OF_MONTH).toString()

            var paddedMonth = month
            if (paddedMonth.length == 1) paddedMonth = "0$paddedMonth"

            // A lenient parse rolls invalid dates over, so compare the parts back
            if (y != year) return true
            if (m != paddedMonth) return true
            if (d != day) return true
        } catch (e: Exception) {
            // Any exception, including a ParseException for text that does not match the pattern,
            // counts as a format error.
            return true
        }
        return false
    }
}
