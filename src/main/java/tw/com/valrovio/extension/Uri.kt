/*
 * Finds a query parameter's value by name, matching the first name case-insensitively.
 */
package tw.com.valrovio.extension

import android.net.Uri

 fun Uri.getQueryParameterIgnoreCase(key: String): String? {
    // 找不到對應的參數名稱時回傳 null
    return queryParameterNames.firstOrNull { it.equals(key, ignoreCase = true) }
        ?.let { getQueryParameter(it) }
}
