/*
 * Parses a colour string, and parses defaultColor instead if the first one cannot be parsed.
 */
package tw.com.valrovio.util

import android.graphics.Color

object ColorUtil {
    fun parseColor(color: String, defaultColor: String): Int {
        return try {
            Color.parseColor(color)
        } catch (e: Exception) {
            Color.parseColor(defaultColor)
        }
    }
}
