/*
 * String helpers for display: digit grouping, digit extraction, email and null checks, ISO
 * date-time reformatting and keyword highlighting. The date helpers create a new SimpleDateFormat
 * with Locale.TAIWAN on each call; only parseDateWithSlash fixes a time zone, and the rest use the
 * device default. The reformatters return the input unchanged when parsing fails, and the ones
 * that return a Date return null. Highlighting asks getMinKeywordIndex for the earliest match at
 * or after the end of the last span, and stops when it returns KeywordIndex(-1, -1).
 */
package tw.com.valrovio.extension

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract
import java.util.TimeZone

/**
 * 於3位數補上 (,)
 *
 * 1543 -> 1,543
 * 1234567 -> 1,234,567
 *
 * @return  [String]
 *
 */
fun String.addThousandSeparator(): String {
    // Any non-digit, such as a sign, a decimal point or an existing comma, returns the string
    // unchanged; an empty string passes through as well.
    for (char in this) {
        if (!char.isDigit()) {
            return this
        }
    }
    var result = this
    try {
        // Puts a comma after each digit that is followed by a multiple of three digits up to the
        // end, so 1234567 gets commas after the 1 and the 4.
        result = result.replace("(\\d)(?=(\\d{3})+(?!\\d))".toRegex(), "$1,")
    } catch (e: Exception) {
    }
    return result
}

fun String.forceToInt(): Int {
    return try {
        // Keeps only the digits, so "NT$1,200" becomes 1200; a string with no digits, or a value
        // beyond Int range, throws and gives 0.
        this.replace("[^0-9]".toRegex(), "").toInt()
    } catch (e: Exception) {
        0
    }
}

fun String.isValidEmail(): Boolean {
    return !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

/**
 * The contract lets callers use the string as non-null once this returns true.
 */
@OptIn(ExperimentalContracts::class)
fun String?.isNotNullAndNotEmpty(): Boolean {
    contract { returns(true) implies (this@isNotNullAndNotEmpty != null) }
    return !(this == null || this.isEmpty())
}

// 將 ISO 格式的日期時間字符串轉換為只有日期的字符串
fun String.fromIsoToSlashFormat(): String {
    try {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.TAIWAN)
        val outputFormat = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN)
        val date = inputFormat.parse(this)
        return outputFormat.format(date)
    } catch (e: ParseException) {
        return this // 如果解析失敗，返回原始字符串
    }
}

// 將 yyyy/MM/dd 格式的字符串解析為日期 (GMT+08:00)，失敗時返回 null
fun String.parseDateWithSlash(): Date? {
    return try {
        val format = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN)
        // A fixed GMT+08:00 zone makes the result midnight in that zone, whatever the device's own
        // zone is.
        format.timeZone = TimeZone.getTimeZone("GMT+08:00")
        format.parse(this)
    } catch (e: Exception) {
        null
    }
}

// 將 ISO 格式的日期時間字符串轉換為沒有秒的字符串
fun String.fromIsoToSlashDateTimeFormat(): String {
    try {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.TAIWAN)
        val outputFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.TAIWAN)
        val date = inputFormat.parse(this)
        return outputFormat.format(date)
    } catch (e: ParseException) {
        return this // 如果解析失敗，返回原始字符串
    }
}

fun String.fromIsoToNumberOnlyDateTimeFormat(): String {
    try {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.TAIWAN)
        val outputFormat = SimpleDateFormat("yyyyMMddHHmm", Locale.TAIWAN)
        val date = inputFormat.parse(this)
        return outputFormat.format(date)
    } catch (e: ParseException) {
        return this
    }
}

fun String.fromIsoToDate(): Date? {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.TAIWAN)
    return try {
        format.parse(this)
    } catch (e: ParseException) {
        null
    }
}

fun String.unescapeNewLine(): String {
    // Turns the two-character sequence backslash-n into a real line break.
    return this.replace("\\n", "\n")
}

/**
 * 使用字符串和關鍵字列表來創建一個格式化後的SpannableString
 *
 * @param content 要處理的字符串
 * @param keywordList 要查找的關鍵字列表
 * @param keywordColor (Hex string, #FFFFFF)
 * @return 格式化後的SpannableString
 */
fun SpannableString.getKeywordColorFormattedString(
    content: String,
    keywordList: List<String>,
    keywordColor: String
): SpannableString {
    // Spans are set on this receiver while offsets are found in content, so both must hold the
    // same text.
    var index = getMinKeywordIndex(content, keywordList, 0)
    while (index != KeywordIndex(-1, -1)) {
        setSpan(
            ForegroundColorSpan(Color.parseColor(keywordColor)),
            index.startIndex,
            index.endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Resuming at endIndex skips text that is already highlighted: with keywords "ab" and "b"
        // in "abb", the spans cover 0 to 2 and then 2 to 3.
        index = getMinKeywordIndex(content, keywordList, index.endIndex)
    }
    return this
}

private fun getMinKeywordIndex(content: String, keywordList: List<String>, startIndex: Int): KeywordIndex {
    var minIndex = KeywordIndex(-1, -1)
    for (keyword in keywordList) {
        // 空關鍵字永遠匹配於 startIndex，會使呼叫端無限循環
        if (keyword.isEmpty()) {
            continue
        }
        val index = content.indexOf(keyword, startIndex)
        if (index != -1) {
            if (minIndex == KeywordIndex(-1, -1)) {
                minIndex = KeywordIndex(index, index + keyword.length)
            } else {
                // On equal starts the keyword listed first wins, since only a strictly smaller
                // start replaces the current match.
                if (index < minIndex.startIndex) {
                    minIndex = KeywordIndex(index, index + keyword.length)
                }
            }
        }
    }
    return minIndex
}
