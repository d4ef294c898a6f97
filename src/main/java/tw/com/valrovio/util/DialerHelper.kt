package tw.com.valrovio.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Composes a dialer Uri with optional extension support.
 * Returns null when the provided phone number cannot be normalised to a valid dial string.
 */
object DialerHelper {
    fun createDialUri(phone: String?, phoneExt: String? = null): Uri? {
        val dialString = createDialString(phone, phoneExt) ?: return null
        return Uri.fromParts("tel", dialString, null)
    }

    internal fun createDialString(phone: String?, phoneExt: String? = null): String? {
        val sanitizedPhone = sanitizeDialSegment(phone) ?: return null
        if (sanitizedPhone.isEmpty()) return null
        val sanitizedExtra = sanitizeDialSegment(phoneExt)
        return if (sanitizedExtra.isNullOrEmpty()) {
            sanitizedPhone
        } else {
            "$sanitizedPhone,$sanitizedExtra"
        }
    }

    fun openDialer(context: Context, phone: String?, phoneExt: String? = null) {
        val uri = createDialUri(phone, phoneExt) ?: return
        context.startActivity(Intent(Intent.ACTION_DIAL).setData(uri))
    }

    /**
     * Normalises incoming phone strings:
     * - Trims whitespace
     * - Removes inline spaces
     * - Converts '#' and ';' to ','
     * - Collapses duplicate commas and trims leading/trailing commas
     */
    private fun sanitizeDialSegment(value: String?): String? {
        if (value == null) return null
        return value
            .trim()
            .replace(Regex("\\s+"), "")
            .replace(Regex("[#;]"), ",")
            .replace(Regex(",+"), ",")
            .trim(',')
    }
}
