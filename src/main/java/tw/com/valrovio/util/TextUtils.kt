/*
 * Converts text into Compose AnnotatedStrings. One helper marks every case-insensitive occurrence
 * of a keyword with a purple span; the other turns HTML into plain text that keeps its color and
 * bold spans.
 */
package tw.com.valrovio.util

import android.graphics.Typeface
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.core.text.HtmlCompat
import tw.com.valrovio.theme.ColaColor

fun highlightKeyword(
    text: String,
    keyword: String,
): AnnotatedString {
    // This also guards the loop, since an empty keyword would match at every index without
    // advancing.
    if (keyword.isBlank()) return AnnotatedString(text)

    val lowercaseText = text.lowercase()
    val lowercaseKeyword = keyword.lowercase()
    // Matching runs on lowercase copies while substrings come from the original, so casing is
    // kept: "Taipei Tower" with "tai" gives "", then a styled "Tai", then "pei Tower".
    var startIndex = lowercaseText.indexOf(lowercaseKeyword)
    var nextIndex = 0

    return buildAnnotatedString {
        while (startIndex >= 0) {
            // 逐次追加每次比對到的文字
            append(text.substring(nextIndex, startIndex))

            // 以設定的顏色顯示
            pushStyle(SpanStyle(color = ColaColor.Purple400))
            append(text.substring(startIndex, startIndex + keyword.length))
            pop()

            nextIndex = startIndex + keyword.length
            // The search resumes after the match, so matches never overlap: "aaa" with "aa" marks
            // only the first two letters.
            startIndex = lowercaseText.indexOf(lowercaseKeyword, nextIndex)
        }

        // 添加剩餘的文字
        if (nextIndex < text.length)
            append(text.substring(nextIndex))
    }
}

fun htmlToAnnotatedString(html: String): AnnotatedString {
    val spanned =
        HtmlCompat.fromHtml(
            html,
            HtmlCompat.FROM_HTML_MODE_LEGACY,
        )

    return buildAnnotatedString {
        // Span offsets index the same text, so they apply directly to the appended string.
        append(spanned.toString())

        spanned
            .getSpans(
                0,
                spanned.length,
                CharacterStyle::class.java,
            ).forEach { span ->
                val start = spanned.getSpanStart(span)
                val end = spanned.getSpanEnd(span)

                when (span) {
                    is ForegroundColorSpan -> {
                        addStyle(
                            style = SpanStyle(color = Color(span.foregroundColor)),
                            start = start,
                            end = end,
                        )
                    }
                    is StyleSpan -> {
                        // Only pure BOLD is mapped; BOLD_ITALIC, italic and other CharacterStyle
                        // spans keep their text but lose their styling.
                        if (span.style ==
                            Typeface.BOLD
                        ) {
                            addStyle(
                                style = SpanStyle(fontWeight = FontWeight.Bold),
                                start = start,
                                end = end,
                            )
                        }
                    }
                }
            }
    }
}
