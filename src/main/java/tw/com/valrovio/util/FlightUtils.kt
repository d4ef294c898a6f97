/*
 * Turns a flight's day-offset string into display text. A positive number gets a "+" prefix and a
 * negative one stays as it is. Zero, null or text that is not a number gives null.
 */
package tw.com.valrovio.util

object FlightUtils {
    /**
     * 將飛行資料中的日期差異（dateVariation）格式化為顯示用的字串。
     * - 若為正數：加上 "+" 前綴
     * - 若為負數：直接回傳數字字串
     * - 其他情況或資料格式不正確時，回傳 null。
     */
    fun formatDateVariation(dateVariation: String?): String? {
        // Trims the text before parsing, for example " 2 " gives "+2", "-1" gives "-1", and "abc"
        // gives null.
        val number = dateVariation?.trim()?.toIntOrNull() ?: return null
        return when {
            number > 0 -> "+$number"
            number < 0 -> number.toString()
            else -> null
        }
    }
}
