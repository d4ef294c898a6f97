/*
 * Formats money amounts, and parses and reformats timestamp strings without a zone, reading them
 * in the device's default time zone.
 */
package tw.com.valrovio.util

import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class Transfer {
    fun setDollarText(amount: Int): String {
        // Grouping uses the default locale's separator, so 1234567 gives $1,234,567 where that
        // separator is a comma.
        return "$" + DecimalFormat("#,###").format(amount)
    }

    fun timeFormat(time: String): String {
        // 使用 SimpleDateFormat.parse，确保提供正确的 Locale
        val dt = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss",
            Locale.TAIWAN
        ).let { it.parse(time) }

        // 返回格式化后的时间字符串
        return SimpleDateFormat("yyyy/MM/dd aaa hh:mm:ss", Locale.TAIWAN).format(dt)
    }
    @Throws(ParseException::class)
    fun apiTimeStringToAndroidTime(apiTime:String):Long{
        // Returns epoch milliseconds; text that does not match the pattern throws ParseException.
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.TAIWAN).parse(apiTime).time
    }
}
